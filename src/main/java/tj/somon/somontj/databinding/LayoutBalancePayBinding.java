/*
 * Holds typed references to a balance-and-payment layout whose root is a LinearLayout, with two
 * TextViews for the balance and the amount to pay. The static bind method looks each child up by
 * id under the given root. It either returns a fully populated binding or throws with the first id
 * it could not find.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class LayoutBalancePayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout pnlPrice;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvToPay;

  public LayoutBalancePayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pnlPrice,
      @NonNull TextView tvBalance, @NonNull TextView tvToPay) {
    this.rootView = rootView;
    this.pnlPrice = pnlPrice;
    this.tvBalance = tvBalance;
    this.tvToPay = tvToPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBalancePayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as pnlPrice, so rootView and pnlPrice are the same LinearLayout;
      // this cast runs before any lookup and throws ClassCastException if the root is another view
      // type.
      LinearLayout pnlPrice = (LinearLayout) rootView;

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvToPay;
      TextView tvToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvToPay == null) {
        break missingId;
      }

      return new LayoutBalancePayBinding((LinearLayout) rootView, pnlPrice, tvBalance, tvToPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
