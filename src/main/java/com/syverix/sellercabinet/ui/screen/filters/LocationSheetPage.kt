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
    searchHint: String,
    applyButtonText: String,
    onLocationsSelected: (List<String>) -> Unit,
    onDismiss: () -> Unit,
) {
    // createViewModel runs only when no instance is already stored for this owner, so the existing
    // instance is reused across recompositions.
    val viewModel = viewModel<MultiSelectSheetViewModel> { createViewModel() }
    val state: MultiSelectSheetState by viewModel.provideUIState().collectAsState()
    // The sheet opens fully and has no half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Re-initializes whenever the option list or the preselected keys change. A change of title
    // alone does not trigger this.
    LaunchedEffect(locations, selectedLocationKeys) {
        viewModel.onEvent(
            MultiSelectSheetEvent.Initialize(
                config = MultiSelectSheetConfig(
                    title = title,
                    items = locations.map { option ->
                        MultiSelectItem(
                            id = option.key,
                            title = option.label,
                            selected = option.key in selectedLocationKeys,
                        )
                    },
                ),
            ),
        )
    }

    // Keyed on Unit, so this starts once and keeps handling effects for as long as this page stays
    // composed.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { effect ->
            when (effect) {
                is MultiSelectSheetEffect.SelectionChanged -> {
                    // The selection is delivered before the sheet starts hiding, so the caller
                    // receives it even if the sheet is then removed.
                    onLocationsSelected(effect.selectedIds)
                    // hide() suspends until the closing animation ends, so onDismiss runs only
                    // after the sheet is off screen.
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

    // The button text is applied on every recomposition rather than stored in the view model's
    // config.
    MultiSelectBottomSheet(
        state = state.copy(applyButtonText = applyButtonText),
        sheetState = sheetState,
        onItemClick = { viewModel.onEvent(MultiSelectSheetEvent.ToggleItem(it)) },
        onResetClick = { viewModel.onEvent(MultiSelectSheetEvent.Reset) },
        onApplyClick = { viewModel.onEvent(MultiSelectSheetEvent.Apply) },
        onDismiss = {
            scope.launch {
                sheetState.hide()
                onDismiss()
            }
        },
        searchPlaceholder = searchHint,
        testTag = "single_select_sheet",
        itemTestTag = { id -> MyAdsTestTags.sheetOption(id) },
        applyTestTag = "more_filters_apply",
    )
}
