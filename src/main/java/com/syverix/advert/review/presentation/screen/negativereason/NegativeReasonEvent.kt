/*
 * User actions on the negative-reason screen: toggling a reason by its id, editing the comment,
 * submitting the review, or going back.
 */
package com.syverix.advert.review.presentation.screen.negativereason

sealed class NegativeReasonEvent {
    data class ReasonToggledEvent(val reasonId: String) : NegativeReasonEvent()
    data class CommentChangedEvent(val comment: String) : NegativeReasonEvent()
    data object SubmitReviewEvent : NegativeReasonEvent()
    data object BackEvent : NegativeReasonEvent()
}
