package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds only the shimmer root. getRoot returns whatever rootView currently holds, which is null
 * until assigned.
 */
public final class LayoutLoadingAdItemCardBinding implements ViewBinding {
    @NonNull
    public ShimmerFrameLayout rootView;

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }
}
