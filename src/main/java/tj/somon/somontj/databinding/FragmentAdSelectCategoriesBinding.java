/*
 * Binds the fragment_ad_select_categories layout: a root ConstraintLayout, a RecyclerView and two
 * included layouts. Each included layout is exposed through its own binding class rather than as a
 * raw view. bind finds each id in turn and wraps the two included roots by calling the nested
 * bindings' bind methods. It throws a NullPointerException naming the first id it cannot find.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class FragmentAdSelectCategoriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView adCategories;

  /**
   * Holds the nested binding for the included loading layout, not the view itself. Its views are
   * reached through that binding's fields.
   */
  @NonNull
  public final LayoutProgressBinding loading;

  @NonNull
  public final RetryBlockLayoutBinding retryBlock;

  public FragmentAdSelectCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView adCategories, @NonNull LayoutProgressBinding loading,
      @NonNull RetryBlockLayoutBinding retryBlock) {
    // Stores the nested bindings as passed; only bind guarantees they wrap views that were found.
    this.rootView = rootView;
    this.adCategories = adCategories;
    this.loading = loading;
    this.retryBlock = retryBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdSelectCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdSelectCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root. Pass a non-null parent whenever
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_ad_select_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdSelectCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.adCategories;
      RecyclerView adCategories = ViewBindings.findChildViewById(rootView, id);
      if (adCategories == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as a plain View because the id marks an included layout; its typed children come
      // from the nested binding built next.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested loading binding is built before retryBlock is looked up. On a tree without
      // retryBlock, that bind has already run when this method throws.
      LayoutProgressBinding binding_loading = LayoutProgressBinding.bind(loading);

      id = R.id.retryBlock;
      View retryBlock = ViewBindings.findChildViewById(rootView, id);
      if (retryBlock == null) {
        break missingId;
      }
      // Same pattern for the retry block: the view must exist first, then it is wrapped in its own
      // binding.
      RetryBlockLayoutBinding binding_retryBlock = RetryBlockLayoutBinding.bind(retryBlock);

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentAdSelectCategoriesBinding((ConstraintLayout) rootView, adCategories,
          binding_loading, binding_retryBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
