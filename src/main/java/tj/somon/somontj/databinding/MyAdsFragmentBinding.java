/*
 * Binds the my_ads_fragment layout, a ConstraintLayout root holding a SwipeRefreshLayout and a
 * RecyclerView. inflate creates the view tree and hands it to bind, which looks up both children
 * and fails with a NullPointerException naming the first id absent from the tree.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class MyAdsFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshAdItems;

  @NonNull
  public final RecyclerView rvItems;

  public MyAdsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout refreshAdItems, @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.refreshAdItems = refreshAdItems;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAdsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params while the add below
    // stays under this method's control. parent must be non-null whenever attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.my_ads_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAdsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that lookup's
    // id, so the message at the end names the view that was missing.
    missingId: {
      id = R.id.refreshAdItems;
      SwipeRefreshLayout refreshAdItems = ViewBindings.findChildViewById(rootView, id);
      if (refreshAdItems == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      return new MyAdsFragmentBinding((ConstraintLayout) rootView, refreshAdItems, rvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
