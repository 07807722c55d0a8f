/*
 * Wraps a payment row laid out in a LinearLayout: a cancel Button and six TextViews for ad id,
 * date, name, pay system, status and sum. bind looks up all seven children one after another and
 * builds the binding only if each lookup succeeds, so it never returns an object with a null
 * field.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class ItemPaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tvAdId;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaySystem;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSum;

  /**
   * Stores the views as given without checks, so any caller other than bind must supply non-null
   * views to keep the annotations true.
   */
  public ItemPaymentBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView tvAdId, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvPaySystem, @NonNull TextView tvStatus, @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvAdId = tvAdId;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPaySystem = tvPaySystem;
    this.tvStatus = tvStatus;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, btnCancel through tvSum. If several views are missing, only
      // the first in this order is reported.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tvAdId;
      TextView tvAdId = ViewBindings.findChildViewById(rootView, id);
      if (tvAdId == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPaySystem;
      TextView tvPaySystem = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySystem == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last, so a wrong root type surfaces as ClassCastException
      // only after every child was found.
      return new ItemPaymentBinding((LinearLayout) rootView, btnCancel, tvAdId, tvDate, tvName,
          tvPaySystem, tvStatus, tvSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
