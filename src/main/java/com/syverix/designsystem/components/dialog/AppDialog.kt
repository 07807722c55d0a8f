/*
 * Draws a dialog card of fixed width and a modal wrapper that centers that card over a dimmed
 * full-screen overlay. The card is built top to bottom: an optional content zone, a header with
 * the title and an optional close button, an optional subtitle, then up to three buttons in an
 * AppButtonStack. AppDialog passes its onDismissRequest to three places: the platform Dialog, the
 * overlay click and the card's close button. It handles clicks outside the card itself rather than
 * leaving them to the platform. DialogHeader picks its layout from the alignment, and CloseSlot
 * keeps a fixed square for the close button.
 */
package com.syverix.designsystem.components.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.syverix.designsystem.components.buttons.AppButton
import com.syverix.designsystem.components.buttons.AppButtonStack
import com.syverix.designsystem.components.buttons.AppIconButton
import com.syverix.designsystem.components.buttons.ButtonStackLayout
import com.syverix.designsystem.components.buttons.IconButtonType
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius
import com.syverix.designsystem.tokens.AppSpacing.ControlHeight
import com.syverix.designsystem.tokens.AppSpacing.Core
import com.syverix.designsystem.tokens.ButtonForm
import com.syverix.designsystem.tokens.ButtonSize
import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.arrowsandactions.icClose16
import com.syverix.palette.backgroundOverlay
import com.syverix.typography.bold

/**
 * The card is always this wide, whatever the screen size, because AppDialog turns off the platform
 * default dialog width.
 */
private val CARD_WIDTH = 328.dp
/**
 * Any content passed in gets exactly this height and is pinned to the bottom center of the zone.
 */
private val IMAGE_ZONE_HEIGHT = 180.dp

/**
 * AppDialogCard — статическая карточка диалога.
 * Используй для preview/реиспользования вне Dialog-оверлея (или в своём оверлее).
 */
@Composable
fun AppDialogCard(
    title: String,
    subtitle: String? = null,
    alignment: AppDialogAlignment = AppDialogAlignment.Left,
    closable: Boolean = true,
    onClose: () -> Unit = {},
    content: (@Composable () -> Unit)? = null,
    firstButton: AppDialogButton? = null,
    secondButton: AppDialogButton? = null,
    thirdButton: AppDialogButton? = null,
    layout: ButtonStackLayout = ButtonStackLayout.Vertical,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, so in AppDialog its clickable covers the whole card.
    // The clip comes before the background, so the surface color fills only the rounded overlay
    // shape.
    Box(
        modifier = modifier
            .width(CARD_WIDTH)
            .clip(AppRadius.overlayShape)
            .background(DsTheme.colors.surface.primary),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // With no content, the zone is left out entirely, so no empty 180dp gap appears above
            // the header.
            if (content != null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IMAGE_ZONE_HEIGHT),
                    contentAlignment = Alignment.BottomCenter,
                ) { content() }
            }

            // Only the title and subtitle get the side and top padding here; the button stack
            // below is a sibling and gets none of it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Core.s4, end = Core.s4, top = Core.s5),
                verticalArrangement = Arrangement.spacedBy(Core.s2),
                horizontalAlignment = Alignment.Start,
            ) {
                DialogHeader(
                    title = title,
                    alignment = alignment,
                    closable = closable,
                    onClose = onClose,
                )
                // The subtitle follows the header alignment. Left maps to TextAlign.Start, so it
                // follows the layout direction instead of always hugging the physical left edge.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        modifier = Modifier.fillMaxWidth(),
                        color = DsTheme.colors.textAndIcon.primary,
                        textAlign = when (alignment) {
                            AppDialogAlignment.Left -> TextAlign.Start
                            AppDialogAlignment.Center -> TextAlign.Center
                        },
                        style = DsTheme.typography.body1,
                    )
                }
            }

            // Стек кнопок через готовый AppButtonStack.
            AppButtonStack(
                modifier = Modifier.fillMaxWidth(),
                layout = layout,
                content = {
                    firstButton?.let {
                        // Each button is added only if it is non-null, in the order first, second,
                        // third, and all of them are MD and Square. For example, passing just
                        // firstButton and thirdButton gives a stack of two buttons.
                        AppButton(
                            text = it.label,
                            onClick = it.onClick,
                            type = it.type,
                            size = ButtonSize.MD,
                            form = ButtonForm.Square,
                        )
                    }
                    secondButton?.let {
                        AppButton(
                            text = it.label,
                            onClick = it.onClick,
                            type = it.type,
                            size = ButtonSize.MD,
                            form = ButtonForm.Square,
                        )
                    }
                    thirdButton?.let {
                        AppButton(
                            text = it.label,
                            onClick = it.onClick,
                            type = it.type,
                            size = ButtonSize.MD,
                            form = ButtonForm.Square,
                        )
                    }
                },
            )
        }
    }
}

