/*
 * Wraps a single TextView that forms the whole layout; there is no bind or inflate, so callers
 * pass the view to the constructor.
 */
package tj.somon.somontj.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SomonPhoneSpinnerItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public SomonPhoneSpinnerItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
