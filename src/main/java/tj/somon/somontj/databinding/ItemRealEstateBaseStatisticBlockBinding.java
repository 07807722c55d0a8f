/*
 * Binds a ConstraintLayout block made of a title TextView, a date TextView and a RecyclerView of
 * items. bind finds rvItems, textDate and textTitle in that order, each by a search under the
 * root. It either returns a binding holding all three or throws, naming the first id it could not
 * find.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class ItemRealEstateBaseStatisticBlockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTitle;

  public ItemRealEstateBaseStatisticBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItems, @NonNull TextView textDate, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.textDate = textDate;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealEstateBaseStatisticBlockBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // All three views are known to be non-null here, as the @NonNull fields require. The cast of
      // the root fails with ClassCastException if it is not a ConstraintLayout.
      return new ItemRealEstateBaseStatisticBlockBinding((ConstraintLayout) rootView, rvItems,
          textDate, textTitle);
    }
    // Runs only after a break, when id names the missing view. For example, a missing textDate
    // after rvItems was found gives a message about textDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
