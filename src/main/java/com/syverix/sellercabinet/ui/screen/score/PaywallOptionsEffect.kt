/*
 * One-shot outcomes of the paywall-options sheet: a chosen paid option with its ad and fix
 * context, or a dismissal.
 */
package com.syverix.sellercabinet.ui.screen.score

sealed interface PaywallOptionsEffect {
    data class OptionSelected(
        val adId: Long,
        val fixKey: String,
        val arm: String?,
        val serviceType: String,
        val serviceName: String,
    ) : PaywallOptionsEffect

    data object Dismissed : PaywallOptionsEffect
}
