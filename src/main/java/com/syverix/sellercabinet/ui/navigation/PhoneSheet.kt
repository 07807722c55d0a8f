package com.syverix.sellercabinet.ui.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Route of the phone sheet.
 */
@Serializable
@SerialName("com.syverix.sellercabinet.ui.navigation.SellerCabinetRoute.PhoneSheet")
data object PhoneSheet
