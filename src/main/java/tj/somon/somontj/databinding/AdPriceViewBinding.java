/*
 * Binds the ad_price_view layout: a ConstraintLayout root holding a StatelyEditText for the price,
 * an AdPriceAttributesView and a currency TextView. inflate builds the hierarchy and optionally
 * adds it to the parent before calling bind. bind resolves the three children by ID and throws for
 * the first one that is missing.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

import tj.somon.somontj.view.AdPriceAttributesView;
import tj.somon.somontj.view.text.StatelyEditText;

public final class AdPriceViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatelyEditText adPrice;

  @NonNull
  public final AdPriceAttributesView priceAttributesView;

  @NonNull
  public final TextView tvCurrency;

  public AdPriceViewBinding(@NonNull ConstraintLayout rootView, @NonNull StatelyEditText adPrice,
      @NonNull AdPriceAttributesView priceAttributesView, @NonNull TextView tvCurrency) {
    this.rootView = rootView;
    this.adPrice = adPrice;
    this.priceAttributesView = priceAttributesView;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root; the parent, if any,
    // only provides layout params.
    View root = inflater.inflate(R.layout.ad_price_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdPriceViewBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in order ad_price, priceAttributesView, tv_currency. id is updated
    // before each search, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.ad_price;
      StatelyEditText adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.priceAttributesView;
      // findChildViewById is generic, so its result is assigned straight to the custom type. A
      // view with this ID but another class fails here with ClassCastException, not with the
      // missing-view error.
      AdPriceAttributesView priceAttributesView = ViewBindings.findChildViewById(rootView, id);
      if (priceAttributesView == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      return new AdPriceViewBinding((ConstraintLayout) rootView, adPrice, priceAttributesView,
          tvCurrency);
    }
    // getResourceName maps the failing ID back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
