/*
 * Renders a bottom bar with two pill-shaped capsules: a fixed-width capsule holding one to three
 * labelled tabs, and a square capsule holding one icon button. AppFabBar checks the tab count and
 * picks the left capsule's width from it. It passes each tab its index and the total so that
 * tabClipShape rounds only the capsule's outer ends. FabCapsule supplies the shared surface,
 * border and optional bottom shadow, while PrimaryButton and SecondaryTab draw the clickable
 * content inside. Colors, typography and elevation are read from DsTheme during composition.
 */
package com.syverix.designsystem.components.fab

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius
import com.syverix.designsystem.tokens.AppSpacing

/**
 * Bottom floating action bar. Lays out a secondary-actions capsule (1..3 [FabBarAction] tabs
 * joined via tight negative gaps) with a single [FabBarPrimaryAction] capsule that stays fully
 * circular, spread apart within the provided padding.
 */
@Composable
fun AppFabBar(
    primaryAction: FabBarPrimaryAction,
    secondaryActions: List<FabBarAction>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = AppFabBarDefaults.ContentPadding,
) {
    // An empty list or more than three actions throws IllegalArgumentException during composition.
    // This check is what lets secondaryCapsuleWidthFor treat every other count as unreachable.
    require(secondaryActions.size in 1..3) {
        "AppFabBar supports 1..3 secondary actions per fab-bar-spec.md (Type=1|2|3); " +
            "got ${secondaryActions.size}"
    }
    // The width depends only on the count, not on label length. For example, two actions give
    // 200.dp and three give 244.dp.
    val secondaryCapsuleWidth = secondaryCapsuleWidthFor(secondaryActions.size)

    // SpaceBetween pins the tab capsule to the start edge and the primary capsule to the end edge
    // inside the padded width, leaving any spare space between them.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(contentPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight with fill = false caps this capsule at the space left after the primary capsule
        // is measured. The capsule can then shrink below its fixed width on a narrow row but never
        // grows past it.
        FabCapsule(
            modifier = Modifier
                .height(AppSpacing.ControlHeight.lg)
                .weight(1f, fill = false)
                .width(secondaryCapsuleWidth),
        ) {
            // Each tab gets an equal weighted share, and the negative spacing is added back to
            // that share. For example, three tabs in 244dp with two -8dp gaps each get (244 + 16)
            // / 3 ≈ 86.7dp, overlapping neighbours by 8dp.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(NEGATIVE_ITEM_SPACING),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                secondaryActions.forEachIndexed { index, action ->
                    SecondaryTab(
                        action = action,
                        index = index,
                        total = secondaryActions.size,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }

        // Width and height are both xxl, so the pill shape is drawn as a circle.
        FabCapsule(modifier = Modifier.size(AppSpacing.Size.xxl)) {
            PrimaryButton(primaryAction)
        }
    }
}

/**
 * Negative inter-item spacing (-8dp) so adjacent secondary tabs overlap slightly.
 */
private val NEGATIVE_ITEM_SPACING = (-8).dp

/** Capsule shell (surface + border + pill shape + bottom elevation) shared by both capsules. */
@Composable
private fun FabCapsule(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val pill = AppRadius.pillShape
    // Passes enabled = false to the shadow modifier whenever the theme's bottom elevation is zero
    // or negative.
    val hasElevation = DsTheme.elevation.bottom.elevation > 0.dp
    // The background and border take the same pill shape as the clip, so fill and outline follow
    // the rounded ends.
    Box(
        modifier = modifier
            .fabBottomElevation(shape = pill, enabled = hasElevation)
            .clip(pill)
            .background(DsTheme.colors.background.secondary, pill)
            .border(AppSpacing.BorderWidth.default, DsTheme.colors.border.default, pill),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

/** Clickable circular primary action filling its capsule. */
@Composable
private fun PrimaryButton(action: FabBarPrimaryAction) {
    // Clipping before clickable keeps the press indication inside the circle. Padding after
    // clickable shrinks only the icon area, so the whole capsule stays tappable.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(AppRadius.pillShape)
            .clickable(onClick = action.onClick)
            .padding(AppSpacing.Core.s4),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = action.icon,
            contentDescription = action.contentDescription,
            modifier = Modifier.size(AppSpacing.Core.s6),
            tint = DsTheme.colors.textAndIcon.primary,
        )
    }
}

/**
 * Draws one tab as an icon over a single-line label, filling the capsule's height. The tab is
 * clipped by its position so its press indication matches the capsule's outer rounding.
 */
@Composable
private fun SecondaryTab(
    action: FabBarAction,
    index: Int,
    total: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxHeight()
            .clip(tabClipShape(index, total))
            .clickable(onClick = action.onClick)
            .padding(horizontal = AppSpacing.Core.s2, vertical = AppSpacing.Core.s1),
        verticalArrangement = Arrangement.spacedBy(
            AppSpacing.Core.s1,
            alignment = Alignment.CenterVertically,
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = action.icon,
            contentDescription = action.contentDescription,
            modifier = Modifier.size(AppSpacing.Core.s6),
            tint = DsTheme.colors.textAndIcon.primary,
        )
        Text(
            text = action.label,
            color = DsTheme.colors.textAndIcon.primary,
            maxLines = 1,
            style = DsTheme.typography.captionSm,
        )
    }
}

/**
 * Only the capsule's outermost corners stay rounded (full pill); inner junctions are square, so
 * adjacent tabs read as one continuous capsule even after the negative-gap overlap.
 */
private fun tabClipShape(index: Int, total: Int): Shape {
    val pill = AppRadius.pill
    return when {
        total == 1 -> RoundedCornerShape(pill)
        // With two tabs, index 0 rounds its start corners and index 1 rounds its end corners. With
        // three tabs, index 1 falls through to square corners.
        index == 0 -> RoundedCornerShape(topStart = pill, bottomStart = pill)
        index == total - 1 -> RoundedCornerShape(topEnd = pill, bottomEnd = pill)
        else -> RoundedCornerShape(0.dp)
    }
}

/**
 * Secondary-actions capsule width for the given number of actions.
 */
private fun secondaryCapsuleWidthFor(count: Int): Dp = when (count) {
    // Widths per count are 124dp, 200dp and 244dp, and the weighted tab row divides them among the
    // tabs.
    1 -> 124.dp
    2 -> 200.dp
    3 -> 244.dp
    else -> error("Unreachable; AppFabBar enforces 1..3 via require()")
}
