/*
 * Shows a modal bottom sheet with a header and a list of single-select options, both read from a
 * SingleSelectSheetState. This code holds no selection of its own. Each row shows the isSelected
 * flag it is given, and a tap only reports that item's id through onSelectItem. The checked radio
 * therefore moves only when the caller passes in an updated state. Optional test tags can be set
 * on the sheet content, on each option and on the radio of the selected option.
 */
package com.syverix.storybook.modal.singleselect

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.syverix.palette.textPrimary
import com.syverix.storybook.components.appRadioButtonColors
import com.syverix.storybook.modal.AppModalBottomSheet
import com.syverix.storybook.modal.BottomSheetHeader
import com.syverix.typography.appTypography
import com.syverix.typography.plain

/**
 * Bottom sheet с single-select опциями.
 *
 * [BottomSheetHeader] с Reset, LazyColumn с selected state.
 * [onSelectItem] вызывается сразу по тапу; [onReset] — по кнопке Reset.
 */
@Composable
fun SingleSelectBottomSheet(
    modifier: Modifier = Modifier,
    state: SingleSelectSheetState,
    sheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    ),
    onSelectItem: (String) -> Unit,
    onReset: () -> Unit,
    onDismiss: () -> Unit,
    testTag: String? = null,
    optionTestTag: ((String) -> String)? = null,
) {
    // The default sheetState skips the partially expanded state, so the sheet opens fully. Dismiss
    // requests go straight to onDismiss.
    AppModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        state = sheetState,
    ) {
        // The tag is added through then() only when testTag is non-null, so no empty tag is ever
        // applied.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (testTag != null) Modifier.testTag(testTag) else Modifier
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Reset is enabled only while at least one item is selected. For example, if every
            // isSelected is false, the header action is disabled.
            val canReset = state.items.any { it.isSelected }
            BottomSheetHeader(
                title = state.title,
                actionText = state.btnReset,
                enabled = canReset,
                onClick = onReset,
            )

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
            ) {
                // The key joins index and id, so duplicate ids still get distinct keys. Two items
                // with id "a" at indices 0 and 2 become "0_a" and "2_a".
                itemsIndexed(
                    items = state.items,
                    key = { index, item -> "${index}_${item.id}" },
                ) { _, item ->
                    SingleSelectOptionItem(
                        item = item,
                        testTag = optionTestTag?.invoke(item.id),
                        onClick = { onSelectItem(item.id) },
                    )
                }
            }
        }
    }
}

@Composable
fun SingleSelectOptionItem(
    item: SingleSelectItem,
    testTag: String? = null,
    onClick: () -> Unit,
) {
    // The selected semantics expose the checked state to accessibility and tests. The whole 56dp
    // row is the click target.
    Row(
        modifier = Modifier
            .then(if (testTag != null) Modifier.testTag(testTag) else Modifier)
            .semantics { selected = item.isSelected }
            .fillMaxWidth()
            .height(56.dp)
            .clickable(onClick = onClick)
            .padding(start = 16.dp, top = 8.dp, end = 24.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all the remaining width and keeps the radio at the end.
        Text(
            text = item.label,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1.plain,
        )
        // With onClick set to null the radio does not take taps itself, so every tap goes through
        // the row's clickable.
        RadioButton(
            selected = item.isSelected,
            onClick = null,
            modifier = if (item.isSelected && testTag != null) {
                // Маркер-тег есть только у выбранного варианта.
                Modifier.testTag(selectedMarkerTestTag(testTag))
            } else {
                Modifier
            },
            colors = appRadioButtonColors(),
        )
    }
}
