/*
 * Describes a seller card in which only authorId and sellerName must be given, and every other
 * flag, label and list defaults to false, empty or null.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

import com.syverix.advertdetails.domain.model.common.Badge

/**
 * activeAdsCount is kept as a display string rather than a number.
 */
data class AdvertSellerBlockState(
    val authorId: Int,
    val sellerName: String,
    val isVerified: Boolean = false,
    val isEMongoliaShown: Boolean = false,
    val isOnline: Boolean = false,
    val memberSinceLabel: String = "",
    val activeAdsCount: String = "",
    val logoUrl: String? = null,
    val logoBrandColor: String? = null,
    val badges: List<Badge> = emptyList(),
    val advertNumber: String? = null,
    val contactChannels: List<ContactChannelState> = emptyList(),
    val canComplain: Boolean = false,
    val complainText: String = "",
    val isJob: Boolean = false,
)
