/*
 * Sets a seller's favorite-search flag to the given value through the repository and returns the
 * repository's Result unchanged.
 */
package com.syverix.seller.card.domain.usecase

import com.syverix.seller.card.domain.repository.SellerCardRepository

class ToggleFavoriteSearchUseCase(private val repository: SellerCardRepository) {
    suspend operator fun invoke(sellerId: Int, isFavorite: Boolean): Result<Boolean> =
        repository.toggleFavoriteSearch(sellerId, isFavorite)
}
