/*
 * Binds a ConstraintLayout item with a category ImageView, a generic view with ID layout, and a
 * title TextView. bind resolves these three children in order under the root and returns the
 * binding only when each exists. Otherwise it throws naming the first missing ID.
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

public final class ItemRubricHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryIcon;

  /**
   * The field is typed as plain View, so any view class with this ID satisfies bind. Callers must
   * cast it to use anything beyond View.
   */
  @NonNull
  public final View layout;

  @NonNull
  public final TextView rubricTitle;

  public ItemRubricHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryIcon, @NonNull View layout, @NonNull TextView rubricTitle) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.layout = layout;
    this.rubricTitle = rubricTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRubricHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.categoryIcon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.rubricTitle;
      TextView rubricTitle = ViewBindings.findChildViewById(rootView, id);
      if (rubricTitle == null) {
        break missingId;
      }

      // The root is cast after all three lookups. A non-ConstraintLayout root fails here with
      // ClassCastException.
      return new ItemRubricHomeBinding((ConstraintLayout) rootView, categoryIcon, layout,
          rubricTitle);
    }
    // If categoryIcon is found but layout is not, id is R.id.layout and that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
