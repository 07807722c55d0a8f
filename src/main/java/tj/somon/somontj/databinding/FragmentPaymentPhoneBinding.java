/*
 * Holds the views of the fragment_payment_phone layout: a next-action button, a phone input view
 * and two text views inside a NestedScrollView root. The inflate overloads build the tree and pass
 * it to bind, which looks up each required child by id and throws an exception naming the first
 * one it cannot find.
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

import tj.somon.somontj.view.util.SomonPhoneView;

public final class FragmentPaymentPhoneBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnNextAction;

  @NonNull
  public final SomonPhoneView phoneView;

  /**
   * The same object as rootView, because bind casts the root for this field instead of searching
   * for a child.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView tvTitle;

  public FragmentPaymentPhoneBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnNextAction, @NonNull SomonPhoneView phoneView,
      @NonNull NestedScrollView scroll, @NonNull TextView textDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNextAction = btnNextAction;
    this.phoneView = phoneView;
    this.scroll = scroll;
    this.textDescription = textDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.fragment_payment_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNextAction;
      Button btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      id = R.id.phone_view;
      SomonPhoneView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      // This cast comes after the button and phone view checks, so a wrong root type that contains
      // both throws ClassCastException before textDescription is checked.
      NestedScrollView scroll = (NestedScrollView) rootView;

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentPaymentPhoneBinding((NestedScrollView) rootView, btnNextAction, phoneView,
          scroll, textDescription, tvTitle);
    }
    // For example, a missing textDescription leaves id at R.id.textDescription, and tvTitle is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
