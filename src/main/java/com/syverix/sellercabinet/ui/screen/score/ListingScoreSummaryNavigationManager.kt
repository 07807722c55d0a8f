/*
 * Specializes NavigationManager to ListingScoreSummaryEffect and adds no members of its own.
 */
package com.syverix.sellercabinet.ui.screen.score

import com.aldenex.viewmodel.NavigationManager

class ListingScoreSummaryNavigationManager : NavigationManager<ListingScoreSummaryEffect>()
