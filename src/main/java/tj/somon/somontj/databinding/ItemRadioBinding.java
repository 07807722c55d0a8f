/*
 * Holds a layout made of a single MaterialRadioButton and returns it from getRoot; the binding
 * exposes no other view.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ItemRadioBinding implements ViewBinding {
  @NonNull
  public final MaterialRadioButton rootView;

  public ItemRadioBinding(@NonNull MaterialRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialRadioButton getRoot() {
    return rootView;
  }
}
