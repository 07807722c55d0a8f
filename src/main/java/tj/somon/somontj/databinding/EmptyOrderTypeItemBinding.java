/*
 * Holds only a ConstraintLayout root and returns it from getRoot; there are no child views and no
 * bind or inflate here.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EmptyOrderTypeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public EmptyOrderTypeItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
