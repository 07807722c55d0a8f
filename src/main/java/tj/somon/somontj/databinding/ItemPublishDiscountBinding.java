/*
 * Binds a ConstraintLayout row built from a divider View, a constraint Group, a RadioButton and
 * three TextViews for title, full price and discount. bind fetches all six children in a fixed
 * order and builds the binding only when each one is found. Otherwise the first absent id is
 * turned into its resource name for the exception message.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class ItemPublishDiscountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to the views it references, so
   * toggling priceGroup affects several views at once.
   */
  @NonNull
  public final Group priceGroup;

  @NonNull
  public final RadioButton rbSelect;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFullPrice;

  @NonNull
  public final TextView tvTitle;

  public ItemPublishDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Group priceGroup, @NonNull RadioButton rbSelect, @NonNull TextView tvDiscount,
      @NonNull TextView tvFullPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.priceGroup = priceGroup;
    this.rbSelect = rbSelect;
    this.tvDiscount = tvDiscount;
    this.tvFullPrice = tvFullPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishDiscountBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // divider is typed as plain View, so any widget with this id passes the lookup without a
      // cast error.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.priceGroup;
      Group priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      // The field name rbSelect differs from the resource id rb_select, and a missing view is
      // reported under its resource name, not the field name.
      id = R.id.rb_select;
      RadioButton rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvFullPrice;
      TextView tvFullPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFullPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPublishDiscountBinding((ConstraintLayout) rootView, divider, priceGroup,
          rbSelect, tvDiscount, tvFullPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
