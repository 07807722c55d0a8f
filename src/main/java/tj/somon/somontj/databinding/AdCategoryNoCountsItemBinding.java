/*
 * Holds typed references to a category row's views: an icon, a trailing arrow image and a title,
 * all inside a ConstraintLayout root. bind takes a view that is already inflated, finds the three
 * children by id and passes them to the constructor.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syverix.bazaraki.R;

public final class AdCategoryNoCountsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView categoryIcon;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final TextView rubricTitle;

  public AdCategoryNoCountsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView categoryIcon, @NonNull ImageView iconNext,
      @NonNull TextView rubricTitle) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.iconNext = iconNext;
    this.rubricTitle = rubricTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdCategoryNoCountsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; id tracks the current one for the error message.
    int id;
    // Each failed lookup jumps past the return to the throw below, so the first absent child in
    // lookup order is the one reported. For example, if categoryIcon is found but iconNext is not,
    // the message names iconNext and rubricTitle is never searched.
    missingId: {
      id = R.id.categoryIcon;
      SimpleDraweeView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.iconNext;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.rubricTitle;
      TextView rubricTitle = ViewBindings.findChildViewById(rootView, id);
      if (rubricTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, after all three children were found.
      return new AdCategoryNoCountsItemBinding((ConstraintLayout) rootView, categoryIcon, iconNext,
          rubricTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
