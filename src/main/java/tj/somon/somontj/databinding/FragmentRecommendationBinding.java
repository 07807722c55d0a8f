/*
 * Wraps one ConstraintLayout supplied by the caller and returns it from getRoot, exposing no child
 * views; the caller must inflate or find that root itself.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Has no inflate or bind.
 */
public final class FragmentRecommendationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentRecommendationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
