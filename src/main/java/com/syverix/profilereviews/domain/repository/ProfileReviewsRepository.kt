/*
 * Declares the suspend data source behind the reviews screen: one initial load, paged loads for a
 * given tab, and a counter, each wrapped in Result so callers handle failure as a value.
 */
package com.syverix.profilereviews.domain.repository

import com.syverix.profilereviews.domain.model.ProfileReviewTab
import com.syverix.profilereviews.domain.model.ProfileReviewsCounter
import com.syverix.profilereviews.domain.model.ProfileReviewsInitial
import com.syverix.profilereviews.domain.model.ProfileReviewsPageResult

interface ProfileReviewsRepository {
  suspend fun getInitial(): Result<ProfileReviewsInitial>

  suspend fun getPage(tab: ProfileReviewTab, page: Int, pageSize: Int): Result<ProfileReviewsPageResult>

  suspend fun getCounter(): Result<ProfileReviewsCounter>
}
