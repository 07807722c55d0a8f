/*
 * Binds an apartment listing item: a ConstraintLayout root holding a ComposeView, a RecyclerView
 * of features and a price TextView. bind finds those three children by ID, in that order. It
 * either returns the full binding or throws, naming the first ID it could not find. All fields are
 * final, so the binding always refers to the views that were present when bind ran.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class ItemListingApartmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RecyclerView rvFeatures;

  @NonNull
  public final TextView textPrice;

  public ItemListingApartmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull RecyclerView rvFeatures,
      @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.rvFeatures = rvFeatures;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run composeView, rvFeatures, textPrice. If rvFeatures and textPrice are both missing,
   * only rvFeatures appears in the message.
   */
  @NonNull
  public static ItemListingApartmentBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.rvFeatures;
      RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatures == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children have been found.
      return new ItemListingApartmentBinding((ConstraintLayout) rootView, composeView, rvFeatures,
          textPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
