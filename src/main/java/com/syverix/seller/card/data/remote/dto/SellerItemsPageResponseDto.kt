package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The profile endpoint read for a further page of adverts: only its seller_items block is used.
 */
@Serializable
data class SellerItemsPageResponseDto(
    @SerialName("seller_items") val sellerItems: SellerItemsDto? = null,
)
