/*
 * Binds a loading header whose ShimmerFrameLayout root contains a second ShimmerFrameLayout with
 * the id containerShimmer. inflate builds the layout and hands the root to bind. bind requires
 * that inner view and throws a NullPointerException with its resource name if it is absent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syverix.bazaraki.R;

/**
 * Holds the views of loading_header_item.
 */
public final class LoadingHeaderItemBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  /**
   * Found among the root's descendants, so it is a different view from rootView, unlike the
   * same-named field in LoadingChatRoomItemBinding, which is the root itself.
   */
  @NonNull
  public final ShimmerFrameLayout containerShimmer;

  public LoadingHeaderItemBinding(@NonNull ShimmerFrameLayout rootView, @NonNull ShimmerFrameLayout containerShimmer) {
    this.rootView = rootView;
    this.containerShimmer = containerShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent may be null and only supplies layout params. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.loading_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerShimmer;
      ShimmerFrameLayout containerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (containerShimmer == null) {
        break missingId;
      }

      // The root is cast after the lookup succeeds, so a wrong root type throws ClassCastException
      // rather than the missing-view error.
      return new LoadingHeaderItemBinding((ShimmerFrameLayout) rootView, containerShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
