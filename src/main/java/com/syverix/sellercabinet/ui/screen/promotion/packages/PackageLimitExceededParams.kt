/*
 * Input values for the limit-exceeded screen; every field is required, and errorTexts is non-null,
 * unlike in the state.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

data class PackageLimitExceededParams(
    val title: String,
    val subtitle: String,
    val options: List<LimitOption>,
    val packageId: Long,
    val adIds: List<Long>,
    val availableSlots: Int,
    val errorTexts: LimitExceededErrorTexts,
)
