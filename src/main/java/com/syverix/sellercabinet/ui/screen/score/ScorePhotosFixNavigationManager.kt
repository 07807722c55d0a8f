/*
 * Navigation manager specialised to the photos-fix screen's effect type.
 */
package com.syverix.sellercabinet.ui.screen.score

import com.aldenex.viewmodel.NavigationManager

class ScorePhotosFixNavigationManager : NavigationManager<ScorePhotosFixEffect>()
