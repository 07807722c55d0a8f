/*
 * Owns the screen's state, starting from the default snapshot with loading set.
 */
package com.syverix.sellercabinet.ui.screen.score

import com.aldenex.viewmodel.UIStateManager

class ScoreDescriptionFixStateManager : UIStateManager<ScoreDescriptionFixState>(ScoreDescriptionFixState())
