/*
 * Wraps the loading placeholder card for a recommendation item: a shimmer root holding a shimmer
 * container that bind must find. Both inflate overloads route through the three-argument one,
 * which inflates detached and then hands the root to bind.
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
 * Holds the views of layout_loading_recommendation_item_card.
 */
public final class LayoutLoadingRecommendationItemCardBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout containerShimmer;

  public LayoutLoadingRecommendationItemCardBinding(@NonNull ShimmerFrameLayout rootView, @NonNull ShimmerFrameLayout containerShimmer) {
    this.rootView = rootView;
    this.containerShimmer = containerShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingRecommendationItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent; the caller adds it to a view hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingRecommendationItemCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind casts to
    // ShimmerFrameLayout.
    View root = inflater.inflate(R.layout.layout_loading_recommendation_item_card, parent, false);
    if (attachToParent) {
      // parent is used directly, so attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingRecommendationItemCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerShimmer;
      ShimmerFrameLayout containerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (containerShimmer == null) {
        break missingId;
      }

      return new LayoutLoadingRecommendationItemCardBinding((ShimmerFrameLayout) rootView, containerShimmer);
    }
    // containerShimmer is the only view checked, so any failure here names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
