/*
 * Supplies a FuelPricesUiComponent to the dependency graph by passing the FuelPricesDataComponent
 * from dataComponentProvider to KmpFuelPricesModule.INSTANCE, so the UI component is built on top
 * of the data component.
 */
package tj.somon.somontj.di.module;

import com.syverix.fuelprices.data.di.FuelPricesDataComponent;
import com.syverix.fuelprices.ui.di.FuelPricesUiComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the fuel prices UI component over its data component.
 */
public final class KmpFuelPricesModule_ProvideFuelPricesUiComponentFactory implements Factory<FuelPricesUiComponent> {
  /**
   * Data component the UI component is built over; requested again on each get().
   */
  public final Provider<FuelPricesDataComponent> dataComponentProvider;

  public KmpFuelPricesModule_ProvideFuelPricesUiComponentFactory(Provider<FuelPricesDataComponent> dataComponentProvider) {
    this.dataComponentProvider = dataComponentProvider;
  }

  @Override
  public FuelPricesUiComponent get() {
    // No UI component is kept between calls; each get() asks the module anew.
    return provideFuelPricesUiComponent(dataComponentProvider.get());
  }

  public static KmpFuelPricesModule_ProvideFuelPricesUiComponentFactory create(Provider<FuelPricesDataComponent> dataComponentProvider) {
    return new KmpFuelPricesModule_ProvideFuelPricesUiComponentFactory(dataComponentProvider);
  }

  public static FuelPricesUiComponent provideFuelPricesUiComponent(FuelPricesDataComponent dataComponent) {
    // A null UI component from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(KmpFuelPricesModule.INSTANCE.provideFuelPricesUiComponent(dataComponent));
  }
}
