/*
 * Shows a single-choice sort picker in a modal bottom sheet and reports the chosen sort key back
 * to the caller. The function builds the sheet's items from the sort options and sends them to the
 * view model as an Initialize event. It then listens for the view model's effects: each effect
 * hides the sheet and calls onDismiss, and selection or reset also calls onSortSelected first.
 * User actions in the sheet go to the view model as events, except dismissal, which hides the
 * sheet directly.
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
import com.syverix.sellercabinet.domain.model.filters.SortOption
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

/**
 * Sort sheet page.
 *
 * Container que:
 * - Cria SingleSelectSheetViewModel via viewModelFactory lambda
 * - Coleta UIState com provideUIState()
 * - Renderiza SingleSelectBottomSheet
 * - Gerencia effects com LaunchedEffect
 *
 * @param viewModelFactory Factory lambda para criar instâncias do SingleSelectSheetViewModel
 * @param sortOptions Lista de SortOption para exibir como items
 * @param selectedSortKey Sort key atualmente selecionado (chave de SortOption)
 * @param title Título do bottom sheet
 * @param onSortSelected Callback quando um sort é selecionado
 * @param onDismiss Callback quando o sheet é dismissado
 */
@Composable
fun SortSheetPage(
    viewModelFactory: () -> SingleSelectSheetViewModel,
    sortOptions: List<SortOption>,
    selectedSortKey: String?,
    title: String,
    onSortSelected: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // Fails with an IllegalStateException carrying this message when the composition has no
    // ViewModelStoreOwner.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The initializer runs only when the owner's store has no SingleSelectSheetViewModel yet;
    // otherwise the existing instance is reused and viewModelFactory is not called.
    val viewModel = viewModel<SingleSelectSheetViewModel>(
        viewModelStoreOwner = owner,
        initializer = { viewModelFactory() }
    )
    val uiState by viewModel.provideUIState().collectAsState()
    // With partial expansion skipped, the sheet opens fully, and hide() moves it straight to
    // hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Initialize UI state
    LaunchedEffect(sortOptions, selectedSortKey) {
        // A key match wins; with a null key every option flagged isDefault is marked instead. For
        // example, options "new" (default) and "price" with key null mark "new"; with key "price"
        // only "price" is marked; with an unknown key nothing is marked.
        val items = sortOptions.map { sort ->
            SingleSelectItem(
                id = sort.key,
                label = sort.label,
                isSelected = sort.key == selectedSortKey || (selectedSortKey == null && sort.isDefault)
            )
        }

        // This re-runs whenever sortOptions or selectedSortKey change, but a change to title alone
        // does not re-send Initialize.
        viewModel.onEvent(
            SingleSelectSheetEvent.Initialize(
                SingleSelectSheetConfig(
                    title = title,
                    items = items
                )
            )
        )
    }

    // Collect effects via navigation provider
    LaunchedEffect(Unit) {
        // Keyed on Unit, this collector starts once and keeps running for as long as the page
        // stays in composition.
        viewModel.provideNavigation { effect ->
            when (effect) {
                is SingleSelectSheetEffect.ItemSelected -> {
                    // The selection is reported before the hide animation starts, and onDismiss
                    // runs only after hide() returns.
                    onSortSelected(effect.selectedId)
                    scope.launch {
                        sheetState.hide()
                        onDismiss()
                    }
                }
                is SingleSelectSheetEffect.Reset -> {
                    // Reset reports the first default option's key; if no option is default,
                    // nothing is reported but the sheet still closes.
                    sortOptions.firstOrNull { it.isDefault }?.key?.let {
                        onSortSelected(it)
                    }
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

    // Render sheet
    SingleSelectBottomSheet(
        state = uiState,
        sheetState = sheetState,
        onSelectItem = { key ->
            viewModel.onEvent(SingleSelectSheetEvent.SelectItem(key))
        },
        onReset = {
            viewModel.onEvent(SingleSelectSheetEvent.Reset)
        },
        onDismiss = {
            scope.launch {
                sheetState.hide()
                onDismiss()
            }
        },
        testTag = "single_select_sheet",
        optionTestTag = { index -> MyAdsTestTags.sheetOption(index) }
    )
}
