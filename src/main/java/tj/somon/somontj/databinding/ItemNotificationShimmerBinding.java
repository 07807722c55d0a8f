/*
 * Binds a layout whose only view is a ShimmerFrameLayout. bind casts the root once and exposes it
 * both as rootView and as shimmerNotification, so the two fields refer to one object.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemNotificationShimmerBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerNotification;

  public ItemNotificationShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerNotification) {
    this.rootView = rootView;
    this.shimmerNotification = shimmerNotification;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type, and no child search is made.
    ShimmerFrameLayout shimmerNotification = (ShimmerFrameLayout) rootView;

    return new ItemNotificationShimmerBinding((ShimmerFrameLayout) rootView, shimmerNotification);
  }
}
