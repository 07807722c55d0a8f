/*
 * Holds typed references to a location suggestion row's marker image and title, found by id under
 * a ConstraintLayout root in bind. The field named checkBox is a plain ImageView here, so it has
 * no checked state of its own.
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

public final class ItemLocationSuggestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TextView textTitle;

  public ItemLocationSuggestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkBox, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationSuggestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Searches for checkBox and then textTitle. The value left in id when the block is exited
    // names the first absent view in the thrown NullPointerException.
    missingId: {
      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casts the root only after both children are found, so an absent child is reported ahead of
      // a wrong root type.
      return new ItemLocationSuggestBinding((ConstraintLayout) rootView, checkBox, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
