/*
 * Loads and submits the deal dialog for an advert via ReviewApi, mapping each response DTO to its
 * domain model with DealDialogMapper. Both calls return Result.Success when the request and
 * mapping succeed, and Result.Error for any other exception. Coroutine cancellation is always
 * rethrown.
 */
package com.syverix.advert.review.data.repository

import android.util.Log
import kotlinx.coroutines.CancellationException
import com.syverix.advert.review.data.api.ReviewApi
import com.syverix.advert.review.data.dto.DealDialogSubmitDto
import com.syverix.advert.review.data.mapper.DealDialogMapper
import com.syverix.advert.review.domain.model.DealDialog
import com.syverix.advert.review.domain.model.DealDialogResponse
import com.syverix.advert.review.domain.model.DealOccurred
import com.syverix.advert.review.domain.repository.DealDialogRepository
import com.syverix.advert.review.util.Result
import javax.inject.Inject

class DealDialogRepositoryImpl @Inject constructor(
    private val api: ReviewApi,
) : DealDialogRepository {
    override suspend fun getDealDialog(advertId: Int): Result<DealDialog> {
        return try {
            val dto = api.getDealDialog(advertId)
            Result.Success(DealDialogMapper.toDomain(dto))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only the load path logs; a failure here, including a mapping error, is logged with
            // the tag and method name before being wrapped.
            Log.e("DealDialogRepositoryImpl", "getDealDialog", e)
            Result.Error(e)
        }
    }

    /**
     * The domain choice is converted with toApiValue before sending. Any failure except
     * cancellation, including mapping the response, comes back as Result.Error.
     */
    override suspend fun submitDealDialog(advertId: Int, occurred: DealOccurred): Result<DealDialogResponse> {
        return try {
            val response = api.submitDealDialog(advertId, DealDialogSubmitDto(occurred.toApiValue()))
            Result.Success(DealDialogMapper.toDomain(response))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
