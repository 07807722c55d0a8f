/*
 * Binds a category row in its loading form: a ShimmerFrameLayout root holding an icon, a title and
 * a nested ShimmerFrameLayout. inflate builds the layout and passes the root to bind. bind looks
 * up the three children by id and constructs the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing child.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syverix.bazaraki.R;

/**
 * Holds the views of loading_lite_category_item.
 */
public final class LoadingLiteCategoryItemBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView categoryIcon;

  /**
   * Looked up by id among the root's descendants, so it is a separate view nested inside rootView.
   */
  @NonNull
  public final ShimmerFrameLayout containerShimmer;

  @NonNull
  public final TextView rubricTitle;

  public LoadingLiteCategoryItemBinding(@NonNull ShimmerFrameLayout rootView, @NonNull ImageView categoryIcon, @NonNull ShimmerFrameLayout containerShimmer, @NonNull TextView rubricTitle) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.containerShimmer = containerShimmer;
    this.rubricTitle = rubricTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLiteCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLiteCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's root. It is attached
    // to parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.loading_lite_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLiteCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order categoryIcon, containerShimmer, rubricTitle, and the first null one
    // breaks out. If containerShimmer and rubricTitle are both missing, id ends as
    // containerShimmer's and the message names it.
    missingId: {
      id = R.id.categoryIcon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.containerShimmer;
      ShimmerFrameLayout containerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (containerShimmer == null) {
        break missingId;
      }

      id = R.id.rubricTitle;
      TextView rubricTitle = ViewBindings.findChildViewById(rootView, id);
      if (rubricTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a non-ShimmerFrameLayout root
      // gives ClassCastException.
      return new LoadingLiteCategoryItemBinding((ShimmerFrameLayout) rootView, categoryIcon, containerShimmer, rubricTitle);
    }
    // Converts the failing numeric id into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
