/*
 * User actions on the rating screen: picking a rating, toggling a reason by id, editing the
 * comment, submitting and going back.
 */
package com.syverix.advert.review.presentation.screen.rating

sealed class RatingEvent {

    data class RatingSelectedEvent(val rating: Int) : RatingEvent()

    data class ReasonToggledEvent(val reasonId: String) : RatingEvent()

    data class CommentChangedEvent(val comment: String) : RatingEvent()

    data object SubmitReviewEvent : RatingEvent()

    data object BackEvent : RatingEvent()
}