/**
 * AppDialog — полноэкранный overlay с центрированной карточкой поверх контента.
 */
@Composable
fun AppDialog(
    onDismissRequest: () -> Unit,
    title: String,
    subtitle: String? = null,
    alignment: AppDialogAlignment = AppDialogAlignment.Left,
    closable: Boolean = true,
    content: (@Composable () -> Unit)? = null,
    firstButton: AppDialogButton? = null,
    secondButton: AppDialogButton? = null,
    thirdButton: AppDialogButton? = null,
    layout: ButtonStackLayout = ButtonStackLayout.Vertical,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
) {
    // usePlatformDefaultWidth = false lets the content box fill the whole window, so the overlay
    // covers the screen and the card keeps its own 328dp width. Back-press dismissal still follows
    // the caller's flag.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            // Клик вне карточки обрабатывается оверлеем ниже.
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // Both interaction sources are paired with indication = null below, so taps on the overlay
        // or on the card show no ripple.
        val outsideInteraction = remember { MutableInteractionSource() }
        val cardInteraction = remember { MutableInteractionSource() }

        // When dismissOnClickOutside is false, the overlay has no click handler, so taps on it do
        // nothing and only back press (if enabled) or the close button can dismiss.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundOverlay)
                .then(
                    if (dismissOnClickOutside) Modifier.clickable(
                        interactionSource = outsideInteraction,
                        indication = null,
                        onClick = onDismissRequest,
                    ) else Modifier
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The card's empty click handler takes taps on the card itself, so they never reach
            // the overlay's clickable and close the dialog. The card's close button calls the same
            // onDismissRequest as the overlay.
            AppDialogCard(
                title = title,
                subtitle = subtitle,
                alignment = alignment,
                closable = closable,
                onClose = onDismissRequest,
                content = content,
                firstButton = firstButton,
                secondButton = secondButton,
                thirdButton = thirdButton,
                layout = layout,
                modifier = Modifier.clickable(
                    interactionSource = cardInteraction,
                    indication = null,
                    onClick = {},
                ),
            )
        }
    }
}

/**
 * Lays out the title for the chosen alignment. Left puts the title beside a close slot in a row,
 * while Center shows only a centered title. Either way the header is at least ControlHeight.xs
 * tall.
 */
@Composable
private fun DialogHeader(
    title: String,
    alignment: AppDialogAlignment,
    closable: Boolean,
    onClose: () -> Unit,
) {
    when (alignment) {
        // The title takes weight 1f, so it fills the width the close slot leaves and wraps long
        // text instead of pushing the slot out of the row.
        AppDialogAlignment.Left -> Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = ControlHeight.xs),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = DsTheme.colors.textAndIcon.primary,
                style = DsTheme.typography.h3.bold,
            )
            // The slot is placed even when closable is false, so the title's width and the
            // header's height do not change between the two modes.
            CloseSlot(closable = closable, onClose = onClose)
        }
        // The closable flag and onClose are not used in this branch.
        AppDialogAlignment.Center -> {
            // При Center кнопка закрытия не показывается — заголовок центрируется по всей ширине карточки.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = ControlHeight.xs),
                color = DsTheme.colors.textAndIcon.primary,
                style = DsTheme.typography.h3.bold,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Reserves a square of exactly ControlHeight.xs and draws the close icon button in it only when
 * closable is true.
 */
@Composable
private fun CloseSlot(
    closable: Boolean,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // requiredSize keeps the slot this exact size even if the row passes tighter or looser
    // constraints.
    Box(
        modifier = modifier.requiredSize(ControlHeight.xs),
        contentAlignment = Alignment.Center,
    ) {
        // When closable is false, the slot stays an empty box of the same size.
        if (closable) {
            // Сбрасываем минимальный размер тач-зоны, чтобы кнопка не расширялась за пределы слота.
            CompositionLocalProvider(
                LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
            ) {
                // The button is forced to the slot's size, and with the minimum touch size unset
                // it stays exactly ControlHeight.xs square.
                AppIconButton(
                    icon = ArrowsAndActions16.icClose16,
                    onClick = onClose,
                    modifier = Modifier.requiredSize(ControlHeight.xs),
                    type = IconButtonType.Secondary,
                    size = ButtonSize.XS,
                    form = ButtonForm.Rounded,
                    contentDescription = null,
                )
            }
        }
    }
}
