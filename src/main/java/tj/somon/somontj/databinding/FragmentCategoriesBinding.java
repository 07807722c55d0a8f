/*
 * View binding for the fragment_categories layout. inflate creates the layout and hands its root
 * to bind. bind looks up five required child views by id and wraps them together with the root
 * ConstraintLayout. The lookups run in a fixed order inside a labelled block. The first lookup
 * that finds nothing breaks out, and its id is turned into a resource name for the exception
 * message.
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
 * Holds the views of fragment_categories.
 */
public final class FragmentCategoriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View pnlSearch;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentCategoriesBinding(@NonNull ConstraintLayout rootView, @NonNull View pnlSearch, @NonNull RecyclerView rvCategories, @NonNull RecyclerView rvItems, @NonNull EditText searchEditText, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.pnlSearch = pnlSearch;
    this.rvCategories = rvCategories;
    this.rvItems = rvItems;
    this.searchEditText = searchEditText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the root by hand, so the return value is the
    // root itself and not the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was just
    // tried.
    missingId: {
      id = R.id.pnlSearch;
      View pnlSearch = ViewBindings.findChildViewById(rootView, id);
      if (pnlSearch == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentCategoriesBinding((ConstraintLayout) rootView, pnlSearch, rvCategories, rvItems, searchEditText, toolbar);
    }
    // For example, if only rvItems is absent, id is still R.id.rvItems, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
