/*
 * Builds a storybook page that previews the design system's skeleton placeholders. SkeletonScreen
 * applies DsTheme, following the system dark setting, and then renders SkeletonScreenContent. The
 * content is a single scrolling column: a title and caption, a sideways-scrolling row of the three
 * atoms, and then the composed presets stacked vertically. Each preview goes through LabeledSlot,
 * which places a caption above one of the private slot lambdas at the end of the file.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.skeleton.ListItemSkeleton
import com.syverix.designsystem.components.skeleton.ListingCardSkeleton
import com.syverix.designsystem.components.skeleton.ListingCardSkeletonVariant
import com.syverix.designsystem.components.skeleton.ProfileHeaderSkeleton
import com.syverix.designsystem.components.skeleton.SkeletonBlock
import com.syverix.designsystem.components.skeleton.SkeletonCircle
import com.syverix.designsystem.components.skeleton.SkeletonLine
import com.syverix.designsystem.theme.DsTheme

@Composable
fun SkeletonScreen() {
    // The theme must wrap the content because SkeletonScreenContent reads DsTheme colors and
    // typography, and the dark or light choice follows the system setting.
    DsTheme(darkTheme = isSystemInDarkTheme()) {
        SkeletonScreenContent()
    }
}

@Composable
fun SkeletonScreenContent() {
    // The background comes before verticalScroll, so it fills the whole viewport. The padding
    // comes after it, so the 16dp inset scrolls along with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DsTheme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Text(
            text = "Skeleton",
            style = DsTheme.typography.h2,
            color = DsTheme.colors.textAndIcon.primary,
        )
        // This caption is fixed text; nothing in it is read from the skeleton components.
        Text(
            text = "Fill: background.tertiary · shimmer cycle ≈ 1600 ms · ease-in-out",
            style = DsTheme.typography.body2,
            color = DsTheme.colors.textAndIcon.secondary,
        )

        HorizontalDivider()

        // ── Atoms row ─────────────────────────────────────────────────────────

        Text(
            text = "Atoms",
            style = DsTheme.typography.h4,
            color = DsTheme.colors.textAndIcon.primary,
        )
        // The sideways scroll lets the atoms overflow narrow screens instead of being squeezed. By
        // their labels they need at least 200 + 40 + 200 plus two 16dp gaps, which is 472dp.
        // Bottom alignment lines the short circle and line up with the base of the taller block.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            LabeledSlot("Block · 200×80, r=8dp") { blockSlot() }
            LabeledSlot("Circle · 40×40, pill") { circleSlot() }
            LabeledSlot("Line · 200×16, r=4dp") { lineSlot() }
        }

        HorizontalDivider()

        // ── Composed presets ──────────────────────────────────────────────────

        Text(
            text = "Composed presets",
            style = DsTheme.typography.h4,
            color = DsTheme.colors.textAndIcon.primary,
        )

        // The presets stack in the outer column, 24dp apart, rather than sharing a row. At their
        // labelled widths of up to 343dp, two would not fit side by side.
        LabeledSlot("List Item · 264×64 (avatar + 2 lines)") { listItemSlot() }
        LabeledSlot("Listing Card / Grid · 165×261 (image + meta)") { gridCardSlot() }
        LabeledSlot("Listing Card / Wide · 343×300 (image + meta)") { wideCardSlot() }
        LabeledSlot("Profile Header · 292×242 (avatar + name + 3 stats)") { profileHeaderSlot() }
    }
}

/**
 * Shows a secondary-colour caption with the slot 6dp below it. The slot gets no size modifier
 * here, so each skeleton keeps whatever size it sets itself.
 */
@Composable
fun LabeledSlot(label: String, content: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(
            text = label,
            style = DsTheme.typography.captionMd,
            color = DsTheme.colors.textAndIcon.secondary,
        )
        content()
    }
}

// The slots the labels above name; each draws one design-system skeleton at its default size.
private val blockSlot: @Composable () -> Unit = { SkeletonBlock() }
private val circleSlot: @Composable () -> Unit = { SkeletonCircle() }
private val lineSlot: @Composable () -> Unit = { SkeletonLine() }
private val listItemSlot: @Composable () -> Unit = { ListItemSkeleton() }
/**
 * The grid and wide previews call the same component, and only the variant argument differs.
 */
private val gridCardSlot: @Composable () -> Unit = { ListingCardSkeleton(ListingCardSkeletonVariant.Grid) }
private val wideCardSlot: @Composable () -> Unit = { ListingCardSkeleton(ListingCardSkeletonVariant.Wide) }
private val profileHeaderSlot: @Composable () -> Unit = { ProfileHeaderSkeleton() }
