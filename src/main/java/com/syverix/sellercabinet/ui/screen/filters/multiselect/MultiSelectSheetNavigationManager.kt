/*
 * Carries sheet effects that the view model passes to navigate.
 */
package com.syverix.sellercabinet.ui.screen.filters.multiselect

import com.aldenex.viewmodel.NavigationManager

class MultiSelectSheetNavigationManager : NavigationManager<MultiSelectSheetEffect>()
