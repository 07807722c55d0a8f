/*
 * Draws an empty-state placeholder: a framed visual, a centered title with an optional
 * description, and up to two caller-supplied actions. AppEmptyState picks the arrangement from the
 * layout value and forwards every argument unchanged. The inline and full-screen paths share
 * VisualFrame and EmptyStateTexts and differ only in sizes, gaps, background and how actions are
 * stacked. Inline actions sit side by side in a row, full-screen actions stack in a column, and
 * neither shows anything unless a primary action is given.
 */
package com.syverix.designsystem.components.emptystate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppSpacing
import com.syverix.typography.medium

/**
 * Sizes come in inline/full-screen pairs; the inline variants use the smaller visual and the
 * narrower description cap.
 */
private val INLINE_VISUAL_SIZE: Dp = 96.dp
private val FULLSCREEN_VISUAL_SIZE: Dp = 140.dp
private val INLINE_DESCRIPTION_MAX_WIDTH: Dp = 280.dp
private val FULLSCREEN_DESCRIPTION_MAX_WIDTH: Dp = 296.dp
private val FULLSCREEN_HORIZONTAL_PADDING: Dp = AppSpacing.Core.s6
private val GAP_VISUAL_TO_TEXT_INLINE: Dp = AppSpacing.Core.s4
private val GAP_VISUAL_TO_TEXT_FULL: Dp = AppSpacing.Core.s6
private val GAP_TITLE_DESC_INLINE: Dp = 4.dp
private val GAP_TITLE_DESC_FULL: Dp = AppSpacing.Core.s2
private val GAP_BETWEEN_ACTIONS: Dp = AppSpacing.Core.s2

@Composable
fun AppEmptyState(
    title: String,
    visual: @Composable () -> Unit,
    layout: AppEmptyStateLayout,
    modifier: Modifier = Modifier,
    description: String? = null,
    primaryAction: (@Composable () -> Unit)? = null,
    secondaryAction: (@Composable () -> Unit)? = null,
) {
    // The two inline layouts differ only in the visual's frame: InlineIcon puts it on a
    // tertiary-colored circle, while InlineImage leaves it unclipped on a transparent background.
    // FullScreen sets its own framing internally.
    when (layout) {
        AppEmptyStateLayout.InlineIcon -> InlineEmptyState(
            modifier = modifier,
            title = title,
            description = description,
            primaryAction = primaryAction,
            secondaryAction = secondaryAction,
            visual = visual,
            visualBackground = DsTheme.colors.background.tertiary,
            visualClipToCircle = true,
        )
        AppEmptyStateLayout.InlineImage -> InlineEmptyState(
            modifier = modifier,
            title = title,
            description = description,
            primaryAction = primaryAction,
            secondaryAction = secondaryAction,
            visual = visual,
            visualBackground = Color.Transparent,
            visualClipToCircle = false,
        )
        AppEmptyStateLayout.FullScreen -> FullScreenEmptyState(
            modifier = modifier,
            title = title,
            description = description,
            primaryAction = primaryAction,
            secondaryAction = secondaryAction,
            visual = visual,
        )
    }
}

@Composable
private fun InlineEmptyState(
    modifier: Modifier,
    title: String,
    description: String?,
    primaryAction: (@Composable () -> Unit)?,
    secondaryAction: (@Composable () -> Unit)?,
    visual: @Composable () -> Unit,
    visualBackground: Color,
    visualClipToCircle: Boolean,
) {
    // spacedBy inserts the gap only between children that emit layout, so when InlineActionsRow
    // returns early no trailing gap is left below the texts.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(GAP_VISUAL_TO_TEXT_INLINE),
    ) {
        VisualFrame(
            size = INLINE_VISUAL_SIZE,
            background = visualBackground,
            clipToCircle = visualClipToCircle,
            visual = visual,
        )
        EmptyStateTexts(
            title = title,
            description = description,
            descriptionMaxWidth = INLINE_DESCRIPTION_MAX_WIDTH,
            innerSpacing = GAP_TITLE_DESC_INLINE,
        )
        InlineActionsRow(primaryAction = primaryAction, secondaryAction = secondaryAction)
    }
}

