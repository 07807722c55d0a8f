/*
 * Binds a layout whose root is an AdPriceSettingItemView and has no children to look up. bind
 * casts the given root once and stores it in both rootView and priceAttribute, so the two fields
 * always refer to the same view.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tj.somon.somontj.view.AdPriceSettingItemView;

public final class PriceAttributeItemBinding implements ViewBinding {
  @NonNull
  public final AdPriceSettingItemView rootView;

  @NonNull
  public final AdPriceSettingItemView priceAttribute;

  public PriceAttributeItemBinding(@NonNull AdPriceSettingItemView rootView,
      @NonNull AdPriceSettingItemView priceAttribute) {
    this.rootView = rootView;
    this.priceAttribute = priceAttribute;
  }

  @Override
  @NonNull
  public AdPriceSettingItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceAttributeItemBinding bind(@NonNull View rootView) {
    // A null root gives a NullPointerException with the message "rootView" before any cast is
    // tried; a non-null root of the wrong class fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AdPriceSettingItemView priceAttribute = (AdPriceSettingItemView) rootView;

    return new PriceAttributeItemBinding((AdPriceSettingItemView) rootView, priceAttribute);
  }
}
