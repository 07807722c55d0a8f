/*
 * Binds a row with one MaterialButton, btnReloadAds, inside a ConstraintLayout root. inflate
 * builds the row from its layout and passes the root to bind. bind looks the button up among the
 * root's descendants and throws a NullPointerException with the button's resource name if it is
 * absent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syverix.bazaraki.R;

/**
 * Holds the views of main_screen_reload_ads_item.
 */
public final class MainScreenReloadAdsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnReloadAds;

  public MainScreenReloadAdsItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnReloadAds) {
    this.rootView = rootView;
    this.btnReloadAds = btnReloadAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenReloadAdsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenReloadAdsItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. When attachToParent is true
    // the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.main_screen_reload_ads_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenReloadAdsItemBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup breaks out of this block on null, leaving id set to the button's id for the
    // message below.
    missingId: {
      id = R.id.btnReloadAds;
      MaterialButton btnReloadAds = ViewBindings.findChildViewById(rootView, id);
      if (btnReloadAds == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new MainScreenReloadAdsItemBinding((ConstraintLayout) rootView, btnReloadAds);
    }
    // getResourceName converts the numeric id into a package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
