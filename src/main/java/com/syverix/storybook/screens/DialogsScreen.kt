/*
 * Builds a scrollable catalogue screen for the design system's dialog. The upper part shows static
 * AppDialogCard variants, each rendered twice, once in the light theme and once in the dark theme.
 * A row of buttons at the bottom opens real AppDialog popups. DialogsScreen stacks the sections,
 * and each DialogVariantSection hands one content lambda to two DialogPreviewBox calls, which wrap
 * it in DsTheme with a different darkTheme flag. LivePopupRow holds a single nullable LivePopup
 * state: setting it shows the matching dialog, and every dismiss callback or button in those
 * dialogs sets it back to null, which removes the dialog. PlaceholderIllustration draws a tinted
 * pill-shaped box with a centred check icon, sized from one Dp.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.buttons.AppButton
import com.syverix.designsystem.components.buttons.ButtonStackLayout
import com.syverix.designsystem.components.dialog.AppDialog
import com.syverix.designsystem.components.dialog.AppDialogAlignment
import com.syverix.designsystem.components.dialog.AppDialogCard
import com.syverix.designsystem.components.dialog.AppDialogButton
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppSpacing
import com.syverix.designsystem.tokens.ButtonForm
import com.syverix.designsystem.tokens.ButtonSize
import com.syverix.designsystem.tokens.ButtonType
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.basic.IcCheckCircle
import com.syverix.typography.getBold

/**
 * Root of the screen. The static cards come first, then a divider, then the interactive popups.
 */
