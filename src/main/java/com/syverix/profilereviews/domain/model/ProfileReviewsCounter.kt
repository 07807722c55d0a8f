/*
 * Holds pending and completed review counts; only the pending count is public.
 */
package com.syverix.profilereviews.domain.model

data class ProfileReviewsCounter(
    val pendingCount: Int,
    private val completedCount: Int,
)
