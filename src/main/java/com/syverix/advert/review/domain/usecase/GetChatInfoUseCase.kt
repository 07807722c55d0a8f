/*
 * Injectable use case that passes an advert id straight to ChatInfoRepository and returns its
 * Result unchanged, with no caching or extra logic.
 */
package com.syverix.advert.review.domain.usecase

import com.syverix.advert.review.domain.model.ChatInfo
import com.syverix.advert.review.domain.repository.ChatInfoRepository
import com.syverix.advert.review.util.Result

import javax.inject.Inject

class GetChatInfoUseCase @Inject constructor(
    private val repository: ChatInfoRepository
) {
    suspend operator fun invoke(advertId: Int): Result<ChatInfo> = repository.getChatInfo(advertId)
}
