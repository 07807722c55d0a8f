/*
 * Binds the fragment_ad_suggest layout, whose root is a NestedScrollView, to a RecyclerView and a
 * TextView found inside it. inflate creates the tree and hands it to bind. bind checks rvSuggests,
 * then tvOtherCategories, and builds the binding only if both exist.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class FragmentAdSuggestBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns that type and bind casts the given root to it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvSuggests;

  @NonNull
  public final TextView tvOtherCategories;

  public FragmentAdSuggestBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvSuggests, @NonNull TextView tvOtherCategories) {
    this.rootView = rootView;
    this.rvSuggests = rvSuggests;
    this.tvOtherCategories = tvOtherCategories;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind expects. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_ad_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdSuggestBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id, reported below.
    int id;
    // Example: if rvSuggests exists but tvOtherCategories does not, id is R.id.tvOtherCategories
    // when the block exits.
    missingId: {
      id = R.id.rvSuggests;
      RecyclerView rvSuggests = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggests == null) {
        break missingId;
      }

      id = R.id.tvOtherCategories;
      TextView tvOtherCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherCategories == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a NestedScrollView.
      return new FragmentAdSuggestBinding((NestedScrollView) rootView, rvSuggests,
          tvOtherCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
