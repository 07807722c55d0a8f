/*
 * Shows a deal prompt from a view-model state, either as a bare full-screen spinner or
 * error-with-retry view in headless mode, or as a modal Dialog holding the deal content with a
 * snackbar on top. The Hilt-backed overload collects the view model's state and passes its
 * handleEvent as the event sink. The stateless overload turns user actions (yes, no, close,
 * outside tap, back press, retry) into DealDialogEvent values sent to onEvent. DealDialogContent
 * chooses between a loading placeholder and the title, optional subtitle, advert card and optional
 * action buttons.
 */
package com.syverix.advert.review.presentation.screen.dealdialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.syverix.advert.review.R
import com.syverix.advert.review.presentation.component.ActionButton
import com.syverix.advert.review.presentation.component.AdvertCardFull
import com.syverix.palette.textPrimary
import com.aldenex.viewmodel.provideUIState

/**
 * Gets the view model through Hilt; collectAsState recomposes this screen whenever the provided UI
 * state emits a new value.
 */
@Composable
public fun DealDialogScreen(
    model: DealDialogViewModel = hiltViewModel(),
) {
    val state by model.provideUIState().collectAsState()
    DealDialogScreen(state, model::handleEvent)
}

/**
 * Takes the state and an event sink directly, with no view model reference; its only local state
 * is the snackbar host.
 */
@Composable
fun DealDialogScreen(state: DealDialogState, onEvent: (DealDialogEvent) -> Unit) {
    // remember keeps one SnackbarHostState across recompositions, so a snackbar already on screen
    // survives later state changes.
    val snackbarHostState = remember { SnackbarHostState() }

    // headless mode: render without Dialog wrapper, only the error with retry or a progress indicator
    if (state.isHeadless) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // An error takes precedence here: a non-null error shows its text with a retry button,
            // and otherwise a spinner shows whatever isLoading says.
            if (state.error != null) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = state.error!!,
                        color = MaterialTheme.colorScheme.textPrimary,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(horizontal = com.aldenex.Dimens.size6x),
                    )
                    Spacer(Modifier.height(com.aldenex.Dimens.size4x))
                    ActionButton(
                        text = stringResource(R.string.action_retry),
                        onClick = { onEvent(DealDialogEvent.Retry) },
                    )
                }
            } else {
                CircularProgressIndicator()
            }
        }
        // Returning here means the LaunchedEffect and Dialog below are never composed in headless
        // mode, so errors never reach the snackbar there.
        return
    }

    // Show error via Snackbar when the error changes
    LaunchedEffect(state.error) {
        // The effect is keyed on the error value, so it restarts only when the error changes; a
        // repeated identical error is not shown again, and a change to null cancels the previous
        // effect's coroutine.
        state.error?.let { snackbarHostState.showSnackbar(it) }
    }

    // Back press, outside tap and the close button all send the same Dismiss event. Turning off
    // usePlatformDefaultWidth lets the 0.9 fraction below set the dialog's width.
    Dialog(
        onDismissRequest = { onEvent(DealDialogEvent.Dismiss) },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // Both the content and the snackbar host sit in this Box, so the snackbar overlays the
        // bottom of the content instead of taking layout space.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth(0.9f)
                    .background(
                        color = MaterialTheme.colorScheme.primary,
                        shape = RoundedCornerShape(24.dp),
                    ),
            contentAlignment = Alignment.TopStart,
        ) {
            DealDialogContent(
                state = state,
                onYes = { onEvent(DealDialogEvent.PositiveEvent()) },
                onNo = { onEvent(DealDialogEvent.NegativeEvent()) },
                onClose = { onEvent(DealDialogEvent.Dismiss) },
            )

            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

/**
 * Emits the close-button Box and the Column without a wrapping container, so both become children
 * of the caller's Box and overlap; the close button is drawn at the top end, under the Column.
 */
@Composable
fun DealDialogContent(
    state: DealDialogState,
    onYes: () -> Unit,
    onNo: () -> Unit,
    onClose: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopEnd,
    ) {
        // The button is disabled while isLoading, but back press and outside tap still dismiss
        // through the Dialog.
        FilledIconButton(
            onClick = onClose,
            modifier = Modifier.testTag("deal_dialog_close_button"),
            content = { Icon(imageVector = Icons.Filled.Close, contentDescription = null) },
            enabled = !state.isLoading,
        )
    }
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = com.aldenex.Dimens.size4x, vertical = com.aldenex.Dimens.size6x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // isLoading is checked first. When not loading and dealDialog is null, the Column renders
        // nothing.
        if (state.isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .testTag("deal_dialog_loading"),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        } else if (state.dealDialog != null) {
            Text(
                text = state.dealDialog.dialog.title,
                modifier = Modifier.testTag("deal_dialog_title"),
                color = MaterialTheme.colorScheme.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
            )
            Spacer(Modifier.height(8.dp))
            // The subtitle is optional; when it is null, only the 8dp spacer separates the title
            // from the advert card.
            if (state.dealDialog.dialog.subtitle != null) {
                Text(
                    text = state.dealDialog.dialog.subtitle,
                    color = Color(0xFF6F7480),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                )
            }

            Spacer(Modifier.height(com.aldenex.Dimens.size6x))
            AdvertCardFull(state.dealDialog.advert)
            Spacer(Modifier.height(com.aldenex.Dimens.size6x))

            // Each button present gets weight 1, so a single button fills the row and two buttons
            // split it evenly.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                if (state.dealDialog.dialog.ctaYes != null) {
                    ActionButton(
                        text = state.dealDialog.dialog.ctaYes,
                        onClick = onYes,
                        modifier =
                            Modifier
                                .weight(1f)
                                .testTag("deal_dialog_yes_button"),
                    )
                }
                // The gap is added only when both buttons exist. With both ctaYes and ctaNo set,
                // the row is yes, a size3x gap, then no; with only one set, there is no gap.
                if (state.dealDialog.dialog.ctaNo != null && state.dealDialog.dialog.ctaYes != null) {
                    Spacer(Modifier.width(com.aldenex.Dimens.size3x))
                }
                if (state.dealDialog.dialog.ctaNo != null) {
                    ActionButton(
                        text = state.dealDialog.dialog.ctaNo,
                        onClick = onNo,
                        modifier =
                            Modifier
                                .weight(1f)
                                .testTag("deal_dialog_no_button"),
                    )
                }
            }
        }
    }
}
