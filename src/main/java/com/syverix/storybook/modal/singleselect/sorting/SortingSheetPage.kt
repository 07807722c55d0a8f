/*
 * Shows sorting choices in a single-select bottom sheet and hands the picked choice back to the
 * previous back stack entry. The choice goes there as a JSON string under a saved-state key before
 * the sheet pops itself. Reset and dismiss only pop, so they leave no result.
 */
package com.syverix.storybook.modal.singleselect.sorting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.syverix.storybook.modal.singleselect.SingleSelectBottomSheet
import com.syverix.storybook.modal.singleselect.SingleSelectItem
import com.syverix.storybook.modal.singleselect.SingleSelectSheetState

import kotlinx.serialization.json.Json

@Composable
fun SortingSheetPage(
    params: SortingParams,
    controller: NavController,
    modifier: Modifier = Modifier,
) {
    // The state is rebuilt only when params change. An item counts as selected when its whole
    // choice equals params.selected, not just its value.
    val state = remember(params) {
        SingleSelectSheetState(
            title = params.title,
            items = params.choices.map { choice ->
                SingleSelectItem(
                    id = choice.value,
                    label = choice.label,
                    isSelected = choice == params.selected,
                )
            },
        )
    }
    SingleSelectBottomSheet(
        modifier = modifier,
        state = state,
        onSelectItem = { id ->
            val chosen = params.choices.firstOrNull { it.value == id }
            val encoded = chosen?.let { Json.encodeToString(SortingChoice.serializer(), it) }
            controller.previousBackStackEntry?.savedStateHandle?.let {
                // This is null when no choice has the tapped id, because firstOrNull finds nothing
                // and the let is skipped.
                it["sorting_result"] = encoded
                // The flag is written as true even when the result is null, so a result that was
                // set to null can be told apart from no entry at all.
                it["sorting_result__set__"] = true
            }
            controller.popBackStack()
        },
        onReset = { controller.popBackStack() },
        onDismiss = { controller.popBackStack() },
        testTag = "sorting_sheet_root",
        optionTestTag = SortingSheetTestTags::option,
    )
}