@Composable
fun DialogsScreen() {
    // Modifier order matters here. The background is applied before verticalScroll, so it fills
    // the whole viewport. The padding comes after verticalScroll, so it sits inside the scrolled
    // content and moves with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DsTheme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Text(text = "AppDialog", style = DsTheme.typography.h2)

        // The spec reference is one string built with + across lines, so it stays a single Text
        // that wraps naturally.
        Text(
            text = "MDSL organism — modal generic with optional illustration, title, " +
                "text and up to three actions. Two alignment variants (Left, Center). " +
                "Close × is a separate property — default on; the 32×32 wrapper stays " +
                "for stable header height when the icon is off. Spec dialog-spec.md / " +
                "Figma 6632:39.",
            style = DsTheme.typography.body2,
            color = DsTheme.colors.textAndIcon.secondary,
        )

        HorizontalDivider()

        // --- Left-aligned variants ---
        DialogVariantSection(title = "Left · title only · 1 button") {
            // Every card in these sections uses no-op click and close lambdas, so the buttons and
            // the close icon show their look but do nothing. Interactive behaviour is exercised in
            // LivePopupRow instead.
            AppDialogCard(
                alignment = AppDialogAlignment.Left,
                title = "Top Up Apple Pay",
                firstButton = AppDialogButton(label = "Understand", onClick = {}),
                onClose = {},
            )
        }

        // Passes layout explicitly as Vertical, so this case can be compared side by side with the
        // Horizontal one below.
        DialogVariantSection(title = "Left · title + text · 2 buttons (vertical)") {
            AppDialogCard(
                alignment = AppDialogAlignment.Left,
                title = "Top Up Apple Pay",
                subtitle = "When adding funds to your wallet via Apple Pay, you'll need to " +
                    "select the amount again",
                firstButton = AppDialogButton(label = "Understand", onClick = {}),
                secondButton = AppDialogButton(label = "Cancel", type = ButtonType.Secondary, onClick = {}),
                layout = ButtonStackLayout.Vertical,
                onClose = {},
            )
        }

        DialogVariantSection(title = "Left · title + text · 2 buttons (horizontal, spec §3.5)") {
            AppDialogCard(
                alignment = AppDialogAlignment.Left,
                title = "Discard changes?",
                subtitle = "Your unsaved edits will be lost.",
                firstButton = AppDialogButton(label = "Discard", onClick = {}),
                secondButton = AppDialogButton(label = "Keep", type = ButtonType.Secondary, onClick = {}),
                layout = ButtonStackLayout.Horizontal,
                onClose = {},
            )
        }

        // Three buttons with the third of type Ghost. No layout is passed, so the card's default
        // button layout is what this case shows.
        DialogVariantSection(title = "Left · title + text · 3 buttons (destructive tertiary)") {
            AppDialogCard(
                alignment = AppDialogAlignment.Left,
                title = "Delete transaction?",
                subtitle = "This action cannot be undone.",
                firstButton = AppDialogButton(label = "Cancel", onClick = {}),
                secondButton = AppDialogButton(label = "Report", type = ButtonType.Secondary, onClick = {}),
                thirdButton = AppDialogButton(label = "Delete", type = ButtonType.Ghost, onClick = {}),
                onClose = {},
            )
        }

        // closable is false while onClose is still supplied. This shows the card without its close
        // icon, and the section title notes that the header wrapper keeps its height.
        DialogVariantSection(title = "Left · showCloseIcon = false (wrapper stays for stability)") {
            AppDialogCard(
                alignment = AppDialogAlignment.Left,
                closable = false,
                title = "Top Up Apple Pay",
                subtitle = "When adding funds to your wallet via Apple Pay, you'll need to " +
                    "select the amount again",
                firstButton = AppDialogButton(label = "Understand", onClick = {}),
                secondButton = AppDialogButton(label = "Cancel", type = ButtonType.Secondary, onClick = {}),
                onClose = {},
            )
        }

        // --- Center-aligned variants ---
        DialogVariantSection(title = "Center · title + text · 2 buttons (vertical)") {
            AppDialogCard(
                alignment = AppDialogAlignment.Center,
                title = "Update available",
                subtitle = "A new version is ready. Update now or postpone for later.",
                firstButton = AppDialogButton(label = "Update now", onClick = {}),
                secondButton = AppDialogButton(label = "Later", type = ButtonType.Secondary, onClick = {}),
                layout = ButtonStackLayout.Vertical,
                onClose = {},
            )
        }

        DialogVariantSection(title = "Center · title + text · 2 buttons (horizontal, spec §3.5)") {
            AppDialogCard(
                alignment = AppDialogAlignment.Center,
                title = "Sign out?",
                subtitle = "You'll need to sign in again to access your account.",
                firstButton = AppDialogButton(label = "Sign out", onClick = {}),
                secondButton = AppDialogButton(label = "Cancel", type = ButtonType.Secondary, onClick = {}),
                layout = ButtonStackLayout.Horizontal,
                onClose = {},
            )
        }

        // The content slot carries the illustration. Its size is the Dp given to
        // PlaceholderIllustration, here 140.
        DialogVariantSection(title = "Center · title + text + illustration (140) · close floats top-right") {
            AppDialogCard(
                alignment = AppDialogAlignment.Center,
                content = { PlaceholderIllustration(140.dp) },
                title = "Verification complete",
                subtitle = "Your account has been successfully verified.",
                firstButton = AppDialogButton(label = "Continue", onClick = {}),
                onClose = {},
            )
        }

        // This variant has no subtitle, so it covers the case of an illustration followed by a
        // title only.
        DialogVariantSection(title = "Center · illustration small (88)") {
            AppDialogCard(
                alignment = AppDialogAlignment.Center,
                content = { PlaceholderIllustration(88.dp) },
                title = "Transfer sent",
                firstButton = AppDialogButton(label = "Close", onClick = {}),
                onClose = {},
            )
        }

        DialogVariantSection(title = "Center · illustration large (180)") {
            AppDialogCard(
                alignment = AppDialogAlignment.Center,
                content = { PlaceholderIllustration(180.dp) },
                title = "You're all set",
                subtitle = "Welcome to Wallet.",
                firstButton = AppDialogButton(label = "Start", onClick = {}),
                onClose = {},
            )
        }

        DialogVariantSection(title = "Center · showCloseIcon = false") {
            AppDialogCard(
                alignment = AppDialogAlignment.Center,
                closable = false,
                title = "Update available",
                subtitle = "A new version is ready. Update now or postpone for later.",
                firstButton = AppDialogButton(label = "Update now", onClick = {}),
                secondButton = AppDialogButton(label = "Later", type = ButtonType.Secondary, onClick = {}),
                onClose = {},
            )
        }

        HorizontalDivider()

        // The heading reuses the h4 bold style that DialogVariantSection uses for its section
        // titles.
        Text(
            text = "Live popups (verify scrim, back-press, click-outside)",
            style = DsTheme.typography.h4.getBold(),
        )
        LivePopupRow()
    }
}

/**
 * Opens real dialogs on demand, so the scrim, back press and outside-click handling can be tried
 * by hand.
 */
