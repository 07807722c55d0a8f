/*
 * Asks the repository for the seller's phone number, using the advert id as a string.
 */
package com.syverix.advertdetails.domain.usecase

import com.syverix.advertdetails.domain.repository.AdvertDetailRepository

class GetSellerPhoneUseCase(private val repository: AdvertDetailRepository) {
    suspend operator fun invoke(advertId: String): Result<String> = repository.getSellerPhone(advertId)
}
