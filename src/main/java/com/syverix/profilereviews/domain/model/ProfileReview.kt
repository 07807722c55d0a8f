/*
 * Models one review entry tied to a lead and an advert, with an optional image URL, contact
 * channel and seller reply, and a state that says whether the review is pending or completed.
 */
package com.syverix.profilereviews.domain.model

import kotlinx.collections.immutable.ImmutableList

data class ProfileReview(
    val leadId: Int,
    val advertId: Int,
    val advertTitle: String,
    val adImageUrl: String?,
    val executorName: String,
    val dateLabel: String,
    val channel: ContactChannelInfo?,
    val state: State,
    val sellerReply: ProfileSellerReply?,
) {
    /**
     * Only the success variant carries a rating; both completed variants carry a publish status,
     * tags and an optional comment.
     */
    sealed interface State {
        data object Pending : State

        data class CompletedSuccess(
            val publishStatus: PublishStatus,
            val rating: Int,
            val qualityTags: ImmutableList<String>,
            val comment: String?,
        ) : State

        data class CompletedFailed(
            val publishStatus: PublishStatus,
            val reasonTags: ImmutableList<String>,
            val comment: String?,
        ) : State
    }
}
