/*
 * Binds a layout whose root is itself the RecyclerView. There are no child lookups, so bind has no
 * missing-view error and only checks for null and casts. inflate builds the layout and forwards
 * the root to bind.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syverix.bazaraki.R;

/**
 * Holds the views of main_screen_recommendations_item.
 */
public final class MainScreenRecommendationsItemBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final RecyclerView rvRecommendations;

  public MainScreenRecommendationsItemBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvRecommendations) {
    this.rootView = rootView;
    this.rvRecommendations = rvRecommendations;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenRecommendationsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenRecommendationsItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated RecyclerView is returned and attached only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_screen_recommendations_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenRecommendationsItemBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time; this check makes a null argument fail with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RecyclerView throws ClassCastException here.
    RecyclerView rvRecommendations = (RecyclerView) rootView;

    return new MainScreenRecommendationsItemBinding((RecyclerView) rootView, rvRecommendations);
  }
}
