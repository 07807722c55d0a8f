/*
 * Wraps a view tree whose root is itself the shimmer layout, exposing it both as the root and as
 * settingsShimmer. Instances come from bind, which the settings binding calls on its shimmer
 * child.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentSettingsShimmerBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout settingsShimmer;

  public FragmentSettingsShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout settingsShimmer) {
    this.rootView = rootView;
    this.settingsShimmer = settingsShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsShimmerBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because casting null would succeed and leave both fields null
    // despite their @NonNull contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the shimmer layout.
    ShimmerFrameLayout settingsShimmer = (ShimmerFrameLayout) rootView;

    return new FragmentSettingsShimmerBinding((ShimmerFrameLayout) rootView, settingsShimmer);
  }
}
