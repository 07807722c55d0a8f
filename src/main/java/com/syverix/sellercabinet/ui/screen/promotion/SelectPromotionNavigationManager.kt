/*
 * Binds the generic NavigationManager to SelectPromotionEffect, so only these effects can pass
 * through it.
 */
package com.syverix.sellercabinet.ui.screen.promotion

import com.aldenex.viewmodel.NavigationManager

class SelectPromotionNavigationManager : NavigationManager<SelectPromotionEffect>()
