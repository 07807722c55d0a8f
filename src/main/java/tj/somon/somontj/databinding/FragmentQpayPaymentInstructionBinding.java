/*
 * Gives typed access to the views of a payment-instruction screen: a retry button and its text, a
 * progress bar and a bank list. inflate creates the layout without attaching it, optionally adds
 * it to the parent and passes it to bind. bind finds each child by ID in order and throws an
 * exception naming the first one missing.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class FragmentQpayPaymentInstructionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ConstraintLayout pnlContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBanks;

  @NonNull
  public final AppCompatTextView tvTextRetry;

  public FragmentQpayPaymentInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRetry, @NonNull ConstraintLayout pnlContent,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvBanks,
      @NonNull AppCompatTextView tvTextRetry) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.pnlContent = pnlContent;
    this.progressBar = progressBar;
    this.rvBanks = rvBanks;
    this.tvTextRetry = tvTextRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQpayPaymentInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root that bind expects; the parent, when
    // given, only supplies layout params before the explicit addView.
    View root = inflater.inflate(R.layout.fragment_qpay_payment_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQpayPaymentInstructionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported when that view is missing
    int id;
    // A missing view breaks out here, leaving id on that view so the error names it.
    missingId: {
      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // pnlContent reuses the root through a cast instead of a lookup, so it can never cause the
      // missing-ID error and is always the same object as rootView.
      ConstraintLayout pnlContent = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvBanks;
      RecyclerView rvBanks = ViewBindings.findChildViewById(rootView, id);
      if (rvBanks == null) {
        break missingId;
      }

      id = R.id.tvTextRetry;
      AppCompatTextView tvTextRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRetry == null) {
        break missingId;
      }

      // Both rootView and pnlContent receive the same cast root, so a change made through one
      // field, such as its visibility, shows through the other.
      return new FragmentQpayPaymentInstructionBinding((ConstraintLayout) rootView, btnRetry,
          pnlContent, progressBar, rvBanks, tvTextRetry);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
