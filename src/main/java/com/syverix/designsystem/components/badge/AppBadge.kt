package com.syverix.designsystem.components.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius
import com.syverix.designsystem.tokens.AppSpacing
import com.syverix.typography.medium

/**
 * Small status label: an optional leading icon, the [label] and an optional [counter], on a
 * background picked by [type] and [fill].
 */
@Composable
fun AppBadge(
    label: String? = null,
    modifier: Modifier = Modifier,
    type: AppBadgeType = AppBadgeType.Neutral,
    size: AppBadgeSize = AppBadgeSize.Md,
    fill: AppBadgeFill = AppBadgeFill.Filled,
    shape: AppBadgeShape = AppBadgeShape.Pill,
    leadingIcon: ImageVector? = null,
    counter: Int? = null,
) {
    val (container, content, border) = badgeColors(type, fill)
    val badgeShape = when (shape) {
        AppBadgeShape.Pill -> AppRadius.pillShape
        AppBadgeShape.Rounded -> RoundedCornerShape(size.roundedCorner)
    }
    Row(
        modifier = modifier
            .heightIn(min = size.height)
            .clip(badgeShape)
            .background(container)
            .then(if (border != null) Modifier.border(AppSpacing.BorderWidth.default, border, badgeShape) else Modifier)
            .padding(horizontal = size.paddingX),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.Core.s1),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingIcon?.let { Icon(it, contentDescription = null, modifier = Modifier.size(size.iconSize), tint = content) }
        val text = listOfNotNull(label, counter?.toString()).joinToString(" ")
        if (text.isNotEmpty()) {
            Text(text = text, color = content, style = badgeTextStyle(size), maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

@Composable
private fun badgeTextStyle(size: AppBadgeSize): TextStyle = when (size) {
    AppBadgeSize.Xxs -> DsTheme.typography.captionSm
    AppBadgeSize.Xs, AppBadgeSize.Sm -> DsTheme.typography.captionMd.medium
    AppBadgeSize.Md -> DsTheme.typography.body2.medium
}

/**
 * Container, content and (for Outline) border colors. An Overlay type or fill always draws the
 * scrim with white content.
 */
@Composable
private fun badgeColors(type: AppBadgeType, fill: AppBadgeFill): Triple<Color, Color, Color?> {
    val colors = DsTheme.colors
    if (type == AppBadgeType.Overlay || fill == AppBadgeFill.Overlay) {
        return Triple(colors.background.overlay, colors.textAndIcon.whiteApplied, null)
    }
    val onTinted = when (type) {
        AppBadgeType.Info -> colors.textAndIcon.onTinted.info
        AppBadgeType.Good -> colors.textAndIcon.onTinted.good
        AppBadgeType.Warning -> colors.textAndIcon.onTinted.warning
        AppBadgeType.Negative -> colors.textAndIcon.onTinted.negative
        else -> colors.textAndIcon.onTinted.neutral
    }
    return when (fill) {
        AppBadgeFill.Contrast -> Triple(
            when (type) {
                AppBadgeType.Info -> colors.accent.link
                AppBadgeType.Good -> colors.accent.positive
                AppBadgeType.Warning -> colors.accent.warning
                AppBadgeType.Negative -> colors.accent.negative
                else -> colors.accent.primary
            },
            colors.textAndIcon.invertedWB,
            null,
        )
        AppBadgeFill.Outline -> Triple(
            Color.Transparent,
            onTinted,
            when (type) {
                AppBadgeType.Info -> colors.outline.info
                AppBadgeType.Good -> colors.outline.good
                AppBadgeType.Warning -> colors.outline.warning
                AppBadgeType.Negative -> colors.outline.negative
                else -> colors.outline.neutral
            },
        )
        else -> Triple(
            when (type) {
                AppBadgeType.Info -> colors.background.tinted.info
                AppBadgeType.Good -> colors.background.tinted.good
                AppBadgeType.Warning -> colors.background.tinted.warning
                AppBadgeType.Negative -> colors.background.tinted.negative
                else -> colors.background.tinted.neutral
            },
            onTinted,
            null,
        )
    }
}
