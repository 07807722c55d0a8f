/*
 * Shows a modal bottom sheet where the user picks one sort key from a list and confirms it with a
 * button. The choice is kept in local Compose state that starts at the caller's initial key.
 * Tapping a row or its radio button changes only that local state. The caller hears about the
 * choice only when Apply is tapped, through onApply. Closing the sheet is left to the caller
 * through onDismissRequest, because Apply itself does not hide the sheet.
 */
package com.syverix.advertreviews.ui.screen.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syverix.advertreviews.domain.model.Sorting
import com.syverix.advertreviews.domain.model.SortingOption
import com.syverix.advertreviews.ui.resources.Res
import com.syverix.advertreviews.ui.resources.reviews_apply_sorting
import com.syverix.advertreviews.ui.resources.reviews_sort_title
import com.syverix.palette.surfacePrimary
import com.syverix.palette.textPrimary
import com.syverix.storybook.atoms.AppRadioButton
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

import org.jetbrains.compose.resources.stringResource

/**
 * Public Sorting-bottom-sheet primitive. Renders a `ModalBottomSheet` with:
 *
 *  - title: [Sorting.sheetTitle]
 *  - one row per [SortingOption] with an [AppRadioButton]
 *  - apply button at the bottom — disabled if no option has been changed
 *
 * @param sorting currently rendered sorting block.
 * @param initialKey currently active sort key — changes are tracked locally until Apply.
 * @param onApply fires with the new sort key when the user taps Apply.
 * @param onDismissRequest closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun SortingBottomSheet(
    sorting: Sorting,
    initialKey: String,
    onApply: (key: String) -> Unit,
    onDismissRequest: () -> Unit,
) {
    val sheetState = rememberModalBottomSheetState()
    // remember has no key, so the initial key is captured on first composition only; if initialKey
    // later changes, the selection keeps its value and only the Apply enabled check sees the new
    // key.
    val selectedKey = remember { mutableStateOf(initialKey) }
    val surfacePrimary = MaterialTheme.colorScheme.surfacePrimary

    // The drag handle is removed and only the top corners are rounded. The sheet still closes
    // through onDismissRequest, for example on a scrim tap or the back gesture.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = Dimens.size2x,
            topEnd = Dimens.size2x,
            bottomEnd = 0.dp,
            bottomStart = 0.dp,
        ),
        containerColor = surfacePrimary,
        dragHandle = null,
    ) {
        // navigationBarsPadding keeps the last rows and the button above the system navigation
        // bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding(),
        ) {
            // If the title is empty, the localized default title is used instead.
            Text(
                text = sorting.sheetTitle.ifEmpty { stringResource(Res.string.reviews_sort_title) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.size4x, vertical = Dimens.size4x),
                style = MaterialTheme.appTypography.h3.medium,
                color = MaterialTheme.colorScheme.textPrimary,
            )
            // Rows follow the order of the options list. A row is selected when its key equals the
            // local selection, so options that share a key show as selected together.
            sorting.options.forEach { option ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { selectedKey.value = option.key }
                        .padding(start = Dimens.size4x, top = Dimens.size2x, end = Dimens.size6x, bottom = Dimens.size2x),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = option.label,
                        style = MaterialTheme.appTypography.body1,
                        color = MaterialTheme.colorScheme.textPrimary,
                        modifier = Modifier.weight(1f),
                    )
                    // The radio button updates the same local state as the row click, so either
                    // tap gives the same result.
                    AppRadioButton(
                        selected = option.key == selectedKey.value,
                        onClick = { selectedKey.value = option.key },
                    )
                }
            }
            // Apply is enabled only while the selection differs from initialKey. For example, with
            // initialKey "date", tapping "rating" enables Apply, and tapping "date" again disables
            // it.
            PrimaryButton(
                text = sorting.applyButtonTitle.ifEmpty { stringResource(Res.string.reviews_apply_sorting) },
                onClick = { onApply(selectedKey.value) },
                enabled = selectedKey.value != initialKey,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Dimens.size4x, top = Dimens.size4x, end = Dimens.size4x, bottom = Dimens.size6x),
            )
        }
    }
}
