/*
 * Holds the credit form reply decoded from JSON, nesting CreditConfigDto as its config.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields but canApply default to null, so replies lacking those keys still decode.
 */
@Serializable
data class CreditFormResponseDto(
    @SerialName("can_apply") val canApply: Boolean,
    @SerialName("existing_application") val existingApplication: ExistingApplicationDto? = null,
    val advert: AdvertDto? = null,
    val config: CreditConfigDto? = null,
    @SerialName("ui_texts") val uiTexts: UiTextsDto? = null,
    val validation: ValidationRulesDto? = null,
)
