/*
 * Declares the data binding type for activity_payment: the navigation host container and toolbar
 * views, plus a ProfileViewModel variable whose setter is left to a subclass. Callers inflate
 * through the static methods, which delegate to ViewDataBinding.inflateInternal with no parent and
 * no attachment.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.syverix.bazaraki.R;

import tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel;

/**
 * Data binding for activity_payment; the subclass ActivityPaymentBindingImpl maps the views and holds the variables.
 */
public abstract class ActivityPaymentBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The current view model, null until setVm stores one; getVm reads it back.
   */
  public ProfileViewModel mVm;

  public ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView navHostFragment, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  /**
   * ActivityPaymentBindingImpl implements this by storing the value, marking it dirty and
   * requesting a rebind.
   */
  public abstract void setVm(@Nullable ProfileViewModel vm);

  @Nullable
  public ProfileViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attach set to false, so the root is returned detached.
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, null, false, component);
  }
}
