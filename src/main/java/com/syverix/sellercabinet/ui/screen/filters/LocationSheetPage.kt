/*
 * Shows a bottom sheet where the user picks several locations from a list, backed by a shared
 * multi-select view model. The given options and preselected keys are turned into sheet items and
 * sent to the view model as an Initialize event. Toggle, reset and apply taps go back to it as
 * events. The view model answers with effects: on SelectionChanged the chosen ids go to the
 * caller, and then the sheet closes.
 */
package com.syverix.sellercabinet.ui.screen.filters

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.syverix.sellercabinet.domain.model.filters.FilterOption
import com.syverix.sellercabinet.ui.screen.filters.multiselect.MultiSelectSheetConfig
import com.syverix.sellercabinet.ui.screen.filters.multiselect.MultiSelectSheetEffect
import com.syverix.sellercabinet.ui.screen.filters.multiselect.MultiSelectSheetEvent
import com.syverix.sellercabinet.ui.screen.filters.multiselect.MultiSelectSheetViewModel
import com.syverix.sellercabinet.ui.screen.myads.MyAdsTestTags
import com.syverix.storybook.modal.multiselect.MultiSelectBottomSheet
import com.syverix.storybook.modal.multiselect.MultiSelectItem
import com.syverix.storybook.modal.multiselect.MultiSelectSheetState
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState
import kotlinx.coroutines.launch

@Composable
fun LocationSheetPage(
    createViewModel: () -> MultiSelectSheetViewModel,
    locations: List<FilterOption>,
    selectedLocationKeys: List<String>,
    title: String,
    resetText: String,
    applyButtonText: String,
    onLocationsSelected: (List<String>) -> Unit,
    onDismiss: () -> Unit,
) {
    // The factory lambda runs only when the current ViewModelStoreOwner has no instance yet, so
    // later recompositions reuse the same view model and its selection.
    val viewModel = viewModel<MultiSelectSheetViewModel> { createViewModel() }
    val state: MultiSelectSheetState by viewModel.provideUIState().collectAsState()
    // Skipping the partial state makes the sheet open fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // This effect restarts whenever the options or the preselected keys change, which resets the
    // view model's items. A change to title or resetText alone does not restart it. Example: keys
    // a and b with only b preselected produce items a (unselected) and b (selected).
    LaunchedEffect(locations, selectedLocationKeys) {
        viewModel.onEvent(
            MultiSelectSheetEvent.Initialize(
                config = MultiSelectSheetConfig(
                    title = title,
                    items = locations.map { option ->
                        MultiSelectItem(
                            id = option.key,
                            title = option.label,
                            isSelected = option.key in selectedLocationKeys,
                        )
                    },
                    resetText = resetText,
                ),
            ),
        )
    }

    LaunchedEffect(Unit) {
        viewModel.provideNavigation { effect ->
            when (effect) {
                is MultiSelectSheetEffect.SelectionChanged -> {
                    onLocationsSelected(effect.selectedIds)
                    // The caller's onDismiss runs only after the hide animation finishes, so the
                    // sheet slides out before it is removed.
                    scope.launch {
                        sheetState.hide()
                        onDismiss()
                    }
                }

                is MultiSelectSheetEffect.Dismiss -> {
                    scope.launch {
                        sheetState.hide()
                        onDismiss()
                    }
                }
            }
        }
    }

    // Each user action becomes a view model event. Only the dismiss gesture closes the sheet
    // directly, without going through the view model.
    MultiSelectBottomSheet(
        state = state,
        sheetState = sheetState,
        onToggleItem = { viewModel.onEvent(MultiSelectSheetEvent.ToggleItem(it)) },
        onReset = { viewModel.onEvent(MultiSelectSheetEvent.Reset) },
        onConfirm = { viewModel.onEvent(MultiSelectSheetEvent.Apply) },
        onDismiss = {
            scope.launch {
                sheetState.hide()
                onDismiss()
            }
        },
        buttonText = applyButtonText,
        sheetTestTag = "single_select_sheet",
        optionTestTag = { id -> MyAdsTestTags.sheetOption(id) },
        buttonTestTag = "more_filters_apply",
    )
}
