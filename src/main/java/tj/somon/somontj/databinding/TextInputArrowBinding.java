/*
 * Wraps a layout whose root is a single ImageView with no children, so the root is the only view
 * this binding holds.
 */
package tj.somon.somontj.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextInputArrowBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public TextInputArrowBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
