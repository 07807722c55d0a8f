/*
 * Declares the data-binding contract for a car-check purchase layout: four child views fixed at
 * construction plus one String price variable. Subclasses implement setPrice so that storing a
 * price also schedules the views to refresh, while getPrice only reads the field back.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.somon.somontj.view.AdDetailAction;

public abstract class LayoutBuyCarcheckBinding extends ViewDataBinding {
  /**
   * Backing field for the price, written by the subclass setter and read when bindings run; null
   * until a price is set.
   */
  public String mPrice;

  @NonNull
  public final AdDetailAction buyTechReport;

  @NonNull
  public final TextView fullTechReport;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public LayoutBuyCarcheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdDetailAction buyTechReport, TextView fullTechReport, ImageView image, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyTechReport = buyTechReport;
    this.fullTechReport = fullTechReport;
    this.image = image;
    this.text = text;
  }

  public abstract void setPrice(@Nullable String price);

  @Nullable
  public String getPrice() {
    return mPrice;
  }

}
