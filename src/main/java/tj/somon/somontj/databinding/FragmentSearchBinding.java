/*
 * Binds the fragment_search layout: a ConstraintLayout root with a cancel ImageView, a results
 * RecyclerView, a search EditText and a toolbar. Either inflate overload builds the tree and hands
 * its root to bind, which resolves the four children in the order cancelSearch, rvItems,
 * searchEditText, toolbar. The first one not found ends the search and is reported by resource
 * name.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.syverix.bazaraki.R;

/**
 * Holds the views of fragment_search.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelSearch;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancelSearch, @NonNull RecyclerView rvItems, @NonNull EditText searchEditText, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cancelSearch = cancelSearch;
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
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // addView runs only after inflating with attach false, so a null parent is accepted unless
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: if both cancelSearch and toolbar were missing, the
      // message would name cancelSearch because it is checked first.
      id = R.id.cancelSearch;
      ImageView cancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearch == null) {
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

      // Reached only when all four lookups returned non-null, which is what lets the fields be
      // marked NonNull.
      return new FragmentSearchBinding((ConstraintLayout) rootView, cancelSearch, rvItems, searchEditText, toolbar);
    }
    // getResourceName yields the full name of the failed ID, e.g. one ending in id/searchEditText
    // when only the edit text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
