package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * rootView is public, not final and never set in this class, so getRoot returns its current value.
 */
public final class ItemRadioBinding implements ViewBinding {
  @NonNull
  public MaterialRadioButton rootView;

  @Override
  @NonNull
  public MaterialRadioButton getRoot() {
    return rootView;
  }
}
