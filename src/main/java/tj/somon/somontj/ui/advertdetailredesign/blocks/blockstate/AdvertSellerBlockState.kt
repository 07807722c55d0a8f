/*
 * Holds the seller block's display values as one immutable data class, with nested lists of badges
 * and contact channels.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

import tj.somon.somontj.ui.advertdetailredesign.model.Badge

/**
 * Only authorId and sellerName are required; the other fields default to false, empty text, null
 * or empty lists.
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
