/*
 * Declares the binding type for the call-code verification layout. It holds final references to
 * the app bar, toolbar, guidelines, hand image, square pin field, resend group, sign-by-SMS button
 * and the error, info, resend and timer texts, plus two bindable view models. The constructor only
 * stores the views it is handed. Subclasses implement the two setters, which must fill mModel and
 * mActivityViewModel for the getters to return them, and the static inflate methods create an
 * instance from the layout resource.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.syverix.bazaraki.R;
import com.poovam.pinedittextfield.SquarePinField;

import tj.somon.somontj.ui.login.viewmodel.LogInVerifyViewModel;
import tj.somon.somontj.ui.login.viewmodel.LogInViewModel;

public abstract class FragmentLogInVerifyCallCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnSignBySms;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final SquarePinField pinCode;

  @NonNull
  public final Group resendGroup;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textSendAgain;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Per-screen model read by the bindings, null until setModel is called.
   */
  public LogInVerifyViewModel mModel;

  /**
   * Activity-level model, null until setActivityViewModel is called.
   */
  public LogInViewModel mActivityViewModel;

  public FragmentLogInVerifyCallCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, MaterialButton btnSignBySms,
      Guideline guidelineEnd, Guideline guidelineStart, ImageView ivHand, SquarePinField pinCode,
      Group resendGroup, TextView textError, TextView textInfo, TextView textSendAgain,
      TextView textTimer, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnSignBySms = btnSignBySms;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivHand = ivHand;
    this.pinCode = pinCode;
    this.resendGroup = resendGroup;
    this.textError = textError;
    this.textInfo = textInfo;
    this.textSendAgain = textSendAgain;
    this.textTimer = textTimer;
    this.toolbar = toolbar;
  }

  public abstract void setModel(@Nullable LogInVerifyViewModel model);

  @Nullable
  public LogInVerifyViewModel getModel() {
    return mModel;
  }

  public abstract void setActivityViewModel(@Nullable LogInViewModel activityViewModel);

  @Nullable
  public LogInViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  @NonNull
  public static FragmentLogInVerifyCallCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLogInVerifyCallCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and is not attached, so the caller places it in a
    // container. The one-argument form supplies DataBindingUtil's default component.
    return ViewDataBinding.<FragmentLogInVerifyCallCodeBinding>inflateInternal(inflater, R.layout.fragment_log_in_verify_call_code, null, false, component);
  }
}
