/*
 * Declares a suspending lookup of chat info for one advert, wrapped in Result.
 */
package com.syverix.advert.review.domain.repository

import com.syverix.advert.review.domain.model.ChatInfo
import com.syverix.advert.review.util.Result

interface ChatInfoRepository {
    suspend fun getChatInfo(advertId: Int): Result<ChatInfo>
}
