/*
 * Wraps a RelativeLayout root and returns it from getRoot; no child views are bound, so this one
 * reference is all it holds.
 */
package tj.somon.somontj.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityImageViewerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityImageViewerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
