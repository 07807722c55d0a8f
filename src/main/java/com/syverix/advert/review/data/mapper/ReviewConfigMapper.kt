/*
 * Maps a review config DTO to the domain model. Each flow block goes through toFlowBlock, which
 * can throw, so one invalid block fails the whole config.
 */
package com.syverix.advert.review.data.mapper

import com.syverix.advert.review.data.dto.ReviewConfigDto
import com.syverix.advert.review.domain.model.ReviewConfig

object ReviewConfigMapper {
    fun toDomain(dto: ReviewConfigDto): ReviewConfig = ReviewConfig(
        advert = dto.advert.toAdvertInfo(),
        success = dto.success.toSuccessContent(),
        positiveFlow = dto.positiveFlow.map { it.toFlowBlock() },
        negativeFlow = dto.negativeFlow.map { it.toFlowBlock() },
        promo = dto.promo?.let(PromoMapper::toDomain),
    )
}
