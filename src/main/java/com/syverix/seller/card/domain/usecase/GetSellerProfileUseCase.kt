/*
 * Loads a seller's profile by forwarding the user id to the repository and returning its Result
 * unchanged, with no caching or mapping.
 */
package com.syverix.seller.card.domain.usecase

import com.syverix.seller.card.domain.model.SellerProfileData
import com.syverix.seller.card.domain.repository.SellerCardRepository

class GetSellerProfileUseCase(private val repository: SellerCardRepository) {
    suspend operator fun invoke(userId: Int): Result<SellerProfileData> =
        repository.getSellerProfile(userId)
}
