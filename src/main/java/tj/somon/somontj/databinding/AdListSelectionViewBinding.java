/*
 * Binds the ad_list_selection_view layout: a ConstraintLayout root holding a RecyclerView and a
 * header TextView. inflate builds the hierarchy, optionally adds it to the parent, then delegates
 * to bind. bind resolves both children by ID and throws if either is absent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class AdListSelectionViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFeature;

  @NonNull
  public final TextView tvFeatureHeader;

  public AdListSelectionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFeature, @NonNull TextView tvFeatureHeader) {
    this.rootView = rootView;
    this.rvFeature = rvFeature;
    this.tvFeatureHeader = tvFeatureHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdListSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding the view happens explicitly
    // afterwards, so the returned root is always the inflated view.
    View root = inflater.inflate(R.layout.ad_list_selection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdListSelectionViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, rvFeature then tvFeatureHeader. A break on the first miss
    // leaves id set to that view's ID for the error below.
    missingId: {
      id = R.id.rvFeature;
      RecyclerView rvFeature = ViewBindings.findChildViewById(rootView, id);
      if (rvFeature == null) {
        break missingId;
      }

      id = R.id.tvFeatureHeader;
      TextView tvFeatureHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureHeader == null) {
        break missingId;
      }

      return new AdListSelectionViewBinding((ConstraintLayout) rootView, rvFeature,
          tvFeatureHeader);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
