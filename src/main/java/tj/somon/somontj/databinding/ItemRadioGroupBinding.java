/*
 * Binds a layout whose root is a RadioGroup. bind casts the root once and stores it as both
 * rootView and radioGroup, so the two fields are the same object and no child lookup can fail.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRadioGroupBinding implements ViewBinding {
  @NonNull
  public final RadioGroup rootView;

  @NonNull
  public final RadioGroup radioGroup;

  public ItemRadioGroupBinding(@NonNull RadioGroup rootView, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioGroupBinding bind(@NonNull View rootView) {
    // A null root is rejected with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RadioGroup radioGroup = (RadioGroup) rootView;

    return new ItemRadioGroupBinding((RadioGroup) rootView, radioGroup);
  }
}
