/*
 * Banner screen state, which starts loading and hidden with no prices until data arrives.
 */
package com.syverix.fuelprices.ui.banner

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class FuelBannerState(
    val isLoading: Boolean = true,
    val isVisible: Boolean = false,
    val prices: ImmutableList<FuelPriceItemUi> = persistentListOf(),
)
