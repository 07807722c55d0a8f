/*
 * View binding for a layout whose root is a lone RadioButton. The constructor only stores that
 * view, and getRoot returns it.
 */
package tj.somon.somontj.databinding;

import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AbcListMenuItemRadioBinding implements ViewBinding {
  @NonNull
  public final RadioButton rootView;

  public AbcListMenuItemRadioBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }
}
