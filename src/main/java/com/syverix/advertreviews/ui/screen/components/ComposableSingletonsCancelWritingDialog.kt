/*
 * Defines composable lambdas that draw a confirmation card for leaving an unfinished message. One
 * card takes its title and body from string resources, and the other uses fixed English strings.
 * Both pass a CancelWritingIllustration lambda as the card content, center alignment, false as the
 * fourth argument and a horizontal two-button row. The first button is "Keep editing", the second
 * is a Secondary-styled "Leave", and both click handlers are empty lambdas, so tapping does
 * nothing.
 */
package com.syverix.advertreviews.ui.screen.components

import androidx.compose.runtime.Composable
import com.syverix.advertreviews.ui.resources.Res
import com.syverix.advertreviews.ui.resources.reaction_cancel_text
import com.syverix.advertreviews.ui.resources.reaction_cancel_title
import com.syverix.designsystem.components.buttons.ButtonStackLayout
import com.syverix.designsystem.components.dialog.AppDialogAlignment
import com.syverix.designsystem.components.dialog.AppDialogButton
import com.syverix.designsystem.components.dialog.AppDialogCard
import com.syverix.designsystem.tokens.ButtonType
import org.jetbrains.compose.resources.stringResource

/**
 * Draws only CancelWritingIllustration. Being internal, it is visible only inside this module.
 */
internal val illustrationPreview: @Composable () -> Unit = {
    CancelWritingIllustration()
}

/**
 * Passed as the content slot of localizedCancelDialog, so the illustration appears inside that
 * card.
 */
val dialogIllustration: @Composable () -> Unit = {
    CancelWritingIllustration()
}

// Cancel dialog with localized title and text
val localizedCancelDialog: @Composable () -> Unit = {
    AppDialogCard(
        stringResource(Res.string.reaction_cancel_title),
        stringResource(Res.string.reaction_cancel_text),
        AppDialogAlignment.Center,
        false,
        content = dialogIllustration,
        firstButton = AppDialogButton("Keep editing", onClick = {}),
        secondButton = AppDialogButton("Leave", ButtonType.Secondary, {}),
        layout = ButtonStackLayout.Horizontal,
    )
}

/**
 * Same body as dialogIllustration, kept as its own lambda and given to englishCancelDialog as its
 * content.
 */
val englishDialogIllustration: @Composable () -> Unit = {
    CancelWritingIllustration()
}

// Cancel dialog with hardcoded English texts
val englishCancelDialog: @Composable () -> Unit = {
    AppDialogCard(
        "Cancel writing?",
        "If you go back now, your message will not be saved.",
        AppDialogAlignment.Center,
        false,
        content = englishDialogIllustration,
        firstButton = AppDialogButton("Keep editing", onClick = {}),
        secondButton = AppDialogButton("Leave", ButtonType.Secondary, {}),
        layout = ButtonStackLayout.Horizontal,
    )
}
