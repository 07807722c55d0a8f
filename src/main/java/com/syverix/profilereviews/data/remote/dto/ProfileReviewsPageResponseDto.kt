/*
 * Holds one decoded page of profile review items, with its page number and next link.
 */
package com.syverix.profilereviews.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Absent JSON fields decode to page 1, a null next and no results.
 */
@Serializable
data class ProfileReviewsPageResponseDto(
    val page: Int = 1,
    val next: String? = null,
    val results: List<ProfileReviewItemDto> = emptyList(),
)
