/*
 * Holds only the FrameLayout root of a shimmer line layout; callers must pass that view to the
 * constructor themselves.
 */
package tj.somon.somontj.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Has no bind method.
 */
public final class ItemLineShimmerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemLineShimmerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
