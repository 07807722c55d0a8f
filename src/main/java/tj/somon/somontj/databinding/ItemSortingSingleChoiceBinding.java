/*
 * Gives typed access to a single-choice sorting row: a ConstraintLayout root with a selection
 * ImageView and a title TextView. Callers inflate the layout elsewhere and pass its root to bind,
 * which resolves both children and builds the binding, or fails with a NullPointerException naming
 * the first missing id.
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

public final class ItemSortingSingleChoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconSelected;

  @NonNull
  public final TextView textTitle;

  public ItemSortingSingleChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconSelected, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconSelected = iconSelected;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortingSingleChoiceBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block because the code after the block needs it to build
    // the error message; it holds R.id.iconSelected or R.id.textTitle depending on where the
    // search stopped.
    int id;
    missingId: {
      id = R.id.iconSelected;
      ImageView iconSelected = ViewBindings.findChildViewById(rootView, id);
      if (iconSelected == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemSortingSingleChoiceBinding((ConstraintLayout) rootView, iconSelected,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
