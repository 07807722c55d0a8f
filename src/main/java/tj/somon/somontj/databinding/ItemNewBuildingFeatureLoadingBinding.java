/*
 * Binds the loading placeholder of a feature row: a ShimmerFrameLayout root holding two
 * ShapeableImageViews and a vertical Guideline. bind resolves the three children by id in order,
 * casts the root to ShimmerFrameLayout, and builds the binding. If a child is absent, it throws a
 * NullPointerException naming that child.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

public final class ItemNewBuildingFeatureLoadingBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  /**
   * Although the ids match the plain feature row, textTitle and textValue are typed as
   * ShapeableImageView here, so code written against ItemNewBuildingFeatureBinding's TextViews
   * cannot use these fields the same way.
   */
  @NonNull
  public final ShapeableImageView textTitle;

  @NonNull
  public final ShapeableImageView textValue;

  @NonNull
  public final Guideline verticalGuideline;

  public ItemNewBuildingFeatureLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShapeableImageView textTitle, @NonNull ShapeableImageView textValue,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textValue = textValue;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingFeatureLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textTitle;
      ShapeableImageView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textValue;
      ShapeableImageView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The root must be a ShimmerFrameLayout; this cast is checked only after all three children
      // have been found.
      return new ItemNewBuildingFeatureLoadingBinding((ShimmerFrameLayout) rootView, textTitle,
          textValue, verticalGuideline);
    }
    // Reached only after a break, with id naming the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
