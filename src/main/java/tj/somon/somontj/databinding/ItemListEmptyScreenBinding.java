/*
 * Keeps only the ConstraintLayout root of the empty list screen. It is built straight from an
 * existing view, and getRoot returns that view unchanged.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Has no bind method.
 */
public final class ItemListEmptyScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemListEmptyScreenBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
