/*
 * View binding for a layout whose root is a lone CheckBox. The constructor only stores that view,
 * and getRoot returns it.
 */
package tj.somon.somontj.databinding;

import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AbcListMenuItemCheckboxBinding implements ViewBinding {
  @NonNull
  public final CheckBox rootView;

  public AbcListMenuItemCheckboxBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }
}
