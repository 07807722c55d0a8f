/*
 * Immutable screen snapshot: only title, subtitle and options lack defaults, so other fields start
 * empty, zero, false or null.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

data class PackageLimitExceededState(
    val title: String,
    val subtitle: String,
    val options: List<LimitOption>,
    val packageId: Long = 0L,
    val adIds: List<Long> = emptyList(),
    val remainingSlots: Int = 0,
    val isLoading: Boolean = false,
    val selectedLoadingOption: LimitOptionType? = null,
    val showError: Boolean = false,
    val errorTexts: LimitExceededErrorTexts? = null,
)
