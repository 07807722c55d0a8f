/*
 * Wraps a single TextView that is itself the whole layout and is returned unchanged by getRoot;
 * there is no inflate or bind, only the constructor.
 */
package tj.somon.somontj.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PhoneSpinnerItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public PhoneSpinnerItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
