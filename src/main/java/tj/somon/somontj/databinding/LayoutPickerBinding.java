package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tj.somon.somontj.view.text.TextInputLayout;

public final class LayoutPickerBinding implements ViewBinding {
  @NonNull
  public TextInputLayout rootView;

  /**
   * Returns whatever a caller last assigned; this class never sets rootView.
   */
  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }
}
