/*
 * Drives a multi-select sheet: onEvent routes each event to a handler. initialize, toggleItem and
 * reset each build a new state from uiState and push it. apply changes no state and instead emits
 * the selected ids as a SelectionChanged effect.
 */
package com.syverix.sellercabinet.ui.screen.filters.multiselect

import androidx.lifecycle.ViewModel
import com.syverix.storybook.modal.multiselect.MultiSelectSheetState
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.uiState

class MultiSelectSheetViewModel(
    override val uiStateM: MultiSelectSheetStateManager,
    override val navManager: MultiSelectSheetNavigationManager
) : ViewModel(),
    WithUIStateManger<MultiSelectSheetState>,
    WithNavigationManager<MultiSelectSheetEffect> {

    fun onEvent(event: MultiSelectSheetEvent) {
        when (event) {
            is MultiSelectSheetEvent.Initialize -> initialize(event.config)
            is MultiSelectSheetEvent.ToggleItem -> toggleItem(event.itemId)
            is MultiSelectSheetEvent.Reset -> reset()
            is MultiSelectSheetEvent.Apply -> apply()
        }
    }

    fun initialize(config: MultiSelectSheetConfig) {
        push(
            MultiSelectSheetState(
                title = config.title,
                items = config.items,
                btnResetText = config.resetText
            )
        )
    }

    fun toggleItem(itemId: String) {
        // Flips every item whose id matches, so an unknown id leaves the list as it was; with a
        // selected and b not, toggling b leaves both selected.
        val updatedItems = uiState.items.map { item ->
            if (item.id == itemId) item.copy(isSelected = !item.isSelected) else item
        }
        push(uiState.copy(items = updatedItems))
    }

    fun reset() {
        // Clears every selection but keeps the items, title and reset text.
        val updatedItems = uiState.items.map { item ->
            item.copy(isSelected = false)
        }
        push(uiState.copy(items = updatedItems))
    }

    fun apply() {
        navigate(MultiSelectSheetEffect.SelectionChanged(getSelectedIds()))
    }

    /**
     * Keeps item order and returns an empty list when nothing is selected; a, b, c with c and b
     * selected gives [b, c].
     */
    fun getSelectedIds(): List<String> {
        return uiState.items
            .filter { it.isSelected }
            .map { it.id }
    }
}
