/*
 * Binds the ad-category item layout: a ConstraintLayout root with an ads count text, a category
 * icon and a rubric title. Only bind is provided, so the caller must inflate the layout itself and
 * pass its root in.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class AdCategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adsCount;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView rubricTitle;

  /**
   * The constructor does no checks; bind is what makes sure every argument was found.
   */
  public AdCategoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adsCount,
      @NonNull ImageView categoryIcon, @NonNull TextView rubricTitle) {
    this.rootView = rootView;
    this.adsCount = adsCount;
    this.categoryIcon = categoryIcon;
    this.rubricTitle = rubricTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each ID is looked up below the given root; the first one not found ends the block and is
   * reported by resource name.
   */
  @NonNull
  public static AdCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adsCount;
      TextView adsCount = ViewBindings.findChildViewById(rootView, id);
      if (adsCount == null) {
        break missingId;
      }

      id = R.id.categoryIcon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.rubricTitle;
      TextView rubricTitle = ViewBindings.findChildViewById(rootView, id);
      if (rubricTitle == null) {
        break missingId;
      }

      // The view passed to bind must itself be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new AdCategoryItemBinding((ConstraintLayout) rootView, adsCount, categoryIcon,
          rubricTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
