/*
 * Binds the item_settings_line_shimmer layout, whose only named view is its FrameLayout root.
 * Unlike the other bindings, bind finds nothing by id. It checks rootView for null and reuses the
 * root as frameEmailNotification.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tj.somon.somontj.R;

public final class ItemSettingsLineShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final FrameLayout frameEmailNotification;

  private ItemSettingsLineShimmerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameEmailNotification) {
    this.rootView = rootView;
    this.frameEmailNotification = frameEmailNotification;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsLineShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsLineShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_line_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsLineShimmerBinding bind(@NonNull View rootView) {
    // This explicit null check throws a NullPointerException with the message rootView before
    // either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the inflated root is not a FrameLayout.
    FrameLayout frameEmailNotification = (FrameLayout) rootView;

    return new ItemSettingsLineShimmerBinding((FrameLayout) rootView, frameEmailNotification);
  }
}
