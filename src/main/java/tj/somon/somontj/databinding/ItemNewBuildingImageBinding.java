/*
 * Binds a layout made of a single SimpleDraweeView. The root view is itself the image, so bind
 * does no child lookup and stores the same object as both rootView and iconPreview.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemNewBuildingImageBinding implements ViewBinding {
  @NonNull
  public final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView iconPreview;

  public ItemNewBuildingImageBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView iconPreview) {
    this.rootView = rootView;
    this.iconPreview = iconPreview;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingImageBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView rather than failing later
    // at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SimpleDraweeView iconPreview = (SimpleDraweeView) rootView;

    return new ItemNewBuildingImageBinding((SimpleDraweeView) rootView, iconPreview);
  }
}
