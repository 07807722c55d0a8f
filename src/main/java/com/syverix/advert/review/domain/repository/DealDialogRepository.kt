/*
 * Declares suspending calls that read an advert's deal dialog and submit a DealOccurred answer to
 * it, each returning its outcome wrapped in Result.
 */
package com.syverix.advert.review.domain.repository

import com.syverix.advert.review.domain.model.DealDialog
import com.syverix.advert.review.domain.model.DealDialogResponse
import com.syverix.advert.review.domain.model.DealOccurred
import com.syverix.advert.review.util.Result

interface DealDialogRepository {
    suspend fun getDealDialog(advertId: Int): Result<DealDialog>
    suspend fun submitDealDialog(advertId: Int, occurred: DealOccurred): Result<DealDialogResponse>
}
