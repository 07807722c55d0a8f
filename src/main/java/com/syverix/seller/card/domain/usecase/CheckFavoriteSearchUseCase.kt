/*
 * Checks a seller's favorite-search status by forwarding the id to the repository and returning
 * its Result unchanged.
 */
package com.syverix.seller.card.domain.usecase

import com.syverix.seller.card.domain.repository.SellerCardRepository

class CheckFavoriteSearchUseCase(private val repository: SellerCardRepository) {
    suspend operator fun invoke(sellerId: Int): Result<Boolean> =
        repository.checkFavoriteSearch(sellerId)
}
