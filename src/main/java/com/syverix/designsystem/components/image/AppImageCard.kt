package com.syverix.designsystem.components.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter

import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius
import com.syverix.designsystem.tokens.AppSpacing
import com.syverix.typography.appTypography

/**
 * Universal image-card surface. Single component covering four visual states:
 *
 * | State   | Visual                          | Interactivity            |
 * |---------|---------------------------------|--------------------------|
 * | Empty   | Secondary bg + icon + title     | Not clickable            |
 * | Loading | Secondary bg + spinner + title  | Not clickable            |
 * | Error   | Tinted.negative bg + icon+title | Tap → onErrorClick       |
 * | Success | Loaded image + optional actions | Actions only             |
 *
 * Sizes: see [ImageCardSize]; defaults to [ImageCardSize.Standard].
 * Corners: radius.controlLg.
 *
 * Optional action buttons (only rendered in [AppImageCardState.Success]):
 * - [startAction] — shown at the top-start corner.
 * - [endAction] — shown at the top-end corner.
 *
 * @param [state] Drives visual rendering.
 * @param [modifier] Applied to the outer container.
 * @param [size] Card height. Width always fills parent.
 * @param [startAction] Optional overlay action — top-start. Only rendered in
 *   [AppImageCardState.Success].
 * @param [endAction] Optional overlay action — top-end. Only rendered in
 *   [AppImageCardState.Success].
 * @param [onErrorClick] Invoked when the user taps the error card. Pass `null`
 *   to make the error state non-interactive.
 */
@Composable
fun AppImageCard(
    state: AppImageCardState,
    modifier: Modifier = Modifier,
    size: ImageCardSize = ImageCardSize.Standard,
    startAction: ImageCardAction? = null,
    endAction: ImageCardAction? = null,
    onErrorClick: (() -> Unit)? = null,
) {
    val shape = AppRadius.controlLgShape

    // The width always fills the parent and the height comes only from size. The clip applies the
    // rounded corners to every state, including the cropped image and the overlays.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(size.height)
            .clip(shape),
        contentAlignment = Alignment.Center,
    ) {
        // Action buttons are passed on only in Success. The other states never show them.
        when (state) {
            is AppImageCardState.Empty ->
                PlaceholderContent(
                    color = DsTheme.colors.background.secondary,
                    icon = state.icon,
                    title = state.title,
                )

            is AppImageCardState.Loading ->
                LoadingContent(title = state.title)

            is AppImageCardState.Error ->
                PlaceholderContent(
                    color = DsTheme.colors.background.tinted.negative,
                    icon = state.icon,
                    title = state.title,
                    onClick = onErrorClick,
                )

            is AppImageCardState.Success ->
                SuccessContent(
                    scope = this,
                    imageUrl = state.imageUrl,
                    startAction = startAction,
                    endAction = endAction,
                )
        }
    }
}

@Composable
private fun PlaceholderContent(
    color: Color,
    icon: ImageVector,
    title: String,
    onClick: (() -> Unit)? = null,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color),
        contentAlignment = Alignment.Center,
    ) {
        IconAndTitleStack(
            icon = icon,
            title = title,
            modifier = if (onClick != null) {
                // The clip comes before clickable so the ripple follows the rounded shape. The
                // padding comes after, so the padded area around the icon and title is tappable
                // too. Only this stack responds, not the whole card.
                Modifier
                    .clip(AppRadius.controlMdShape)
                    .clickable(onClick = onClick)
                    .padding(horizontal = TAP_PADDING_H, vertical = TAP_PADDING_V)
            } else {
                // With no handler there is no tap padding either, so the stack is laid out tighter
                // than in the clickable case.
                Modifier
            },
        )
    }
}

@Composable
private fun LoadingContent(title: String?) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DsTheme.colors.background.secondary),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(GAP_ICON_TO_TITLE),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(ICON_SIZE),
                color = DsTheme.colors.textAndIcon.primary,
                strokeWidth = LOADING_STROKE,
            )
            // A null or empty title is skipped, leaving the spinner as the only child, so no gap
            // is added below it.
            if (!title.isNullOrEmpty()) {
                TitleText(text = title)
            }
        }
    }
}

