/*
 * Converts a chat info response into the domain ChatInfo. The advert is always mapped, while the
 * deal dialog and its repeated variant stay null when they are absent.
 */
package com.syverix.advert.review.data.mapper

import com.syverix.advert.review.data.dto.ChatDealDialogDto
import com.syverix.advert.review.data.dto.ChatDealDialogRepeatedDto
import com.syverix.advert.review.data.dto.ChatInfoResponseDto
import com.syverix.advert.review.domain.model.ChatInfo

object ChatInfoMapper {
    fun toDomain(dto: ChatInfoResponseDto): ChatInfo = ChatInfo(
        advert = dto.advert.toDomain(),
        dealDialog = dto.dealDialog?.toDomain(),
        dealDialogRepeated = dto.dealDialogRepeated?.toDomain(),
    )
}
