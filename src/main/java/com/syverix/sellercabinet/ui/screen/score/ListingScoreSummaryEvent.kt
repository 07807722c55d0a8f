/*
 * Closed set of user inputs, so a `when` over it must handle all three.
 */
package com.syverix.sellercabinet.ui.screen.score

sealed class ListingScoreSummaryEvent {
    data class FixClicked(val adId: Long, val fixKey: String) : ListingScoreSummaryEvent()
    data class CtaImproveClicked(val adId: Long) : ListingScoreSummaryEvent()
    data object NavigateBack : ListingScoreSummaryEvent()
}
