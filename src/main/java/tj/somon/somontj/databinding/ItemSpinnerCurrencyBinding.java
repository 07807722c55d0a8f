/*
 * Wraps a layout whose root is a single AppCompatTextView; getRoot returns that text view, and the
 * class holds no other views.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemSpinnerCurrencyBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public ItemSpinnerCurrencyBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
