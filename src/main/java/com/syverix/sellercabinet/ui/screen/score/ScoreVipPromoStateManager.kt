/*
 * Holds the promo screen state and starts from the all-default ScoreVipPromoState.
 */
package com.syverix.sellercabinet.ui.screen.score

import com.aldenex.viewmodel.UIStateManager

class ScoreVipPromoStateManager : UIStateManager<ScoreVipPromoState>(ScoreVipPromoState())
