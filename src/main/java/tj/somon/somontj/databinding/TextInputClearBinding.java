/*
 * Holds a layout consisting of one ImageButton, which serves as both the root and the only view
 * reachable through this binding.
 */
package tj.somon.somontj.databinding;

import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextInputClearBinding implements ViewBinding {
  @NonNull
  public final ImageButton rootView;

  public TextInputClearBinding(@NonNull ImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }
}
