package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.theme.DsTheme
import com.syverix.typography.bold

@Composable
fun ImageCardsScreen() {
    // Modifier order matters here. The background is applied before verticalScroll, so it fills
    // the viewport rather than only the content. The padding comes after verticalScroll, so it
    // sits inside the scrolling content and scrolls with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DsTheme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // These header texts sit outside any ThemedFrame, so they take colours from whatever
        // DsTheme encloses this screen.
        Text("AppImageCard", style = DsTheme.typography.h2)
        Text(
            text = "MDSL molecule — image-uploader container with 4 states " +
                "(Empty / Loading / Error / Success) and slot-action overlay. " +
                "Sizes: Compact (108dp) for grid items, Standard (160dp) for " +
                "single full-width uploaders, Custom for ad-hoc heights.",
            style = DsTheme.typography.body2,
            color = DsTheme.colors.textAndIcon.secondary,
        )
        HorizontalDivider()

        ImageCardSection("Empty · Standard (160dp)") {
            AppImageCard(
                title = "Empty · Standard",
                state = AppImageCardState.Empty,
                size = AppImageCardSize.Standard,
                onAdd = {},
            )
        }

        ImageCardSection("Loading · Standard with title") {
            AppImageCard(
                title = "Loading · Standard",
                state = AppImageCardState.Loading,
                size = AppImageCardSize.Standard,
                onErrorAction = {},
            )
        }

        ImageCardSection("Error · Standard — icon+title is the retry tap target") {
            AppImageCard(
                title = "Error · Standard",
                state = AppImageCardState.Error,
                size = AppImageCardSize.Standard,
                onErrorAction = {},
            )
        }

        ImageCardSection("Success · Standard with delete + edit") {
            // ColorPainter gives a flat image that needs no loading, so Success samples render the
            // same every time. All callbacks are no-ops because this screen only shows appearance.
            AppImageCard(
                title = "Success · Standard",
                state = AppImageCardState.Success,
                size = AppImageCardSize.Standard,
                image = ColorPainter(Color(0xFF94A3B8)),
                onAppImageCardAction = {},
                appImageCardActions = {
                    AppImageCardActionItem(
                        icon = DsIcons.Delete24,
                        onClick = {},
                        leading = true,
                    )
                    AppImageCardActionItem(
                        icon = DsIcons.Edit24,
                        onClick = {},
                    )
                },
            )
        }

        HorizontalDivider()

        ImageCardSection("Compact (108dp) — grid items") {
            AppImageCard(
                title = "Compact · Success",
                state = AppImageCardState.Success,
                size = AppImageCardSize.Compact,
                image = ColorPainter(Color(0xFF94A3B8)),
                onAddAction = {},
                appImageCardActions = {
                    AppImageCardActionItem(
                        icon = DsIcons.Delete16,
                        onClick = {},
                        leading = true,
                    )
                    AppImageCardActionItem(
                        icon = DsIcons.Edit16,
                        onClick = {},
                    )
                },
            )
        }

        ImageCardSection("Compact · Error / Loading") {
            AppImageCard(
                title = "Compact · Error",
                state = AppImageCardState.Error,
                size = AppImageCardSize.Compact,
                onErrorAction = {},
            )
        }

        HorizontalDivider()

        ImageCardSection("Success · leading action only (delete)") {
            AppImageCard(
                title = "Success · leading only",
                state = AppImageCardState.Success,
                size = AppImageCardSize.Standard,
                image = ColorPainter(Color(0xFF94A3B8)),
                onAppImageCardAction = {},
                appImageCardActions = {
                    AppImageCardActionItem(
                        icon = DsIcons.Delete24,
                        onClick = {},
                        leading = true,
                    )
                },
            )
        }

        ImageCardSection("Success · trailing action only (edit)") {
            AppImageCard(
                title = "Success · trailing only",
                state = AppImageCardState.Success,
                size = AppImageCardSize.Standard,
                image = ColorPainter(Color(0xFF94A3B8)),
                onAppImageCardAction = {},
                appImageCardActions = {
                    AppImageCardActionItem(
                        icon = DsIcons.Edit24,
                        onClick = {},
                    )
                },
            )
        }

        ImageCardSection("Success · no actions") {
            AppImageCard(
                title = "Success · no actions",
                state = AppImageCardState.Success,
                size = AppImageCardSize.Standard,
                image = ColorPainter(Color(0xFF94A3B8)),
                onAppImageCardAction = {},
            )
        }

        HorizontalDivider()

        // Custom takes an explicit height instead of the fixed Compact or Standard sizes. 220dp is
        // used here to show a height different from both presets.
        ImageCardSection("Custom(height = 220.dp) — escape-hatch") {
            AppImageCard(
                title = "Custom · 220dp",
                state = AppImageCardState.Success,
                size = AppImageCardSize.Custom(height = 220.dp),
                image = ColorPainter(Color(0xFF94A3B8)),
                onAppImageCardAction = {},
            )
        }
    }
}

/**
 * Shows a bold title above one Light and one Dark frame. Sections are separated by the parent's
 * 24dp spacing, and items inside a section by 8dp.
 */
@Composable
fun ImageCardSection(
    title: String,
    content: @Composable () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = DsTheme.typography.h4.bold)
        // The same content lambda is composed twice, once per frame, so every sample appears in
        // both themes. Any state remembered inside it is kept separately for each copy, never
        // shared between Light and Dark.
        ThemedFrame(themeLabel = "Light", dark = false, content = content)
        ThemedFrame(themeLabel = "Dark", dark = true, content = content)
    }
}

/**
 * Labelled frame that wraps its content in its own `DsTheme(dark)`,
 * so each Light/Dark cell renders a self-contained theme subtree.
 */
@Composable
fun ThemedFrame(
    themeLabel: String,
    dark: Boolean,
    content: @Composable () -> Unit,
) {
    // Everything read from DsTheme below, including the frame's background and border colours,
    // resolves to this frame's theme. The outer screen theme does not affect it.
    DsTheme(dark) {
        // The clip comes before the background so the fill gets rounded corners. The border uses
        // the same 8dp shape so its outline matches the clip. The padding comes last, which keeps
        // the label and card inset inside the border.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(DsTheme.colors.surface.primary)
                .border(1.dp, DsTheme.colors.border.default, RoundedCornerShape(8.dp))
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                themeLabel,
                style = DsTheme.typography.captionMd,
                color = DsTheme.colors.textAndIcon.secondary,
            )
            content()
        }
    }
}
