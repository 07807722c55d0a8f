/*
 * Maps a create call on the component's class object to the concrete InjectFuelPricesUiComponent.
 */
package com.syverix.fuelprices.ui.di

import com.syverix.fuelprices.data.di.FuelPricesDataComponent
import kotlin.reflect.KClass

internal fun KClass<FuelPricesUiComponent>.create(
    dataComponent: FuelPricesDataComponent,
): FuelPricesUiComponent = InjectFuelPricesUiComponent(dataComponent)
