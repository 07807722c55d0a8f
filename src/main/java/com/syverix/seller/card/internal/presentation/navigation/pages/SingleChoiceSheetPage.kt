/*
 * Shows a single-choice bottom sheet from navigation params and returns the chosen key and its
 * label to the previous screen. Items pair keys with labels by index, and the item whose key
 * equals params.selected is marked. Selecting writes the key, label and slug into the previous
 * entry's saved state handle and then pops. Reset and dismiss pop without writing anything.
 */
package com.syverix.seller.card.internal.presentation.navigation.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController

import com.syverix.seller.card.internal.presentation.navigation.SingleChoiceParams
import com.syverix.storybook.modal.singleselect.SingleSelectBottomSheet
import com.syverix.storybook.modal.singleselect.SingleSelectItem
import com.syverix.storybook.modal.singleselect.SingleSelectSheetState
import com.aldenex.viewmodel.setNullable

@Composable
fun SingleChoiceSheetPage(
    params: SingleChoiceParams,
    controller: NavController,
) {
    val state = remember(params) {
        SingleSelectSheetState(
            title = params.title,
            items = buildList(params.keys.size) {
                // Labels match keys by position, and a missing label becomes empty: keys [a, b, c]
                // with labels [A, B] gives c the label "".
                params.keys.forEachIndexed { index, key ->
                    val label = params.labels.getOrNull(index).orEmpty()
                    add(SingleSelectItem(id = key, label = label, isSelected = key == params.selected))
                }
            },
        )
    }

    val onSelect = remember(state, controller, params) {
        { key: String ->
            val label = state.items.firstOrNull { it.id == key }?.label.orEmpty()
            controller.previousBackStackEntry?.savedStateHandle?.apply {
                set("seller_card_single_result_key", key)
                set("seller_card_single_result_label", label)
                setNullable("seller_card_single_result_slug", params.slug)
            }
            // The trailing Unit makes the lambda return Unit instead of popBackStack's Boolean.
            controller.popBackStack(); Unit
        }
    }

    // Reset only closes the sheet; the previous entry keeps whatever result it already held.
    val onClose = remember(controller) {
        { controller.popBackStack(); Unit }
    }

    val onDismiss = remember(controller) {
        { controller.popBackStack(); Unit }
    }

    SingleSelectBottomSheet(
        state = state,
        onSelectItem = onSelect,
        onReset = onClose,
        onDismiss = onDismiss,
    )
}
