/*
 * Binds a photo item whose whole layout is a single ShapeableImageView. bind therefore needs no
 * lookups and fails only on a null root or a root of another type.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class AdEditPhotoItemBinding implements ViewBinding {
  @NonNull
  public final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView image;

  public AdEditPhotoItemBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdEditPhotoItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image and rootView end up as the same object, both cast from the root.
    ShapeableImageView image = (ShapeableImageView) rootView;

    return new AdEditPhotoItemBinding((ShapeableImageView) rootView, image);
  }
}
