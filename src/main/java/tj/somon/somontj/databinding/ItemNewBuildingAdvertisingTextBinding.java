/*
 * Holds typed references to the title, description and read-more text of a promotional text block
 * for new buildings, under a ConstraintLayout root. bind resolves the three TextViews by id in the
 * order description, read-more, title, and throws naming the first one that is missing.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class ItemNewBuildingAdvertisingTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textReadMore;

  @NonNull
  public final TextView textTitle;

  public ItemNewBuildingAdvertisingTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textDescription, @NonNull TextView textReadMore,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textDescription = textDescription;
    this.textReadMore = textReadMore;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingAdvertisingTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if textDescription is found but textReadMore is not, id holds R.id.textReadMore at
    // the break, so the message names it and textTitle is not searched.
    missingId: {
      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textReadMore;
      TextView textReadMore = ViewBindings.findChildViewById(rootView, id);
      if (textReadMore == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemNewBuildingAdvertisingTextBinding((ConstraintLayout) rootView, textDescription,
          textReadMore, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
