package com.syverix.sellercabinet.ui.screen.promotion.packages

/**
 * Defaults let an instance be built from title, subtitle and options alone; errorTexts stays null
 * until set.
 */
data class PackageLimitExceededState(
    val title: String,
    val subtitle: String,
    val options: List<LimitOption>,
    val packageId: Long = 0L,
    val adIds: List<Long> = emptyList(),
    val availableSlots: Int = 0,
    val isLoading: Boolean = false,
    val loadingOptionType: LimitOptionType? = null,
    val isError: Boolean = false,
    val errorTexts: LimitExceededErrorTexts? = null,
)
