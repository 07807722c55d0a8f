/*
 * Wraps a LinearLayout root as a ViewBinding; it exposes no child views and offers only the
 * constructor, so callers supply an already inflated root.
 */
package tj.somon.somontj.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PaymentSuccessDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PaymentSuccessDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
