/*
 * Holds typed references to the views of the user profile layout (seven included settings rows,
 * the phone RecyclerView and the toolbar) plus the view model that the layout shows. The static
 * inflate methods build an instance from the layout resource through the data binding library,
 * which must return a concrete subclass because this class is abstract. Callers then pass a model
 * to setVm, which that subclass implements to store it and schedule a rebind, and getVm returns
 * whatever was stored last.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.syverix.bazaraki.R;

import tj.somon.somontj.ui.settings.viewmodel.UserProfileViewModel;

public abstract class FragmentUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final ItemFragmentSettingsBinding companyNameBlock;

  @NonNull
  public final ItemFragmentSettingsBinding contactPhoneBlock;

  @NonNull
  public final ItemFragmentSettingsBinding legalNameBlock;

  @NonNull
  public final ItemFragmentSettingsBinding locationBlock;

  @NonNull
  public final ItemFragmentSettingsBinding mailBlock;

  @NonNull
  public final ItemFragmentSettingsBinding nameBlock;

  @NonNull
  public final RecyclerView phoneList;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ItemFragmentSettingsBinding websiteBlock;

  /**
   * Last model passed to setVm. It is null until then, and it is read both by getVm and by the
   * binding pass that copies the model's values into the rows.
   */
  public UserProfileViewModel mVm;

  /**
   * Stores each view reference as it is supplied. _localFieldCount goes to ViewDataBinding as the
   * number of observed fields this binding tracks.
   */
  public FragmentUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemFragmentSettingsBinding companyNameBlock, ItemFragmentSettingsBinding contactPhoneBlock,
      ItemFragmentSettingsBinding legalNameBlock, ItemFragmentSettingsBinding locationBlock,
      ItemFragmentSettingsBinding mailBlock, ItemFragmentSettingsBinding nameBlock,
      RecyclerView phoneList, MaterialToolbar toolbar, ItemFragmentSettingsBinding websiteBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyNameBlock = companyNameBlock;
    this.contactPhoneBlock = contactPhoneBlock;
    this.legalNameBlock = legalNameBlock;
    this.locationBlock = locationBlock;
    this.mailBlock = mailBlock;
    this.nameBlock = nameBlock;
    this.phoneList = phoneList;
    this.toolbar = toolbar;
    this.websiteBlock = websiteBlock;
  }

  /**
   * Implementations must store the model and request a rebind so that the rows show its values.
   */
  public abstract void setVm(UserProfileViewModel vm);

  @Nullable
  public UserProfileViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // The null parent and false attach flag leave the returned root detached, so the caller must
    // add getRoot() to a container itself.
    return (FragmentUserProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_profile, null, false, bindingComponent);
  }
}
