/*
 * Immutable bundle of a screen's strings.
 */
package com.syverix.sellercabinet.domain.model

/**
 * Only the three vasRec fields may be null; all the others are required.
 */
data class ScreenMyAdsTexts(
    val title: String,
    val buttonPromotion: String,
    val checkboxSelectAll: String,
    val sortLabel: String,
    val emptyTitle: String,
    val emptySubtitle: String,
    val vasRecCta: String?,
    val vasRecDismiss: String?,
    val vasRecBannerDescription: String?,
)
