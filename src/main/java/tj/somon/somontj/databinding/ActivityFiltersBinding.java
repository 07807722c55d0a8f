/*
 * Binds the activity_filters layout to fourteen typed fields: the ConstraintLayout root plus
 * thirteen children, several of them the app's PickerComponent and EditTextComponent views. Both
 * inflate overloads pass the new root to bind. bind finds each child by id in a fixed order and
 * returns a binding only if all thirteen exist. The first absent child aborts the call with a
 * NullPointerException that carries its resource name.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.syverix.bazaraki.R;

import tj.somon.somontj.view.EditTextComponent;
import tj.somon.somontj.view.PickerComponent;

public final class ActivityFiltersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adsCount;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout applyFilter;

  @NonNull
  public final LinearLayout attrsContainer;

  @NonNull
  public final CheckBox cbExchange;

  @NonNull
  public final PickerComponent pnlOrder;

  @NonNull
  public final EditTextComponent pnlPriceMax;

  @NonNull
  public final EditTextComponent pnlPriceMin;

  @NonNull
  public final EditTextComponent pnlSearch;

  @NonNull
  public final PickerComponent pnlSelectCategory;

  @NonNull
  public final PickerComponent pnlSelectCity;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Assigns the fourteen references without checking them; only bind ensures each is non-null
   * before calling this.
   */
  public ActivityFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adsCount,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout applyFilter,
      @NonNull LinearLayout attrsContainer, @NonNull CheckBox cbExchange,
      @NonNull PickerComponent pnlOrder, @NonNull EditTextComponent pnlPriceMax,
      @NonNull EditTextComponent pnlPriceMin, @NonNull EditTextComponent pnlSearch,
      @NonNull PickerComponent pnlSelectCategory, @NonNull PickerComponent pnlSelectCity,
      @NonNull NestedScrollView scrollView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adsCount = adsCount;
    this.appBarLayout = appBarLayout;
    this.applyFilter = applyFilter;
    this.attrsContainer = attrsContainer;
    this.cbExchange = cbExchange;
    this.pnlOrder = pnlOrder;
    this.pnlPriceMax = pnlPriceMax;
    this.pnlPriceMin = pnlPriceMin;
    this.pnlSearch = pnlSearch;
    this.pnlSelectCategory = pnlSelectCategory;
    this.pnlSelectCity = pnlSelectCity;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching give a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout's own root as the return value; LayoutInflater would
    // return the parent if asked to attach.
    View root = inflater.inflate(R.layout.activity_filters, parent, false);
    if (attachToParent) {
      // Because addView is called on parent directly, attachToParent true with a null parent
      // throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFiltersBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // Order decides the error: pnlPriceMax is checked before pnlPriceMin, so if both were absent
    // the message would name pnlPriceMax.
    missingId: {
      id = R.id.adsCount;
      TextView adsCount = ViewBindings.findChildViewById(rootView, id);
      if (adsCount == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.applyFilter;
      LinearLayout applyFilter = ViewBindings.findChildViewById(rootView, id);
      if (applyFilter == null) {
        break missingId;
      }

      id = R.id.attrsContainer;
      LinearLayout attrsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attrsContainer == null) {
        break missingId;
      }

      id = R.id.cbExchange;
      CheckBox cbExchange = ViewBindings.findChildViewById(rootView, id);
      if (cbExchange == null) {
        break missingId;
      }

      id = R.id.pnlOrder;
      // findChildViewById is generic, so the assignment casts to PickerComponent; a view of
      // another class under this id throws ClassCastException instead of breaking out.
      PickerComponent pnlOrder = ViewBindings.findChildViewById(rootView, id);
      if (pnlOrder == null) {
        break missingId;
      }

      id = R.id.pnlPriceMax;
      EditTextComponent pnlPriceMax = ViewBindings.findChildViewById(rootView, id);
      if (pnlPriceMax == null) {
        break missingId;
      }

      id = R.id.pnlPriceMin;
      EditTextComponent pnlPriceMin = ViewBindings.findChildViewById(rootView, id);
      if (pnlPriceMin == null) {
        break missingId;
      }

      id = R.id.pnlSearch;
      EditTextComponent pnlSearch = ViewBindings.findChildViewById(rootView, id);
      if (pnlSearch == null) {
        break missingId;
      }

      id = R.id.pnlSelectCategory;
      PickerComponent pnlSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (pnlSelectCategory == null) {
        break missingId;
      }

      id = R.id.pnlSelectCity;
      PickerComponent pnlSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (pnlSelectCity == null) {
        break missingId;
      }

      // This id constant comes from com.appsflyer.R rather than the app's R; only its int value is
      // used for the lookup.
      id = com.appsflyer.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all thirteen lookups succeed; another root
      // type fails with ClassCastException.
      return new ActivityFiltersBinding((ConstraintLayout) rootView, adsCount, appBarLayout,
          applyFilter, attrsContainer, cbExchange, pnlOrder, pnlPriceMax, pnlPriceMin, pnlSearch,
          pnlSelectCategory, pnlSelectCity, scrollView, toolbar);
    }
    // getResourceName yields package:id/entry, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
