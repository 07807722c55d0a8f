/*
 * Binds item_payment_sum, a FrameLayout wrapping a RadioButton, either by inflating the layout or
 * from an existing view. Both inflate overloads end in bind, which looks up rbChecker and throws
 * if it is absent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

/**
 * Holds the views of item_payment_sum.
 */
public final class ItemPaymentSumBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RadioButton rbChecker;

  public ItemPaymentSumBinding(@NonNull FrameLayout rootView, @NonNull RadioButton rbChecker) {
    this.rootView = rootView;
    this.rbChecker = rbChecker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentSumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root keeps no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentSumBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while the view is
    // added by hand below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_payment_sum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentSumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rbChecker;
      RadioButton rbChecker = ViewBindings.findChildViewById(rootView, id);
      if (rbChecker == null) {
        break missingId;
      }

      return new ItemPaymentSumBinding((FrameLayout) rootView, rbChecker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
