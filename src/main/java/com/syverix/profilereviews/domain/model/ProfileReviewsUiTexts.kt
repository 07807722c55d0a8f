/*
 * Groups display strings into one read-only value: the toolbar title, empty-state titles and
 * subtitles for pending, completed and all lists, service status labels, action labels and
 * submitted/published status labels.
 */
package com.syverix.profilereviews.domain.model

data class ProfileReviewsUiTexts(
    val toolbarTitle: String,
    val emptyPendingTitle: String,
    val emptyPendingSubtitle: String,
    val emptyCompletedTitle: String,
    val emptyCompletedSubtitle: String,
    val emptyCompletedCta: String,
    val emptyAllTitle: String,
    val emptyAllSubtitle: String,
    val serviceCompleted: String,
    val serviceNotCompleted: String,
    val showMore: String,
    val rateAction: String,
    val dealFailedAction: String,
    val statusSubmitted: String,
    val statusPublished: String
)
