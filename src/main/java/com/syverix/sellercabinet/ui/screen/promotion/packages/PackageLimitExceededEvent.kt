/*
 * User actions the limit-exceeded screen can send: choosing an option by its LimitOptionType,
 * retrying, or dismissing.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

sealed interface PackageLimitExceededEvent {
    data class SelectOption(val optionType: LimitOptionType) : PackageLimitExceededEvent
    data object Retry : PackageLimitExceededEvent
    data object Dismiss : PackageLimitExceededEvent
}
