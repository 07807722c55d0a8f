package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.Serializable

/**
 * Texts of the promotion hub screen; either may be absent.
 */
@Serializable
data class ScreenPromotionTextsDto(
    val title: String? = null,
    val subtitle: String? = null,
)
