/*
 * Holds only the ConstraintLayout root of a layout with no other bound views; getRoot returns the
 * view passed to the constructor.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPaymentTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPaymentTypeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
