/*
 * Builds a scrollable storybook page for the bottom-sheet building blocks: the drag handle, a
 * series of header configurations, and buttons that open real sheets. Each static preview goes
 * through SheetVariantSection, which hands one content lambda to SheetPreviewBox twice, so every
 * variant is shown under a light and a dark DsTheme. LiveSheetRow owns the only mutable state, a
 * nullable LiveSheet that picks which AppBottomSheet is composed. Its buttons set that state and
 * its dismiss paths clear it. The sample strings and slot lambdas at the bottom are file-private.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.buttons.AppButton
import com.syverix.designsystem.components.sheet.AppBottomSheet
import com.syverix.designsystem.components.sheet.SheetHandle
import com.syverix.designsystem.components.sheet.SheetHeader
import com.syverix.designsystem.components.sheet.SheetHeaderAlignment
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppSpacing
import com.syverix.designsystem.tokens.ButtonForm
import com.syverix.designsystem.tokens.ButtonSize
import com.syverix.designsystem.tokens.ButtonType
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.typography.bold

// ============================================================ SheetHandle

@Composable
fun SheetsScreen() {
    // Modifier order matters here. The background comes before verticalScroll, so the colour fills
    // the viewport. The padding comes after the scroll, so the 16dp inset moves with the content.
    // The 24dp spacing applies between every child, including the dividers.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DsTheme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // ── SheetHandle ────────────────────────────────────────────────
        Text("SheetHandle", style = DsTheme.typography.h2)
        // This is a descriptive caption only; nothing in it configures the handle rendered below.
        Text(
            "Drag handle for ModalBottomSheet — 40×4dp pill, " +
                "`textAndIcon.tertiary`, 16dp top/bottom padding. " +
                "Used as default `dragHandle` in AppBottomSheet.",
            style = DsTheme.typography.body2,
            color = DsTheme.colors.textAndIcon.secondary,
        )
        // SheetHandle is called with no arguments, so this section shows its default look in both
        // themes.
        SheetVariantSection(
            title = "Default",
            content = { SheetHandle() },
        )

        HorizontalDivider()

        // ── SheetHeader ────────────────────────────────────────────────
        Text("SheetHeader", style = DsTheme.typography.h2)
        Text(
            "Bottom-sheet header — title (`Heading/H3 Medium`, 20/28), " +
                "optional description (`Body 2`), optional leading slot, " +
                "optional close × (24×24), optional trailing " +
                "(reset / actions), optional 1dp divider. " +
                "Alignment Top/Center.",
            style = DsTheme.typography.body2,
            color = DsTheme.colors.textAndIcon.secondary,
        )

        // The header sections below add options one at a time: divider, close ×, trailing reset,
        // long title, description, then leading slot with Top alignment. Reading them in order
        // isolates what each parameter adds. Sections whose titles mention close × pass a no-op
        // onClose, and the rest omit it.
        SheetVariantSection(
            title = "Title only",
            content = {
                SheetHeader(
                    title = SAMPLE_TITLE,
                    showDivider = false,
                )
            },
        )
        SheetVariantSection(
            title = "Title + divider",
            content = {
                SheetHeader(
                    title = SAMPLE_TITLE,
                    showDivider = true,
                )
            },
        )
        SheetVariantSection(
            title = "Title + close × + divider",
            content = {
                SheetHeader(
                    title = SAMPLE_TITLE,
                    onClose = {},
                    showDivider = true,
                )
            },
        )
        SheetVariantSection(
            title = "Title + trailing reset + close × + divider",
            content = {
                SheetHeader(
                    title = SAMPLE_TITLE,
                    trailing = headerSlotWithReset,
                    onClose = {},
                    showDivider = true,
                )
            },
        )
        // SAMPLE_LONG_TITLE is a long single sentence, so this section exercises the overflow
        // behaviour named in its title.
        SheetVariantSection(
            title = "Long title — ellipsis",
            content = {
                SheetHeader(
                    title = SAMPLE_LONG_TITLE,
                    onClose = {},
                    showDivider = true,
                )
            },
        )
        SheetVariantSection(
            title = "Title + description",
            content = {
                SheetHeader(
                    title = SAMPLE_TITLE,
                    subtitle = SAMPLE_DESCRIPTION,
                    onClose = {},
                    showDivider = true,
                )
            },
        )
        // This is the only section that passes a leading slot or sets alignment explicitly. Every
        // other header uses SheetHeader's default alignment.
        SheetVariantSection(
            title = "Leading + description, Alignment=Top",
            content = {
                SheetHeader(
                    title = SAMPLE_TITLE,
                    subtitle = SAMPLE_DESCRIPTION,
                    leading = headerSlotLeading,
                    alignment = SheetHeaderAlignment.Top,
                    onClose = {},
                    showDivider = true,
                )
            },
        )

        HorizontalDivider()

        // ── Live sheet ─────────────────────────────────────────────────
        Text("AppBottomSheet (live)", style = DsTheme.typography.h2)
        Text(
            "Tap to open a real `AppBottomSheet` — verify handle, scrim, " +
                "back-press, swipe-down dismiss and (for the `showHandle " +
                "= false` variant) that header is the only drag affordance.",
            style = DsTheme.typography.body2,
            color = DsTheme.colors.textAndIcon.secondary,
        )
        // LiveSheetRow keeps its own remembered state, so SheetsScreen itself holds no state.
        LiveSheetRow()
    }
}

/**
 * A labelled section that renders the same [content] twice — first on a
 * light canvas, then on a dark canvas.
 */
