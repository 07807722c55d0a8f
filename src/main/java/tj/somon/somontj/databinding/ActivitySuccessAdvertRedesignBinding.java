/*
 * Wraps a FrameLayout root as a view binding with no child references and no inflate or bind
 * factory, so instances come only from the constructor.
 */
package tj.somon.somontj.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySuccessAdvertRedesignBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivitySuccessAdvertRedesignBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
