/*
 * Inputs the view model's onEvent routes to one handler each; Initialize should come first, since
 * the others act on the items it loads.
 */
package com.syverix.sellercabinet.ui.screen.filters.multiselect

sealed class MultiSelectSheetEvent {
    data class Initialize(val config: MultiSelectSheetConfig) : MultiSelectSheetEvent()
    data class ToggleItem(val itemId: String) : MultiSelectSheetEvent()
    data object Reset : MultiSelectSheetEvent()
    data object Apply : MultiSelectSheetEvent()
}
