package com.syverix.sellercabinet.ui.screen.score

/**
 * UI events for the score panel's price-fix sheet.
 */
sealed class ScorePriceFixEvent {
    /**
     * value holds the text as entered; nothing here parses it.
     */
    data class PriceChanged(val value: String) : ScorePriceFixEvent()
    data object SaveClicked : ScorePriceFixEvent()
    data object BackClicked : ScorePriceFixEvent()
}
