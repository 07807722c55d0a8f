/*
 * Fetches the chat info for an advert through ReviewApi and maps the DTO with ChatInfoMapper. Any
 * failure other than cancellation is logged and returned as Result.Error instead of being thrown.
 */
package com.syverix.advert.review.data.repository

import android.util.Log
import kotlinx.coroutines.CancellationException
import com.syverix.advert.review.data.api.ReviewApi
import com.syverix.advert.review.data.mapper.ChatInfoMapper
import com.syverix.advert.review.domain.model.ChatInfo
import com.syverix.advert.review.domain.repository.ChatInfoRepository
import com.syverix.advert.review.util.Result
import javax.inject.Inject

class ChatInfoRepositoryImpl @Inject constructor(
    private val api: ReviewApi,
) : ChatInfoRepository {
    override suspend fun getChatInfo(advertId: Int): Result<ChatInfo> {
        return try {
            val dto = api.getChatInfo(advertId)
            Result.Success(ChatInfoMapper.toDomain(dto))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("ChatInfoRepositoryImpl", "getChatInfo", e)
            Result.Error(e)
        }
    }
}
