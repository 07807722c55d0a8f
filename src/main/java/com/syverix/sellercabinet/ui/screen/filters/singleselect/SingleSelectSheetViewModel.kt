/*
 * Drives a single-choice sheet: onEvent dispatches each event to initialize, selectItem or reset,
 * which build a new state from getUiState and hand it to push. Selecting and resetting also emit
 * effects through navigate so the host learns the outcome. Selecting does this from viewModelScope
 * after a pause, while reset does it at once.
 */
package com.syverix.sellercabinet.ui.screen.filters.singleselect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.storybook.modal.singleselect.SingleSelectSheetState
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.getUiState
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SingleSelectSheetViewModel(
    override val uiStateM: SingleSelectSheetStateManager,
    override val navManager: SingleSelectSheetNavigationManager
) : ViewModel(), WithUIStateManger<SingleSelectSheetState>, WithNavigationManager<SingleSelectSheetEffect> {

    fun onEvent(event: SingleSelectSheetEvent) {
        when (event) {
            is SingleSelectSheetEvent.Initialize -> initialize(event.config)
            is SingleSelectSheetEvent.SelectItem -> selectItem(event.itemId)
            is SingleSelectSheetEvent.Reset -> reset()
        }
    }

    fun initialize(config: SingleSelectSheetConfig) {
        push(
            SingleSelectSheetState(
                title = config.title,
                items = config.items
            )
        )
    }

    fun selectItem(itemId: String) {
        // Rebuilds every item so that only matching ids are selected; for example, items a, b and
        // c with itemId b give false, true, false, and an unknown id clears all of them.
        val updatedItems = getUiState().items.map { item ->
            item.copy(isSelected = item.id == itemId)
        }

        push(getUiState().copy(items = updatedItems))

        // Report the selection 200 ms after the state update
        viewModelScope.launch {
            // Cancelled along with viewModelScope, so a cleared view model sends no ItemSelected.
            delay(200)
            navigate(SingleSelectSheetEffect.ItemSelected(itemId))
        }
    }

    private fun reset() {
        val updatedItems = getUiState().items.map { item ->
            item.copy(isSelected = false)
        }

        push(getUiState().copy(items = updatedItems))
        navigate(SingleSelectSheetEffect.Reset)
    }

    companion object
}
