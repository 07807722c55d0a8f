/*
 * Wraps a FrameLayout whose single required child is the RecyclerView of fast filters. bind looks
 * that list up by id and returns the holder. When the layout lacks it, bind throws a
 * NullPointerException carrying the resource name of rvFastFilters.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class ItemDeveloperFastFilterBlockBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvFastFilters;

  public ItemDeveloperFastFilterBlockBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvFastFilters) {
    this.rootView = rootView;
    this.rvFastFilters = rvFastFilters;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeveloperFastFilterBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvFastFilters;
      RecyclerView rvFastFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFastFilters == null) {
        break missingId;
      }

      return new ItemDeveloperFastFilterBlockBinding((FrameLayout) rootView, rvFastFilters);
    }
    // This line is reachable only through the break, so id still equals R.id.rvFastFilters here
    // and the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