@Composable
private fun LivePopupRow() {
    // Holds one value, so at most one dialog is composed at a time. null means no dialog is shown.
    // remember keeps the value across recompositions of this row.
    var current by remember { mutableStateOf<LivePopup?>(null) }

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Each button only assigns current. The when block below reacts to the new value on the
        // next recomposition.
        AppButton(text = "Open Left", onClick = { current = LivePopup.Left }, type = ButtonType.Outlined, size = ButtonSize.SM, form = ButtonForm.Square)
        AppButton(text = "Open Horiz", onClick = { current = LivePopup.LeftHorizontal }, type = ButtonType.Outlined, size = ButtonSize.SM, form = ButtonForm.Square)
        AppButton(text = "Open Center", onClick = { current = LivePopup.Center }, type = ButtonType.Outlined, size = ButtonSize.SM, form = ButtonForm.Square)
        AppButton(text = "Blocking", onClick = { current = LivePopup.Blocking }, type = ButtonType.Outlined, size = ButtonSize.SM, form = ButtonForm.Square)
    }

    // The subject is a nullable enum, so the when must also handle null to cover every case.
    when (current) {
        // onDismissRequest and both buttons all reset current to null. That is what takes the
        // dialog out of composition.
        LivePopup.Left -> AppDialog(
            onDismissRequest = { current = null },
            alignment = AppDialogAlignment.Left,
            title = "Top Up Apple Pay",
            subtitle = "When adding funds to your wallet via Apple Pay, you'll need to " +
                "select the amount again",
            firstButton = AppDialogButton("Understand", onClick = { current = null }),
            secondButton = AppDialogButton("Cancel", ButtonType.Secondary, { current = null }),
        )
        LivePopup.LeftHorizontal -> AppDialog(
            onDismissRequest = { current = null },
            alignment = AppDialogAlignment.Left,
            title = "Discard changes?",
            subtitle = "Your unsaved edits will be lost.",
            firstButton = AppDialogButton("Discard", onClick = { current = null }),
            secondButton = AppDialogButton("Keep", ButtonType.Secondary, { current = null }),
            layout = ButtonStackLayout.Horizontal,
        )
        // The illustration here is 120dp, a size none of the static cards use.
        LivePopup.Center -> AppDialog(
            onDismissRequest = { current = null },
            alignment = AppDialogAlignment.Center,
            content = { PlaceholderIllustration(120.dp) },
            title = "Verification complete",
            subtitle = "Your account has been successfully verified.",
            firstButton = AppDialogButton("Continue", onClick = { current = null }),
        )
        // closable, dismissOnBackPress and dismissOnClickOutside are all false, so the Continue
        // button is the path this screen provides to reset current. onDismissRequest is still
        // passed.
        LivePopup.Blocking -> AppDialog(
            onDismissRequest = { current = null },
            closable = false,
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            alignment = AppDialogAlignment.Center,
            title = "Blocking dialog",
            subtitle = "Back press and click outside are disabled — only the Continue button closes this dialog.",
            firstButton = AppDialogButton("Continue", onClick = { current = null }),
        )
        // Nothing is drawn while no popup is selected.
        null -> Unit
    }
}

/**
 * One entry per button in LivePopupRow. Adding an entry also needs a button that sets it and a
 * branch in the when.
 */
private enum class LivePopup {
    Left,
    LeftHorizontal,
    Center,
    Blocking,
}

/**
 * Marked internal rather than private, so it can be used outside this file within the module.
 */
@Composable
internal fun PlaceholderIllustration(size: Dp) {
    // The box is square at size, and the theme's pill shape rounds the tinted background drawn
    // behind the icon.
    Box(
        modifier = Modifier
            .size(size)
            .background(
                color = DsTheme.colors.background.tinted.good,
                shape = DsTheme.radius.pillShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // contentDescription is null, so accessibility services skip the icon.
        Icon(
            imageVector = Basic24.IcCheckCircle,
            contentDescription = null,
            modifier = Modifier.size(size / 2),
            tint = DsTheme.colors.textAndIcon.onTinted.good,
        )
    }
}

/**
 * Puts a bold title above a light preview and a dark preview of the same dialog content.
 */
@Composable
private fun DialogVariantSection(
    title: String,
    content: @Composable () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = title, style = DsTheme.typography.h4.getBold())
        // The same content lambda is invoked in both boxes, so each variant composes two
        // independent instances, one under each theme.
        DialogPreviewBox(dark = false, label = "Light", content = content)
        DialogPreviewBox(dark = true, label = "Dark", content = content)
    }
}

/**
 * Renders one themed preview cell for a dialog variant.
 */
@Composable
private fun DialogPreviewBox(
    dark: Boolean,
    label: String,
    content: @Composable () -> Unit,
) {
    // Themed preview card: a caption label above the centred dialog content.
    DsTheme(darkTheme = dark) {
        // clip comes before background, so the 8dp rounded corners also apply to the filled
        // background. The background colour is read inside the DsTheme call, so it follows the
        // dark flag rather than the screen's outer theme.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(DsTheme.colors.background.secondary)
                .padding(horizontal = AppSpacing.Core.s3, vertical = AppSpacing.Core.s4),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.Core.s2),
        ) {
            Text(
                text = label,
                style = DsTheme.typography.caption,
                color = DsTheme.colors.textAndIcon.secondary,
            )
            // The full-width Box centres the content horizontally within the preview cell.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                content()
            }
        }
    }
}
