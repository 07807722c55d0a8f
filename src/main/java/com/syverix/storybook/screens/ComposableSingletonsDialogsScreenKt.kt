/*
 * Holds a fixed set of composable lambdas, each stored as a property of a singleton object, so
 * every lambda is built once when the object loads and the same instance is handed out on each
 * access. Most render one AppDialogCard configuration, and they differ only in alignment,
 * subtitle, button count and types, button layout, the closable flag and illustration size. The
 * last four render a PlaceholderIllustration on its own at a fixed size. Every button's onClick is
 * an empty lambda, so tapping any button changes nothing.
 */
package com.syverix.storybook.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.buttons.ButtonStackLayout
import com.syverix.designsystem.components.dialog.AppDialogAlignment
import com.syverix.designsystem.components.dialog.AppDialogButton
import com.syverix.designsystem.components.dialog.AppDialogCard
import com.syverix.designsystem.tokens.ButtonType

internal object ComposableSingletonsDialogsScreenKt {

    /**
     * Smallest variant: left alignment, title and a single button; subtitle, closable and layout
     * are left to AppDialogCard's defaults.
     */
    internal val `lambda$968062515`: @Composable () -> Unit = {
        AppDialogCard(
            title = "Top Up Apple Pay",
            alignment = AppDialogAlignment.Left,
            firstButton = AppDialogButton("Understand", onClick = {}),
        )
    }

    /**
     * Same title as the variant above, plus a subtitle and a second button typed Secondary, with
     * the button layout still at its default.
     */
    internal val `lambda$656225450`: @Composable () -> Unit = {
        AppDialogCard(
            title = "Top Up Apple Pay",
            subtitle = "When adding funds to your wallet via Apple Pay, you'll need to select the amount again",
            alignment = AppDialogAlignment.Left,
            firstButton = AppDialogButton("Understand", onClick = {}),
            secondButton = AppDialogButton("Cancel", onClick = {}, type = ButtonType.Secondary),
        )
    }

    /**
     * Two buttons with layout set to ButtonStackLayout.Horizontal, in contrast to the two-button
     * left-aligned variant that keeps the default layout.
     */
    internal val `lambda$837958699`: @Composable () -> Unit = {
        AppDialogCard(
            title = "Discard changes?",
            subtitle = "Your unsaved edits will be lost.",
            alignment = AppDialogAlignment.Left,
            firstButton = AppDialogButton("Discard", onClick = {}),
            secondButton = AppDialogButton("Keep", onClick = {}, type = ButtonType.Secondary),
            layout = ButtonStackLayout.Horizontal,
        )
    }

    /**
     * Center alignment plus an illustration passed through content, at 140dp, the middle of the
     * three sizes used in this object.
     */
    internal val `lambda$1746624944`: @Composable () -> Unit = {
        AppDialogCard(
            title = "Verification complete",
            subtitle = "Your account has been successfully verified.",
            alignment = AppDialogAlignment.Center,
            content = { PlaceholderIllustration(140.dp) },
            firstButton = AppDialogButton("Continue", onClick = {}),
        )
    }

    /**
     * Same shape as the 140dp variant but with an 88dp illustration, the smallest size used here.
     */
    internal val `lambda$1928358193`: @Composable () -> Unit = {
        AppDialogCard(
            title = "Compact illustration",
            subtitle = "Lower bound of the spec-recommended size range.",
            alignment = AppDialogAlignment.Center,
            content = { PlaceholderIllustration(88.dp) },
            firstButton = AppDialogButton("OK", onClick = {}),
        )
    }

    /**
     * Same shape again with a 180dp illustration, the largest size used here.
     */
    internal val `lambda$2110091442`: @Composable () -> Unit = {
        AppDialogCard(
            title = "Large illustration",
            subtitle = "Upper bound — fills the 180dp image zone.",
            alignment = AppDialogAlignment.Center,
            content = { PlaceholderIllustration(180.dp) },
            firstButton = AppDialogButton("OK", onClick = {}),
        )
    }

    /**
     * closable is false with center alignment, so this pairs with the left-aligned closable =
     * false variant further down.
     */
    internal val `lambda$262566818`: @Composable () -> Unit = {
        AppDialogCard(
            title = "No close, centered",
            subtitle = "Blocking dialog without explicit close affordance.",
            alignment = AppDialogAlignment.Center,
            closable = false,
            firstButton = AppDialogButton("Got it", onClick = {}),
        )
    }

    /**
     * Only variant with three buttons; the third is typed GhostNegative while the first is set to
     * Primary explicitly.
     */
    internal val `lambda$1019691948`: @Composable () -> Unit = {
        AppDialogCard(
            title = "Delete listing",
            subtitle = "This listing will be removed from your account and search results. This action cannot be undone.",
            alignment = AppDialogAlignment.Left,
            firstButton = AppDialogButton("Keep listing", onClick = {}, type = ButtonType.Primary),
            secondButton = AppDialogButton("Edit", onClick = {}, type = ButtonType.Secondary),
            thirdButton = AppDialogButton("Delete", onClick = {}, type = ButtonType.GhostNegative),
        )
    }

    /**
     * Left-aligned counterpart of the centered closable = false variant.
     */
    internal val `lambda$1201425197`: @Composable () -> Unit = {
        AppDialogCard(
            title = "No close button",
            subtitle = "Header height stays the same — the 32×32 wrapper is reserved.",
            alignment = AppDialogAlignment.Left,
            closable = false,
            firstButton = AppDialogButton("OK", onClick = {}),
        )
    }

    /**
     * Identical to the two-button left-aligned variant except for center alignment.
     */
    internal val `lambda$1383158446`: @Composable () -> Unit = {
        AppDialogCard(
            title = "Top Up Apple Pay",
            subtitle = "When adding funds to your wallet via Apple Pay, you'll need to select the amount again",
            alignment = AppDialogAlignment.Center,
            firstButton = AppDialogButton("Understand", onClick = {}),
            secondButton = AppDialogButton("Cancel", onClick = {}, type = ButtonType.Secondary),
        )
    }

    /**
     * Identical to the horizontal-layout left-aligned variant except for center alignment.
     */
    internal val `lambda$1564891695`: @Composable () -> Unit = {
        AppDialogCard(
            title = "Discard changes?",
            subtitle = "Your unsaved edits will be lost.",
            alignment = AppDialogAlignment.Center,
            firstButton = AppDialogButton("Discard", onClick = {}),
            secondButton = AppDialogButton("Keep", onClick = {}, type = ButtonType.Secondary),
            layout = ButtonStackLayout.Horizontal,
        )
    }

    /**
     * Bare illustrations at the same three sizes as the dialog variants; those variants build
     * their own inline content lambdas instead of these properties.
     */
    internal val `lambda$-539180711`: @Composable () -> Unit = {
        PlaceholderIllustration(140.dp)
    }

    internal val `lambda$-357447462`: @Composable () -> Unit = {
        PlaceholderIllustration(88.dp)
    }

    internal val `lambda$-175714213`: @Composable () -> Unit = {
        PlaceholderIllustration(180.dp)
    }

    /**
     * Renders the same 140dp illustration as lambda$-539180711 but is a separate lambda instance.
     */
    internal val `lambda$1954224205`: @Composable () -> Unit = {
        PlaceholderIllustration(140.dp)
    }
}
