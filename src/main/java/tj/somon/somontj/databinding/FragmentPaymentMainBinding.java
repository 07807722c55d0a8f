/*
 * Holds the views of the fragment_payment_main layout, with a NestedScrollView as the root. Both
 * inflate overloads create the tree and call bind. bind resolves every child through
 * ViewBindings.findChildViewById in declaration order and creates the binding only when all eleven
 * children are found. The first missing one stops the process with an exception that names its
 * resource, so any layout change to these ids must be matched here.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syverix.bazaraki.R;

/**
 * Holds the views of fragment_payment_main.
 */
public final class FragmentPaymentMainBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ProgressBar advertProgress;

  @NonNull
  public final MaterialButton btnNextAction;

  @NonNull
  public final Group paymentGroup;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final RecyclerView rvPaymentTypes;

  /**
   * Unlike the other payment bindings, this is not the root: bind finds it by its own id, so it is
   * a separate view from rootView.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvBreadcrumbs;

  @NonNull
  public final TextView tvPaymentSum;

  @NonNull
  public final TextView tvPaymentTitle;

  @NonNull
  public final TextView tvRefillLabel;

  @NonNull
  public final TextView tvToPay;

  /**
   * bind calls this only after every lookup has returned non-null. Direct callers must meet the
   * same rule, since the fields are declared non-null.
   */
  public FragmentPaymentMainBinding(@NonNull NestedScrollView rootView, @NonNull ProgressBar advertProgress, @NonNull MaterialButton btnNextAction, @NonNull Group paymentGroup, @NonNull RecyclerView rvItems, @NonNull RecyclerView rvPaymentTypes, @NonNull NestedScrollView scroll, @NonNull TextView tvBreadcrumbs, @NonNull TextView tvPaymentSum, @NonNull TextView tvPaymentTitle, @NonNull TextView tvRefillLabel, @NonNull TextView tvToPay) {
    this.rootView = rootView;
    this.advertProgress = advertProgress;
    this.btnNextAction = btnNextAction;
    this.paymentGroup = paymentGroup;
    this.rvItems = rvItems;
    this.rvPaymentTypes = rvPaymentTypes;
    this.scroll = scroll;
    this.tvBreadcrumbs = tvBreadcrumbs;
    this.tvPaymentSum = tvPaymentSum;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvRefillLabel = tvRefillLabel;
    this.tvToPay = tvToPay;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attach, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMainBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point. When attachToParent is true, the
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_payment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces repeated throw statements: every null check breaks to the single
    // throw after the block, with id still set to the failing lookup.
    missingId: {
      id = R.id.advertProgress;
      ProgressBar advertProgress = ViewBindings.findChildViewById(rootView, id);
      if (advertProgress == null) {
        break missingId;
      }

      id = R.id.btnNextAction;
      MaterialButton btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      id = R.id.paymentGroup;
      Group paymentGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentGroup == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.rvPaymentTypes;
      RecyclerView rvPaymentTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentTypes == null) {
        break missingId;
      }

      // Resolved as a child by id, so a layout whose only scroll container is the root fails this
      // check even though the root is a NestedScrollView.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvBreadcrumbs;
      TextView tvBreadcrumbs = ViewBindings.findChildViewById(rootView, id);
      if (tvBreadcrumbs == null) {
        break missingId;
      }

      id = R.id.tvPaymentSum;
      TextView tvPaymentSum = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentSum == null) {
        break missingId;
      }

      id = R.id.tvPaymentTitle;
      TextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tvRefillLabel;
      TextView tvRefillLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRefillLabel == null) {
        break missingId;
      }

      id = R.id.tvToPay;
      TextView tvToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvToPay == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root of another type that
      // contains every child fails with ClassCastException rather than the missing-id error.
      return new FragmentPaymentMainBinding((NestedScrollView) rootView, advertProgress, btnNextAction, paymentGroup, rvItems, rvPaymentTypes, scroll, tvBreadcrumbs, tvPaymentSum, tvPaymentTitle, tvRefillLabel, tvToPay);
    }
    // For example, if rvItems is absent, id equals R.id.rvItems and the message names it. The
    // lookups from rvPaymentTypes onward never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
