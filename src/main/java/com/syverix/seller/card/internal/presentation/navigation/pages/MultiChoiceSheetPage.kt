/*
 * Shows a multi-select bottom sheet built from navigation params and hands the user's choice back
 * to the previous screen. The chosen keys live in remembered state; each toggle or reset changes
 * that set, which rebuilds the sheet state passed to the sheet. On confirm, the selected ids and
 * their titles go into the previous back stack entry's saved state handle along with the slug, and
 * the sheet is popped. Dismissing pops without writing anything back.
 */
package com.syverix.seller.card.internal.presentation.navigation.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController

import com.syverix.seller.card.internal.presentation.navigation.MultiChoiceParams
import com.syverix.storybook.modal.multiselect.MultiSelectBottomSheet
import com.syverix.storybook.modal.multiselect.MultiSelectItem
import com.syverix.storybook.modal.multiselect.MultiSelectSheetState
import com.aldenex.viewmodel.setNullable

@Composable
internal fun MultiChoiceSheetPage(
    params: MultiChoiceParams,
    controller: NavController,
) {
    // Keyed only on slug, so the selection restarts from params.selectedKeys when the slug changes
    // but survives changes to other params.
    val selected = remember(params.slug) { mutableStateOf(params.selectedKeys.toSet()) }
    // Including selected.value in the keys makes every toggle or reset rebuild the items.
    val items = remember(params.keys, params.labels, selected.value, params.title, params.resetText) {
        val builtItems = params.keys.mapIndexed { index, key ->
            val label = params.labels.getOrElse(index) { "" }
            val isSelected = selected.value.contains(key)
            MultiSelectItem(id = key, title = label, isSelected = isSelected)
        }
        MultiSelectSheetState(
            title = params.title,
            items = builtItems,
            btnResetText = params.resetText,
        )
    }

    // Confirm reads items, which already reflects the latest selection. If there is no previous
    // entry, nothing is written, but the sheet still pops.
    MultiSelectBottomSheet(
        state = items,
        buttonText = params.applyText,
        onToggleItem = { id ->
            val current = selected.value
            selected.value = if (current.contains(id)) current - id else current + id
        },
        onReset = { selected.value = emptySet() },
        onConfirm = {
            val resultKeys = items.items.filter { it.isSelected }.map { it.id }
            val resultLabels = resultKeys.map { key ->
                items.items.firstOrNull { it.id == key }?.title ?: ""
            }
            // Hand the chosen keys and labels back to the previous screen
            controller.previousBackStackEntry?.savedStateHandle?.apply {
                set("seller_card_multi_result_keys", ArrayList(resultKeys))
                set("seller_card_multi_result_labels", ArrayList(resultLabels))
                setNullable("seller_card_multi_result_slug", params.slug)
            }
            controller.popBackStack()
        },
        onDismiss = { controller.popBackStack() },
    )
}
