/*
 * Decodes a promo's text, cta_text and nested info_bottom_sheet JSON fields; any missing field
 * stays null, so callers must handle each absence separately.
 */
package com.syverix.profilereviews.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PromoDto(
    @SerialName("text") val text: String? = null,
    @SerialName("cta_text") val ctaText: String? = null,
    @SerialName("info_bottom_sheet") val infoBottomSheet: PromoInfoBottomSheetDto? = null,
)
