/*
 * Shows a server-error prompt for the home evaluation flow as a column centered horizontally. It
 * holds, in order, a decorative error image, a centered message, a full-width retry button and an
 * outlined secondary button. The composable keeps no state of its own. Each button only reports a
 * HomeEvaluationErrorDialogEvent through callBack, so the caller decides whether to retry or
 * dismiss.
 */
package com.syverix.home_evaluation.error_dialog.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.syverix.bazaraki.R
import com.syverix.palette.getAccentGraphite
import com.syverix.palette.getTextSecondary
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.getAppTypography
import com.aldenex.Dimens

/**
 * Each button click invokes callBack once. The primary button sends TryAgainClicked and the
 * outlined button sends ComeBackLaterClicked.
 */
@Composable
internal fun HomeEvaluationErrorDialog(
    callBack: (HomeEvaluationErrorDialogEvent) -> Unit,
) {
    // Clip comes before padding, so the rounded corners apply to the outer bounds and the padding
    // sits inside the clipped area.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(Dimens.size8x))
            .padding(horizontal = Dimens.size4x, vertical = Dimens.size6x),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it and the message text below carries the meaning.
        Image(
            painter = painterResource(R.drawable.server_error),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = Dimens.size2x)
                .size(120.dp)
        )
        Text(
            text = stringResource(R.string.widget_home_evaluation_server_error),
            modifier = Modifier,
            color = MaterialTheme.colorScheme.getTextSecondary(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.getAppTypography().body1
        )
        // The larger gap here separates the message from the buttons, while the smaller spacer
        // below only splits the two buttons.
        Spacer(modifier = Modifier.height(Dimens.size6x))
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.btn_try_again),
            enabled = true,
            onClick = {
                callBack.invoke(HomeEvaluationErrorDialogEvent.TryAgainClicked)
            }
        )
        Spacer(modifier = Modifier.height(Dimens.size2x))
        // This button is not stretched to full width like the primary one. Its height is fixed to
        // Dimens.buttonSize, and the column's horizontal alignment centers it.
        OutlinedButton(
            modifier = Modifier.height(Dimens.buttonSize),
            shape = RoundedCornerShape(Dimens.size3x),
            border = BorderStroke(2.dp, MaterialTheme.colorScheme.getAccentGraphite()),
            onClick = {
                callBack.invoke(HomeEvaluationErrorDialogEvent.ComeBackLaterClicked)
            },
            content = {
                Text(
                    text = stringResource(id = R.string.widget_home_evaluation_come_back_later),
                    style = MaterialTheme.getAppTypography().body1
                )
            }
        )
    }
}
