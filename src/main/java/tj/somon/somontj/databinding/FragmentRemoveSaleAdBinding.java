/*
 * Binds the remove-sale-ad layout: a confirm button, an editable text field and two text views
 * under a ConstraintLayout root. inflate builds the layout without attaching it, adds it to the
 * parent when asked and calls bind. bind finds the four children in a fixed order and throws an
 * exception naming the first missing one.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.syverix.bazaraki.R;

/**
 * Holds the views of fragment_remove_sale_ad.
 */
public final class FragmentRemoveSaleAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextInputEditText etSaleHistory;

  @NonNull
  public final TextView tvSaleInfo;

  @NonNull
  public final TextView tvSaleTitle;

  public FragmentRemoveSaleAdBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm, @NonNull TextInputEditText etSaleHistory, @NonNull TextView tvSaleInfo, @NonNull TextView tvSaleTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etSaleHistory = etSaleHistory;
    this.tvSaleInfo = tvSaleInfo;
    this.tvSaleTitle = tvSaleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoveSaleAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoveSaleAdBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind needs; attaching is
    // done by the explicit addView.
    View root = inflater.inflate(R.layout.fragment_remove_sale_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoveSaleAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run btnConfirm, etSaleHistory, tvSaleInfo, tvSaleTitle; a null at any step breaks
      // out with id set to that view.
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etSaleHistory;
      TextInputEditText etSaleHistory = ViewBindings.findChildViewById(rootView, id);
      if (etSaleHistory == null) {
        break missingId;
      }

      id = R.id.tvSaleInfo;
      TextView tvSaleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleInfo == null) {
        break missingId;
      }

      id = R.id.tvSaleTitle;
      TextView tvSaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleTitle == null) {
        break missingId;
      }

      // The root is cast last, after all four views exist; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentRemoveSaleAdBinding((ConstraintLayout) rootView, btnConfirm, etSaleHistory, tvSaleInfo, tvSaleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
