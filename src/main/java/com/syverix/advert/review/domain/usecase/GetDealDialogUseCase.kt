/*
 * Loads a deal dialog through DealDialogRepository and keeps each successful one in a
 * companion-object map keyed by id.
 */
package com.syverix.advert.review.domain.usecase

import com.syverix.advert.review.domain.model.DealDialog
import com.syverix.advert.review.domain.repository.DealDialogRepository
import com.syverix.advert.review.util.Result

import javax.inject.Inject

class GetDealDialogUseCase @Inject constructor(
    private val repository: DealDialogRepository
) {
    suspend operator fun invoke(leadId: Int): Result<DealDialog> {
        // A hit returns a new Success without calling the repository; only Success is stored, so a
        // failed id is fetched again next call.
        cache[leadId]?.let { return Result.Success(it) }
        val result = repository.getDealDialog(leadId)
        if (result is Result.Success) cache[leadId] = result.data
        return result
    }

    companion object {
        // Shared by all instances, so successful results are reused process-wide.
        private val cache = mutableMapOf<Int, DealDialog>()
    }
}
