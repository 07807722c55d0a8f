/*
 * Binds an offers block made of a RecyclerView, a "see all" TextView and a title TextView under a
 * ConstraintLayout root. bind resolves the three children by id in order and builds the binding.
 * It throws a NullPointerException that names the first child it could not find.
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

public final class ItemNewBuildingCardOffersBlockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView textSeeAll;

  @NonNull
  public final TextView textTitle;

  public ItemNewBuildingCardOffersBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItems, @NonNull TextView textSeeAll, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.textSeeAll = textSeeAll;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order rvItems, textSeeAll, textTitle, so when several are missing the error
   * names the earliest of them. The root is cast only at the return, after every lookup has
   * passed.
   */
  @NonNull
  public static ItemNewBuildingCardOffersBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.textSeeAll;
      TextView textSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (textSeeAll == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemNewBuildingCardOffersBlockBinding((ConstraintLayout) rootView, rvItems,
          textSeeAll, textTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id still held in id into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
