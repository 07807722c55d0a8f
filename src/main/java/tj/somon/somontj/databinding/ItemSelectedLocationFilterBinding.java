/*
 * Holds typed references to a ConstraintLayout row and the single Chip inside it, so callers reach
 * the chip without repeated lookups. The static bind method takes an already inflated view, finds
 * the chip by its resource id and returns a binding, or throws when the chip is absent.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.syverix.bazaraki.R;

public final class ItemSelectedLocationFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Chip chipSelectedFilter;

  public ItemSelectedLocationFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip chipSelectedFilter) {
    this.rootView = rootView;
    this.chipSelectedFilter = chipSelectedFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedLocationFilterBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before the lookup so that, after the break, it names exactly the view that
    // was not found.
    missingId: {
      id = R.id.chipSelectedFilter;
      Chip chipSelectedFilter = ViewBindings.findChildViewById(rootView, id);
      if (chipSelectedFilter == null) {
        break missingId;
      }

      return new ItemSelectedLocationFilterBinding((ConstraintLayout) rootView, chipSelectedFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
