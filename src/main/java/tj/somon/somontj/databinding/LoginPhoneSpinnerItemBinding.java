/*
 * Wraps a single AppCompatTextView that is itself the whole layout; getRoot returns it, and the
 * constructor is the only way to build an instance.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LoginPhoneSpinnerItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public LoginPhoneSpinnerItemBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

}
