package com.syverix.sellercabinet.ui.navigation

import kotlinx.serialization.Serializable

sealed class SellerCabinetRoute {
    /**
     * Serializable, so each field must stay serializable; texts travel as JSON strings.
     */
    @Serializable
    data class ScorePhotosFix(
        val adId: Long,
        val uiTextsJson: String,  // JSON с текстами интерфейса
    )

    @Serializable
    data class ScorePriceFix(
        val adId: Long,
        val recommendationJson: String,
        val uiTextsJson: String,
        val adImageUrl: String? = null,
    )
}
