/*
 * Models the initial profile reviews JSON response for kotlinx.serialization; each property has a
 * default, so a missing key decodes to empty texts, tabs and lists or a null alert and promo.
 */
package com.syverix.profilereviews.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only uiTexts renames its key, reading "ui_texts"; the other properties use their own names as
 * JSON keys.
 */
@Serializable
data class ProfileReviewsInitialResponseDto(
    @SerialName("ui_texts") val uiTexts: ProfileReviewsUiTextsDto = ProfileReviewsUiTextsDto(),
    val tabs: List<TabDto> = emptyList(),
    val alert: ProfileReviewsAlertDto? = null,
    val promo: PromoDto? = null,
    val pending: ProfileReviewsListDto = ProfileReviewsListDto(),
    val completed: ProfileReviewsListDto = ProfileReviewsListDto(),
)
