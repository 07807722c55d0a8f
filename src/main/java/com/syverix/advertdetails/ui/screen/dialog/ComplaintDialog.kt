/*
 * Shows a confirmation dialog after a complaint is sent, with a title, a message and one button,
 * all read from string resources. Tapping the button and dismissing from outside both call the
 * same onDismiss, so the caller must stop showing the dialog there.
 */
package com.syverix.advertdetails.ui.screen.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.report_success_dialog_btn
import com.syverix.advertdetails.ui.resources.report_success_dialog_message
import com.syverix.advertdetails.ui.resources.report_success_dialog_title
import org.jetbrains.compose.resources.stringResource

@Composable
fun ComplaintSuccessDialogPage(
    onDismiss: () -> Unit
) {
    // Forwards only the callback, leaving the modifier at its default.
    ComplaintSuccessDialog(
        onDismiss = onDismiss
    )
}

@Composable
fun ComplaintSuccessDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The test tag is appended to the caller's modifier, so tests find the dialog under a fixed
    // tag whatever modifier is passed.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = onDismiss
            ) {
                Text(
                    text = stringResource(Res.string.report_success_dialog_btn)
                )
            }
        },
        title = {
            Text(
                text = stringResource(Res.string.report_success_dialog_title)
            )
        },
        text = {
            Text(
                text = stringResource(Res.string.report_success_dialog_message)
            )
        },
        modifier = modifier.testTag("advert_detail_complaint_success")
    )
}
