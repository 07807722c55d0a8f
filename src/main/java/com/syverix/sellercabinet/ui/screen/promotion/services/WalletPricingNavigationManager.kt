/*
 * Specializes NavigationManager to WalletPricingEffect values without adding any members.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

import com.aldenex.viewmodel.NavigationManager

class WalletPricingNavigationManager : NavigationManager<WalletPricingEffect>()
