package com.syverix.profilereviews.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Server response for profile_reviews list.
 */
@Serializable
data class ProfileReviewsListDto(
    val count: Int = 0,
    val next: String? = null,
    val results: List<ProfileReviewItemDto> = emptyList(),
)
