/*
 * Wraps the fragment_favorite_adlist layout, whose ConstraintLayout root holds a swipe-refresh
 * container and two recycler views, rubrics and rvAds. The inflate overloads build the tree and
 * pass it to bind. bind resolves the three children in field order and returns a holder only when
 * all are present. A missing child raises an exception naming its id.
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

/**
 * Holds the views of fragment_favorite_adlist.
 */
public final class FragmentFavoriteAdlistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshAdItems;

  @NonNull
  public final RecyclerView rubrics;

  @NonNull
  public final RecyclerView rvAds;

  public FragmentFavoriteAdlistBinding(@NonNull ConstraintLayout rootView, @NonNull SwipeRefreshLayout refreshAdItems, @NonNull RecyclerView rubrics, @NonNull RecyclerView rvAds) {
    this.rootView = rootView;
    this.refreshAdItems = refreshAdItems;
    this.rubrics = rubrics;
    this.rvAds = rvAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteAdlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteAdlistBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater: the parent lends layout parameters, and addView
    // attaches afterwards when asked, so true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_favorite_adlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteAdlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run refreshAdItems, rubrics, rvAds. Each search covers the views under rootView,
      // not only its direct children. If refreshAdItems and rubrics are found but rvAds is not, id
      // ends as R.id.rvAds and the message names it.
      id = R.id.refreshAdItems;
      SwipeRefreshLayout refreshAdItems = ViewBindings.findChildViewById(rootView, id);
      if (refreshAdItems == null) {
        break missingId;
      }

      id = R.id.rubrics;
      RecyclerView rubrics = ViewBindings.findChildViewById(rootView, id);
      if (rubrics == null) {
        break missingId;
      }

      id = R.id.rvAds;
      RecyclerView rvAds = ViewBindings.findChildViewById(rootView, id);
      if (rvAds == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout makes any other root type fail with
      // ClassCastException.
      return new FragmentFavoriteAdlistBinding((ConstraintLayout) rootView, refreshAdItems, rubrics, rvAds);
    }
    // The numeric id left from the failed lookup is turned into its resource name so the exception
    // shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