@Composable
private fun IconAndTitleStack(
    icon: ImageVector,
    title: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(GAP_ICON_TO_TITLE),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription keeps the icon out of accessibility output.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(ICON_SIZE),
            tint = DsTheme.colors.textAndIcon.primary,
        )
        // An empty title is skipped, so no gap is left under the icon.
        if (title.isNotEmpty()) {
            TitleText(text = title)
        }
    }
}

@Composable
private fun TitleText(text: String) {
    // Long titles are capped at two centred lines and end with an ellipsis.
    Text(
        text = text,
        color = DsTheme.colors.textAndIcon.primary,
        style = MaterialTheme.appTypography.body2,
        textAlign = TextAlign.Center,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
private fun SuccessContent(
    scope: BoxScope,
    imageUrl: String,
    startAction: ImageCardAction?,
    endAction: ImageCardAction?,
) {
    // Track the image load state: the image is visible only once the painter
    // reports Success; until then only the secondary background is shown.
    val painter = rememberAsyncImagePainter(model = imageUrl)
    // Collecting the painter's state flow makes this composable recompose when the load moves to
    // Success, so the image appears without outside input.
    val loadState by painter.state.collectAsState()

    // Children here are emitted straight into the card's Box, so emission order is the stacking
    // order: this background first, then the image over it, then the action buttons on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DsTheme.colors.background.secondary),
    )

    // Until the painter reports Success, only the background shows, with no spinner. If the load
    // fails, the background stays and no error state is shown.
    // The image is always composed so the painter is drawn and can resolve its size and load.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
        alpha = if (loadState is AsyncImagePainter.State.Success) 1f else 0f,
    )

    // Semantic overlay action buttons
    startAction?.let { action ->
        OverlayActionButton(
            scope = scope,
            alignment = Alignment.TopStart,
            action = action,
        )
    }
    endAction?.let { action ->
        OverlayActionButton(
            scope = scope,
            alignment = Alignment.TopEnd,
            action = action,
        )
    }
}

@Composable
private fun OverlayActionButton(
    scope: BoxScope,
    alignment: Alignment,
    action: ImageCardAction,
) {
    // align is an extension on BoxScope, so the outer card's scope is needed here. Each overlay is
    // then placed at a corner of the whole card, not inside a nested box.
    with(scope) {
        // The outer box is the tap target and the smaller pill is centred inside it. The clickable
        // sits after size, so the whole tap box reacts, not just the visible pill.
        Box(
            modifier = Modifier
                .align(alignment)
                .size(OVERLAY_TAP_SIZE)
                .clickable(onClick = action.onClick),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier
                    .size(OVERLAY_PILL_SIZE)
                    .clip(CircleShape)
                    .background(DsTheme.colors.background.overlay),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = action.icon,
                    contentDescription = action.contentDescription,
                    modifier = Modifier.size(OVERLAY_ICON_SIZE),
                    tint = DsTheme.colors.textAndIcon.whiteApplied,
                )
            }
        }
    }
}

// Spec dimensions
private val ICON_SIZE: Dp = AppSpacing.Size.sm           // icon size
private val GAP_ICON_TO_TITLE: Dp = AppRadius.core2     // gap between icon and title
private val LOADING_STROKE: Dp = AppSpacing.BorderWidth.emphasis // loader stroke

/**
 * The tap target and the visible pill use separate tokens, so each can change alone.
 */
private val OVERLAY_TAP_SIZE: Dp = AppSpacing.ControlHeight.sm  // tap target
private val OVERLAY_PILL_SIZE: Dp = AppSpacing.Size.sm   // visible pill
private val OVERLAY_ICON_SIZE: Dp = AppSpacing.Size.xxs  // icon inside pill

private val TAP_PADDING_H: Dp = AppSpacing.Core.s3
private val TAP_PADDING_V: Dp = AppSpacing.Core.s2
