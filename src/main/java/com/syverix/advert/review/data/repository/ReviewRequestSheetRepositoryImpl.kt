/*
 * Fetches the optional review request sheet through ReviewApi and treats a missing sheet as a
 * normal result: Result.Success(null) rather than an error.
 */
package com.syverix.advert.review.data.repository

import android.util.Log
import com.syverix.advert.review.data.api.ReviewApi
import com.syverix.advert.review.data.mapper.RequestSheetMapper
import com.syverix.advert.review.domain.model.ReviewRequestSheet
import com.syverix.advert.review.domain.repository.ReviewRequestSheetRepository
import com.syverix.advert.review.util.Result
import java.util.concurrent.CancellationException
import javax.inject.Inject

class ReviewRequestSheetRepositoryImpl @Inject constructor(
    private val api: ReviewApi,
) : ReviewRequestSheetRepository {
    override suspend fun getRequestSheet(): Result<ReviewRequestSheet?> {
        return try {
            val resp = api.getRequestSheet()
            // A non-2xx HTTP status is logged as a warning and reported as Success(null), not
            // Error, so callers see it the same as having no sheet.
            if (!resp.isSuccessful) {
                Log.w("ReviewRequestSheetRepo", "getRequestSheet: HTTP ${resp.code()}")
                return Result.Success(null)
            }
            // A successful response with no body also maps to Success(null).
            Result.Success(resp.body()?.let { RequestSheetMapper.toDomain(it) })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("ReviewRequestSheetRepo", "getRequestSheet", e)
            Result.Error(e)
        }
    }
}
