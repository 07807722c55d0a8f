package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding with a ShimmerFrameLayout root and no bound children; getRoot returns rootView.
 */
public final class LoadingHeaderItemBinding implements ViewBinding {
  @NonNull
  public ShimmerFrameLayout rootView;

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

}
