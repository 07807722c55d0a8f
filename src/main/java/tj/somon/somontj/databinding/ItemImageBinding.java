/*
 * Binds a layout whose root is itself the only image view, so rootView and image refer to one
 * SimpleDraweeView.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  public final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView image;

  public ItemImageBinding(@NonNull SimpleDraweeView rootView, @NonNull SimpleDraweeView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done here. The root is cast directly, which throws ClassCastException if
    // it is any other kind of view.
    SimpleDraweeView image = (SimpleDraweeView) rootView;

    return new ItemImageBinding((SimpleDraweeView) rootView, image);
  }
}
