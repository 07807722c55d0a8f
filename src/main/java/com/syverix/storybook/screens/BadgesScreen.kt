/*
 * Builds a scrolling showcase of AppBadge variants grouped by type, fill, shape, size and counter.
 * Each group goes through BadgeGroupSection, which draws a bold title and hands the same content
 * lambda to two ThemedSampleSection calls, "Light" first, then "Dark". AppBadgeRow2,
 * ReliabilityStack and BadgeSizeRow produce repeated badges from fixed label lists or from the
 * AppBadgeSize entries, so each group's content is written once and varied by parameters. The only
 * state is the column's scroll state; all labels, types and counters are literals.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.badge.AppBadge
import com.syverix.designsystem.components.badge.AppBadgeFill
import com.syverix.designsystem.components.badge.AppBadgeShape
import com.syverix.designsystem.components.badge.AppBadgeSize
import com.syverix.designsystem.components.badge.AppBadgeType
import com.syverix.designsystem.theme.DsTheme
import com.syverix.icons._16.Basic16
import com.syverix.icons._16.basic.IcCheckCircle16
import com.syverix.typography.bold

/**
 * Showcase для Badges (MDSL atom).
 * Светлая тема сверху, тёмная ниже — обе рисуются через [ThemedSampleSection].
 */
@Composable
fun BadgesScreen() {

    // Background comes before verticalScroll, so it covers the whole viewport. Padding comes after
    // verticalScroll, so the 16dp inset belongs to the scrolled content and moves with it.
    // spacedBy(24.dp) also separates the heading, description and divider, not just the groups.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DsTheme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Text(text = "AppBadge", style = DsTheme.typography.h2)
        // The description is one string joined with +, so it is a single Text whose wrapping
        // depends on screen width.
        Text(
            text = "MDSL atom — compact status / category indicator. Types Good / Info / " +
                   "Warning / Negative / Neutral. Sizes 2xs(16) → xl(48). Fill Filled / " +
                   "Outline. Shapes Pill / Rounded. Light row above Dark row.",
            color = DsTheme.colors.textAndIcon.secondary,
            style = DsTheme.typography.body2,
        )
        HorizontalDivider()

        // The lambda receives ("Low", "reliability") and then ("High", "reliability") from
        // AppBadgeRow2 and joins them with a space, giving the labels "Low reliability" and "High
        // reliability".
        BadgeGroupSection(
            title = "Pill — with check icon (Md = 32dp)",
            content = {
                AppBadgeRow2(
                    idleKey = "icon",
                ) { content, suffix ->
                    AppBadge(
                        label = "$content $suffix",
                        type = AppBadgeType.Good,
                        size = AppBadgeSize.Md,
                        leadingIcon = Basic16.IcCheckCircle16,
                    )
                }
            },
        )

        // Same pair of labels as the icon group, but leadingIcon is not passed, so the two rows
        // differ only by the icon.
        BadgeGroupSection(
            title = "Pill — text only",
            content = {
                AppBadgeRow2(idleKey = "text") { content, suffix ->
                    AppBadge(
                        label = "$content $suffix",
                        type = AppBadgeType.Good,
                        size = AppBadgeSize.Md,
                    )
                }
            },
        )

        // The three badges use the Info, Neutral and Negative types at the same Md size, so only
        // the type changes between them.
        BadgeGroupSection(
            title = "Pill — with Info accent",
            content = {
                // Info-leading row: [Info (primary) | Low (neutral) | Critical (sem)].
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AppBadge(
                        label = "Info",
                        type = AppBadgeType.Info,
                        size = AppBadgeSize.Md,
                    )
                    AppBadge(
                        label = "Low",
                        type = AppBadgeType.Neutral,
                        size = AppBadgeSize.Md,
                    )
                    AppBadge(
                        label = "Critical",
                        type = AppBadgeType.Negative,
                        size = AppBadgeSize.Md,
                    )
                }
            },
        )

        // Every badge carries counter = 25, so the three badges differ only in label and type.
        BadgeGroupSection(
            title = "Pill — with counter «25»",
            content = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AppBadge(label = "Низкая", type = AppBadgeType.Warning, size = AppBadgeSize.Md, counter = 25)
                    AppBadge(label = "Высокая", type = AppBadgeType.Good,    size = AppBadgeSize.Md, counter = 25)
                    AppBadge(label = "Критичная", type = AppBadgeType.Negative, size = AppBadgeSize.Md, counter = 25)
                }
            },
        )

        // These are the same four labels and types that ReliabilityStack produces with an icon and
        // the Rounded shape, but written out one by one and placed in a Row instead of a Column.
        BadgeGroupSection(
            title = "Rounded shape — with check (sm+ = 8dp, 2xs/xs = 4dp)",
            content = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AppBadge(
                        label = "Low reliability",
                        type = AppBadgeType.Neutral,
                        size = AppBadgeSize.Md,
                        shape = AppBadgeShape.Rounded,
                        leadingIcon = Basic16.IcCheckCircle16,
                    )
                    AppBadge(
                        label = "High reliability",
                        type = AppBadgeType.Good,
                        size = AppBadgeSize.Md,
                        shape = AppBadgeShape.Rounded,
                        leadingIcon = Basic16.IcCheckCircle16,
                    )
                    AppBadge(
                        label = "Medium reliability",
                        type = AppBadgeType.Warning,
                        size = AppBadgeSize.Md,
                        shape = AppBadgeShape.Rounded,
                        leadingIcon = Basic16.IcCheckCircle16,
                    )
                    AppBadge(
                        label = "Critical reliability",
                        type = AppBadgeType.Negative,
                        size = AppBadgeSize.Md,
                        shape = AppBadgeShape.Rounded,
                        leadingIcon = Basic16.IcCheckCircle16,
                    )
                }
            },
        )

        // Uses the AppBadgeRow2 pair with Good type, Md size and icon, like the first group, but
        // with Outline fill, so the two groups can be compared directly.
        BadgeGroupSection(
            title = "Outline fill — monochromatic (Md = 32dp)",
            content = {
                AppBadgeRow2(idleKey = "outline_icon_md") { content, suffix ->
                    AppBadge(
                        label = "$content $suffix",
                        type = AppBadgeType.Good,
                        size = AppBadgeSize.Md,
                        fill = AppBadgeFill.Outline,
                        leadingIcon = Basic16.IcCheckCircle16,
                    )
                }
            },
        )

        // Neutral type with Overlay fill and no icon; idleKey "overlay" differs from the keys of
        // the other AppBadgeRow2 groups.
        BadgeGroupSection(
            title = "Overlay — scrim labels over media (Pill, no border)",
            content = {
                AppBadgeRow2(idleKey = "overlay") { content, suffix ->
                    AppBadge(
                        label = "$content $suffix",
                        type = AppBadgeType.Neutral,
                        size = AppBadgeSize.Md,
                        fill = AppBadgeFill.Overlay,
                    )
                }
            },
        )

        // The label "Низкая", type and icon stay fixed and only the size passed in by BadgeSizeRow
        // changes. The 38dp label width lines up every badge at the same x offset whatever the
        // length of the size name.
        BadgeGroupSection(
            title = "All sizes (Good · 2xs → xl)",
            content = {
                BadgeSizeRow(
                    labelWidth = 38.dp,
                    labelStyle = DsTheme.typography.caption,
                    gap = 4.dp,
                ) { size ->
                    AppBadge(
                        label = "Низкая",
                        type = AppBadgeType.Good,
                        size = size,
                        leadingIcon = Basic16.IcCheckCircle16,
                    )
                }
            },
        )

        // The two stacks are placed one under the other, 12dp apart, and differ in three ways at
        // once: icon, first badge type and shape.
        BadgeGroupSection(
            title = "Contrast (5 types)",
            content = {
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The first badge is Neutral, each badge has the check icon, and the shape is
                    // the default Pill.
                    ReliabilityStack(withIcon = true, accent = false)
                    // With accent = true the first badge becomes Info, no icon is passed, and the
                    // shape is Rounded.
                    ReliabilityStack(withIcon = false, accent = true, shape = AppBadgeShape.Rounded)
                }
            },
        )

        // The first two badges share the Info type, so Filled and Outline are compared directly;
        // the Overlay badge uses Neutral.
        BadgeGroupSection(
            title = "Три заливки на Info",
            content = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AppBadge(
                        label = "Filled",
                        type = AppBadgeType.Info,
                        size = AppBadgeSize.Md,
                        fill = AppBadgeFill.Filled,
                    )
                    AppBadge(
                        label = "Outline",
                        type = AppBadgeType.Info,
                        size = AppBadgeSize.Md,
                        fill = AppBadgeFill.Outline,
                    )
                    AppBadge(
                        label = "Overlay",
                        type = AppBadgeType.Neutral,
                        size = AppBadgeSize.Md,
                        fill = AppBadgeFill.Overlay,
                    )
                }
            },
        )

        BadgeGroupSection(
            title = "Counter-only (Xxs / Xs)",
            content = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The values 2, 12, 25 and 100 cover one, two and three digits, each on an Xxs
                    // badge with an empty label, so the counter width can be compared across them.
                    listOf(2, 12, 25, 100).forEach { v ->
                        AppBadge(
                            label = "",
                            type = AppBadgeType.Neutral,
                            size = AppBadgeSize.Xxs,
                            counter = v,
                        )
                    }
                }
            },
        )
    }
}

