/*
 * Holds a layout whose only bound view is its root, a TextInputLayout from the app's own view
 * package. No bind or inflate factory exists here.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tj.somon.somontj.view.text.TextInputLayout;

public final class LayoutEditTextBinding implements ViewBinding {
  @NonNull
  public final TextInputLayout rootView;

  public LayoutEditTextBinding(@NonNull TextInputLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }
}
