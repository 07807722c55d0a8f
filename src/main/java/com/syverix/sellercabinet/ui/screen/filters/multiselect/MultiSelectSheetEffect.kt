/*
 * Outcomes the sheet's view model sends out through its navigation manager.
 */
package com.syverix.sellercabinet.ui.screen.filters.multiselect

sealed class MultiSelectSheetEffect {
    class Dismiss : MultiSelectSheetEffect()
    data class SelectionChanged(val selectedIds: List<String>) : MultiSelectSheetEffect()
}
