package com.syverix.sellercabinet.data.remote.dto.myads

import kotlinx.serialization.Serializable

/** A further page of the seller's ads: only the paging fields and the ads, without filters or ui_texts. */
@Serializable
data class MyAdsPaginationResponseDto(
    val count: Int,
    val next: String? = null,
    val results: List<MyAdDto>? = null,
)
