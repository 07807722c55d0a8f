/*
 * Wraps a layout whose root is a custom TextInputLayout, storing only that root and returning it
 * from getRoot with no child lookups.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tj.somon.somontj.view.text.TextInputLayout;

public final class LayoutPickerBinding implements ViewBinding {
  @NonNull
  public final TextInputLayout rootView;

  public LayoutPickerBinding(@NonNull TextInputLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }
}
