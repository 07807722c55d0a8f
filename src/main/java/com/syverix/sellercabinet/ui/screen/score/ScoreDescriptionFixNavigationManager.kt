/*
 * Binds the library NavigationManager to the description fix effect type.
 */
package com.syverix.sellercabinet.ui.screen.score

import com.aldenex.viewmodel.NavigationManager

class ScoreDescriptionFixNavigationManager : NavigationManager<ScoreDescriptionFixEffect>()
