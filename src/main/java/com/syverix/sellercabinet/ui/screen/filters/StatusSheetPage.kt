/*
 * Shows a single-choice bottom sheet of status filter options and reports the chosen status key
 * back to the caller. A SingleSelectSheetViewModel is built from the caller's factory lambda and
 * scoped to the current ViewModelStoreOwner. It receives an Initialize event with items built from
 * the options and the current selection, and taps and reset are sent to it as events. Its
 * navigation effects become caller callbacks: a selection reports its key and a reset reports
 * null. After any effect the sheet is hidden first, and onDismiss is called only after that.
 */
package com.syverix.sellercabinet.ui.screen.filters

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.syverix.sellercabinet.domain.model.filters.FilterOption
import com.syverix.sellercabinet.ui.screen.filters.singleselect.SingleSelectSheetConfig
import com.syverix.sellercabinet.ui.screen.filters.singleselect.SingleSelectSheetEffect
import com.syverix.sellercabinet.ui.screen.filters.singleselect.SingleSelectSheetEvent
import com.syverix.sellercabinet.ui.screen.filters.singleselect.SingleSelectSheetViewModel
import com.syverix.sellercabinet.ui.screen.myads.MyAdsTestTags
import com.syverix.storybook.modal.singleselect.SingleSelectBottomSheet
import com.syverix.storybook.modal.singleselect.SingleSelectItem
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState
import kotlinx.coroutines.launch

@Composable
internal fun StatusSheetPage(
    createViewModel: () -> SingleSelectSheetViewModel,
    statuses: List<FilterOption>,
    selectedStatusKey: String?,
    title: String,
    subtitle: String,
    onStatusSelected: (String?) -> Unit,
    onDismiss: () -> Unit
) {
    // Throws an IllegalStateException when composed outside any ViewModelStoreOwner, because the
    // scoped ViewModel below needs one.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val factory = viewModelFactory {
        initializer { createViewModel() }
    }
    // The fixed key makes every StatusSheetPage under the same owner share one instance.
    // createViewModel runs only when no instance exists yet for that key.
    val viewModel = viewModel<SingleSelectSheetViewModel>(
        viewModelStoreOwner = viewModelStoreOwner,
        key = "StatusSheetPage",
        factory = factory
    )
    val state by viewModel.provideUIState().collectAsState()
    // With skipPartiallyExpanded set, the sheet moves only between fully expanded and hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Re-initialize the sheet items whenever the options or the selection change
    LaunchedEffect(statuses, selectedStatusKey) {
        // Example: keys "a" and "b" with selectedStatusKey "b" give two items, and only "b" is
        // selected; a null key selects none. Title is not an effect key, so a change to the title
        // alone does not re-send.
        viewModel.onEvent(
            SingleSelectSheetEvent.Initialize(
                config = SingleSelectSheetConfig(
                    title = title,
                    items = statuses.map { status ->
                        SingleSelectItem(
                            id = status.key,
                            label = status.label,
                            isSelected = status.key == selectedStatusKey
                        )
                    }
                )
            )
        )
    }

    // Keyed on Unit, so the listener starts once and keeps the onStatusSelected and onDismiss
    // lambdas from that composition.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { effect ->
            when (effect) {
                is SingleSelectSheetEffect.ItemSelected -> {
                    onStatusSelected(effect.selectedId)
                    // hide() suspends until the hide animation ends, so onDismiss runs only once
                    // the sheet is hidden.
                    scope.launch {
                        sheetState.hide()
                        onDismiss()
                    }
                }

                is SingleSelectSheetEffect.Reset -> {
                    onStatusSelected(null)
                    scope.launch {
                        sheetState.hide()
                        onDismiss()
                    }
                }

                is SingleSelectSheetEffect.Dismiss -> {
                    scope.launch {
                        sheetState.hide()
                        onDismiss()
                    }
                }
            }
        }
    }

    // The reset button label comes from subtitle and overrides any btnReset held in the ViewModel
    // state.
    SingleSelectBottomSheet(
        state = state.copy(btnReset = subtitle),
        sheetState = sheetState,
        onSelectItem = { id -> viewModel.onEvent(SingleSelectSheetEvent.SelectItem(id)) },
        onReset = { viewModel.onEvent(SingleSelectSheetEvent.Reset) },
        onDismiss = {
            scope.launch {
                // A dismissal from the sheet itself skips the ViewModel and reports no change to
                // the selection.
                sheetState.hide()
                onDismiss()
            }
        },
        testTag = "single_select_sheet",
        optionTestTag = { itemId -> MyAdsTestTags.sheetOption(itemId) }
    )
}
