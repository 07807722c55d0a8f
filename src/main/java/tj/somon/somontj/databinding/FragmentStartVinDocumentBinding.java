/*
 * Wraps a single ConstraintLayout root and returns it from getRoot. There are no child fields, and
 * an instance is made by passing that root to the constructor.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentStartVinDocumentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentStartVinDocumentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
