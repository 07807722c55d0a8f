package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.Serializable

/**
 * Texts of the package limit exceeded sheet; both are required.
 */
@Serializable
data class SheetLimitExceededTextsDto(
    val title: String,
    val subtitle: String,
)
