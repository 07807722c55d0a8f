/*
 * Converts a seller items page response into a domain page by handing its items section to the
 * shared profile mapper.
 */
package com.syverix.seller.card.data.remote.mapper

import com.syverix.seller.card.data.remote.dto.SellerItemsPageResponseDto
import com.syverix.seller.card.domain.model.SellerItemsPage

class SellerItemsMapper(
    val profileMapper: SellerProfileMapper,
) {
    fun toDomain(dto: SellerItemsPageResponseDto): SellerItemsPage = profileMapper.mapSellerItems(dto.sellerItems)
}
