/*
 * Exposes the views of the profile editing layout as final fields: six included editable settings
 * rows, the add-phone button, the location container, the phone list, the scroll container and the
 * toolbar, together with the bound view model. Instances come from the static inflate methods,
 * which inflate the layout resource through the data binding library and return the concrete
 * subclass it creates. setVm is abstract, so that subclass decides how storing a new model leads
 * to a rebind, while getVm returns the stored model.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.syverix.bazaraki.R;

import tj.somon.somontj.ui.settings.viewmodel.UserProfileViewModel;

public abstract class FragmentUserProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final Button addPhone;

  @NonNull
  public final ItemFragmentSettingsEditBinding companyName;

  @NonNull
  public final ItemFragmentSettingsEditBinding contactPhone;

  @NonNull
  public final ItemFragmentSettingsEditBinding email;

  @NonNull
  public final ConstraintLayout layoutLocation;

  @NonNull
  public final ItemFragmentSettingsEditBinding legalName;

  @NonNull
  public final RecyclerView listPhones;

  @NonNull
  public final ItemFragmentSettingsEditBinding name;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ItemFragmentSettingsEditBinding website;

  /**
   * Holds the model last given to setVm and is returned unchanged by getVm. It is null before the
   * first call.
   */
  public UserProfileViewModel mVm;

  public FragmentUserProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addPhone, ItemFragmentSettingsEditBinding companyName,
      ItemFragmentSettingsEditBinding contactPhone, ItemFragmentSettingsEditBinding email,
      ConstraintLayout layoutLocation, ItemFragmentSettingsEditBinding legalName,
      RecyclerView listPhones, ItemFragmentSettingsEditBinding name, NestedScrollView scroll,
      MaterialToolbar toolbar, ItemFragmentSettingsEditBinding website) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhone = addPhone;
    this.companyName = companyName;
    this.contactPhone = contactPhone;
    this.email = email;
    this.layoutLocation = layoutLocation;
    this.legalName = legalName;
    this.listPhones = listPhones;
    this.name = name;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.website = website;
  }

  /**
   * Implementations are expected to store the model in mVm and schedule a rebind.
   */
  public abstract void setVm(UserProfileViewModel vm);

  @Nullable
  public UserProfileViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentUserProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component registered with DataBindingUtil, so callers need not
    // supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // The null parent and false attach flag mean the returned root is detached, so the caller must
    // add it to a container.
    return (FragmentUserProfileEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_profile_edit, null, false, bindingComponent);
  }
}
