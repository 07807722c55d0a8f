package com.syverix.designsystem.components.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppColors
import com.syverix.designsystem.tokens.AppRadius
import com.syverix.designsystem.tokens.AppSpacing
import com.syverix.typography.appTypography

/**
 * Chip with the row anatomy { leadingIcon · text · trailingIcon }.
 *
 * Include only the slots you need, but at least one of them must be set.
 * A chip without text is icon-only: it renders as a square and can show a
 * notification dot. Pass [selected] to show the active state.
 */
@Composable
fun AppChip(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    selected: Boolean = false,
    fill: AppChipFill = AppChipFill.Outline,
    size: AppChipSize = AppChipSize.Md,
    shape: Shape = AppRadius.controlMdShape,
    leadingIcon: ImageVector? = null,
    trailingIcon: ImageVector? = null,
    hasBadge: Boolean = false,
    fillWidth: Boolean = false,
    enabled: Boolean = true,
) {
    // Throws IllegalArgumentException during composition when all three slots are null, so an
    // empty chip never renders.
    require(text != null || leadingIcon != null || trailingIcon != null) {
        "AppChip requires at least one of text / leadingIcon / trailingIcon"
    }
    // An icon-only chip has no horizontal padding and a minimum width equal to
    // its height, so it renders as a square.
    val isIconOnly = text == null && (leadingIcon != null || trailingIcon != null)
    val colors = chipColors(fill, selected, enabled)
    val textStyle = textStyle(size)

    // A notification dot only decorates icon-only chips — drawn on the
    // top-right corner.
    val draftBadge = hasBadge && isIconOnly

    val padding = size.contentPadding(isIconOnly, leadingIcon != null, trailingIcon != null)

    // `fillWidth` stretches a chip with a label to the full available width and
    // lets the label take the leftover space.
    val weightText = fillWidth && !isIconOnly

    // Order matters: clip comes before background and clickable so the ripple stays inside the
    // shape, the border is drawn over the background, and padding comes last so the touch area
    // includes it.
    val baseModifier = Modifier
        .heightIn(min = size.height)
        .let { if (isIconOnly) it.widthIn(min = size.height) else it }
        .let { if (weightText) it.fillMaxWidth() else it }
        .clip(shape)
        .background(colors.container, shape)
        .let { m ->
            colors.border?.let { m.border(AppSpacing.BorderWidth.default, it, shape) } ?: m
        }
        .clickable(enabled = enabled, onClick = onClick)
        .padding(padding)

    // Icon-only chips centre their single icon. Other chips space their slots by the size's gap.
    val gap = if (isIconOnly) Arrangement.Center else Arrangement.spacedBy(size.gap)

    val label: @Composable RowScope.() -> Unit = {
        if (leadingIcon != null) {
            Icon(
                imageVector = leadingIcon,
                contentDescription = null,
                modifier = Modifier.size(size.iconSize),
                tint = colors.content
            )
        }

        if (text != null) {
            Text(
                text = text,
                style = textStyle,
                color = colors.content,
                maxLines = 1,
                softWrap = false,
                overflow = TextOverflow.Ellipsis,
                // Give the label the leftover width; truncates instead of
                // overflowing when narrow.
                modifier = if (weightText) Modifier.weight(1f) else Modifier
            )
        }

        if (trailingIcon != null) {
            Icon(
                imageVector = trailingIcon,
                contentDescription = null,
                modifier = Modifier.size(size.iconSize),
                tint = colors.content
            )
        }
    }

    // The dot needs an overlay, so the caller's modifier goes on the outer Box. Placement then
    // uses the chip's own bounds.
    if (draftBadge) {
        Box(
            modifier = modifier, // outer Box carries no padding
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = baseModifier, // padding + fill live here
                horizontalArrangement = gap,
                verticalAlignment = Alignment.CenterVertically,
                content = label
            )
            // The ring uses the chip's container colour, so it reads as a gap between the dot and
            // the icon underneath. It is declared after the Row so it draws on top.
            NotificationDot(
                dotSize = size.notificationDot,
                ringWidth = size.notificationRing,
                color = colors.container,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = AppSpacing.Core.s1, end = AppSpacing.Core.s1)
            )
        }
    } else {
        // The caller's modifier comes first, so its size and padding act outside the chip's clip,
        // border and click area.
        Row(
            modifier = modifier.then(baseModifier),
            horizontalArrangement = gap,
            verticalAlignment = Alignment.CenterVertically,
            content = label
        )
    }
}

/**
 * Horizontal padding per slot combination; the height comes from
 * [Modifier.heightIn]. Icon-only chips get no inset, so their width equals
 * their height.
 */
fun AppChipSize.contentPadding(
    isIconOnly: Boolean,
    hasLeadingIcon: Boolean,
    hasTrailingIcon: Boolean
): PaddingValues = when {
    // Zero inset plus widthIn(min = height) makes a square.
    isIconOnly -> PaddingValues(0.dp)
    // The icon side gets the icon inset and the label side gets the text inset.
    hasLeadingIcon && !hasTrailingIcon -> PaddingValues(start = padIcon, end = padText)
    hasTrailingIcon && !hasLeadingIcon -> PaddingValues(start = padText, end = padIcon)
    // Reached only with text, because icon-only returned above, so both edges are icons.
    hasLeadingIcon && hasTrailingIcon -> PaddingValues(horizontal = padIcon)
    else -> PaddingValues(horizontal = padText) // text-only
}

/** Every chip size uses the body2 style. */
@Composable
fun textStyle(size: AppChipSize): TextStyle {
    // The size argument is ignored, so every size shares one style.
    return MaterialTheme.appTypography.body2
}

/** Container, content and border colours for the given fill and state. */
@Composable
fun chipColors(fill: AppChipFill, selected: Boolean, enabled: Boolean): ChipColors {
    val colors: AppColors = DsTheme.colors
    // Disabled wins over fill and selection: selected and unselected disabled chips look the same.
    if (!enabled) {
        return ChipColors(
            colors.background.disabled,
            colors.textAndIcon.disabled,
            colors.border.disabled
        )
    }
    return when (fill) {
        AppChipFill.Outline -> if (selected) {
            ChipColors(
                colors.background.secondary,
                colors.textAndIcon.primary,
                colors.border.active
            )
        } else {
            ChipColors(
                colors.background.primary,
                colors.textAndIcon.primary,
                colors.border.default
            )
        }
        AppChipFill.Filled -> if (selected) {
            ChipColors(
                colors.background.tertiary,
                colors.textAndIcon.primary,
                colors.border.active
            )
        } else {
            // A null border makes the chip skip the border modifier entirely.
            ChipColors(
                colors.background.secondary,
                colors.textAndIcon.primary,
                null
            )
        }
    }
}

/**
 * Draws a dot framed by a ring of [color]. The total diameter is dotSize + 2 × ringWidth, e.g. a
 * 6.dp dot with a 2.dp ring takes 10.dp.
 */
@Composable
fun NotificationDot(
    dotSize: Dp,
    ringWidth: Dp,
    color: Color,
    modifier: Modifier = Modifier
) {
    // The coloured ring, then a negative-accent dot inset by `ringWidth` to expose the gap.
    Box(
        modifier = modifier
            .size(dotSize + ringWidth * 2)
            .clip(CircleShape)
            .background(color),
        contentAlignment = Alignment.Center
    ) {
        // Centred in the outer circle, so the ring shows ringWidth on every side.
        Box(
            modifier = Modifier
                .size(dotSize)
                .clip(CircleShape)
                .background(DsTheme.colors.accent.negative)
        )
    }
}
