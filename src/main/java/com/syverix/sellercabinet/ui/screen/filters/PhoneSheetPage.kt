/*
 * Shows a bottom sheet for choosing one phone number and reports the choice back as plain data.
 * PhoneSheetPage turns phones and selectedPhone into sheet items and sends them to
 * SingleSelectSheetViewModel as an Initialize event. It then renders the state collected from that
 * ViewModel. Item and reset clicks go back to the ViewModel as events. The effects it emits become
 * an onPhoneSelected call, then the sheet hides, then onDismiss runs.
 */
package com.syverix.sellercabinet.ui.screen.filters

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewmodel.compose.viewModel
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

// Stateful bridge for PhoneSheetPage.
// Creates [SingleSelectSheetViewModel] internally and exposes only plain domain data + callbacks.
@Composable
fun PhoneSheetPage(
    viewModelProvider: () -> SingleSelectSheetViewModel,
    phones: List<String>,
    selectedPhone: String?,
    title: String,
    subtitle: String,
    onPhoneSelected: (String?) -> Unit,
    onDismiss: () -> Unit,
) {
    // The provider lambda runs only when no ViewModel of this type exists yet for the current
    // owner, so recompositions reuse one instance and its state.
    val singleSelectViewModel = viewModel { viewModelProvider() }
    val state by singleSelectViewModel.provideUIState().collectAsState()

    // The sheet opens fully, with no half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // hide() suspends but the callbacks are plain lambdas, so they launch in this
    // composition-bound scope.
    val coroutineScope = rememberCoroutineScope()

    // Re-initialise with live data whenever the phones or the selection change
    LaunchedEffect(phones, selectedPhone) {
        // Each phone string serves as both id and label. For example, phones ["A", "B"] with
        // selectedPhone "B" marks only B selected. A change to title alone does not resend this
        // config.
        singleSelectViewModel.onEvent(
            SingleSelectSheetEvent.Initialize(
                SingleSelectSheetConfig(
                    title = title,
                    items = phones.map { phone ->
                        SingleSelectItem(id = phone, label = phone, isSelected = phone == selectedPhone)
                    }
                )
            )
        )
    }

    // Observe navigation effects emitted by the ViewModel
    LaunchedEffect(Unit) {
        // Keyed on Unit, so effects are collected once for the life of this composition.
        singleSelectViewModel.provideNavigation { effect ->
            when (effect) {
                is SingleSelectSheetEffect.ItemSelected -> {
                    onPhoneSelected(effect.selectedId)
                    // The sheet hides before onDismiss, so it animates out before the caller
                    // removes it.
                    coroutineScope.launch { sheetState.hide(); onDismiss() }
                }
                is SingleSelectSheetEffect.Reset -> {
                    // Reset reports null, clearing the caller's selection.
                    onPhoneSelected(null)
                    coroutineScope.launch { sheetState.hide(); onDismiss() }
                }
                is SingleSelectSheetEffect.Dismiss -> {
                    // Dismiss reports nothing, so the caller keeps its current selection.
                    coroutineScope.launch { sheetState.hide(); onDismiss() }
                }
            }
        }
    }

    // The subtitle replaces btnReset on every recomposition, so the ViewModel's own value
    // never reaches the sheet.
    SingleSelectBottomSheet(
        state = state.copy(
            btnReset = subtitle,
        ),
        sheetState = sheetState,
        onSelectItem = { id -> singleSelectViewModel.onEvent(SingleSelectSheetEvent.SelectItem(id)) },
        onReset = { singleSelectViewModel.onEvent(SingleSelectSheetEvent.Reset) },
        onDismiss = {
            coroutineScope.launch { sheetState.hide(); onDismiss() }
        },
        testTag = "single_select_sheet",
        optionTestTag = MyAdsTestTags::sheetOption,
    )
}
