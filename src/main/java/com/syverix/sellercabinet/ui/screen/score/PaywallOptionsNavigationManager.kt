/*
 * Binds the generic NavigationManager to PaywallOptionsEffect and adds no behavior of its own.
 */
package com.syverix.sellercabinet.ui.screen.score

import com.aldenex.viewmodel.NavigationManager

class PaywallOptionsNavigationManager : NavigationManager<PaywallOptionsEffect>()
