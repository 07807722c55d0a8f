/*
 * Binds fragment_map_box, whose ConstraintLayout root holds a ComposeView, a RecyclerView of fast
 * filters and a toolbar. Callers either inflate, which creates the tree and then calls bind, or
 * call bind directly on a tree they already hold. Both paths check that all three children exist
 * and keep nothing but references to them.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.syverix.bazaraki.R;

/**
 * Holds the views of fragment_map_box.
 */
public final class FragmentMapBoxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RecyclerView rvFastFilters;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentMapBoxBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView, @NonNull RecyclerView rvFastFilters, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.rvFastFilters = rvFastFilters;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root keeps
   * default layout params.
   */
  @NonNull
  public static FragmentMapBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent when it is given. addView runs only when attachToParent is
   * true, and it fails on a null parent.
   */
  @NonNull
  public static FragmentMapBoxBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBoxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order composeView, rvFastFilters, toolbar. A break at any step skips the
    // rest and leaves id set to the failed one.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.rvFastFilters;
      RecyclerView rvFastFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFastFilters == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type throws a
      // ClassCastException here rather than a missing-view error.
      return new FragmentMapBoxBinding((ConstraintLayout) rootView, composeView, rvFastFilters, toolbar);
    }
    // Example: if composeView and rvFastFilters are found but toolbar is not, id equals
    // R.id.toolbar and its resource name is placed in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
