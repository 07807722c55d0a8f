/*
 * Wraps an existing FrameLayout as the binding root. There is no inflate or bind, so callers
 * construct it directly from a view they already hold.
 */
package tj.somon.somontj.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only a root view.
 */
public final class FragmentPaymentsListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentPaymentsListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
