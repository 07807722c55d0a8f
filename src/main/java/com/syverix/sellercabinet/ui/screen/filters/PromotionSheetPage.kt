/*
 * Shows a promotions multi-select bottom sheet driven by a MultiSelectSheetViewModel. The incoming
 * options and selected keys are sent to it as an Initialize event, toggles, reset and apply go to
 * it as events, and its effects come back through provideNavigation. On SelectionChanged the
 * chosen ids go to the caller first; then, as on Dismiss or a swipe-away, the sheet animates
 * hidden before onDismiss runs.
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
fun PromotionSheetPage(
    viewModelFactory: () -> MultiSelectSheetViewModel,
    promotions: List<FilterOption>,
    selectedPromotionKeys: List<String>,
    title: String,
    applyText: String,
    resetText: String,
    onPromotionsSelected: (List<String>) -> Unit,
    onDismiss: () -> Unit,
) {
    // The factory runs only when no view model exists yet for this owner, so recompositions reuse
    // the same instance and its state.
    val viewModel: MultiSelectSheetViewModel = viewModel { viewModelFactory() }
    val uiState by viewModel.provideUIState().collectAsState()
    // Skipping the partially expanded state means the sheet opens fully and hide() goes straight
    // to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Keyed on the options and selected keys, so Initialize is sent again whenever either changes.
    // Title and resetText are not keys, so a change to them alone is not sent. Example: option
    // keys a, b, c with selected [b] build three items where only b has isSelected true.
    LaunchedEffect(promotions, selectedPromotionKeys) {
        viewModel.onEvent(
            MultiSelectSheetEvent.Initialize(
                MultiSelectSheetConfig(
                    title = title,
                    items = promotions.map { option ->
                        MultiSelectItem(
                            id = option.key,
                            title = option.label,
                            isSelected = selectedPromotionKeys.contains(option.key),
                        )
                    },
                    resetText = resetText,
                ),
            ),
        )
    }

    // Keyed on Unit, so the effect collector starts once while this page stays in composition.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { effect ->
            when (effect) {
                is MultiSelectSheetEffect.SelectionChanged -> {
                    // The selection is passed to the caller before the hide animation starts.
                    onPromotionsSelected(effect.selectedIds)
                    // hide() suspends until the slide-out animation ends, so onDismiss runs only
                    // after the sheet is fully hidden.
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

    MultiSelectBottomSheet(
        state = uiState,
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
        buttonText = applyText,
        sheetTestTag = "single_select_sheet",
        optionTestTag = { MyAdsTestTags.sheetOption(it) },
        buttonTestTag = "more_filters_apply",
    )
}
