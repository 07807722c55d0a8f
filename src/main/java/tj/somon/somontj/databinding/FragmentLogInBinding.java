/*
 * Declares the view fields and the activity view model variable of the fragment_log_in data
 * binding. Its subclass does the view mapping and rebinding. Both inflate overloads go through
 * ViewDataBinding.inflateInternal with no parent. The view model setter is abstract, so marking
 * the binding dirty on a new value is left to the subclass.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.syverix.bazaraki.R;

import tj.somon.somontj.ui.login.viewmodel.LogInViewModel;

/**
 * Data binding for fragment_log_in; the subclass FragmentLogInBindingImpl maps the views and holds the variables.
 */
public abstract class FragmentLogInBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextView textError;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * getActivityViewModel returns this field as it was last stored, and the value may be null.
   */
  public LogInViewModel mActivityViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields this binding tracks.
   */
  public FragmentLogInBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnContinue, TextInputEditText etPhone, TextView textError, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.etPhone = etPhone;
    this.textError = textError;
    this.toolbar = toolbar;
  }

  public abstract void setActivityViewModel(@Nullable LogInViewModel activityViewModel);

  @Nullable
  public LogInViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  @NonNull
  public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with a null parent and no attaching, so the caller must add the root
    // view itself.
    return ViewDataBinding.<FragmentLogInBinding>inflateInternal(inflater, R.layout.fragment_log_in, null, false, component);
  }
}
