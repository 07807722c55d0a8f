/*
 * Declares the binding type for the pin-code login layout. It holds final references to the prompt
 * text, error text, circle pin field and two sign-in option texts, plus the bound
 * LogInVerifyViewModel. Subclasses supply setModel, which must store the model in mModel for
 * getModel to return it. The static inflate methods build an instance from the layout resource.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syverix.bazaraki.R;
import com.poovam.pinedittextfield.CirclePinField;

import tj.somon.somontj.ui.login.viewmodel.LogInVerifyViewModel;

public abstract class FragmentLogInPinCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView enterPinCodeText;

  @NonNull
  public final TextView error;

  @NonNull
  public final CirclePinField pinCode;

  @NonNull
  public final AppCompatTextView tvSignByCall;

  @NonNull
  public final AppCompatTextView tvSignSmsCode;

  /**
   * Set only through setModel, and null until a model is bound.
   */
  public LogInVerifyViewModel mModel;

  public FragmentLogInPinCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView enterPinCodeText, TextView error, CirclePinField pinCode,
      AppCompatTextView tvSignByCall, AppCompatTextView tvSignSmsCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterPinCodeText = enterPinCodeText;
    this.error = error;
    this.pinCode = pinCode;
    this.tvSignByCall = tvSignByCall;
    this.tvSignSmsCode = tvSignSmsCode;
  }

  public abstract void setModel(@Nullable LogInVerifyViewModel model);

  @Nullable
  public LogInVerifyViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentLogInPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLogInPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the caller must add the returned root view to
    // a container itself. The one-argument overload supplies DataBindingUtil's default component.
    return ViewDataBinding.<FragmentLogInPinCodeBinding>inflateInternal(inflater, R.layout.fragment_log_in_pin_code, null, false, component);
  }
}
