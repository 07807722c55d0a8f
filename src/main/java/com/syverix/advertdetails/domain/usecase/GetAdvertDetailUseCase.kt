/*
 * Loads an advert's details by id through the repository and returns its Result, failure included,
 * unchanged.
 */
package com.syverix.advertdetails.domain.usecase

import com.syverix.advertdetails.domain.model.advert.AdvertDetail
import com.syverix.advertdetails.domain.repository.AdvertDetailRepository

class GetAdvertDetailUseCase(private val repository: AdvertDetailRepository) {
    suspend operator fun invoke(advertId: Int): Result<AdvertDetail> = repository.getAdvertDetail(advertId)
}
