/*
 * Holds the photo-fix screen state, starting from defaults with loading on.
 */
package com.syverix.sellercabinet.ui.screen.score

import com.aldenex.viewmodel.UIStateManager

class ScorePhotosFixStateManager : UIStateManager<ScorePhotosFixState>(
    ScorePhotosFixState()
)
