/*
 * Typed NavigationManager through which the view model emits SingleSelectSheetEffect values.
 */
package com.syverix.sellercabinet.ui.screen.filters.singleselect

import com.aldenex.viewmodel.NavigationManager

class SingleSelectSheetNavigationManager : NavigationManager<SingleSelectSheetEffect>()
