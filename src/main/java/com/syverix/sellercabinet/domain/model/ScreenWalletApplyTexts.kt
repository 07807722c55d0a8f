package com.syverix.sellercabinet.domain.model

/**
 * Texts for the Wallet Apply screen.
 */
data class ScreenWalletApplyTexts(
    val title: String? = null,
    val subtitle: String? = null,
    val checkboxSelectAll: String? = null,
    val buttonApply: String? = null,
    val buttonApplyDisabled: String? = null,
    val emptyTitle: String? = null,
    val emptySubtitle: String? = null,
)
