/*
 * A promotion block of recommended actions that also carries the wallet balance as a number and as
 * display text.
 */
package com.syverix.sellercabinet.domain.model.promotion

import kotlinx.collections.immutable.ImmutableList

data class RecommendedActionsBlock(
    val actions: ImmutableList<RecommendedAction>,
    val walletBalance: Double,
    val walletBalanceFormatted: String,
    val sectionTitle: String,
    val sectionSubtitle: String?,
) : PromotionBlock
