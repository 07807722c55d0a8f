/*
 * Holds typed references to the views of the rise-my-ad item layout, including a nested binding
 * for an included sub-layout. inflate builds the tree from R.layout.activity_rise_my_ad_item and
 * hands the root to bind. bind resolves each ID in turn and, for contentRiseAd, delegates to
 * ContentRiseMyAdItemBinding.bind on the found view.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class ActivityRiseMyAdItemBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView adTitle;

  /**
   * Exposes the included layout through its own binding rather than as a plain View, so callers
   * reach its children through that binding's fields.
   */
  @NonNull
  public final ContentRiseMyAdItemBinding contentRiseAd;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  public ActivityRiseMyAdItemBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView adTitle, @NonNull ContentRiseMyAdItemBinding contentRiseAd,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adTitle = adTitle;
    this.contentRiseAd = contentRiseAd;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRiseMyAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRiseMyAdItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rise_my_ad_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRiseMyAdItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adTitle;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.contentRiseAd;
      View contentRiseAd = ViewBindings.findChildViewById(rootView, id);
      if (contentRiseAd == null) {
        break missingId;
      }
      // The included view is bound here, before title and toolbar are looked up, so any failure
      // inside that nested bind surfaces first.
      ContentRiseMyAdItemBinding binding_contentRiseAd = ContentRiseMyAdItemBinding.bind(contentRiseAd);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires a CoordinatorLayout root; the nested binding is stored, not the raw included
      // View.
      return new ActivityRiseMyAdItemBinding((CoordinatorLayout) rootView, adTitle,
          binding_contentRiseAd, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
