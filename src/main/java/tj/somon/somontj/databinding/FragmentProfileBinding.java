/*
 * Declares the data-binding contract for the fragment_profile layout: a nav host container view
 * plus a ProfileViewModel variable. The concrete behaviour of setVm and of the view updates lives
 * in a subclass. Both inflate overloads go through ViewDataBinding.inflateInternal with no parent
 * and no attach.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.syverix.bazaraki.R;

import tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel;

/**
 * Layout related to Profile screen
 */
@SuppressWarnings("unused")
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView profileNavHostFragment;

  /**
   * getVm reads this field and the subclass's setVm writes it. It stays null until a view model is
   * set.
   */
  @Bindable
  public ProfileViewModel mVm;

  public FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView profileNavHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileNavHostFragment = profileNavHostFragment;
  }

  public abstract void setVm(@Nullable ProfileViewModel vm);

  @Nullable
  public ProfileViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // The cast relies on inflateInternal returning this binding type for
    // R.layout.fragment_profile. The result has no parent, so callers add the root themselves.
    return (FragmentProfileBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_profile, null, false, component);
  }
}
