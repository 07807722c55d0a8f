/*
 * Declares the note, title, PIN field and skip text views of
 * fragment_log_in_create_pin_code_reenter as a data binding with no variables. The layout's views
 * match the create screen. Inflation goes through ViewDataBinding.inflateInternal with no parent.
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

/**
 * Holds the views of fragment_log_in_create_pin_code_reenter. The layout has no variables; the subclass only maps the views.
 */
public abstract class FragmentLogInCreatePinCodeReenterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView note;

  @NonNull
  public final TextView pageActionText;

  @NonNull
  public final CirclePinField pinCode;

  @NonNull
  public final AppCompatTextView skipPinCodeCreation;

  /**
   * note, pageActionText, pinCode and skipPinCodeCreation must be passed in this order, whatever
   * their slot numbers are.
   */
  public FragmentLogInCreatePinCodeReenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView note, TextView pageActionText, CirclePinField pinCode,
      AppCompatTextView skipPinCodeCreation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.note = note;
    this.pageActionText = pageActionText;
    this.pinCode = pinCode;
    this.skipPinCodeCreation = skipPinCodeCreation;
  }

  @NonNull
  public static FragmentLogInCreatePinCodeReenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLogInCreatePinCodeReenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the given component, or the default one in the single-argument overload, and returns a
    // root that is not attached to any parent.
    return ViewDataBinding.<FragmentLogInCreatePinCodeReenterBinding>inflateInternal(inflater, R.layout.fragment_log_in_create_pin_code_reenter, null, false, component);
  }
}
