/*
 * Wraps an existing ConstraintLayout as a view binding with no child references. It has no inflate
 * or bind factory, so callers pass the root to the constructor, and getRoot returns it.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AdMapContactViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public AdMapContactViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
