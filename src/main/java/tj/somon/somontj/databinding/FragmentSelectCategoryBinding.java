/*
 * Binds the fragment_select_category layout: a ConstraintLayout root, a toolbar and an included
 * categories layout. bind first finds the include by ID and wraps it with
 * LayoutCategoriesBinding.bind, then finds the toolbar. Any missing ID aborts with an exception
 * naming it.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.syverix.bazaraki.R;

/**
 * Holds the views of fragment_select_category.
 */
public final class FragmentSelectCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included layout, so its inner views are reached through this field
   * rather than directly from the root.
   */
  @NonNull
  public final LayoutCategoriesBinding layoutCategories;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentSelectCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutCategoriesBinding layoutCategories, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.layoutCategories = layoutCategories;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutCategories;
      // Found as a plain View because only its root is needed here; its children are resolved by
      // the nested binding in the next step.
      View layoutCategories = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategories == null) {
        break missingId;
      }
      LayoutCategoriesBinding binding_layoutCategories = LayoutCategoriesBinding.bind(layoutCategories);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The nested binding is created before the toolbar check, so it is built even when the
      // toolbar lookup then fails.
      return new FragmentSelectCategoryBinding((ConstraintLayout) rootView, binding_layoutCategories, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
