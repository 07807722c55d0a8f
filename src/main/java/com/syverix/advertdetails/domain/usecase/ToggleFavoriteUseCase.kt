package com.syverix.advertdetails.domain.usecase

import com.syverix.advertdetails.domain.repository.AdvertDetailRepository

class ToggleFavoriteUseCase(private val repository: AdvertDetailRepository) {
    /** Adds the advert to favourites when isFavorite, else removes it. */
    suspend operator fun invoke(advertId: Int, isFavorite: Boolean): Result<Boolean> =
        repository.toggleFavorite(advertId, isFavorite)
}
