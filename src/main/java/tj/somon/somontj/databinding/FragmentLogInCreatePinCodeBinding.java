/*
 * Declares the four view fields of the fragment_log_in_create_pin_code binding: a note, a title
 * text, a circle PIN field and a skip text. Its subclass fills them from mapped slots. Both
 * inflate overloads pass a null parent and no attaching to ViewDataBinding.inflateInternal.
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
 * Holds the views of fragment_log_in_create_pin_code. The layout has no variables; the subclass only maps the views.
 */
public abstract class FragmentLogInCreatePinCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView note;

  @NonNull
  public final TextView pageActionText;

  @NonNull
  public final CirclePinField pinCode;

  @NonNull
  public final AppCompatTextView skipPinCodeCreation;

  /**
   * The view arguments come in alphabetical order, not slot order, so the subclass casts each slot
   * to match this order.
   */
  public FragmentLogInCreatePinCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView note, TextView pageActionText, CirclePinField pinCode,
      AppCompatTextView skipPinCodeCreation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.note = note;
    this.pageActionText = pageActionText;
    this.pinCode = pinCode;
    this.skipPinCodeCreation = skipPinCodeCreation;
  }

  @NonNull
  public static FragmentLogInCreatePinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLogInCreatePinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back unattached, and the caller must add it to a container.
    return ViewDataBinding.<FragmentLogInCreatePinCodeBinding>inflateInternal(inflater, R.layout.fragment_log_in_create_pin_code, null, false, component);
  }
}
