/*
 * Builds the confirmation dialog shown when writing is about to be cancelled, using AppDialog with
 * two horizontally stacked buttons and a fixed-size warning illustration as its content. Keep is
 * the primary button and leave is the secondary one. All text comes from string resources, and the
 * caller supplies both callbacks, so closing the dialog is left to them.
 */
package com.syverix.advertreviews.ui.screen.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.advertreviews.ui.resources.Res
import com.syverix.advertreviews.ui.resources.reaction_cancel_keep
import com.syverix.advertreviews.ui.resources.reaction_cancel_leave
import com.syverix.advertreviews.ui.resources.reaction_cancel_text
import com.syverix.advertreviews.ui.resources.reaction_cancel_title
import com.syverix.designsystem.components.buttons.ButtonStackLayout
import com.syverix.designsystem.components.dialog.AppDialog
import com.syverix.designsystem.components.dialog.AppDialogAlignment
import com.syverix.designsystem.components.dialog.AppDialogButton
import com.syverix.designsystem.tokens.ButtonType
import com.syverix.icons.resources.ic_delete_warning
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import com.syverix.icons.resources.Res as IconsRes

/**
 * Modifier.size applies this to both width and height, so the image fills a 140 by 140 dp square.
 */
private val ILLUSTRATION_SIZE = 140.dp

/**
 * Holds no visibility state of its own: the dialog shows for as long as the caller keeps it in
 * composition.
 */
@Composable
fun CancelWritingDialog(
    onKeep: () -> Unit,
    onLeave: () -> Unit,
) {
    // Dismissing by back press or outside tap calls onKeep, so onLeave fires only from the leave
    // button; with the dialog not closable there is no other exit.
    AppDialog(
        onDismissRequest = onKeep,
        title = stringResource(Res.string.reaction_cancel_title),
        subtitle = stringResource(Res.string.reaction_cancel_text),
        alignment = AppDialogAlignment.Center,
        closable = false,
        content = { CancelWritingIllustration() },
        firstButton = AppDialogButton(
            label = stringResource(Res.string.reaction_cancel_keep),
            onClick = onKeep,
            type = ButtonType.Primary
        ),
        secondButton = AppDialogButton(
            label = stringResource(Res.string.reaction_cancel_leave),
            onClick = onLeave,
            type = ButtonType.Secondary
        ),
        layout = ButtonStackLayout.Horizontal
    )
}

@Composable
internal fun CancelWritingIllustration() {
    // A null contentDescription marks the image as decorative, so accessibility services skip it
    // and the title and subtitle carry the message.
    Image(
        painter = painterResource(IconsRes.drawable.ic_delete_warning),
        contentDescription = null,
        modifier = Modifier.size(ILLUSTRATION_SIZE)
    )
}
