/*
 * Wraps a layout made of one ImageView; getRoot returns the same view given to the constructor,
 * and no child lookups are needed.
 */
package tj.somon.somontj.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextInputValidateBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public TextInputValidateBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