@Composable
fun SheetVariantSection(
    title: String,
    content: @Composable () -> Unit,
) {
    // The section shows the bold title followed by the light box and then the dark box. The 12dp
    // gap separates all three.
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(title, style = DsTheme.typography.h4.bold)
        // Because the same lambda is composed once in each box, any state that content remembers
        // exists separately for the light copy and the dark copy.
        SheetPreviewBox(dark = false, label = "Light", content = content)
        SheetPreviewBox(dark = true, label = "Dark", content = content)
    }
}

/**
 * Wraps everything in a nested DsTheme so that DsTheme.colors lookups inside it, including those
 * made by content, read the palette selected by dark.
 */
@Composable
fun SheetPreviewBox(
    dark: Boolean,
    label: String,
    content: @Composable () -> Unit,
) {
    DsTheme(darkTheme = dark) {
        // Clipping comes before the background so the secondary colour is cut to the 8dp corners.
        // The padding comes after it so the inset area stays coloured around the label and the
        // inner card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(DsTheme.colors.background.secondary)
                .padding(horizontal = AppSpacing.Core.s3, vertical = AppSpacing.Core.s4),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.Core.s2),
        ) {
            Text(
                label,
                style = DsTheme.typography.caption,
                color = DsTheme.colors.textAndIcon.secondary,
            )
            // The inner card is a 16dp-rounded surface.primary block with no padding, so content
            // sets its own insets.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(DsTheme.colors.surface.primary),
            ) {
                content()
            }
        }
    }
}

/**
 * Three trigger buttons, each opening a real `AppBottomSheet` variant over
 * the whole storybook surface. A single nullable state tracks which sheet
 * is open.
 */
@Composable
fun LiveSheetRow() {
    // A null value means no sheet is open. Plain remember keeps the choice across recompositions
    // but not across configuration changes, since the state is not saved.
    var sheet by remember { mutableStateOf<LiveSheet?>(null) }

    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each button only assigns a LiveSheet value. The when below then composes the matching
        // sheet when this row recomposes with the new state.
        AppButton(
            text = "Header + content",
            onClick = { sheet = LiveSheet.WithHeader },
            type = ButtonType.Outlined,
            size = ButtonSize.SM,
            form = ButtonForm.Square,
        )
        AppButton(
            text = "With reset",
            onClick = { sheet = LiveSheet.WithReset },
            type = ButtonType.Outlined,
            size = ButtonSize.SM,
            form = ButtonForm.Square,
        )
        AppButton(
            text = "No handle",
            onClick = { sheet = LiveSheet.NoHandle },
            type = ButtonType.Outlined,
            size = ButtonSize.SM,
            form = ButtonForm.Square,
        )
    }

    // Every branch resets the state to null from both onDismissRequest and the header's close click.
    // Without that reset, the sheet would stay composed after a back-press or swipe and could not
    // be reopened with the same button.
    when (sheet) {
        // The header is placed before SheetSampleContent inside the sheet's content lambda, so it
        // sits above the body.
        LiveSheet.WithHeader -> AppBottomSheet(onDismissRequest = { sheet = null }) {
            SheetHeader(
                title = "Фильтры",
                onClose = { sheet = null },
                showDivider = true,
            )
            SheetSampleContent()
        }
        // This branch matches WithHeader except for the trailing slot. It reuses
        // headerSlotWithReset, the same slot shown in the static "trailing reset" preview.
        LiveSheet.WithReset -> AppBottomSheet(onDismissRequest = { sheet = null }) {
            SheetHeader(
                title = "Фильтры",
                trailing = headerSlotWithReset,
                onClose = { sheet = null },
                showDivider = true,
            )
            SheetSampleContent()
        }
        // The handle is off here, but onDismissRequest still clears the state, so scrim tap, back-press
        // and swipe keep closing this variant the same as the others.
        LiveSheet.NoHandle -> AppBottomSheet(
            onDismissRequest = { sheet = null },
            showDragHandle = false,
        ) {
            SheetHeader(
                title = "Без ручки",
                onClose = { sheet = null },
                showDivider = true,
            )
            SheetSampleContent()
        }
        // When the state is null, nothing is composed, so no sheet exists in the composition while
        // all sheets are closed.
        null -> Unit
    }
}

@Composable
fun SheetSampleContent() {
    // Two lines of placeholder text with a 16dp inset and 12dp spacing. It holds no state and is
    // shared by all three live sheets.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            "Контент шита.",
            style = DsTheme.typography.body1,
            color = DsTheme.colors.textAndIcon.primary,
        )
        Text(
            "Этот блок имитирует контент любого фильтра / селектора, " +
                "который пользователь может пролистать вертикально.",
            style = DsTheme.typography.body2,
            color = DsTheme.colors.textAndIcon.secondary,
        )
    }
}

/**
 * Each value corresponds to one trigger button in LiveSheetRow. Being private, the enum is used
 * only by that composable's state.
 */
private enum class LiveSheet { WithHeader, WithReset, NoHandle }

// Sample texts and header slots shared by the static SheetHeader previews and the live sheets.
private const val SAMPLE_TITLE = "Фильтры"
/**
 * This title is deliberately long so it will not fit on one header line in the ellipsis preview.
 */
private const val SAMPLE_LONG_TITLE = "Очень длинный заголовок шторки, который не помещается в одну строку"
private const val SAMPLE_DESCRIPTION = "Выберите параметры поиска"

/**
 * Stored as a top-level lambda value so the static preview and the WithReset live sheet receive
 * the same slot. Its button's onClick does nothing.
 */
private val headerSlotWithReset: @Composable () -> Unit = {
    AppButton(text = "Сбросить", onClick = {}, type = ButtonType.Ghost, size = ButtonSize.SM)
}

/**
 * The leading-slot sample used only by the Alignment=Top preview. It is a 24dp back-arrow icon
 * with no content description.
 */
private val headerSlotLeading: @Composable () -> Unit = {
    Icon(ArrowsAndActions24.IcArrowBackShort, contentDescription = null)
}
