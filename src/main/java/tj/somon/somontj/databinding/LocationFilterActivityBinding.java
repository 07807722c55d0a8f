/*
 * Wraps a ConstraintLayout root with no child views; there is no inflate or bind, so an instance
 * is made by passing the root to the constructor.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LocationFilterActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LocationFilterActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
