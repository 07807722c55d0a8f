/*
 * Injectable use case that forwards an advert id and a DealOccurred answer to
 * DealDialogRepository.submitDealDialog and returns its Result unchanged; unlike the dialog read,
 * nothing here is cached.
 */
package com.syverix.advert.review.domain.usecase

import com.syverix.advert.review.domain.model.DealDialogResponse
import com.syverix.advert.review.domain.model.DealOccurred
import com.syverix.advert.review.domain.repository.DealDialogRepository
import com.syverix.advert.review.util.Result

import javax.inject.Inject

class SubmitDealDialogUseCase @Inject constructor(
    private val repository: DealDialogRepository
) {
    suspend operator fun invoke(advertId: Int, occurred: DealOccurred): Result<DealDialogResponse> =
        repository.submitDealDialog(advertId, occurred)
}
