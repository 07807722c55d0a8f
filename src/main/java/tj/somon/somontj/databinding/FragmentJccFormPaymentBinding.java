/*
 * Binds the payment form layout: a ConstraintLayout root, exposed both as rootView and as
 * pnlContent, that contains a WebView. inflate builds the view tree, and bind checks only the
 * WebView, either returning the holder or throwing with the resource name of the missing id.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class FragmentJccFormPaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout pnlContent;

  @NonNull
  public final WebView wvJccPurchaseView;

  public FragmentJccFormPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout pnlContent, @NonNull WebView wvJccPurchaseView) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
    this.wvJccPurchaseView = wvJccPurchaseView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJccFormPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJccFormPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root only when attachToParent is true; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_jcc_form_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJccFormPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // pnlContent is the root itself rather than a child lookup, so it can never be missing and
      // both fields refer to the same view; a root of another type throws ClassCastException here.
      ConstraintLayout pnlContent = (ConstraintLayout) rootView;

      // The WebView lookup is the only one that can fail, so id is set just before it for the
      // error message.
      id = R.id.wvJccPurchaseView;
      WebView wvJccPurchaseView = ViewBindings.findChildViewById(rootView, id);
      if (wvJccPurchaseView == null) {
        break missingId;
      }

      return new FragmentJccFormPaymentBinding((ConstraintLayout) rootView, pnlContent,
          wvJccPurchaseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
