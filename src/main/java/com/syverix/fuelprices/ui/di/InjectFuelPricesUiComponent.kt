/*
 * Concrete wiring that, on each property read, asks the data component for the repository and
 * threads it through the base class's provide functions.
 */
package com.syverix.fuelprices.ui.di

import com.syverix.fuelprices.data.di.FuelPricesDataComponent
import com.syverix.fuelprices.ui.banner.FuelBannerViewModel
import com.syverix.fuelprices.ui.map.FuelMapViewModel

class InjectFuelPricesUiComponent(
    dataComponent: FuelPricesDataComponent,
) : FuelPricesUiComponent(dataComponent) {

    // A new view model is built on every access.
    override val fuelBannerViewModel: FuelBannerViewModel
        get() = provideBannerViewModel(provideGetFuelBannerDataUseCase(dataComponent.getFuelPricesRepository()))

    /**
     * The repository is requested once per use case, and whether both calls return the same
     * instance is up to the data component.
     */
    override val fuelMapViewModel: FuelMapViewModel
        get() = provideMapViewModel(
            getFuelStationsUseCase = provideGetFuelStationsUseCase(dataComponent.getFuelPricesRepository()),
            getFuelMetaUseCase = provideGetFuelMetaUseCase(dataComponent.getFuelPricesRepository()),
        )
}
