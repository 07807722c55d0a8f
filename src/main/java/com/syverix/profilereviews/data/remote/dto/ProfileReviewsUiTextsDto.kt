package com.syverix.profilereviews.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Тексты экрана отзывов профиля. Отсутствующие поля получают пустую строку.
 */
@Serializable
data class ProfileReviewsUiTextsDto(
    @SerialName("toolbar_title") val toolbarTitle: String = "",
    @SerialName("empty_pending_title") val emptyPendingTitle: String = "",
    @SerialName("empty_pending_subtitle") val emptyPendingSubtitle: String = "",
    @SerialName("empty_completed_title") val emptyCompletedTitle: String = "",
    @SerialName("empty_completed_subtitle") val emptyCompletedSubtitle: String = "",
    @SerialName("empty_completed_cta") val emptyCompletedCta: String = "",
    @SerialName("empty_all_title") val emptyAllTitle: String = "",
    @SerialName("empty_all_subtitle") val emptyAllSubtitle: String = "",
    @SerialName("service_completed") val serviceCompleted: String = "",
    @SerialName("service_not_completed") val serviceNotCompleted: String = "",
    @SerialName("show_more") val showMore: String = "",
    @SerialName("rate_action") val rateAction: String = "",
    @SerialName("deal_failed_action") val dealFailedAction: String = "",
    // Статусы отзыва
    @SerialName("status_submitted") val statusSubmitted: String = "",
    @SerialName("status_published") val statusPublished: String = "",
)
