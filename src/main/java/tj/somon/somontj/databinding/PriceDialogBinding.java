/*
 * Wraps a RelativeLayout root as a ViewBinding with no child views; only the constructor exists,
 * so the caller must supply the inflated root.
 */
package tj.somon.somontj.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PriceDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public PriceDialogBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
