/*
 * Carries pending and completed counts decoded from snake_case JSON keys.
 */
package com.syverix.profilereviews.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing counts decode as zero.
 */
@Serializable
data class ProfileReviewsCounterDto(
    @SerialName("pending_count") val pendingCount: Int = 0,
    @SerialName("completed_count") val completedCount: Int = 0,
)
