/*
 * Binds publish_price_item, a ConstraintLayout row with an arrow icon, a discount image, a
 * ConstraintLayout Group named priceGroup, and three AppCompat text views for discount, full price
 * and title. inflate produces the view tree and passes it to bind, which finds the six children in
 * declaration order and wraps them with the root. If any child is absent, the search stops there
 * and a NullPointerException names that id's resource.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class PublishPriceItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconArrow;

  @NonNull
  public final AppCompatImageView imagePublishDiscount;

  /**
   * A Group sits in the tree with an id, so it is found like any view; changing its visibility
   * applies to the views it references.
   */
  @NonNull
  public final Group priceGroup;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvFullPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  public PublishPriceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconArrow, @NonNull AppCompatImageView imagePublishDiscount,
      @NonNull Group priceGroup, @NonNull AppCompatTextView tvDiscount,
      @NonNull AppCompatTextView tvFullPrice, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.imagePublishDiscount = imagePublishDiscount;
    this.priceGroup = priceGroup;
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
  public static PublishPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent without
    // adding it. The add below happens only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.publish_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishPriceItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: with iconArrow and imagePublishDiscount found but priceGroup missing, id is
    // R.id.priceGroup at the break. The three text-view lookups never run, and the message names
    // priceGroup.
    missingId: {
      id = R.id.iconArrow;
      AppCompatImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.imagePublishDiscount;
      AppCompatImageView imagePublishDiscount = ViewBindings.findChildViewById(rootView, id);
      if (imagePublishDiscount == null) {
        break missingId;
      }

      id = R.id.priceGroup;
      Group priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvFullPrice;
      AppCompatTextView tvFullPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFullPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all six lookups succeed.
      return new PublishPriceItemBinding((ConstraintLayout) rootView, iconArrow,
          imagePublishDiscount, priceGroup, tvDiscount, tvFullPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
