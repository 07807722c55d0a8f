/*
 * Carries an info sheet's title, description and button texts decoded from serialized data.
 */
package com.syverix.advertreviews.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys become empty strings, while both help button fields stay null when absent.
 */
@Serializable
data class ReviewsInfoSheetDto(
    val title: String = "",
    val description: String = "",
    @SerialName("close_button_text") val closeButtonText: String = "",
    @SerialName("help_button_text") val helpButtonText: String? = null,
    @SerialName("help_button_url") val helpButtonUrl: String? = null,
)
