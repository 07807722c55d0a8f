/*
 * Wraps a layout that is a single CategoryListingView, so rootView and rvCategoryCounters are the
 * same object. bind only checks for null and casts, with no child lookup.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tj.somon.somontj.ui.listing.CategoryListingView;

public final class CategoryListingItemBinding implements ViewBinding {
  @NonNull
  public final CategoryListingView rootView;

  @NonNull
  public final CategoryListingView rvCategoryCounters;

  public CategoryListingItemBinding(@NonNull CategoryListingView rootView,
      @NonNull CategoryListingView rvCategoryCounters) {
    this.rootView = rootView;
    this.rvCategoryCounters = rvCategoryCounters;
  }

  @Override
  @NonNull
  public CategoryListingView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListingItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so without this check bind would return a holder with both
    // fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    CategoryListingView rvCategoryCounters = (CategoryListingView) rootView;

    return new CategoryListingItemBinding((CategoryListingView) rootView, rvCategoryCounters);
  }
}
