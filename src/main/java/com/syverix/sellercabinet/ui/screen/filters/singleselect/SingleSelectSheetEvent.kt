/*
 * Inputs routed by onEvent: Initialize loads a config, SelectItem marks one id, and Reset clears
 * every selection.
 */
package com.syverix.sellercabinet.ui.screen.filters.singleselect

sealed class SingleSelectSheetEvent {
    data class Initialize(val config: SingleSelectSheetConfig) : SingleSelectSheetEvent()
    data class SelectItem(val itemId: String) : SingleSelectSheetEvent()
    object Reset : SingleSelectSheetEvent()
}
