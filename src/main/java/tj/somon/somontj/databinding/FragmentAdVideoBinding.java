/*
 * Binds the fragment_ad_video layout to typed fields so callers reach its views without repeated
 * id lookups. inflate builds the view tree and passes it to bind. bind resolves each required view
 * by id below the root, then either returns a fully populated instance or throws, naming the first
 * id it could not find. The included progress area is exposed as its own LayoutProgressBinding
 * rather than as a raw View. Every field is final and set once in the constructor, so an instance
 * keeps pointing at the tree it was bound to.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syverix.bazaraki.R;

import tj.somon.somontj.view.text.StatelyEditText;

public final class FragmentAdVideoBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind fills it by casting the view it receives to
   * ConstraintLayout, so the layout's root must be that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View addPhotoContainer;

  @NonNull
  public final MaterialButton btnNextAction;

  @NonNull
  public final StatelyEditText etYoutubeRef;

  /**
   * ConstraintLayout Group, a helper that applies its own visibility to every view it references,
   * so toggling it shows or hides those views together.
   */
  @NonNull
  public final Group groupAddVideo;

  @NonNull
  public final CardView groupPreview;

  @NonNull
  public final ImageView iconRemove;

  @NonNull
  public final ImageView ivPreview;

  /**
   * Nested binding for the included progress layout, built by LayoutProgressBinding.bind on the
   * view with id loader. Its inner views are reached through this object, not through this class.
   */
  @NonNull
  public final LayoutProgressBinding loader;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textVideoHint;

  @NonNull
  public final TextView tvAdVideoTitle;

  @NonNull
  public final TextView tvAddVideoDesc;

  @NonNull
  public final LinearLayout uploadLoader;

  @NonNull
  public final ProgressBar uploadProgressBar;

  @NonNull
  public final TextView uploadText;

  public FragmentAdVideoBinding(@NonNull ConstraintLayout rootView, @NonNull View addPhotoContainer,
      @NonNull MaterialButton btnNextAction, @NonNull StatelyEditText etYoutubeRef,
      @NonNull Group groupAddVideo, @NonNull CardView groupPreview, @NonNull ImageView iconRemove,
      @NonNull ImageView ivPreview, @NonNull LayoutProgressBinding loader,
      @NonNull NestedScrollView scrollView, @NonNull TextView textDuration,
      @NonNull TextView textVideoHint, @NonNull TextView tvAdVideoTitle,
      @NonNull TextView tvAddVideoDesc, @NonNull LinearLayout uploadLoader,
      @NonNull ProgressBar uploadProgressBar, @NonNull TextView uploadText) {
    this.rootView = rootView;
    this.addPhotoContainer = addPhotoContainer;
    this.btnNextAction = btnNextAction;
    this.etYoutubeRef = etYoutubeRef;
    this.groupAddVideo = groupAddVideo;
    this.groupPreview = groupPreview;
    this.iconRemove = iconRemove;
    this.ivPreview = ivPreview;
    this.loader = loader;
    this.scrollView = scrollView;
    this.textDuration = textDuration;
    this.textVideoHint = textVideoHint;
    this.tvAdVideoTitle = tvAdVideoTitle;
    this.tvAddVideoDesc = tvAddVideoDesc;
    this.uploadLoader = uploadLoader;
    this.uploadProgressBar = uploadProgressBar;
    this.uploadText = uploadText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false so the parent can still supply layout params, then adds the
   * root explicitly when asked. Passing true needs a non-null parent, because addView is called on
   * it directly.
   */
  @NonNull
  public static FragmentAdVideoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ad_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id, so a null result breaks out of the labelled block with
   * id still naming the missing view. For example, if etYoutubeRef is absent, addPhotoContainer
   * and btnNextAction have already passed, id equals R.id.etYoutubeRef, and no later view is
   * searched.
   */
  @NonNull
  public static FragmentAdVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addPhotoContainer;
      View addPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoContainer == null) {
        break missingId;
      }

      id = R.id.btnNextAction;
      MaterialButton btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      id = R.id.etYoutubeRef;
      StatelyEditText etYoutubeRef = ViewBindings.findChildViewById(rootView, id);
      if (etYoutubeRef == null) {
        break missingId;
      }

      id = R.id.groupAddVideo;
      Group groupAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupAddVideo == null) {
        break missingId;
      }

      id = R.id.groupPreview;
      CardView groupPreview = ViewBindings.findChildViewById(rootView, id);
      if (groupPreview == null) {
        break missingId;
      }

      id = R.id.iconRemove;
      ImageView iconRemove = ViewBindings.findChildViewById(rootView, id);
      if (iconRemove == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // The include is found as a plain View and only then wrapped, so a missing include is
      // reported here under the id loader.
      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LayoutProgressBinding binding_loader = LayoutProgressBinding.bind(loader);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textDuration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.textVideoHint;
      TextView textVideoHint = ViewBindings.findChildViewById(rootView, id);
      if (textVideoHint == null) {
        break missingId;
      }

      id = R.id.tvAdVideoTitle;
      TextView tvAdVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdVideoTitle == null) {
        break missingId;
      }

      id = R.id.tvAddVideoDesc;
      TextView tvAddVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddVideoDesc == null) {
        break missingId;
      }

      id = R.id.uploadLoader;
      LinearLayout uploadLoader = ViewBindings.findChildViewById(rootView, id);
      if (uploadLoader == null) {
        break missingId;
      }

      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      id = R.id.uploadText;
      TextView uploadText = ViewBindings.findChildViewById(rootView, id);
      if (uploadText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentAdVideoBinding((ConstraintLayout) rootView, addPhotoContainer,
          btnNextAction, etYoutubeRef, groupAddVideo, groupPreview, iconRemove, ivPreview,
          binding_loader, scrollView, textDuration, textVideoHint, tvAdVideoTitle, tvAddVideoDesc,
          uploadLoader, uploadProgressBar, uploadText);
    }
    // Reached only through a break, so id holds the first unmatched id in lookup order.
    // getResourceName turns it into the readable package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
