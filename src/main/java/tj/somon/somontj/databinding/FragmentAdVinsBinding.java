/*
 * Binds the fragment_ad_vins layout to typed fields, resolving nineteen required views once
 * instead of leaving callers to search by id. inflate creates the tree and hands it to bind. bind
 * checks the views one by one in a fixed order and builds the instance only if every one is
 * present; otherwise it throws, naming the first id that was missing. Layout helpers such as
 * guidelines, a barrier and a space are exposed alongside visible views, and the included progress
 * layout is wrapped in its own LayoutProgressBinding.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

public final class FragmentAdVinsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNextAction;

  @NonNull
  public final MaterialButton btnSkipAction;

  /**
   * Barrier is a ConstraintLayout helper that positions itself against the views it references and
   * draws nothing; it is held here so code can read or adjust it.
   */
  @NonNull
  public final Barrier buttonBarrier;

  /**
   * Guideline is a non-drawing ConstraintLayout helper that other views constrain to; this one and
   * startGuideline are both required by bind.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView iconLeftBlockRemove;

  @NonNull
  public final ImageView iconRightBlockRemove;

  @NonNull
  public final ShapeableImageView leftBlock;

  @NonNull
  public final TextView leftBlockText;

  /**
   * Holds a nested binding rather than a View: bind finds the view with id loader and passes it to
   * LayoutProgressBinding.bind.
   */
  @NonNull
  public final LayoutProgressBinding loader;

  /**
   * Backed by the id paragraph_1; the underscore in the resource name becomes camel case in the
   * field name, and the same holds for paragraph2 and paragraph3.
   */
  @NonNull
  public final TextView paragraph1;

  @NonNull
  public final TextView paragraph2;

  @NonNull
  public final TextView paragraph3;

  @NonNull
  public final ShapeableImageView paragraphBackground;

  @NonNull
  public final ShapeableImageView rightBlock;

  @NonNull
  public final TextView rightBlockText;

  /**
   * A Space view occupies layout room without drawing, yet it is still a required lookup, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textVin;

  /**
   * Assigns each argument to its final field without validation. The nineteen view arguments plus
   * the root must arrive in exactly this order, which is the order bind passes them.
   */
  public FragmentAdVinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNextAction, @NonNull MaterialButton btnSkipAction,
      @NonNull Barrier buttonBarrier, @NonNull Guideline endGuideline,
      @NonNull ImageView iconLeftBlockRemove, @NonNull ImageView iconRightBlockRemove,
      @NonNull ShapeableImageView leftBlock, @NonNull TextView leftBlockText,
      @NonNull LayoutProgressBinding loader, @NonNull TextView paragraph1,
      @NonNull TextView paragraph2, @NonNull TextView paragraph3,
      @NonNull ShapeableImageView paragraphBackground, @NonNull ShapeableImageView rightBlock,
      @NonNull TextView rightBlockText, @NonNull Space space, @NonNull Guideline startGuideline,
      @NonNull TextView textHeader, @NonNull TextView textVin) {
    this.rootView = rootView;
    this.btnNextAction = btnNextAction;
    this.btnSkipAction = btnSkipAction;
    this.buttonBarrier = buttonBarrier;
    this.endGuideline = endGuideline;
    this.iconLeftBlockRemove = iconLeftBlockRemove;
    this.iconRightBlockRemove = iconRightBlockRemove;
    this.leftBlock = leftBlock;
    this.leftBlockText = leftBlockText;
    this.loader = loader;
    this.paragraph1 = paragraph1;
    this.paragraph2 = paragraph2;
    this.paragraph3 = paragraph3;
    this.paragraphBackground = paragraphBackground;
    this.rightBlock = rightBlock;
    this.rightBlockText = rightBlockText;
    this.space = space;
    this.startGuideline = startGuideline;
    this.textHeader = textHeader;
    this.textVin = textVin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parent params are applied during inflation while attaching stays manual. With attachToParent
   * true and a null parent, the addView call throws before bind runs.
   */
  @NonNull
  public static FragmentAdVinsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ad_vins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works through the ids in a fixed sequence, updating id before each search. A null result exits
   * the labelled block, leaving id on the failed lookup. If both space and textVin were absent,
   * the message would name space, since it is searched first and the search stops there.
   */
  @NonNull
  public static FragmentAdVinsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNextAction;
      MaterialButton btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      id = R.id.btnSkipAction;
      MaterialButton btnSkipAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipAction == null) {
        break missingId;
      }

      id = R.id.buttonBarrier;
      Barrier buttonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarrier == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.iconLeftBlockRemove;
      ImageView iconLeftBlockRemove = ViewBindings.findChildViewById(rootView, id);
      if (iconLeftBlockRemove == null) {
        break missingId;
      }

      id = R.id.iconRightBlockRemove;
      ImageView iconRightBlockRemove = ViewBindings.findChildViewById(rootView, id);
      if (iconRightBlockRemove == null) {
        break missingId;
      }

      id = R.id.leftBlock;
      ShapeableImageView leftBlock = ViewBindings.findChildViewById(rootView, id);
      if (leftBlock == null) {
        break missingId;
      }

      id = R.id.leftBlockText;
      TextView leftBlockText = ViewBindings.findChildViewById(rootView, id);
      if (leftBlockText == null) {
        break missingId;
      }

      // Looked up as a generic View because it is the root of an included layout, which is then
      // wrapped by the nested binding.
      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LayoutProgressBinding binding_loader = LayoutProgressBinding.bind(loader);

      // The lookup uses R.id.paragraph_1 while the local and the field are paragraph1, so a
      // missing view is reported under the underscored name.
      id = R.id.paragraph_1;
      TextView paragraph1 = ViewBindings.findChildViewById(rootView, id);
      if (paragraph1 == null) {
        break missingId;
      }

      id = R.id.paragraph_2;
      TextView paragraph2 = ViewBindings.findChildViewById(rootView, id);
      if (paragraph2 == null) {
        break missingId;
      }

      id = R.id.paragraph_3;
      TextView paragraph3 = ViewBindings.findChildViewById(rootView, id);
      if (paragraph3 == null) {
        break missingId;
      }

      id = R.id.paragraphBackground;
      ShapeableImageView paragraphBackground = ViewBindings.findChildViewById(rootView, id);
      if (paragraphBackground == null) {
        break missingId;
      }

      id = R.id.rightBlock;
      ShapeableImageView rightBlock = ViewBindings.findChildViewById(rootView, id);
      if (rightBlock == null) {
        break missingId;
      }

      id = R.id.rightBlockText;
      TextView rightBlockText = ViewBindings.findChildViewById(rootView, id);
      if (rightBlockText == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.textVin;
      TextView textVin = ViewBindings.findChildViewById(rootView, id);
      if (textVin == null) {
        break missingId;
      }

      // Only reached when no lookup failed. The cast to ConstraintLayout throws ClassCastException
      // if the bound root is any other type.
      return new FragmentAdVinsBinding((ConstraintLayout) rootView, btnNextAction, btnSkipAction,
          buttonBarrier, endGuideline, iconLeftBlockRemove, iconRightBlockRemove, leftBlock,
          leftBlockText, binding_loader, paragraph1, paragraph2, paragraph3, paragraphBackground,
          rightBlock, rightBlockText, space, startGuideline, textHeader, textVin);
    }
    // Resolves the numeric id left by the break into its resource name, so the
    // NullPointerException message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
