/*
 * Builds the stateless Compose content of a confirmation sheet, stacked top to start: a full-width
 * image, a bold centred heading, a secondary centred message and a full-width close button. The
 * only interaction is the button, which hands ButtonClicked to the event callback passed in by the
 * caller. Dismissal and any follow-up are left to that caller.
 */
package com.syverix.presentation.newbuilding.email_sending_success_bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.syverix.bazaraki.R
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.bold

/**
 * The event lambda is passed straight down to OkButton and is invoked only from there.
 */
@Composable
fun EmailSendingSuccessBottomSheet(
    event: (EmailSendingSuccessBottomSheetEvent) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The wide start and end padding (size19x) narrows the image, since the image fills only
        // the Box's padded width.
        Box(
            modifier = Modifier
                .padding(start = Dimens.size19x, top = Dimens.size10x, end = Dimens.size19x, bottom = Dimens.size8x),
            contentAlignment = Alignment.TopStart
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.heart_hands_img),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth()
            )
        }
        Text(
            text = stringResource(R.string.happy_case_email_sending_thank_you),
            modifier = Modifier
                .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.h3.bold
        )
        // The larger bottom padding (size12x) is the gap between this message and the close button
        // below it.
        Text(
            text = stringResource(R.string.happy_case_email_sending_responce_promise),
            modifier = Modifier
                .padding(start = Dimens.size4x, end = Dimens.size4x, bottom = Dimens.size12x)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body1
        )
        OkButton(event)
        // Keeps space under the button so it does not sit flush against the sheet's bottom edge.
        Spacer(Modifier.height(Dimens.size8x))
    }
}

/**
 * The caller's modifier comes first in the chain, and the horizontal padding and fillMaxWidth are
 * appended after it.
 */
@Composable
fun OkButton(event: (EmailSendingSuccessBottomSheetEvent) -> Unit, modifier: Modifier = Modifier) {
    // Each tap sends the same ButtonClicked object, so a repeated tap reaches the callback again.
    PrimaryButton(
        text = stringResource(R.string.close),
        onClick = { event(EmailSendingSuccessBottomSheetEvent.ButtonClicked) },
        modifier = modifier.padding(horizontal = Dimens.size4x).fillMaxWidth()
    )
}
