/*
 * Binds a header with two spacer Views, two ShapeableImageViews and a SimpleDraweeView inside a
 * ConstraintLayout root. bind looks up all five children in alphabetical order of their ids, from
 * bottomSpace to topSpace. It builds the holder only when every one is present; otherwise it
 * throws, naming the first absent child. getRoot returns the root given to bind, and the fields
 * stay fixed for the holder's life.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

public final class ItemDeveloperCardHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class is accepted under this id; the same holds for topSpace.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final ShapeableImageView iconLogo;

  @NonNull
  public final ShapeableImageView iconLogoShadow;

  @NonNull
  public final SimpleDraweeView iconPreview;

  @NonNull
  public final View topSpace;

  public ItemDeveloperCardHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpace, @NonNull ShapeableImageView iconLogo,
      @NonNull ShapeableImageView iconLogoShadow, @NonNull SimpleDraweeView iconPreview,
      @NonNull View topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.iconLogo = iconLogo;
    this.iconLogoShadow = iconLogoShadow;
    this.iconPreview = iconPreview;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeveloperCardHeaderBinding bind(@NonNull View rootView) {

    // Holds the id in progress; for example, if iconLogoShadow and topSpace are both missing, the
    // break leaves id at iconLogoShadow and that name goes into the error.
    int id;
    missingId: {
      id = R.id.bottomSpace;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.iconLogo;
      ShapeableImageView iconLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconLogo == null) {
        break missingId;
      }

      id = R.id.iconLogoShadow;
      ShapeableImageView iconLogoShadow = ViewBindings.findChildViewById(rootView, id);
      if (iconLogoShadow == null) {
        break missingId;
      }

      id = R.id.iconPreview;
      SimpleDraweeView iconPreview = ViewBindings.findChildViewById(rootView, id);
      if (iconPreview == null) {
        break missingId;
      }

      id = R.id.topSpace;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Every child passed here is non-null, because any null check above would have broken out
      // first.
      return new ItemDeveloperCardHeaderBinding((ConstraintLayout) rootView, bottomSpace, iconLogo,
          iconLogoShadow, iconPreview, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
