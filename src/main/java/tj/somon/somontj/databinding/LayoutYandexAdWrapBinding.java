/*
 * Wraps a FrameLayout root and exposes no child views; there is no inflate or bind here, so
 * callers pass an existing root to the constructor.
 */
package tj.somon.somontj.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutYandexAdWrapBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutYandexAdWrapBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
