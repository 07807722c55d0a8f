/*
 * Binds a layout whose root is a SwipeRefreshLayout containing a RecyclerView. The root is exposed
 * twice, as rootView and as refreshItems, and only rvItems needs a child lookup, so the
 * missing-view exception can only ever name rvItems.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class ItemPaymentsPagerBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshItems;

  @NonNull
  public final RecyclerView rvItems;

  public ItemPaymentsPagerBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout refreshItems, @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.refreshItems = refreshItems;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentsPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The root doubles as refreshItems, so it is cast rather than looked up. A root of another
      // type throws ClassCastException here, before any child lookup.
      SwipeRefreshLayout refreshItems = (SwipeRefreshLayout) rootView;

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      return new ItemPaymentsPagerBinding((SwipeRefreshLayout) rootView, refreshItems, rvItems);
    }
    // id is set before the only break, so it always equals R.id.rvItems when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
