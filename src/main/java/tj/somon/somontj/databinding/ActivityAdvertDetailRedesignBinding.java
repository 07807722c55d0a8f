/*
 * View binding whose whole layout is a single FrameLayout. getRoot returns it, and no child views
 * are bound, so there is no lookup that could fail.
 */
package tj.somon.somontj.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAdvertDetailRedesignBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityAdvertDetailRedesignBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
