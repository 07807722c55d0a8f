/*
 * Holds the optional display strings for the my-ads screen, decoded from JSON by
 * kotlinx.serialization.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so an absent key decodes to null. Snake_case keys map through
 * SerialName, while title uses its property name as the key.
 */
@Serializable
data class ScreenMyAdsTextsDto(
    val title: String? = null,
    @SerialName("button_promotion") val buttonPromotion: String? = null,
    @SerialName("checkbox_select_all") val checkboxSelectAll: String? = null,
    @SerialName("sort_label") val sortLabel: String? = null,
    @SerialName("empty_title") val emptyTitle: String? = null,
    @SerialName("empty_subtitle") val emptySubtitle: String? = null,
    @SerialName("vas_rec_cta") val vasRecCta: String? = null,
    @SerialName("vas_rec_dismiss") val vasRecDismiss: String? = null,
    @SerialName("vas_rec_banner_description") val vasRecBannerDescription: String? = null,
)