/**
 * Adds a title above the content and shows that content twice, once for each theme.
 */
@Composable
fun BadgeGroupSection(
    title: String,
    content: @Composable () -> Unit,
) {
    // Start alignment keeps the title and both sample sections flush left. The 8dp spacing
    // separates the title from the light section and the light section from the dark one.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = title, style = DsTheme.typography.h4.bold)
        // The same content lambda goes to both calls, so the light and dark samples come from one
        // piece of code and cannot drift apart. The order of these two calls sets light above
        // dark.
        ThemedSampleSection("Light", false, Modifier.fillMaxWidth(), content)
        ThemedSampleSection("Dark", true, Modifier.fillMaxWidth(), content)
    }
}

/**
 * Draws four Md badges in a fixed order: low, high, medium and critical reliability. Icon,
 * first-badge accent, counter, shape and fill apply alike to all four. For example,
 * ReliabilityStack(withIcon = false, accent = true, shape = AppBadgeShape.Rounded) yields Info,
 * Good, Warning and Negative badges, all rounded and without an icon.
 */
@Composable
fun ReliabilityStack(
    withIcon: Boolean = false,
    accent: Boolean = false,
    counter: Int? = null,
    shape: AppBadgeShape = AppBadgeShape.Pill,
    fill: AppBadgeFill = AppBadgeFill.Filled,
) {
    // With withIcon false, null is passed as leadingIcon to each badge, so the stack adds no icon
    // of its own.
    val icon: ImageVector? = if (withIcon) Basic16.IcCheckCircle16 else null
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the first pair depends on accent: Info when it is true, Neutral otherwise. The
        // other three types are fixed. Each pair is destructured into label text and type.
        listOf(
            "Low reliability" to if (accent) AppBadgeType.Info else AppBadgeType.Neutral,
            "High reliability" to AppBadgeType.Good,
            "Medium reliability" to AppBadgeType.Warning,
            "Critical reliability" to AppBadgeType.Negative,
        ).forEach { (text, type) ->
            AppBadge(
                label = text,
                type = type,
                size = AppBadgeSize.Md,
                fill = fill,
                shape = shape,
                leadingIcon = icon,
                counter = counter,
            )
        }
    }
}

