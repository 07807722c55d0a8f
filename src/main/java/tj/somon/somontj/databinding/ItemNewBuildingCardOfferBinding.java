/*
 * Holds typed references to the views of one offer card: a ConstraintLayout root, a FlexboxLayout
 * of features, an icon Group with preview and shadow images, a Guideline and four TextViews. A
 * caller passes an already-inflated root to bind, which looks up each required child by id in a
 * fixed order and passes all of them to the constructor. After that the instance only exposes them
 * as final fields. If any lookup returns null, bind stops at that view and throws with its
 * resource name, so no partly filled binding is ever returned.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

public final class ItemNewBuildingCardOfferBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind passes the same root object, cast to ConstraintLayout, for both rootView and container,
   * so the two fields refer to one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FlexboxLayout featuresBlock;

  @NonNull
  public final Group iconGroup;

  @NonNull
  public final ShapeableImageView iconPreview;

  @NonNull
  public final ShapeableImageView iconShadow;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceMetr;

  @NonNull
  public final TextView textTitle;

  public ItemNewBuildingCardOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FlexboxLayout featuresBlock,
      @NonNull Group iconGroup, @NonNull ShapeableImageView iconPreview,
      @NonNull ShapeableImageView iconShadow, @NonNull Guideline startGuideline,
      @NonNull TextView textDescription, @NonNull TextView textPrice,
      @NonNull TextView textPriceMetr, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.container = container;
    this.featuresBlock = featuresBlock;
    this.iconGroup = iconGroup;
    this.iconPreview = iconPreview;
    this.iconShadow = iconShadow;
    this.startGuideline = startGuideline;
    this.textDescription = textDescription;
    this.textPrice = textPrice;
    this.textPriceMetr = textPriceMetr;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingCardOfferBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any missing-view check can report.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // id always holds the id most recently tried, so after a break it names the view that was not
    // found, and the error path below reads it.
    int id;
    // Every failed lookup breaks out of this labelled block, which skips the return and falls
    // through to the throw. The return is reached only when all nine lookups succeed.
    missingId: {
      id = R.id.featuresBlock;
      // findChildViewById searches the views below rootView rather than rootView itself, and
      // yields null when none carries the id.
      FlexboxLayout featuresBlock = ViewBindings.findChildViewById(rootView, id);
      if (featuresBlock == null) {
        break missingId;
      }

      id = R.id.iconGroup;
      Group iconGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconGroup == null) {
        break missingId;
      }

      id = R.id.iconPreview;
      ShapeableImageView iconPreview = ViewBindings.findChildViewById(rootView, id);
      if (iconPreview == null) {
        break missingId;
      }

      id = R.id.iconShadow;
      ShapeableImageView iconShadow = ViewBindings.findChildViewById(rootView, id);
      if (iconShadow == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textPriceMetr;
      TextView textPriceMetr = ViewBindings.findChildViewById(rootView, id);
      if (textPriceMetr == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemNewBuildingCardOfferBinding((ConstraintLayout) rootView, container,
          featuresBlock, iconGroup, iconPreview, iconShadow, startGuideline, textDescription,
          textPrice, textPriceMetr, textTitle);
    }
    // Example: if only textPrice is absent, id still equals R.id.textPrice here, so the message
    // carries that entry's full resource name, and the views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
