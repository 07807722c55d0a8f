/*
 * Shows a modal bottom sheet with a bold title over a scrollable single-choice list, built from
 * (key, label) pairs. Each row shows its label, marks the row whose key equals selectedKey with
 * selectedIcon, and reports a tap by passing that row's key to onSelect. The sheet never hides
 * itself: closing after a choice is left to the caller through state or onDismiss.
 */
package com.syverix.storybook.components.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.internal.FixDialogNavigationBarColor
import com.syverix.typography.appTypography
import com.syverix.typography.bold

/**
 * Reusable bottom sheet for selecting a single filter option from a list of (key, label) pairs.
 */
@Composable
public fun FilterChoiceBottomSheet(
    title: String,
    list: List<Pair<String, String>>,
    selectedKey: String?,
    state: SheetState,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit,
    selectedIcon: ImageVector,
    itemTestTag: String? = null,
    itemTestTagForKey: ((String) -> String?)? = null,
) {
    // onDismiss runs when the user dismisses the sheet, for example by swiping it down or tapping
    // outside it.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = state,
    ) {
        FixDialogNavigationBarColor()
        // navigationBarsPadding keeps the last row above the system navigation bar.
        Column(
            Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                title,
                modifier = Modifier.padding(bottom = Dimens.size3x),
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.h4.bold,
            )
            // The 400dp height cap makes long lists scroll inside the sheet instead of growing it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 400.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp),
            ) {
                // The first element of each pair is the key used for selection and callbacks; the
                // second is only the displayed text.
                items(list) { (key, label) ->
                    val resolvedTestTag = itemTestTagForKey?.invoke(key) ?: itemTestTag
                    // clickable comes before padding, so the vertical padding is part of the tap
                    // area, and the selected semantics expose the choice to accessibility services
                    // and UI tests.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .then(resolvedTestTag?.let { Modifier.testTag(it) } ?: Modifier)
                            .semantics { selected = selectedKey == key }
                            .clickable { onSelect(key) }
                            .padding(vertical = Dimens.size2x),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) gives the label the remaining width and pushes the icon to
                        // the row's end.
                        Text(
                            label,
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.textPrimary,
                            style = MaterialTheme.appTypography.body1,
                        )
                        // The icon has no description because the selected semantics already
                        // announce the state. A null selectedKey leaves every row unmarked.
                        if (selectedKey == key) Icon(
                            imageVector = selectedIcon, contentDescription = null, modifier = Modifier.size(Dimens.size6x),
                            tint = MaterialTheme.colorScheme.textPrimary,
                        )
                    }
                }
            }
        }
    }
}
