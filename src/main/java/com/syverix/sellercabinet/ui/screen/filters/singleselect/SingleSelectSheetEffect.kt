/*
 * Outcomes the view model hands to navigate; ItemSelected carries the chosen id, and Reset follows
 * clearing.
 */
package com.syverix.sellercabinet.ui.screen.filters.singleselect

sealed class SingleSelectSheetEffect {
    data class ItemSelected(val selectedId: String) : SingleSelectSheetEffect()
    object Reset : SingleSelectSheetEffect()
    class Dismiss : SingleSelectSheetEffect()
}
