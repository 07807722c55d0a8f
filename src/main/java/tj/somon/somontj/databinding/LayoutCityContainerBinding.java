/*
 * View binding for layout_city_container. It holds the FrameLayout root, a ConstraintLayout
 * container, an arrow image and a value text view. inflate creates the views, and bind looks up
 * the three children in order and throws naming the first id that is absent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

/**
 * Holds the views of layout_city_container.
 */
public final class LayoutCityContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cityContainerView;

  @NonNull
  public final ImageView ivCityArrow;

  @NonNull
  public final TextView tvCityValue;

  public LayoutCityContainerBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout cityContainerView, @NonNull ImageView ivCityArrow, @NonNull TextView tvCityValue) {
    this.rootView = rootView;
    this.cityContainerView = cityContainerView;
    this.ivCityArrow = ivCityArrow;
    this.tvCityValue = tvCityValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCityContainerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added here only on request, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_city_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCityContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the one that
    // failed; if only tvCityValue is absent, the message names that id.
    missingId: {
      id = R.id.cityContainerView;
      ConstraintLayout cityContainerView = ViewBindings.findChildViewById(rootView, id);
      if (cityContainerView == null) {
        break missingId;
      }

      id = R.id.ivCityArrow;
      ImageView ivCityArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCityArrow == null) {
        break missingId;
      }

      id = R.id.tvCityValue;
      TextView tvCityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCityValue == null) {
        break missingId;
      }

      // The cast fails if the root is not a FrameLayout.
      return new LayoutCityContainerBinding((FrameLayout) rootView, cityContainerView, ivCityArrow, tvCityValue);
    }
    // This is reached only after a break; getResourceName turns the failing id into its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
