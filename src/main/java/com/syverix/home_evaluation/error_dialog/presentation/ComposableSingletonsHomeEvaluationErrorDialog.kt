/*
 * Holds reusable composable lambdas for the home evaluation error dialog: one renders the dialog
 * for previews, the other draws the come-back-later button label as centred, full-width text in
 * the app's primary text colour and body1 style.
 */
package com.syverix.home_evaluation.error_dialog.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.syverix.bazaraki.R
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography

object ComposableSingletonsHomeEvaluationErrorDialog {
    /**
     * Its callback is empty, so any dialog event it gets is dropped and this lambda only draws the
     * dialog.
     */
    val previewContent: @Composable () -> Unit = {
        HomeEvaluationErrorDialog(
            callBack = {},
        )
    }

    // Label of the "come back later" button
    internal val comeBackLaterButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.btn_come_back_later),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body1,
        )
    }
}
