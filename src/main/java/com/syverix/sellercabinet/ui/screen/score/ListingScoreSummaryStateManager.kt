/*
 * Owns the summary screen state, starting from an empty default state.
 */
package com.syverix.sellercabinet.ui.screen.score

import com.aldenex.viewmodel.UIStateManager

class ListingScoreSummaryStateManager :
    UIStateManager<ListingScoreSummaryState>(ListingScoreSummaryState())
