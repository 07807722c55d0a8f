package com.syverix.storybook.modal.multiselect

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.buttons.AppButton
import com.syverix.designsystem.tokens.ButtonType
import com.syverix.palette.textPrimary
import com.syverix.storybook.components.appCheckBoxColors
import com.syverix.storybook.modal.AppModalBottomSheet
import com.syverix.storybook.modal.BottomSheetHeader
import com.syverix.typography.appTypography

/**
 * Bottom sheet with a list of options that can be multi-selected.
 *
 * The [state] object defines the contents of the sheet (title, reset text,
 * options list). Selection toggling is delegated to the caller via
 * [onToggleItem]; the final confirmation is triggered by [onConfirm].
 *
 * The "Reset" button in the header is active only when at least one item
 * is selected and calls [onReset].
 *
 * Test tags are applied only to the corresponding elements if the corresponding
 * test tag parameters are specified.
 *
 * @param modifier Layout modifier.
 * @param state State of the multi-select bottom sheet, including the title,
 *   reset button text and items list.
 * @param sheetState Material 3 [SheetState].
 *   Defaults to a state with `skipPartiallyExpanded = true`.
 * @param onToggleItem Callback to toggle the selection of an item by its id.
 * @param onReset Callback invoked when the "Reset" button is tapped.
 * @param onConfirm Callback invoked when the Primary CTA button is tapped.
 * @param onDismiss Callback invoked when the sheet is dismissed.
 * @param buttonText Text of the Primary CTA button.
 * @param sheetTestTag Test tag applied to the sheet content root element.
 * @param optionTestTag Lambda that returns a test tag for each item ID.
 *   If `null` or returns `null` for a specific ID, no tag is set.
 * @param buttonTestTag Test tag applied to the Primary CTA button.
 */
@Composable
fun MultiSelectBottomSheet(
    modifier: Modifier = Modifier,
    state: MultiSelectSheetState,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onToggleItem: (id: String) -> Unit,
    onReset: () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    buttonText: String,
    sheetTestTag: String? = null,
    optionTestTag: ((id: String) -> String?)? = null,
    buttonTestTag: String? = null,
) {
    AppModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        state = sheetState,
    ) {

        // The Column fills the sheet width and stacks the header, the weighted list and the
        // button. Because the list is weighted, the button stays below the list rather than being
        // pushed off by long option lists.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (sheetTestTag != null) {
                        // The tag is added only when given. Otherwise the plain Modifier leaves
                        // the chain unchanged.
                        Modifier.testTag(sheetTestTag)
                    } else {
                        Modifier
                    },
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Header
            BottomSheetHeader(
                title = state.title,
                actionText = state.btnResetText,
                enabled = state.items.any { it.isSelected },
                onClick = onReset,
            )

            // Options list
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(vertical = 16.dp),
            ) {
                // The key joins the position and the id, so it stays unique even when two items
                // share an id, since LazyColumn requires unique keys. Because the index is part of
                // it, moving an item gives it a new key, and any per-item state is not carried
                // along with it.
                itemsIndexed(
                    items = state.items,
                    key = { index, item ->
                        "${index}_${item.id}"
                    },
                ) { _, item: MultiSelectItem ->
                    MultiSelectOptionItem(
                        item = item,
                        testTag = optionTestTag?.invoke(item.id),
                        onClick = { onToggleItem(item.id) },
                    )
                }
            }

            // Primary CTA button
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 16.dp,
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                // The button only calls onConfirm, and dismissing the sheet is left to the caller.
                AppButton(
                    text = buttonText,
                    onClick = onConfirm,
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(
                            if (buttonTestTag != null) {
                                Modifier.testTag(buttonTestTag)
                            } else {
                                Modifier
                            },
                        ),
                    type = ButtonType.Primary,
                )
            }
        }
    }
}

/**
 * List item within the multi-select sheet: item title on the left
 * and a checkbox on the right.
 *
 * Padding is 16dp at the start, 24dp at the end and 8dp vertically.
 *
 * @param item Option data.
 * @param testTag Tag for the clickable item row.
 * @param onClick Click handler for the entire row.
 */
@Composable
fun MultiSelectOptionItem(
    item: MultiSelectItem,
    testTag: String? = null,
    onClick: () -> Unit,
) {
    // Order matters here: clickable comes before padding, so the touch target and ripple cover the
    // whole 56dp row. The padding leaves 56 - 8 - 8 = 40dp of height for the title and checkbox.
    Row(
        modifier = Modifier
            .then(
                if (testTag != null) {
                    Modifier.testTag(testTag)
                } else {
                    Modifier
                },
            )
            .fillMaxWidth()
            .height(56.dp)
            .clickable(onClick = onClick)
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 24.dp,
                bottom = 8.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the title take all width the checkbox does not need. This keeps the
        // checkbox at the end even with long titles.
        Text(
            text = item.title,
            modifier = Modifier
                .weight(1f),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1,
        )
        // With onCheckedChange set to null the checkbox takes no input of its own, and only the
        // row's clickable toggles the item. A tap therefore always yields exactly one onToggleItem
        // call. The checked mark only reflects item.isSelected, so it changes only when the caller
        // updates the state.
        Checkbox(
            checked = item.isSelected,
            onCheckedChange = null,
            colors = appCheckBoxColors(),
        )
    }
}
