/*
 * Binds CardListingFragment's grid, pull-to-refresh layout and progress view from a root view that
 * the caller passes in, since a fragment has no window to default to. There are no click handlers,
 * so unbind only nulls the three fields. It throws if the fields were already cleared.
 */
package tj.somon.somontj.ui.listing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syverix.bazaraki.R;

public class CardListingFragment_ViewBinding implements Unbinder {
  private CardListingFragment target;

  public CardListingFragment_ViewBinding(CardListingFragment target, View source) {
    this.target = target;

    target.mRvAds = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvAds'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshAdItems, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // The progress view is bound as a plain View without a type cast, because the fragment only
    // changes its visibility.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind() {
    CardListingFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAds = null;
    target.mRefreshLayout = null;
    target.progress = null;
  }
}
