/*
 * Holds fixed composable content blocks for a badge showcase, each created once and kept in a
 * field of a single object so every caller reuses the same instance. Six blocks only pass
 * different argument combinations to ReliabilityStack. The rest lay out AppBadge rows that cover
 * sizes, fills, counters, contrast fills and overlay badges on a grey backdrop. The only state is
 * the scroll position that two of the rows remember.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.badge.AppBadge
import com.syverix.designsystem.components.badge.AppBadgeFill
import com.syverix.designsystem.components.badge.AppBadgeShape
import com.syverix.designsystem.components.badge.AppBadgeSize
import com.syverix.designsystem.components.badge.AppBadgeType

internal object ComposableSingletonsBadgesScreen {
    /**
     * Baseline ReliabilityStack variant with the icon on and the accent off; the next five fields
     * each change one or two arguments from this.
     */
    @JvmField
    val lambda_1222869414 = @Composable { -> ReliabilityStack(withIcon = true, accent = false) }

    @JvmField
    val lambda_1729543197 = @Composable { -> ReliabilityStack(withIcon = false, accent = false) }

    @JvmField
    val lambda_1457106910 = @Composable { -> ReliabilityStack(withIcon = false, accent = true) }

    /**
     * Same flags as the previous field but with a counter of 25.
     */
    @JvmField
    val lambda_1184670623 = @Composable { -> ReliabilityStack(withIcon = false, accent = false, counter = 25) }

    @JvmField
    val lambda_912234336 = @Composable { -> ReliabilityStack(withIcon = true, accent = false, shape = AppBadgeShape.Rounded) }

    @JvmField
    val lambda_639798049 = @Composable { -> ReliabilityStack(withIcon = true, accent = false, fill = AppBadgeFill.Outline) }

    /**
     * Walks every AppBadgeSize entry in declaration order, so a new size shows up here without
     * edits. The horizontal scroll lets the row grow wider than the screen, and
     * rememberScrollState keeps the offset across recompositions.
     */
    @JvmField
    val lambda_94925475 = @Composable { -> Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            for (size in AppBadgeSize.entries) {
                AppBadge(label = "Good", type = AppBadgeType.Good, size = size)
            }
        } }

    /**
     * Each label comes from the enum constant's name, so renaming a fill also changes its visible
     * text. This row has no scroll modifier, so many fills could overflow.
     */
    @JvmField
    val `lambda_-449947099` = @Composable { -> Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            for (fill in AppBadgeFill.entries) {
                AppBadge(label = fill.name, type = AppBadgeType.Info, fill = fill)
            }
        } }

    /**
     * These badges take no label, only counters of 1, 9 and 99, which shows one- and two-digit
     * values at the two smallest sizes.
     */
    @JvmField
    val lambda_2145025767 = @Composable { -> Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppBadge(type = AppBadgeType.Negative, size = AppBadgeSize.Xxs, counter = 1)
            AppBadge(type = AppBadgeType.Negative, size = AppBadgeSize.Xs, counter = 9)
            AppBadge(type = AppBadgeType.Negative, size = AppBadgeSize.Xs, counter = 99)
        } }

    /**
     * Five Contrast badges split three then two across two sibling Rows. Whether those Rows stack
     * depends on the layout the caller puts this block in.
     */
    @JvmField
    val `lambda_-177510812` = @Composable { -> Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppBadge(label = "Good", type = AppBadgeType.Good, fill = AppBadgeFill.Contrast)
            AppBadge(label = "Info", type = AppBadgeType.Info, fill = AppBadgeFill.Contrast)
            AppBadge(label = "Warning", type = AppBadgeType.Warning, fill = AppBadgeFill.Contrast)
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppBadge(label = "Negative", type = AppBadgeType.Negative, fill = AppBadgeFill.Contrast)
            AppBadge(label = "Neutral", type = AppBadgeType.Neutral, fill = AppBadgeFill.Contrast)
        } }

    /**
     * Modifier order matters here. The background fills the whole area including the 12dp padding,
     * and the scroll is applied inside the padding, so the badges scroll within the grey box.
     */
    @JvmField
    val lambda_367361762 = @Composable { -> Row(
            modifier = Modifier
                .background(Color(0xFF6B7280), RoundedCornerShape(8.dp))
                .padding(12.dp)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppBadge(label = "Main photo", type = AppBadgeType.Overlay, size = AppBadgeSize.Sm)
            AppBadge(label = "VIDEO", type = AppBadgeType.Overlay, size = AppBadgeSize.Xs)
            AppBadge(label = "360°", type = AppBadgeType.Overlay, size = AppBadgeSize.Xs)
            // A counter-only Overlay badge placed next to the labelled ones at the same
            // background.
            AppBadge(type = AppBadgeType.Overlay, size = AppBadgeSize.Sm, counter = 8)
        } }
}
