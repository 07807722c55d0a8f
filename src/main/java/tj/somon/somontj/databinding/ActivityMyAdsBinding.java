/*
 * Binds activity_my_ads, giving direct access to an included income block, a tab layout, a toolbar
 * and a view pager under a root ConstraintLayout. bind resolves the four children in a fixed order
 * and stops at the first one that is absent, reporting its id. The include is wrapped in its own
 * LayoutIncomeBlockBinding before the next lookup. Both inflate methods route through bind after
 * optionally attaching the root to a parent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.syverix.bazaraki.R;

/**
 * Holds the views of activity_my_ads.
 */
public final class ActivityMyAdsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding of the included income block, so its inner views are reached through this object
   * rather than by id here.
   */
  @NonNull
  public final LayoutIncomeBlockBinding incomeBlock;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * This is the older androidx ViewPager, not ViewPager2.
   */
  @NonNull
  public final ViewPager viewpager;

  public ActivityMyAdsBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutIncomeBlockBinding incomeBlock, @NonNull TabLayout tablayout, @NonNull MaterialToolbar toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.incomeBlock = incomeBlock;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAdsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.incomeBlock;
      View incomeBlock = ViewBindings.findChildViewById(rootView, id);
      if (incomeBlock == null) {
        break missingId;
      }
      // The include is wrapped right after it is found, before the tab layout is searched. The
      // order of checks is therefore income block, tab layout, toolbar, view pager.
      LayoutIncomeBlockBinding binding_incomeBlock = LayoutIncomeBlockBinding.bind(incomeBlock);

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityMyAdsBinding((ConstraintLayout) rootView, binding_incomeBlock, tablayout, toolbar, viewpager);
    }
    // id still holds the last id tried. With the income block and tab layout found but no toolbar,
    // the message names the toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
