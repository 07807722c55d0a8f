/*
 * Renders the body of a notification prompt: a full-width rounded card with a bell image, a
 * centred title and description, and two stacked full-width buttons. It keeps no state of its own.
 * The caller decides when it is shown, and the user's choice comes back only through onConfirm and
 * onDismiss, which are handed straight to the two buttons.
 */
package com.syverix.presentation.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.syverix.bazaraki.R
import com.syverix.palette.surfacePrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.buttons.SecondaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.medium

@Composable
fun NotificationDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // The caller's modifier is applied to the card first and then fillMaxWidth is added, so any
    // width limits the caller sets still bound the card.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = ShapeDefaults.Large,
        color = MaterialTheme.colorScheme.surfacePrimary,
    ) {
        // The column starts from a fresh Modifier instead of the caller's one, so caller modifiers
        // only affect the outer card, and the size4x padding sits inside the card shape.
        Column(
            modifier = Modifier.padding(Dimens.size4x),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer adds to the column padding, so the bell sits size4x plus size4x below
            // the card's top edge.
            Spacer(Modifier.height(Dimens.size4x))
            // With a null contentDescription, accessibility services skip the bell and read only
            // the texts below it.
            Image(
                painter = painterResource(id = R.drawable.img_bell),
                contentDescription = null,
                modifier = Modifier.size(Dimens.imageSize)
            )
            Spacer(Modifier.height(Dimens.size3x))
            Text(
                text = stringResource(id = R.string.notification_dialog_title),
                color = MaterialTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.h3.medium
            )
            Spacer(Modifier.height(Dimens.size2x))
            Text(
                text = stringResource(id = R.string.notification_dialog_description),
                color = MaterialTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.body2
            )
            Spacer(Modifier.height(Dimens.size6x))
            // Confirm sits above dismiss, and both fill the column width so they form one aligned
            // stack.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.notification_dialog_confirm),
                onClick = onConfirm
            )
            Spacer(Modifier.height(Dimens.size2x))
            SecondaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.notification_dialog_dismiss),
                onClick = onDismiss
            )
            // The trailing spacer leaves extra room below the dismiss button on top of the
            // column's bottom padding.
            Spacer(Modifier.height(Dimens.size2x))
        }
    }
}
