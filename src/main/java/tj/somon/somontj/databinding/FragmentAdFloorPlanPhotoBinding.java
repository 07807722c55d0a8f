/*
 * Collects the views of the fragment_ad_floor_plan_photo layout into final fields, so callers
 * reach them without repeated lookups. The two Group fields are ConstraintLayout helpers, so one
 * visibility call on either changes every view it references. Both inflate overloads feed bind,
 * which resolves the eight children in declaration order and calls the constructor only when all
 * are present. The first absent child ends the search with a NullPointerException that names it.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syverix.bazaraki.R;

public final class FragmentAdFloorPlanPhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group addFloorPlanGroup;

  /**
   * Typed as a plain View, so only View methods such as click listeners or visibility are
   * available without a cast.
   */
  @NonNull
  public final View addPhotoContainer;

  @NonNull
  public final MaterialButton btnNextAction;

  @NonNull
  public final Group iconFloorPlanGroup;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView tvAdPhotoTitle;

  public FragmentAdFloorPlanPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group addFloorPlanGroup, @NonNull View addPhotoContainer,
      @NonNull MaterialButton btnNextAction, @NonNull Group iconFloorPlanGroup,
      @NonNull ImageView ivPreview, @NonNull ImageView ivRemove, @NonNull ProgressBar loader,
      @NonNull TextView tvAdPhotoTitle) {
    this.rootView = rootView;
    this.addFloorPlanGroup = addFloorPlanGroup;
    this.addPhotoContainer = addPhotoContainer;
    this.btnNextAction = btnNextAction;
    this.iconFloorPlanGroup = iconFloorPlanGroup;
    this.ivPreview = ivPreview;
    this.ivRemove = ivRemove;
    this.loader = loader;
    this.tvAdPhotoTitle = tvAdPhotoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdFloorPlanPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdFloorPlanPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attaching happens through addView,
    // so bind sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_ad_floor_plan_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdFloorPlanPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The label is the only exit for failures: each null result breaks here and skips the
    // constructor, and id keeps the value of the lookup that failed, for example ivRemove when the
    // preview exists but the remove icon does not.
    missingId: {
      id = R.id.addFloorPlanGroup;
      Group addFloorPlanGroup = ViewBindings.findChildViewById(rootView, id);
      if (addFloorPlanGroup == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, so an ID placed on the root itself would not be
      // found and would count as missing.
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

      id = R.id.iconFloorPlanGroup;
      Group iconFloorPlanGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconFloorPlanGroup == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.tvAdPhotoTitle;
      TextView tvAdPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdPhotoTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; swapping two views of the
      // same type, such as ivPreview and ivRemove, would still compile.
      return new FragmentAdFloorPlanPhotoBinding((ConstraintLayout) rootView, addFloorPlanGroup,
          addPhotoContainer, btnNextAction, iconFloorPlanGroup, ivPreview, ivRemove, loader,
          tvAdPhotoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
