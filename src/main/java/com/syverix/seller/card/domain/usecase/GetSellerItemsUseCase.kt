/*
 * Fetches one page of a seller's items by passing the user id, page number, optional sort and
 * filter map to the repository unchanged. Because invoke is an operator, callers call the instance
 * like a function.
 */
package com.syverix.seller.card.domain.usecase

import com.syverix.seller.card.domain.model.SellerItemsPage
import com.syverix.seller.card.domain.repository.SellerCardRepository

class GetSellerItemsUseCase(private val repository: SellerCardRepository) {
    suspend operator fun invoke(
        userId: Int,
        page: Int,
        sort: String?,
        filters: Map<String, String>,
    ): Result<SellerItemsPage> =
        repository.getSellerItems(userId, page, sort, filters)
}
