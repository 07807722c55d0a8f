/*
 * Shows a modal bottom sheet where the user enters a numeric from/to range, with a reset action
 * and an apply button. AppRangeSheet holds the two field strings as local state seeded from
 * AppRangeSheetState, and passes them with change callbacks to AppRangeSheetContent, which only
 * draws the title row, the two number fields and the button. Edits stay local until apply: apply
 * first reports both strings through onApply, then hides the sheet, and calls onDismiss only after
 * the hide finishes. Reset clears both local strings but reports nothing to the caller until apply
 * is pressed.
 */
package com.syverix.storybook.modal.range

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import com.syverix.designsystem.components.buttons.AppButton
import com.syverix.designsystem.tokens.ButtonType
import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.arrowsandactions.IcUndo16
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.textfields.AppNumberTextField
import com.syverix.storybook.modal.AppModalBottomSheet
import com.syverix.typography.appTypography
import kotlinx.coroutines.launch

/**
 * The default sheetState skips the partially expanded stop, so the sheet opens straight to full
 * height; a caller passing its own state must also hold it across recompositions, since apply
 * hides that same instance.
 */
@Composable
public fun AppRangeSheet(
    state: AppRangeSheetState,
    onApply: (String, String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    // The scope is bound to this composition, so the suspending hide can run from a plain click
    // callback and is cancelled if the sheet leaves composition.
    val scope = rememberCoroutineScope()
    // remember seeds the local value only once, so later changes to state would be ignored without
    // the LaunchedEffect below.
    var fromValue by remember { mutableStateOf(state.fromValue) }
    var toValue by remember { mutableStateOf(state.toValue) }

    // When the caller supplies a new fromValue or toValue, both local strings are overwritten,
    // discarding unapplied edits; e.g. the user typed "500" in from, the caller changes toValue to
    // "900", and from reverts to state.fromValue.
    LaunchedEffect(state.fromValue, state.toValue) {
        fromValue = state.fromValue
        toValue = state.toValue
    }

    AppModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        state = sheetState,
    ) {
        // The content keeps no state of its own; every edit comes back through these lambdas into
        // fromValue and toValue above.
        AppRangeSheetContent(
            state = state,
            fromValue = fromValue,
            toValue = toValue,
            onFromChange = { fromValue = it },
            onToChange = { toValue = it },
            onReset = {
                fromValue = ""
                toValue = ""
            },
            onApply = {
                onApply(fromValue, toValue)
                scope.launch {
                    // hide suspends until the hide animation ends, so onDismiss runs only
                    // afterwards; if the scope is cancelled during the hide, onDismiss is not
                    // called.
                    sheetState.hide()
                    onDismiss()
                }
            },
        )
    }
}

/**
 * The caller owns both values and must feed onFromChange and onToChange back into them, or typing
 * will not change the fields.
 */
@Composable
public fun AppRangeSheetContent(
    state: AppRangeSheetState,
    fromValue: String,
    toValue: String,
    onFromChange: (String) -> Unit,
    onToChange: (String) -> Unit,
    onReset: () -> Unit,
    onApply: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Dimens.size4x, bottom = Dimens.size8x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.size4x)
                .padding(vertical = Dimens.size1x),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With title "Price" and unit "km" the header reads "Price, km"; a null or empty unit
            // leaves just the title.
            val titleText = if (state.unit.isNullOrEmpty()) {
                state.title
            } else {
                "${state.title}, ${state.unit}"
            }
            Text(
                text = titleText,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.appTypography.h3,
            )
            // clickable comes before padding, so the padded area is also part of the touch target
            // for reset.
            Row(
                modifier = Modifier
                    .testTag("app_range_sheet_reset")
                    .clickable(onClick = onReset)
                    .padding(horizontal = Dimens.size4x, vertical = Dimens.size1x),
                horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has no description because the reset text beside it already labels the
                // action.
                Icon(
                    imageVector = ArrowsAndActions16.IcUndo16,
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.size4x),
                    tint = MaterialTheme.colorScheme.textSecondary,
                )
                Text(
                    text = state.resetText,
                    color = MaterialTheme.colorScheme.textSecondary,
                    style = MaterialTheme.appTypography.body2,
                )
            }
        }

        Spacer(modifier = Modifier.height(Dimens.size3x))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.size4x),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            verticalAlignment = Alignment.Top,
        ) {
            // Both fields take weight 1f, so they split the row width equally after the spacing
            // between them.
            AppNumberTextField(
                value = fromValue,
                onValueChange = onFromChange,
                placeholder = state.fromPlaceholder,
                keyboardType = KeyboardType.Number,
                formatThousands = true,
                modifier = Modifier
                    .weight(1f)
                    .testTag("app_range_sheet_from"),
            )
            AppNumberTextField(
                value = toValue,
                onValueChange = onToChange,
                placeholder = state.toPlaceholder,
                keyboardType = KeyboardType.Number,
                formatThousands = true,
                modifier = Modifier
                    .weight(1f)
                    .testTag("app_range_sheet_to"),
            )
        }

        Spacer(modifier = Modifier.height(Dimens.size6x))

        // onApply carries no arguments here; the parent reads its own fromValue and toValue when
        // it runs.
        AppButton(
            text = state.applyText,
            onClick = onApply,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.size4x)
                .testTag("app_range_sheet_apply"),
            type = ButtonType.Primary,
        )
    }
}
