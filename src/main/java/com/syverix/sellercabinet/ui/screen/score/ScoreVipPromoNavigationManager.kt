/*
 * Navigation manager typed to the ScoreVipPromoEffect values that the promo screen emits.
 */
package com.syverix.sellercabinet.ui.screen.score

import com.aldenex.viewmodel.NavigationManager

class ScoreVipPromoNavigationManager : NavigationManager<ScoreVipPromoEffect>()
