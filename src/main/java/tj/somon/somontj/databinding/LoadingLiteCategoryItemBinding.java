package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Root-only binding: getRoot returns the ShimmerFrameLayout held in rootView.
 */
public final class LoadingLiteCategoryItemBinding implements ViewBinding {
  @NonNull
  public ShimmerFrameLayout rootView;

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

}
