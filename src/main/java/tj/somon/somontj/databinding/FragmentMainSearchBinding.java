/*
 * Wraps the fragment_main_search layout in typed view references. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each required child by id in a fixed order
 * and throws on the first one it cannot find. The resulting object keeps only these references,
 * and getRoot returns the same ConstraintLayout that bind received. The progress child is exposed
 * through its own LayoutProgressBinding instead of as a bare view.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.syverix.bazaraki.R;

/**
 * Holds the views of fragment_main_search.
 */
public final class FragmentMainSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View cancelSearch;

  /**
   * A nested binding over the included progress layout, so the included layout's inner views are
   * reached through this object rather than through one opaque view.
   */
  @NonNull
  public final LayoutProgressBinding progress;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentMainSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View cancelSearch, @NonNull LayoutProgressBinding progress, @NonNull RecyclerView rvItems, @NonNull EditText searchEditText, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cancelSearch = cancelSearch;
    this.progress = progress;
    this.rvItems = rvItems;
    this.searchEditText = searchEditText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static FragmentMainSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to produce matching layout params, and the view is
   * then attached here by hand. parent must be non-null whenever attachToParent is true, because
   * addView is called on it.
   */
  @NonNull
  public static FragmentMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id before the lookup. When a lookup returns null and breaks out of the
   * missingId block, id still names the absent view and the remaining lookups are skipped.
   */
  @NonNull
  public static FragmentMainSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelSearch;
      View cancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearch == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Binding the included layout can throw on its own if one of the progress layout's children
      // is missing.
      LayoutProgressBinding binding_progress = LayoutProgressBinding.bind(progress);

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentMainSearchBinding((ConstraintLayout) rootView, cancelSearch, binding_progress, rvItems, searchEditText, toolbar);
    }
    // Resolves the failed id to its full resource name for the message. For example, if
    // cancelSearch exists but progress does not, id holds R.id.progress and the message ends with
    // a name of the form package:id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
