/*
 * Builds a scrollable catalogue screen that shows the image card component in each of its states,
 * its sizes and its action-slot combinations. Each case goes through ImageCardSection, which gives
 * it a title and renders the same content lambda twice through ThemedFrame, once with the light
 * theme and once with the dark theme. ThemedFrame opens its own DsTheme scope, so every color read
 * inside a frame comes from that frame's theme and not from the screen around it. The two private
 * helpers build the delete and edit actions, so only the icon changes between the 24 and 16 icon
 * sets.
 */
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.image.AppImageCard
import com.syverix.designsystem.components.image.AppImageCardState
import com.syverix.designsystem.components.image.ImageCardAction
import com.syverix.designsystem.components.image.ImageCardSize
import com.syverix.designsystem.theme.DsTheme
import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.Card16
import com.syverix.icons._16.arrowsandactions.IcClose16
import com.syverix.icons._16.card.IcEditFill16
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Card24
import com.syverix.icons._24.arrowsandactions.IcAdd
import com.syverix.icons._24.arrowsandactions.IcClose
import com.syverix.icons._24.arrowsandactions.IcRefresh1
import com.syverix.icons._24.card.IcPencilSimpleFill
import com.syverix.typography.bold

@Composable
fun ImageCardsScreen() {
    // This background reads the theme around the whole screen, not either frame's theme. Padding
    // comes after verticalScroll, so it belongs to the scrolled content and scrolls with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DsTheme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Text("AppImageCard", style = DsTheme.typography.h2)
        Text(
            text = "MDSL molecule — image-uploader container with 4 states " +
                "(Empty / Loading / Error / Success) and slot-action overlay. " +
                "Sizes: Compact (108dp) for grid items, Standard (160dp) for " +
                "single full-width uploaders, Custom for ad-hoc heights.",
            style = DsTheme.typography.body2,
            color = DsTheme.colors.textAndIcon.secondary,
        )
        // Dividers split the list into groups: the intro, Standard states, Compact, action-slot
        // variants, and Custom.
        HorizontalDivider()

        ImageCardSection("Empty · Standard (160dp)") {
            AppImageCard(
                state = AppImageCardState.Empty(title = "Empty · Standard", icon = ArrowsAndActions24.IcAdd),
                size = ImageCardSize.Standard,
            )
        }

        // Loading is given only a title; unlike Empty and Error, no icon is passed.
        ImageCardSection("Loading · Standard with title") {
            AppImageCard(
                state = AppImageCardState.Loading(title = "Loading · Standard"),
                size = ImageCardSize.Standard,
            )
        }

        // onErrorClick is an empty lambda here, so tapping does nothing on this screen.
        ImageCardSection("Error · Standard — icon+title is the retry tap target") {
            AppImageCard(
                state = AppImageCardState.Error(title = "Error · Standard", icon = ArrowsAndActions24.IcRefresh1),
                size = ImageCardSize.Standard,
                onErrorClick = {},
            )
        }

        ImageCardSection("Success · Standard with delete + edit") {
            // All callbacks are no-ops because this screen only shows appearance.
            AppImageCard(
                state = AppImageCardState.Success(imageUrl = SAMPLE_IMAGE_URL),
                size = ImageCardSize.Standard,
                startAction = deleteAction(ArrowsAndActions24.IcClose),
                endAction = editAction(Card24.IcPencilSimpleFill),
            )
        }

        HorizontalDivider()

        // The Compact cards take their action icons from the 16 set, while the Standard cards use
        // the 24 set.
        ImageCardSection("Compact (108dp) — grid items") {
            AppImageCard(
                state = AppImageCardState.Success(imageUrl = SAMPLE_IMAGE_URL),
                size = ImageCardSize.Compact,
                startAction = deleteAction(ArrowsAndActions16.IcClose16),
                endAction = editAction(Card16.IcEditFill16),
            )
        }

        ImageCardSection("Compact · Error / Loading") {
            AppImageCard(
                state = AppImageCardState.Error(title = "Compact · Error", icon = ArrowsAndActions24.IcRefresh1),
                size = ImageCardSize.Compact,
                onErrorClick = {},
            )
        }

        HorizontalDivider()

        // The next three cases leave out startAction, endAction or both. Omitted arguments fall
        // back to AppImageCard's own defaults.
        ImageCardSection("Success · leading action only (delete)") {
            AppImageCard(
                state = AppImageCardState.Success(imageUrl = SAMPLE_IMAGE_URL),
                size = ImageCardSize.Standard,
                startAction = deleteAction(ArrowsAndActions24.IcClose),
            )
        }

        ImageCardSection("Success · trailing action only (edit)") {
            AppImageCard(
                state = AppImageCardState.Success(imageUrl = SAMPLE_IMAGE_URL),
                size = ImageCardSize.Standard,
                endAction = editAction(Card24.IcPencilSimpleFill),
            )
        }

        ImageCardSection("Success · no actions") {
            AppImageCard(
                state = AppImageCardState.Success(imageUrl = SAMPLE_IMAGE_URL),
                size = ImageCardSize.Standard,
            )
        }

        HorizontalDivider()

        // Custom takes an explicit Dp height in place of the Standard or Compact preset.
        ImageCardSection("Custom(height = 220.dp) — escape-hatch") {
            AppImageCard(
                state = AppImageCardState.Success(imageUrl = SAMPLE_IMAGE_URL),
                size = ImageCardSize.Custom(height = 220.dp),
            )
        }
    }
}

/**
 * Every Success case uses this one URL; this file never loads or checks it itself.
 */
private const val SAMPLE_IMAGE_URL = "https://cdn.example/media/sample.webp"

/**
 * Each call builds a new ImageCardAction. The label is fixed to "Delete" and onClick is an empty
 * lambda, so the caller only chooses the icon.
 */
private fun deleteAction(icon: ImageVector) = ImageCardAction(icon = icon, contentDescription = "Delete", onClick = {})

/**
 * Same shape as deleteAction, with the label fixed to "Edit".
 */
private fun editAction(icon: ImageVector) = ImageCardAction(icon = icon, contentDescription = "Edit", onClick = {})

@Composable
fun ImageCardSection(
    title: String,
    content: @Composable () -> Unit,
) {
    // The content lambda is called once per frame, so each card is composed twice as separate
    // instances. Anything remembered inside content is kept apart for Light and Dark.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = DsTheme.typography.h4.bold)
        // Light is placed before Dark, so the light version is always the upper one.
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
    // The Column sits inside DsTheme(dark), so its background, border and label color all resolve
    // to this frame's theme. A color read moved outside this block would pick up the surrounding
    // theme instead.
    DsTheme(dark) {
        // clip comes before background, so the fill is cut to the 8dp rounded shape. The border
        // uses the same shape, and padding comes last, so the content sits 12dp inside the border.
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
            // The caller's content is composed below the theme label, inside the same themed
            // scope.
            content()
        }
    }
}
