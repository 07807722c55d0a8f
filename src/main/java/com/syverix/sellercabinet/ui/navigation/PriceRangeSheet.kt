package com.syverix.sellercabinet.ui.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Route of the price range sheet.
 */
@Serializable
@SerialName("com.syverix.sellercabinet.ui.navigation.SellerCabinetRoute.PriceRangeSheet")
data object PriceRangeSheet
