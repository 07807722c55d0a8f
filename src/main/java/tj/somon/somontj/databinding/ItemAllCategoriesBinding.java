/*
 * Binds a category tile whose ConstraintLayout root also serves as its container, with an image
 * and a text label inside. bind casts the root, then resolves the image and the text by id, in
 * that order. It builds the binding, or throws a NullPointerException naming the first child that
 * is absent.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.syverix.bazaraki.R;

public final class ItemAllCategoriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout containerAllCategories;

  @NonNull
  public final ImageView imageCategory;

  @NonNull
  public final MaterialTextView textCategory;

  public ItemAllCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerAllCategories, @NonNull ImageView imageCategory,
      @NonNull MaterialTextView textCategory) {
    this.rootView = rootView;
    this.containerAllCategories = containerAllCategories;
    this.imageCategory = imageCategory;
    this.textCategory = textCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllCategoriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The container is the root itself, not a child, so it needs no lookup and cannot be
      // missing. A root that is not a ConstraintLayout throws ClassCastException here, before any
      // id is checked.
      ConstraintLayout containerAllCategories = (ConstraintLayout) rootView;

      id = R.id.imageCategory;
      ImageView imageCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageCategory == null) {
        break missingId;
      }

      id = R.id.textCategory;
      // Reached only after imageCategory is found, so a failure here always names
      // R.id.textCategory.
      MaterialTextView textCategory = ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }

      return new ItemAllCategoriesBinding((ConstraintLayout) rootView, containerAllCategories,
          imageCategory, textCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