/**
 * Two sample badges side by side. Each badge gets its text in two parts, content and suffix,
 * which the caller joins; idleKey keeps each group's row apart in the composition.
 */
@Composable
fun AppBadgeRow2(
    idleKey: String,
    badge: @Composable (content: String, suffix: String) -> Unit,
) {
    // key wraps the Row, so its composition identity follows the idleKey string rather than only
    // its position among the calls.
    key(idleKey) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The call order sets the left-to-right order: "Low" first, then "High". Both use the
            // same "reliability" suffix.
            badge("Low", "reliability")
            badge("High", "reliability")
        }
    }
}

/**
 * One row per badge size, smallest first: the size name in a fixed-width label, then the badge.
 */
@Composable
fun BadgeSizeRow(
    labelWidth: Dp,
    labelStyle: TextStyle,
    gap: Dp,
    badge: @Composable (size: AppBadgeSize) -> Unit,
) {
    // gap sets both the vertical space between size rows and the horizontal space between label
    // and badge.
    Column(verticalArrangement = Arrangement.spacedBy(gap)) {
        // entries lists the sizes in declaration order, so any size added to AppBadgeSize shows up
        // here with no change to this function.
        AppBadgeSize.entries.forEach { size ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(gap),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The fixed width keeps the badge column aligned even when size names differ in
                // length. A name longer than labelWidth is laid out within that width.
                Text(text = size.name, style = labelStyle, modifier = Modifier.width(labelWidth))
                // The caller's lambda decides everything about the badge except its size.
                badge(size)
            }
        }
    }
}
