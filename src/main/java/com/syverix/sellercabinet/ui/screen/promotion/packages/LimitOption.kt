/*
 * Describes one limit choice as serializable data: its type plus a title and subtitle.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import kotlinx.serialization.Serializable

@Serializable
data class LimitOption(
    val type: LimitOptionType,
    val title: String,
    val subtitle: String,
    val badgeText: String? = null,
)
