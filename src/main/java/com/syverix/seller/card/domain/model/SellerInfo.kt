/*
 * Immutable seller summary with verification flags, advert count and a list of statistics.
 */
package com.syverix.seller.card.domain.model

/**
 * Five fields default to false or null, but the nullable avatar fields still must be passed.
 */
data class SellerInfo(
    val id: Int,
    val name: String,
    val avatarUrl: String?,
    val avatarBackgroundColor: String?,
    val isEMongoliaVerified: Boolean = false,
    val isVerified: Boolean,
    val advertsCount: Int,
    val statistic: List<SellerCardStatistic>,
    val toolbarTexts: ToolbarTexts? = null,
    val headerTexts: HeaderTexts? = null,
    val isFavorite: Boolean = false,
    val shareLink: String? = null
)
