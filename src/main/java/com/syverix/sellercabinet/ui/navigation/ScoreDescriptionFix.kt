package com.syverix.sellercabinet.ui.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Route of the score description fix for the ad [adId]; [uiTextsJson] carries the UI texts as a
 * JSON string.
 */
@Serializable
@SerialName("com.syverix.sellercabinet.ui.navigation.SellerCabinetRoute.ScoreDescriptionFix")
data class ScoreDescriptionFix(
    val adId: Long,
    val uiTextsJson: String,
)
