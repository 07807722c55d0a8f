/*
 * Shows a category multi-select bottom sheet whose state and effects come from a
 * MultiSelectSheetViewModel. Incoming categories and the current selection are turned into sheet
 * items and sent to the view model as an Initialize event. Toggle, reset and apply taps go back to
 * it as events. Its SelectionChanged and Dismiss effects report the chosen keys and then hide the
 * sheet before calling onDismiss.
 */
package com.syverix.sellercabinet.ui.screen.filters

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.viewModelFactory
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

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategorySheetPage(
    viewModelProvider: () -> MultiSelectSheetViewModel,
    categories: List<FilterOption>,
    selectedCategoryKeys: List<String>,
    title: String,
    applyText: String,
    resetText: String,
    onCategoriesSelected: (List<String>) -> Unit,
    onDismiss: () -> Unit,
) {
    // Without a ViewModelStoreOwner the view model could not be scoped, so composition fails at
    // once with this message.
    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // The factory runs viewModelProvider only when the owner's store has no
    // MultiSelectSheetViewModel yet; later recompositions get the stored instance.
    val factory = viewModelFactory {
        addInitializer(MultiSelectSheetViewModel::class) { viewModelProvider() }
    }
    val viewModel: MultiSelectSheetViewModel = viewModel(viewModelStoreOwner = owner, factory = factory)
    val state by viewModel.provideUIState().collectAsState()
    // Skipping the partially expanded state means the sheet is either fully open or hidden.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Keyed on both inputs, so a new category list or selection sends Initialize again and
    // replaces the sheet's items.
    LaunchedEffect(categories, selectedCategoryKeys) {
        // For categories a, b, c with selectedCategoryKeys [b], only b is marked selected;
        // selected keys with no matching category produce no item.
        val items = categories.map { category ->
            MultiSelectItem(
                id = category.key,
                title = category.label,
                isSelected = category.key in selectedCategoryKeys,
            )
        }
        viewModel.onEvent(
            MultiSelectSheetEvent.Initialize(
                MultiSelectSheetConfig(
                    title = title,
                    items = items,
                    resetText = resetText,
                )
            )
        )
    }

    // The Unit key starts the effect handler once for as long as this page stays in composition.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { effect ->
            when (effect) {
                is MultiSelectSheetEffect.SelectionChanged -> {
                    // The chosen keys are delivered before the hide animation starts.
                    onCategoriesSelected(effect.selectedIds)
                    // hide() suspends until the animation ends, so onDismiss runs only after the
                    // sheet is fully closed.
                    scope.launch {
                        bottomSheetState.hide()
                        onDismiss()
                    }
                }

                is MultiSelectSheetEffect.Dismiss -> {
                    scope.launch {
                        bottomSheetState.hide()
                        onDismiss()
                    }
                }
            }
        }
    }

    val effectiveState = state
    // Keyed on viewModel, these lambdas keep the same instance across recompositions while the
    // view model stays the same.
    val onItemToggle = remember(viewModel) {
        { itemId: String -> viewModel.onEvent(MultiSelectSheetEvent.ToggleItem(itemId)) }
    }
    val onReset = remember(viewModel) {
        { viewModel.onEvent(MultiSelectSheetEvent.Reset) }
    }
    val onApply = remember(viewModel) {
        { viewModel.onEvent(MultiSelectSheetEvent.Apply) }
    }
    // Used for dismissals from the sheet itself, following the same hide-then-onDismiss order as
    // the Dismiss effect.
    val onDismissClick = remember(scope, bottomSheetState, onDismiss) {
        {
            scope.launch {
                bottomSheetState.hide()
                onDismiss()
            }
        }
    }

    MultiSelectBottomSheet(
        state = effectiveState,
        sheetState = bottomSheetState,
        onToggleItem = onItemToggle,
        onReset = onReset,
        onConfirm = onApply,
        onDismiss = { onDismissClick() },
        buttonText = applyText,
        sheetTestTag = "single_select_sheet",
        optionTestTag = MyAdsTestTags::sheetOption,
        buttonTestTag = "more_filters_apply",
    )
}
