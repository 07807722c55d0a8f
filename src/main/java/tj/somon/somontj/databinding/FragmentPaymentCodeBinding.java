/*
 * Holds the views of the fragment_payment_code layout in final fields, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind, which
 * finds each required child by id and then constructs the instance. bind can also be called on a
 * view tree inflated elsewhere. If a required child is absent, bind throws an exception naming
 * that id, so a layout edit that drops or renames a view fails at bind time instead of leaving a
 * null field.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

import tj.somon.somontj.view.text.PhoneCodeEditText;

public final class FragmentPaymentCodeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnNextAction;

  /**
   * This is the same object as rootView, because bind takes the root itself for this field instead
   * of searching for a child.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final PhoneCodeEditText setCode;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView tvReSendCode;

  @NonNull
  public final TextView tvTitle;

  public FragmentPaymentCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnNextAction, @NonNull NestedScrollView scroll,
      @NonNull PhoneCodeEditText setCode, @NonNull TextView textDescription,
      @NonNull TextView tvReSendCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNextAction = btnNextAction;
    this.scroll = scroll;
    this.setCode = setCode;
    this.textDescription = textDescription;
    this.tvReSendCode = tvReSendCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, so the parent only supplies layout params and the view
    // is attached afterwards by addView. A true attachToParent with a null parent therefore fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_payment_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentCodeBinding bind(@NonNull View rootView) {
    // Keeps the id of the most recent lookup, so that after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.btnNextAction;
      Button btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      // The cast runs after the button check but before the remaining lookups, so a root that is
      // not a NestedScrollView throws ClassCastException rather than the missing-id error.
      NestedScrollView scroll = (NestedScrollView) rootView;

      id = R.id.set_code;
      PhoneCodeEditText setCode = ViewBindings.findChildViewById(rootView, id);
      if (setCode == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.tvReSendCode;
      TextView tvReSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReSendCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentPaymentCodeBinding((NestedScrollView) rootView, btnNextAction, scroll,
          setCode, textDescription, tvReSendCode, tvTitle);
    }
    // Converts the numeric id to its full resource name for the message. For example, a missing
    // tvReSendCode is reported by that name, and tvTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
