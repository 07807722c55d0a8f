/*
 * Composables for a dialog. DefaultInfoDialogView draws a rounded card with an optional title, a
 * message and one or two text buttons. StateDialog shows a window dialog only while a DialogState
 * reports isShowing. rememberDialogState builds that state with rememberSaveable so that it
 * survives recreation. The usual order is to get a state from rememberDialogState, pass it to
 * StateDialog, and render DefaultInfoDialogView as its content.
 */
package com.aldenex.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import com.syverix.palette.surfacePrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

@Composable
fun DefaultInfoDialogView(
    title: String? = null,
    message: String,
    buttonTextRes: Int,
    onButtonClick: () -> Unit,
    secondaryButtonTextRes: Int? = null,
    onSecondaryButtonClick: (() -> Unit)? = null,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = ShapeDefaults.ExtraLarge,
        color = MaterialTheme.colorScheme.surfacePrimary
    ) {
        Column(
            modifier = Modifier.padding(Dimens.size6x),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is left out when it is null, and the message then moves up to the top
            // edge.
            if (title != null) {
                Text(
                    text = title,
                    style = MaterialTheme.appTypography.h2
                )
            }

            // The gap above the message is size4x after a title and size0x when there is no title.
            Text(
                modifier = Modifier.padding(top = if (title != null) Dimens.size4x else Dimens.size0x),
                text = message,
                style = MaterialTheme.appTypography.body2
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.size6x),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The secondary button appears only when its text resource is given. If its
                // callback is null, a tap does nothing.
                if (secondaryButtonTextRes != null) {
                    TextButton(
                        onClick = { onSecondaryButtonClick?.invoke() }
                    ) {
                        Text(
                            text = stringResource(secondaryButtonTextRes),
                            color = MaterialTheme.colorScheme.textPrimary,
                            style = MaterialTheme.appTypography.body1.medium
                        )
                    }
                }
                // Neither button hides the dialog itself; the caller must change the state in its
                // callback.
                TextButton(
                    onClick = { onButtonClick() }
                ) {
                    Text(
                        text = stringResource(buttonTextRes),
                        color = MaterialTheme.colorScheme.textPrimary,
                        style = MaterialTheme.appTypography.body1.medium
                    )
                }
            }
        }
    }
}

@Composable
fun StateDialog(
    state: DialogState,
    hideOnDismiss: Boolean = true,
    onDismiss: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // While isShowing is false, no Dialog is composed at all.
    if (state.isShowing) {
        Dialog(
            onDismissRequest = {
                if (hideOnDismiss) {
                    // The state is hidden before onDismiss runs. When hideOnDismiss is false, back
                    // presses and outside taps are ignored and onDismiss is never called.
                    state.hide()
                    onDismiss?.invoke()
                }
            },
            content = content,
        )
    }
}

@Composable
fun rememberDialogState(
    initiallyShowing: Boolean = false,
): DialogState = rememberSaveable(
    saver = DialogState.Saver(),
) {
    // This only supplies the first value. rememberSaveable restores a saved state through
    // DialogState.Saver.
    DialogState(initiallyShowing)
}
