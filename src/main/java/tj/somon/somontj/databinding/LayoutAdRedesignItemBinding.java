/*
 * View binding for layout_ad_redesign_item. It holds the ConstraintLayout root and the
 * PremiumAdView found under it. inflate creates the views and hands them to bind, which throws
 * with the resource name when the ad view id is absent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

import tj.somon.somontj.view.PremiumAdView;

/**
 * Holds the views of layout_ad_redesign_item.
 */
public final class LayoutAdRedesignItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PremiumAdView adView;

  public LayoutAdRedesignItemBinding(@NonNull ConstraintLayout rootView, @NonNull PremiumAdView adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdRedesignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdRedesignItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_redesign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdRedesignItemBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so any break names the adView id in the exception.
    missingId: {
      id = R.id.adView;
      PremiumAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The cast fails if the root is not a ConstraintLayout; the lookup has already failed if the
      // child is not found.
      return new LayoutAdRedesignItemBinding((ConstraintLayout) rootView, adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
