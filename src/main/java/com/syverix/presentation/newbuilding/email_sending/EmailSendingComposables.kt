/*
 * Renders an email contact form as stateless Compose UI: every shown value comes from
 * EmailSendingState.UiState, and every user action goes out as an EmailSendingEvent through the
 * one eventHandler callback. EmailSendingScreen puts the toolbar above a box that holds a
 * scrollable column of four text fields, with the send button drawn over the bottom of that box.
 * Each field shows its value from state and reports each edit as a change event. Typed text
 * therefore appears only once the state owner passes an updated UiState back in.
 */
package com.syverix.presentation.newbuilding.email_sending

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syverix.bazaraki.R
import com.syverix.palette.getTextPrimary
import com.syverix.palette.getTextSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.textfields.AppTextField
import com.syverix.typography.getAppTypography
import com.syverix.typography.getBold

@Composable
fun EmailSendingScreen(
    state: EmailSendingState.UiState,
    eventHandler: (EmailSendingEvent) -> Unit,
) =
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The toolbar sits outside the scrolling column, so it stays fixed while the fields
        // scroll.
        EmailSendingToolbar(state = state, eventHandler = eventHandler)
        // The Box fills the rest of the screen, and it draws later children on top of earlier
        // ones. This is why SendButton covers the field column rather than following it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(start = Dimens.size4x, end = Dimens.size4x),
            contentAlignment = Alignment.TopStart
        ) {
            // Padding comes before verticalScroll, so the top and bottom gaps lie outside the
            // scroll area and stay fixed instead of scrolling away with the content.
            Column(
                // bottom padding keeps the fields clear of the send button drawn over them
                modifier = Modifier
                    .padding(top = Dimens.size2x, bottom = 112.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The name field gets no error flag or text, so it never shows a validation
                // message.
                AppTextField(
                    hint = stringResource(R.string.email_sending_name_hint),
                    value = state.name,
                    maxLines = 1,
                    onValueChange = {
                        eventHandler(EmailSendingEvent.NameChanged(it))
                    }
                )
                Spacer(modifier = Modifier.height(Dimens.size7x))
                // This is the only field that shows an error. Both isError and errorText come from
                // state, so the owner decides when the email counts as invalid.
                AppTextField(
                    hint = stringResource(R.string.email_sending_email_hint),
                    value = state.email,
                    maxLines = 1,
                    isError = state.showEmailValidationError,
                    errorText = state.emailValidationMessage,
                    onValueChange = {
                        eventHandler(EmailSendingEvent.EmailChanged(it))
                    }
                )
                Spacer(modifier = Modifier.height(Dimens.size7x))
                // KeyboardType.Phone only asks for a phone-style keyboard. The entered text still
                // reaches the handler unchanged.
                AppTextField(
                    hint = stringResource(R.string.email_sending_phone_hint),
                    value = state.phone,
                    maxLines = 1,
                    keyboardType = KeyboardType.Phone,
                    onValueChange = {
                        eventHandler(EmailSendingEvent.PhoneChanged(it))
                    }
                )
                Spacer(modifier = Modifier.height(Dimens.size7x))
                // maxLines of 5 lets the message field grow up to five lines, while the other
                // three fields stay on one line.
                AppTextField(
                    hint = stringResource(R.string.email_sending_message_hint),
                    value = state.message,
                    maxLines = 5,
                    onValueChange = {
                        eventHandler(EmailSendingEvent.MessageChanged(it))
                    }
                )
            }
            // The screen does not work out whether sending is allowed; it only passes
            // state.isSendButtonEnabled through. The align and padding are applied to the caller's
            // modifier, so the button sits size8x above the bottom edge of the box.
            SendButton(
                enabled = state.isSendButtonEnabled,
                eventHandler = eventHandler,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = Dimens.size8x)
            )
        }
    }

/**
 * Shows a back arrow followed by the destination's name and email, stacked in two lines.
 */
@Composable
fun EmailSendingToolbar(
    state: EmailSendingState.UiState,
    eventHandler: (EmailSendingEvent) -> Unit,
) {
    // The row has a fixed height of size14x, so both texts are cut to one line with an ellipsis
    // rather than wrapping.
    Row(
        modifier = Modifier.height(Dimens.size14x),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // clickable comes before padding, so the tap area includes the padding. A size4x icon with
        // size4x padding on each side gives a size12x square target.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.getTextPrimary()),
            modifier = Modifier
                .clickable {
                    // Tapping only sends the event; whatever screen change follows is up to the
                    // handler.
                    eventHandler(EmailSendingEvent.BackButtonClicked)
                }
                .padding(Dimens.size4x)
                .size(Dimens.size4x)
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The end padding of size12x keeps a long name from running to the row's right edge.
            Text(
                text = state.destinationName,
                style = MaterialTheme.getAppTypography().h3.getBold(),
                color = MaterialTheme.colorScheme.getTextPrimary(),
                modifier = Modifier
                    .padding(top = Dimens.size1x, end = Dimens.size12x),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = state.destinationEmail,
                style = MaterialTheme.getAppTypography().body2,
                color = MaterialTheme.colorScheme.getTextSecondary(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * fillMaxWidth is chained after the caller's modifier, so any align or padding the caller sets
 * takes effect first.
 */
@Composable
fun SendButton(
    enabled: Boolean,
    eventHandler: (EmailSendingEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Each click sends the same ButtonClicked event with no payload, so the handler has to read
    // the field values from its own state.
    PrimaryButton(
        modifier = modifier
            .fillMaxWidth(),
        text = stringResource(R.string.email_sending_button),
        onClick = {
            eventHandler(EmailSendingEvent.ButtonClicked)
        },
        enabled = enabled
    )
}
