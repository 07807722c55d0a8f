/*
 * Channel for SellerReactionEffect values emitted by the view model.
 */
package com.syverix.advertreviews.ui.screen.reaction

import com.aldenex.viewmodel.NavigationManager

class SellerReactionNavigationManager : NavigationManager<SellerReactionEffect>()
