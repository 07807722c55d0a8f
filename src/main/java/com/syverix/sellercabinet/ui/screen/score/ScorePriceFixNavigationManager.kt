/*
 * Delivers ScorePriceFixEffect values through the library's generic NavigationManager.
 */
package com.syverix.sellercabinet.ui.screen.score

import com.aldenex.viewmodel.NavigationManager

class ScorePriceFixNavigationManager : NavigationManager<ScorePriceFixEffect>()
