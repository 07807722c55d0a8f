package com.syverix.sellercabinet.domain.model

/**
 * Texts for the Promotion screen.
 */
data class ScreenPromotionTexts(
    val title: String?,
    val subtitle: String?,
)
