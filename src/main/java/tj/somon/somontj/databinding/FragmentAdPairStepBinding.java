/*
 * Wraps the fragment_ad_pair_step layout in typed, final references to its root ConstraintLayout
 * and twelve child views. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child id in field order and either builds the binding or throws on the first id it
 * cannot find. Callers that already hold an inflated tree can call bind directly. Once built, the
 * binding only holds references and never searches the tree again.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syverix.bazaraki.R;

import tj.somon.somontj.view.AdPriceAttributesView;
import tj.somon.somontj.view.text.StatelyEditText;

public final class FragmentAdPairStepBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind gets it by casting the view it was
   * handed, so it is that same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatelyEditText adDesc;

  @NonNull
  public final StatelyEditText adPrice;

  @NonNull
  public final StatelyEditText adTitle;

  /**
   * This field and priceAttributesView share the AdPriceAttributesView type but come from
   * different ids, so they are two distinct views.
   */
  @NonNull
  public final AdPriceAttributesView attributesView;

  @NonNull
  public final MaterialButton btnNextAction;

  /**
   * A ConstraintLayout guideline only positions other children, yet bind still requires its id
   * like any other view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconArrowCurrencies;

  @NonNull
  public final AdPriceAttributesView priceAttributesView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitleLabel;

  /**
   * Stores the references exactly as given, with no checks; bind is the path that ensures each one
   * was found.
   */
  public FragmentAdPairStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatelyEditText adDesc, @NonNull StatelyEditText adPrice,
      @NonNull StatelyEditText adTitle, @NonNull AdPriceAttributesView attributesView,
      @NonNull MaterialButton btnNextAction, @NonNull Guideline guideline,
      @NonNull AppCompatImageView iconArrowCurrencies,
      @NonNull AdPriceAttributesView priceAttributesView, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCurrency, @NonNull TextView tvDescription,
      @NonNull TextView tvTitleLabel) {
    this.rootView = rootView;
    this.adDesc = adDesc;
    this.adPrice = adPrice;
    this.adTitle = adTitle;
    this.attributesView = attributesView;
    this.btnNextAction = btnNextAction;
    this.guideline = guideline;
    this.iconArrowCurrencies = iconArrowCurrencies;
    this.priceAttributesView = priceAttributesView;
    this.scrollView = scrollView;
    this.tvCurrency = tvCurrency;
    this.tvDescription = tvDescription;
    this.tvTitleLabel = tvTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdPairStepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, and the new tree
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdPairStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create fitting layout params. attachToRoot stays
    // false so the call returns the layout's own root, not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_ad_pair_step, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is attached before bind runs, so a failing bind leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdPairStepBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id, reported below.
    int id;
    // Example: if ad_desc and ad_price are found but ad_title is not, id still equals
    // R.id.ad_title when the block exits. attributesView and every later view are never looked up.
    missingId: {
      id = R.id.ad_desc;
      StatelyEditText adDesc = ViewBindings.findChildViewById(rootView, id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.ad_price;
      StatelyEditText adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_title;
      StatelyEditText adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.attributesView;
      AdPriceAttributesView attributesView = ViewBindings.findChildViewById(rootView, id);
      if (attributesView == null) {
        break missingId;
      }

      id = R.id.btnNextAction;
      MaterialButton btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iconArrowCurrencies;
      AppCompatImageView iconArrowCurrencies = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowCurrencies == null) {
        break missingId;
      }

      id = R.id.priceAttributesView;
      AdPriceAttributesView priceAttributesView = ViewBindings.findChildViewById(rootView, id);
      if (priceAttributesView == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title_label;
      TextView tvTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new FragmentAdPairStepBinding((ConstraintLayout) rootView, adDesc, adPrice, adTitle,
          attributesView, btnNextAction, guideline, iconArrowCurrencies, priceAttributesView,
          scrollView, tvCurrency, tvDescription, tvTitleLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the view. It throws Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