@Composable
private fun FullScreenEmptyState(
    modifier: Modifier,
    title: String,
    description: String?,
    primaryAction: (@Composable () -> Unit)?,
    secondaryAction: (@Composable () -> Unit)?,
    visual: @Composable () -> Unit,
) {
    // The caller's modifier comes first. The background is drawn before the horizontal padding, so
    // the primary color also fills the padded edges. Content is centered in whatever space
    // fillMaxSize claims.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(DsTheme.colors.background.primary)
            .padding(horizontal = FULLSCREEN_HORIZONTAL_PADDING),
        contentAlignment = Alignment.Center,
    ) {
        // This Column has no modifier of its own, so it wraps its content and the Box centers it
        // as a block.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(GAP_VISUAL_TO_TEXT_FULL),
        ) {
            VisualFrame(
                size = FULLSCREEN_VISUAL_SIZE,
                background = Color.Transparent,
                clipToCircle = false,
                visual = visual,
            )
            EmptyStateTexts(
                title = title,
                description = description,
                descriptionMaxWidth = FULLSCREEN_DESCRIPTION_MAX_WIDTH,
                innerSpacing = GAP_TITLE_DESC_FULL,
            )
            FullScreenActionsColumn(primaryAction = primaryAction, secondaryAction = secondaryAction)
        }
    }
}

@Composable
private fun VisualFrame(
    size: Dp,
    background: Color,
    clipToCircle: Boolean,
    visual: @Composable () -> Unit,
) {
    // Clipping before the background makes the tertiary fill circular; a 96dp square becomes a
    // 96dp circle. The clip also trims any part of the visual that reaches past the circle.
    Box(
        modifier = Modifier
            .size(size)
            .then(if (clipToCircle) Modifier.clip(CircleShape) else Modifier)
            .background(background),
        contentAlignment = Alignment.Center,
    ) {
        visual()
    }
}

@Composable
private fun EmptyStateTexts(
    title: String,
    description: String?,
    descriptionMaxWidth: Dp,
    innerSpacing: Dp,
) {
    // innerSpacing applies only when a description is present, since it is the sole second child.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(innerSpacing),
    ) {
        // The title has no width cap and wraps only at the parent's width.
        Text(
            text = title,
            color = DsTheme.colors.textAndIcon.primary,
            style = DsTheme.typography.h3.medium,
            textAlign = TextAlign.Center,
        )
        if (description != null) {
            // widthIn caps the description at 280dp inline or 296dp full-screen, so long text
            // wraps into a narrower block than the title may use.
            Text(
                text = description,
                color = DsTheme.colors.textAndIcon.secondary,
                style = DsTheme.typography.body2,
                textAlign = TextAlign.Center,
                modifier = Modifier.widthIn(max = descriptionMaxWidth),
            )
        }
    }
}

@Composable
private fun InlineActionsRow(
    primaryAction: (@Composable () -> Unit)?,
    secondaryAction: (@Composable () -> Unit)?,
) {
    // A secondary action passed without a primary one is dropped, and nothing is emitted at all.
    if (primaryAction == null) return
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(GAP_BETWEEN_ACTIONS),
    ) {
        // Primary is always placed first, so it sits at the start of the row.
        primaryAction()
        if (secondaryAction != null) secondaryAction()
    }
}

@Composable
private fun FullScreenActionsColumn(
    primaryAction: (@Composable () -> Unit)?,
    secondaryAction: (@Composable () -> Unit)?,
) {
    // Same rule as the inline row: no primary action means no actions, even if a secondary one is
    // supplied. Here the actions stack vertically with primary on top.
    if (primaryAction == null) return
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(GAP_BETWEEN_ACTIONS),
    ) {
        primaryAction()
        if (secondaryAction != null) secondaryAction()
    }
}
