/*
 * Wraps a layout whose root is itself the shimmer container, so bind needs no id lookups. It
 * checks the root for null, casts it, and stores it in both fields.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemAllCategoriesShimmerBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerAllCategories;

  public ItemAllCategoriesShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerAllCategories) {
    this.rootView = rootView;
    this.shimmerAllCategories = shimmerAllCategories;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllCategoriesShimmerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time. Casting null succeeds in Java, so without this check a
    // null root would end up in both fields instead of failing here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShimmerFrameLayout shimmerAllCategories = (ShimmerFrameLayout) rootView;

    return new ItemAllCategoriesShimmerBinding((ShimmerFrameLayout) rootView,
        shimmerAllCategories);
  }
}
