/*
 * Binds a waiting-transaction row: a ConstraintLayout root with two AppCompatTextViews,
 * btnCancelOrder and textMessage. bind resolves btnCancelOrder first and textMessage second and
 * returns both with the cast root, or throws with the resource name of the first one it cannot
 * find.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class ItemWaitingTransactionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancelOrder;

  @NonNull
  public final AppCompatTextView textMessage;

  public ItemWaitingTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancelOrder, @NonNull AppCompatTextView textMessage) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaitingTransactionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup is preceded by storing its id, which is what lets the shared error path after
      // the block report the right view; a new child added here needs the same two steps and a
      // null check.
      id = R.id.btnCancelOrder;
      AppCompatTextView btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.textMessage;
      AppCompatTextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      return new ItemWaitingTransactionBinding((ConstraintLayout) rootView, btnCancelOrder,
          textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
