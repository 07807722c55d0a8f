/*
 * Looks up the buttons, texts and two included layouts of content_paid_rise by id and keeps them
 * as typed, final fields. inflate builds the view tree and hands it to bind. bind checks each
 * required child in turn and throws NullPointerException naming the first id that is absent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syverix.bazaraki.R;

/**
 * Holds the views of content_paid_rise.
 */
public final class ContentPaidRiseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddBalance;

  @NonNull
  public final MaterialButton btnFinish;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final LayoutBalancePayBinding containerBalancePay;

  @NonNull
  public final LayoutProgressBinding loader;

  @NonNull
  public final TextView tvIncludedTax;

  @NonNull
  public final TextView tvRiseDate;

  @NonNull
  public final TextView tvRiseInterval;

  @NonNull
  public final TextView tvServiceAdded;

  /**
   * Only stores its arguments; use bind or inflate so the references are looked up and checked
   * first.
   */
  public ContentPaidRiseBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAddBalance, @NonNull MaterialButton btnFinish, @NonNull MaterialButton btnPay, @NonNull LayoutBalancePayBinding containerBalancePay, @NonNull LayoutProgressBinding loader, @NonNull TextView tvIncludedTax, @NonNull TextView tvRiseDate, @NonNull TextView tvRiseInterval, @NonNull TextView tvServiceAdded) {
    this.rootView = rootView;
    this.btnAddBalance = btnAddBalance;
    this.btnFinish = btnFinish;
    this.btnPay = btnPay;
    this.containerBalancePay = containerBalancePay;
    this.loader = loader;
    this.tvIncludedTax = tvIncludedTax;
    this.tvRiseDate = tvRiseDate;
    this.tvRiseInterval = tvRiseInterval;
    this.tvServiceAdded = tvServiceAdded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached tree; the caller must add getRoot() to a parent.
   */
  @NonNull
  public static ContentPaidRiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false, so parent still supplies layout parameters, and then adds
   * the root by hand; with attachToParent true, parent must not be null.
   */
  @NonNull
  public static ContentPaidRiseBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_paid_rise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in order inside the labelled block. The first missing one breaks out with
   * id still holding its resource id, which becomes the resource name in the exception message.
   * The root must be a LinearLayout, or the cast in the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ContentPaidRiseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAddBalance;
      MaterialButton btnAddBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBalance == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      MaterialButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnPay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.containerBalancePay;
      View containerBalancePay = ViewBindings.findChildViewById(rootView, id);
      if (containerBalancePay == null) {
        break missingId;
      }
      // Included layouts are found as plain views and wrapped with their own binding's bind.
      LayoutBalancePayBinding binding_containerBalancePay = LayoutBalancePayBinding.bind(containerBalancePay);

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LayoutProgressBinding binding_loader = LayoutProgressBinding.bind(loader);

      id = R.id.tvIncludedTax;
      TextView tvIncludedTax = ViewBindings.findChildViewById(rootView, id);
      if (tvIncludedTax == null) {
        break missingId;
      }

      id = R.id.tvRiseDate;
      TextView tvRiseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRiseDate == null) {
        break missingId;
      }

      id = R.id.tvRiseInterval;
      TextView tvRiseInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvRiseInterval == null) {
        break missingId;
      }

      id = R.id.tvServiceAdded;
      TextView tvServiceAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAdded == null) {
        break missingId;
      }

      return new ContentPaidRiseBinding((LinearLayout) rootView, btnAddBalance, btnFinish, btnPay, binding_containerBalancePay, binding_loader, tvIncludedTax, tvRiseDate, tvRiseInterval, tvServiceAdded);
    }
    // Reached only through break missingId; getResourceName throws Resources.NotFoundException if
    // the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
