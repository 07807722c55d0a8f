/*
 * Specializes the generic NavigationManager for MoreFiltersEffect values, adding no members.
 */
package com.syverix.sellercabinet.ui.screen.filters

import com.aldenex.viewmodel.NavigationManager

class MoreFiltersNavigationManager : NavigationManager<MoreFiltersEffect>()
