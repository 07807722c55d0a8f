/*
 * Bundles a label, a WalletServiceType with its name, an immutable list of ad ids and a secondary
 * label that may be null.
 */
package com.syverix.sellercabinet.domain.model.promotion

import kotlinx.collections.immutable.ImmutableList

data class RecommendationCta(
    val label: String,
    val serviceType: WalletServiceType,
    val serviceName: String,
    val adIds: ImmutableList<Long>,
    val secondaryLabel: String?,
)
