package com.syverix.sellercabinet.ui.screen.promotion.services

import com.aldenex.viewmodel.NavigationManager

/**
 * NavigationManager for Wallet Apply screen
 */
class WalletApplyNavigationManager : NavigationManager<WalletApplyEffect>()
