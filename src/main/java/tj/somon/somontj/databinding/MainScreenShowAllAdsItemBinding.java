/*
 * Binds a row with one MaterialButton, btnShowALlAds, inside a ConstraintLayout root. inflate
 * builds the row from its layout and hands the root to bind. bind looks the button up among the
 * root's descendants and throws a NullPointerException with its resource name when it is missing.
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
 * Holds the views of main_screen_show_all_ads_item.
 */
public final class MainScreenShowAllAdsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnShowALlAds;

  public MainScreenShowAllAdsItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnShowALlAds) {
    this.rootView = rootView;
    this.btnShowALlAds = btnShowALlAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenShowAllAdsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenShowAllAdsItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The root is added by hand when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.main_screen_show_all_ads_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenShowAllAdsItemBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block, with id still holding the button's id for the
    // message.
    missingId: {
      id = R.id.btnShowALlAds;
      MaterialButton btnShowALlAds = ViewBindings.findChildViewById(rootView, id);
      if (btnShowALlAds == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a ConstraintLayout gives
      // ClassCastException instead of the missing-view error.
      return new MainScreenShowAllAdsItemBinding((ConstraintLayout) rootView, btnShowALlAds);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
