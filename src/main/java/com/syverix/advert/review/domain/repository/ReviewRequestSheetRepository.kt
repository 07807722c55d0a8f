/*
 * Fetches the review request sheet without any advert id; even a successful Result may carry null.
 */
package com.syverix.advert.review.domain.repository

import com.syverix.advert.review.domain.model.ReviewRequestSheet
import com.syverix.advert.review.util.Result

interface ReviewRequestSheetRepository {
    suspend fun getRequestSheet(): Result<ReviewRequestSheet?>
}
