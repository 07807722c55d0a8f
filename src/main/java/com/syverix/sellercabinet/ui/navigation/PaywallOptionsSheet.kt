package com.syverix.sellercabinet.ui.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Route of the paywall options sheet for the ad [adId]; [optionsJson] carries the options as a
 * JSON string, [arm] may be absent.
 */
@Serializable
@SerialName("com.syverix.sellercabinet.ui.navigation.SellerCabinetRoute.PaywallOptionsSheet")
data class PaywallOptionsSheet(
    val adId: Long,
    val fixKey: String,
    val arm: String?,
    val optionsJson: String,
)
