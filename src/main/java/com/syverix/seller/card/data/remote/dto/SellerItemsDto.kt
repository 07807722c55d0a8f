package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of the seller's adverts with its sorting and fast filters; absent keys decode as null.
 */
@Serializable
data class SellerItemsDto(
    val count: Int? = null,
    val next: String? = null,
    val sorting: SortingDto? = null,
    @SerialName("fast_filters") val fastFilters: List<FastFilterDto>? = null,
    val results: List<SellerItemDto>? = null,
)
