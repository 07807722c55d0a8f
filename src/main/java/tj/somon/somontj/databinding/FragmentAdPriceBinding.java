/*
 * Wraps the fragment_ad_price layout in typed, final references to its root ConstraintLayout and
 * twelve child views: price and salary inputs, two radio buttons, two barriers, a button, an icon,
 * a container and a currency label. inflate builds the tree and hands it to bind, which checks
 * each id in field order. The first id that cannot be found ends the lookups and is reported in a
 * NullPointerException. After construction the class only exposes these references and keeps no
 * other state.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.syverix.bazaraki.R;

import tj.somon.somontj.view.AdPriceAttributesView;
import tj.somon.somontj.view.text.StatelyEditText;

public final class FragmentAdPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatelyEditText adPrice;

  /**
   * The salary max and min inputs are separate StatelyEditText fields. This class puts no rule
   * between their values; it only guarantees both views exist.
   */
  @NonNull
  public final StatelyEditText adSalaryMax;

  @NonNull
  public final StatelyEditText adSalaryMin;

  @NonNull
  public final MaterialButton btnNextAction;

  @NonNull
  public final AppCompatImageView iconArrowCurrencies;

  @NonNull
  public final LinearLayout llSalaryType;

  @NonNull
  public final AdPriceAttributesView priceAttributesView;

  /**
   * The two radio buttons are independent fields, and nothing in this class links their checked
   * states.
   */
  @NonNull
  public final MaterialRadioButton rbSalaryFixed;

  @NonNull
  public final MaterialRadioButton rbSalaryRange;

  /**
   * Barriers are ConstraintLayout helpers placed by the views they reference and draw nothing
   * themselves. Both are still required, so a layout without either id fails bind.
   */
  @NonNull
  public final Barrier salaryInputBottomBarrier;

  @NonNull
  public final Barrier salaryInputEndBarrier;

  @NonNull
  public final TextView tvCurrency;

  /**
   * Assigns fields in parameter order with no null checks. Constructing the class directly
   * bypasses the lookups bind performs.
   */
  public FragmentAdPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatelyEditText adPrice, @NonNull StatelyEditText adSalaryMax,
      @NonNull StatelyEditText adSalaryMin, @NonNull MaterialButton btnNextAction,
      @NonNull AppCompatImageView iconArrowCurrencies, @NonNull LinearLayout llSalaryType,
      @NonNull AdPriceAttributesView priceAttributesView, @NonNull MaterialRadioButton rbSalaryFixed,
      @NonNull MaterialRadioButton rbSalaryRange, @NonNull Barrier salaryInputBottomBarrier,
      @NonNull Barrier salaryInputEndBarrier, @NonNull TextView tvCurrency) {
    this.rootView = rootView;
    this.adPrice = adPrice;
    this.adSalaryMax = adSalaryMax;
    this.adSalaryMin = adSalaryMin;
    this.btnNextAction = btnNextAction;
    this.iconArrowCurrencies = iconArrowCurrencies;
    this.llSalaryType = llSalaryType;
    this.priceAttributesView = priceAttributesView;
    this.rbSalaryFixed = rbSalaryFixed;
    this.rbSalaryRange = rbSalaryRange;
    this.salaryInputBottomBarrier = salaryInputBottomBarrier;
    this.salaryInputEndBarrier = salaryInputEndBarrier;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind casts.
    // Passing parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_ad_price, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    // Attaching happens before bind, so the view stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdPriceBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id, reported below.
    int id;
    // Example: with ad_price present but ad_salary_max absent, the second check breaks out while
    // id holds R.id.ad_salary_max. ad_salary_min and all later ids are not searched.
    missingId: {
      id = R.id.ad_price;
      StatelyEditText adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_salary_max;
      StatelyEditText adSalaryMax = ViewBindings.findChildViewById(rootView, id);
      if (adSalaryMax == null) {
        break missingId;
      }

      id = R.id.ad_salary_min;
      StatelyEditText adSalaryMin = ViewBindings.findChildViewById(rootView, id);
      if (adSalaryMin == null) {
        break missingId;
      }

      id = R.id.btnNextAction;
      MaterialButton btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      id = R.id.iconArrowCurrencies;
      AppCompatImageView iconArrowCurrencies = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowCurrencies == null) {
        break missingId;
      }

      id = R.id.llSalaryType;
      LinearLayout llSalaryType = ViewBindings.findChildViewById(rootView, id);
      if (llSalaryType == null) {
        break missingId;
      }

      id = R.id.priceAttributesView;
      AdPriceAttributesView priceAttributesView = ViewBindings.findChildViewById(rootView, id);
      if (priceAttributesView == null) {
        break missingId;
      }

      id = R.id.rbSalaryFixed;
      MaterialRadioButton rbSalaryFixed = ViewBindings.findChildViewById(rootView, id);
      if (rbSalaryFixed == null) {
        break missingId;
      }

      id = R.id.rbSalaryRange;
      MaterialRadioButton rbSalaryRange = ViewBindings.findChildViewById(rootView, id);
      if (rbSalaryRange == null) {
        break missingId;
      }

      id = R.id.salaryInputBottomBarrier;
      Barrier salaryInputBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (salaryInputBottomBarrier == null) {
        break missingId;
      }

      id = R.id.salaryInputEndBarrier;
      Barrier salaryInputEndBarrier = ViewBindings.findChildViewById(rootView, id);
      if (salaryInputEndBarrier == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      // Runs only after all twelve views were found. The cast fails with ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new FragmentAdPriceBinding((ConstraintLayout) rootView, adPrice, adSalaryMax,
          adSalaryMin, btnNextAction, iconArrowCurrencies, llSalaryType, priceAttributesView,
          rbSalaryFixed, rbSalaryRange, salaryInputBottomBarrier, salaryInputEndBarrier,
          tvCurrency);
    }
    // Converts the failing numeric id into its full resource name for the message.
    // Resources.NotFoundException is raised instead if that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
