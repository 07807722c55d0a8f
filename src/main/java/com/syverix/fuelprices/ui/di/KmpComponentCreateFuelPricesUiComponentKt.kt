/*
 * Public entry point that builds the UI component from a data component through the internal class
 * extension.
 */
package com.syverix.fuelprices.ui.di

import com.syverix.fuelprices.data.di.FuelPricesDataComponent

fun createFuelPricesUiComponent(
    dataComponent: FuelPricesDataComponent,
): FuelPricesUiComponent = FuelPricesUiComponent::class.create(dataComponent)
