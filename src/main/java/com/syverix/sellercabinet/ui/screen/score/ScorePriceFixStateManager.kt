/*
 * Owns the price fix screen state, starting from all-default values.
 */
package com.syverix.sellercabinet.ui.screen.score

import com.aldenex.viewmodel.UIStateManager

class ScorePriceFixStateManager : UIStateManager<ScorePriceFixState>(ScorePriceFixState())
