/*
 * Binds the delivery section of an ad form: a ConstraintLayout holding two guidelines, an
 * AdPriceSettingItemView and two text views. inflate builds the layout from its resource and
 * passes the new root to bind. bind resolves each child by id and either returns a filled binding
 * or throws, naming the first child it could not find. Callers keep the binding and reach the
 * views through its final fields or getRoot.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

import tj.somon.somontj.view.AdPriceSettingItemView;

public final class AdDeliveryViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * leftGuideline and rightGuideline are invisible ConstraintLayout anchors, so they can position
   * siblings but draw nothing themselves.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final AdPriceSettingItemView swDelivery;

  @NonNull
  public final TextView textDelivery;

  @NonNull
  public final TextView textTopDescription;

  public AdDeliveryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull AdPriceSettingItemView swDelivery, @NonNull TextView textDelivery,
      @NonNull TextView textTopDescription) {
    this.rootView = rootView;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.swDelivery = swDelivery;
    this.textDelivery = textDelivery;
    this.textTopDescription = textTopDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdDeliveryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, and attaching is
    // left to the explicit addView below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.ad_delivery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return AdDeliveryViewBinding.bind(root);
  }

  @NonNull
  public static AdDeliveryViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; id tracks the current one for the error message.
    int id;
    // Lookups run in field order, so a layout lacking both guidelines reports leftGuideline.
    missingId: {
      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.swDelivery;
      AdPriceSettingItemView swDelivery = ViewBindings.findChildViewById(rootView, id);
      if (swDelivery == null) {
        break missingId;
      }

      id = R.id.textDelivery;
      TextView textDelivery = ViewBindings.findChildViewById(rootView, id);
      if (textDelivery == null) {
        break missingId;
      }

      id = R.id.textTopDescription;
      TextView textTopDescription = ViewBindings.findChildViewById(rootView, id);
      if (textTopDescription == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout root.
      return new AdDeliveryViewBinding((ConstraintLayout) rootView, leftGuideline, rightGuideline,
          swDelivery, textDelivery, textTopDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
