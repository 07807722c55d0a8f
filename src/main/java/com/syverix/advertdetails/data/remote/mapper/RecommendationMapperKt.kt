/*
 * Extension functions that turn parts of a recommendation response (reviews summary, view type
 * string and label) into their domain models.
 */
@file:JvmName("RecommendationMapperKt")

package com.syverix.advertdetails.data.remote.mapper

import com.syverix.advertdetails.data.remote.dto.LabelDto
import com.syverix.advertdetails.data.remote.dto.ReviewsSummaryDto
import com.syverix.advertdetails.domain.model.recommendation.Label
import com.syverix.advertdetails.domain.model.recommendation.RecommendationViewType
import com.syverix.advertdetails.domain.model.recommendation.ReviewsSummary

fun ReviewsSummaryDto.toDomain() = ReviewsSummary(
    averageRating = averageRating,
    totalReviewsLabel = totalReviewsLabel
)

/**
 * Matching ignores case, so "GRID" or "Grid" both give GRID. Null or any other string gives
 * UNKNOWN.
 */
fun String?.toViewType(): RecommendationViewType = when (this?.lowercase()) {
    "grid" -> RecommendationViewType.GRID
    "list" -> RecommendationViewType.LIST
    "job_list" -> RecommendationViewType.JOB_LIST
    "job_grid" -> RecommendationViewType.JOB_GRID
    else -> RecommendationViewType.UNKNOWN
}

/**
 * A null text becomes an empty string, and both colours pass through unchanged.
 */
fun LabelDto.mapToLabel() =
    Label(
        text = text ?: "",
        color = color,
        backgroundColor = backgroundColor
    )
