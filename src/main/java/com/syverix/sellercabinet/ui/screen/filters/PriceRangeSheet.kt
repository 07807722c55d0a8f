/*
 * Shows a bottom sheet where the user enters a price range as two free-text number fields and
 * applies or resets it. PriceRangeSheetPage owns the editable "from" and "to" strings and the
 * sheet state, and passes them down with callbacks that update them. PriceRangeBottomSheet wraps
 * the layout in the modal sheet, and PriceRangeSheetContent only draws the values it is given.
 * Applying hands the current strings to the caller first, then animates the sheet closed, and only
 * after that reports dismissal.
 */
package com.syverix.sellercabinet.ui.screen.filters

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
import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.arrowsandactions.icUndo16
import com.syverix.palette.accentGraphite
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.textfields.AppNumberTextField
import com.syverix.storybook.modal.AppModalBottomSheet
import com.syverix.typography.appTypography
import kotlinx.coroutines.launch

@Composable
internal fun PriceRangeSheetPage(
    params: PriceRangeSheetParams,
    onApply: (from: String, to: String) -> Unit,
    onDismiss: () -> Unit
) {
    // Because the partially expanded state is skipped, the sheet opens straight to full height and
    // hide() goes directly to hidden.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // remember runs its initializer only on the first composition, so a null price from params
    // becomes an empty field. Later changes to params are picked up by the effect below, not by
    // this line.
    var from by remember { mutableStateOf(params.priceFrom ?: "") }
    var to by remember { mutableStateOf(params.priceTo ?: "") }
    // Sync when params change
    LaunchedEffect(params.priceFrom, params.priceTo) {
        // Rerunning this effect overwrites any text the user has typed with the new param values,
        // again mapping null to "". Keying on the two prices means other changes to params, such
        // as title, do not reset the fields.
        from = params.priceFrom ?: ""
        to = params.priceTo ?: ""
    }
    PriceRangeBottomSheet(
        state = state,
        title = params.title,
        currencySymbol = params.currencySymbol,
        fromPlaceholder = params.fromPlaceholder,
        toPlaceholder = params.toPlaceholder,
        resetText = params.resetText,
        applyText = params.applyText,
        fromValue = from,
        toValue = to,
        onFromChange = { from = it },
        onToChange = { to = it },
        onResetFrom = { from = "" },
        onResetTo = { to = "" },
        onResetBoth = {
            from = ""
            to = ""
        },
        onApply = {
            onApply(from, to)
            scope.launch {
                // hide() suspends until the closing animation finishes, so the caller's onDismiss
                // runs after the sheet is gone. The onApply callback above has already received
                // the values synchronously, so an apply produces two callbacks: onApply, then
                // onDismiss.
                state.hide()
                onDismiss()
            }
        },
        onDismiss = {
            scope.launch {
                // Dismiss requests from the sheet go through the same hide-then-notify sequence as
                // apply, but without calling onApply, so the edited values are dropped.
                state.hide()
                onDismiss()
            }
        }
    )
}

/**
 * Stateless layout: every value comes in as a parameter, and every edit goes back out through a
 * callback for the owner to store.
 */
@Composable
internal fun PriceRangeSheetContent(
    title: String,
    currencySymbol: String,
    fromPlaceholder: String,
    toPlaceholder: String,
    resetText: String,
    applyText: String,
    fromValue: String,
    toValue: String,
    onFromChange: (String) -> Unit,
    onToChange: (String) -> Unit,
    onResetFrom: () -> Unit,
    onResetTo: () -> Unit,
    onResetBoth: () -> Unit,
    onApply: () -> Unit,
    modifier: Modifier = Modifier
) {
    // With title "Price" and symbol "$", the header reads "Price, $". With an empty symbol, it is
    // just "Price", with no trailing comma.
    val titleText = if (currencySymbol.isNotEmpty()) "$title, $currencySymbol" else title
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Dimens.size4x, bottom = Dimens.size8x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.size4x)
                .padding(vertical = Dimens.size1x),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = titleText,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.appTypography.h3
            )
            // The whole icon-plus-label row is the click target, and it clears both fields at once
            // through onResetBoth. The padding is applied after clickable, so it enlarges the
            // touch area.
            Row(
                modifier = Modifier
                    .clickable(onClick = onResetBoth)
                    .padding(horizontal = Dimens.size4x, vertical = Dimens.size1x),
                horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has no content description because the reset label next to it already
                // carries the meaning.
                Icon(
                    imageVector = ArrowsAndActions16.icUndo16,
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.size4x),
                    tint = MaterialTheme.colorScheme.textSecondary
                )
                Text(
                    text = resetText,
                    color = MaterialTheme.colorScheme.textSecondary,
                    style = MaterialTheme.appTypography.body2
                )
            }
        }
        Spacer(modifier = Modifier.height(Dimens.size3x))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.size4x),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            verticalAlignment = Alignment.Top
        ) {
            // Both fields use weight(1f), so they split the row width equally after the spacing
            // between them. The test tags let UI tests find each field and the apply button.
            AppNumberTextField(
                modifier = Modifier
                    .weight(1f)
                    .testTag("price_range_sheet_from"),
                value = fromValue,
                placeholder = fromPlaceholder,
                keyboardType = KeyboardType.Number,
                onValueChange = onFromChange,
                showClearButton = true
            )
            AppNumberTextField(
                modifier = Modifier
                    .weight(1f)
                    .testTag("price_range_sheet_to"),
                value = toValue,
                placeholder = toPlaceholder,
                keyboardType = KeyboardType.Number,
                onValueChange = onToChange,
                showClearButton = true
            )
        }
        Spacer(modifier = Modifier.height(Dimens.size6x))
        // The button only forwards the click. Reading the current values and closing the sheet are
        // handled by the onApply lambda built in PriceRangeSheetPage.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.size4x)
                .testTag("price_range_sheet_apply"),
            text = applyText,
            color = MaterialTheme.colorScheme.accentGraphite,
            onClick = onApply
        )
    }
}

/**
 * Puts PriceRangeSheetContent inside the modal sheet. It takes the SheetState from its caller
 * rather than creating one, so the same state object the page uses for hide() controls this sheet.
 */
@Composable
internal fun PriceRangeBottomSheet(
    state: SheetState,
    title: String,
    currencySymbol: String,
    fromPlaceholder: String,
    toPlaceholder: String,
    resetText: String,
    applyText: String,
    fromValue: String,
    toValue: String,
    onFromChange: (String) -> Unit,
    onToChange: (String) -> Unit,
    onResetFrom: () -> Unit,
    onResetTo: () -> Unit,
    onResetBoth: () -> Unit,
    onApply: () -> Unit,
    onDismiss: () -> Unit
) {
    // Dismiss requests from the sheet are routed to onDismiss, which in PriceRangeSheetPage hides
    // the sheet before notifying its own caller.
    AppModalBottomSheet(onDismissRequest = onDismiss, state = state) {
        PriceRangeSheetContent(
            title = title,
            currencySymbol = currencySymbol,
            fromPlaceholder = fromPlaceholder,
            toPlaceholder = toPlaceholder,
            resetText = resetText,
            applyText = applyText,
            fromValue = fromValue,
            toValue = toValue,
            onFromChange = onFromChange,
            onToChange = onToChange,
            onResetFrom = onResetFrom,
            onResetTo = onResetTo,
            onResetBoth = onResetBoth,
            onApply = onApply
        )
    }
}
