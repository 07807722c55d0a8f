/*
 * Binds a discount view made of a ConstraintLayout root with two text views. bind finds textDash
 * and then textTitle by id, returns a binding holding both, or throws a NullPointerException
 * naming the first id that is absent; getRoot returns the root.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class DiscountViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textDash;

  @NonNull
  public final TextView textTitle;

  public DiscountViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textDash,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textDash = textDash;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups search all descendants of rootView, not only its direct children; a null result leaves
   * id set for the error below.
   */
  @NonNull
  public static DiscountViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.textDash;
      TextView textDash = ViewBindings.findChildViewById(rootView, id);
      if (textDash == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when both texts were found; the root must be a ConstraintLayout, or the cast
      // throws.
      return new DiscountViewBinding((ConstraintLayout) rootView, textDash, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
