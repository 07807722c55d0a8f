/*
 * Gson model of an info bottom sheet: a title, bullet lines, and close and help buttons with a
 * help link.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

/**
 * A missing bullets key keeps the empty-list default, but an explicit JSON null still overwrites
 * it with null.
 */
data class PromoInfoBottomSheetDto(
    @field:SerializedName("title")
    val title: String? = null,
    @field:SerializedName("bullets")
    val bullets: List<String> = emptyList(),
    @field:SerializedName("close_button_text")
    val closeButtonText: String? = null,
    @field:SerializedName("help_button_text")
    val helpButtonText: String? = null,
    @field:SerializedName("help_button_url")
    val helpButtonUrl: String? = null,
)
