/*
 * Writes the supplied FuelPricesUiComponent straight into the fragment's uiComponent field,
 * overwriting any earlier value.
 */
package tj.somon.somontj.ui.fuelmap;

import com.syverix.fuelprices.ui.di.FuelPricesUiComponent;

public final class FuelMapFragment_MembersInjector {
  public static void injectUiComponent(FuelMapFragment instance,
      FuelPricesUiComponent uiComponent) {
    instance.uiComponent = uiComponent;
  }
}
