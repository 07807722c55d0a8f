/*
 * Builds the fuel-prices view models from a repository: each provide function wraps its input in
 * one use case or view model, and a subclass chains them together to implement the two abstract
 * properties. The data component is kept so subclasses can pull the repository from it, since this
 * class never reads it itself.
 */
package com.syverix.fuelprices.ui.di

import com.syverix.fuelprices.data.di.FuelPricesDataComponent
import com.syverix.fuelprices.domain.repository.FuelPricesRepository
import com.syverix.fuelprices.domain.usecase.GetFuelBannerDataUseCase
import com.syverix.fuelprices.domain.usecase.GetFuelMetaUseCase
import com.syverix.fuelprices.domain.usecase.GetFuelStationsUseCase
import com.syverix.fuelprices.ui.banner.FuelBannerViewModel
import com.syverix.fuelprices.ui.map.FuelMapViewModel

abstract class FuelPricesUiComponent(
    val dataComponent: FuelPricesDataComponent,
) {
    abstract val fuelBannerViewModel: FuelBannerViewModel

    abstract val fuelMapViewModel: FuelMapViewModel

    fun provideGetFuelBannerDataUseCase(repository: FuelPricesRepository): GetFuelBannerDataUseCase =
        GetFuelBannerDataUseCase(repository)

    fun provideGetFuelStationsUseCase(repository: FuelPricesRepository): GetFuelStationsUseCase =
        GetFuelStationsUseCase(repository)

    fun provideGetFuelMetaUseCase(repository: FuelPricesRepository): GetFuelMetaUseCase =
        GetFuelMetaUseCase(repository)

    fun provideBannerViewModel(
        getFuelBannerDataUseCase: GetFuelBannerDataUseCase,
    ): FuelBannerViewModel = FuelBannerViewModel(getFuelBannerDataUseCase)

    /**
     * The two use cases are passed by name, so swapping their order in this call cannot silently
     * mix them up.
     */
    fun provideMapViewModel(
        getFuelStationsUseCase: GetFuelStationsUseCase,
        getFuelMetaUseCase: GetFuelMetaUseCase,
    ): FuelMapViewModel = FuelMapViewModel(
        getFuelStationsUseCase = getFuelStationsUseCase,
        getFuelMetaUseCase = getFuelMetaUseCase,
    )
}
