/*
 * Builds a scrollable storybook page that shows AppSegmentControl in ten style, type and content
 * combinations plus a disabled case. SegmentControlScreen lays out a header and then one
 * SegmentGroupSection per case. Each section hands the same content lambda to ThemedSampleSection
 * twice, first with isDark false and then with true. Every interactive variant keeps its selection
 * in rememberSaveable state and writes taps back through onSelect, so the control shows the new
 * index on the next recomposition. Because remembered state belongs to its call site, each
 * composed copy of a variant keeps its own selection.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.segmentcontrol.AppSegmentControl
import com.syverix.designsystem.components.segmentcontrol.AppSegmentItem
import com.syverix.designsystem.components.segmentcontrol.SegmentControlStyle
import com.syverix.designsystem.components.segmentcontrol.SegmentControlType
import com.syverix.designsystem.theme.DsTheme
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.arrowsandactions.icList
import com.syverix.icons._24.arrowsandactions.icMenu
import com.syverix.icons._24.arrowsandactions.icSearch
import com.syverix.icons._24.arrowsandactions.icSortAscending
import com.syverix.icons._24.basic.icFilter
import com.syverix.typography.bold
import kotlinx.collections.immutable.persistentListOf

/**
 * Storybook screen for [AppSegmentControl].
 *
 * 10 spec variants plus a disabled one, each keeping its own selected state
 * and shown in a light and a dark theme section.
 */
@Composable
fun SegmentControlScreen() {
    // The background comes before verticalScroll, so it covers the visible viewport. Padding comes
    // after the scroll, so the 16dp inset sits inside the scrolling content and moves with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = DsTheme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Text(
            text = "AppSegmentControl",
            style = DsTheme.typography.h2,
        )

        Text(
            text = "MDSL molecule — single-select horizontal segments (M3 pattern). " +
                "10 spec variants below + disabled.",
            style = DsTheme.typography.body2,
            color = DsTheme.colors.textAndIcon.secondary,
        )

        // The divider separates the header text from the variant sections, which follow with the
        // same 24dp spacing.
        HorizontalDivider()

        // === Fixed — Primary ===
        SegmentGroupSection(title = "Fixed · Primary · Label-only (2 сегмента)") {
            // Primary is the default style, so the three primary variants pass no style argument.
            // The segment counts in these titles match the list sizes inside each variant, so
            // update both together.
            VariantPrimaryFixedLabelOnly()
        }
        SegmentGroupSection(title = "Fixed · Primary · Icon-only (4 сегмента)") {
            VariantPrimaryFixedIconOnly()
        }
        SegmentGroupSection(title = "Fixed · Primary · Label & Icon (3 сегмента)") {
            VariantPrimaryFixedLabelAndIcon()
        }

        // === Fixed — Secondary ===
        SegmentGroupSection(title = "Fixed · Secondary · Label-only (3 сегмента)") {
            VariantSecondaryFixedLabelOnly()
        }
        SegmentGroupSection(title = "Fixed · Secondary · Label & Icon (2 сегмента)") {
            VariantSecondaryFixedLabelAndIcon()
        }

        // === Scrollable — Primary ===
        SegmentGroupSection(title = "Scrollable · Primary · Label-only (5 сегментов)") {
            // The scrollable variants set type = SegmentControlType.Scrollable and use five
            // segments each. Primary and secondary reuse the same labels and icons, so only the
            // style differs between a matching pair.
            VariantPrimaryScrollableLabelOnly()
        }
        SegmentGroupSection(title = "Scrollable · Primary · Icon-only (5 сегментов)") {
            VariantPrimaryScrollableIconOnly()
        }
        SegmentGroupSection(title = "Scrollable · Primary · Label & Icon (5 сегментов)") {
            VariantPrimaryScrollableLabelAndIcon()
        }

        // === Scrollable — Secondary ===
        SegmentGroupSection(title = "Scrollable · Secondary · Label-only (5 сегментов)") {
            VariantSecondaryScrollableLabelOnly()
        }
        SegmentGroupSection(title = "Scrollable · Secondary · Label & Icon (5 сегментов)") {
            VariantSecondaryScrollableLabelAndIcon()
        }

        // === Disabled ===
        SegmentGroupSection(title = "Disabled (enabled = false, opacity 0.4)") {
            // The disabled case holds no remembered state, so nothing on screen can change its
            // selection.
            VariantDisabled()
        }
    }
}

/**
 * Stacks a bold title over light and dark copies of one variant. Both ThemedSampleSection calls
 * receive the same content lambda, so the variant composable runs at two call sites, each with its
 * own rememberSaveable slot.
 */
@Composable
private fun SegmentGroupSection(
    title: String,
    content: @Composable () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The h4 typography is made bold here to set the section title apart from the Light and
        // Dark labels below it.
        Text(text = title, style = DsTheme.typography.h4.bold)

        // The content lambda is passed positionally as the last argument, after the named
        // modifier.
        ThemedSampleSection(
            label = "Light",
            isDark = false,
            modifier = Modifier.fillMaxWidth(),
            content,
        )

        ThemedSampleSection(
            label = "Dark",
            isDark = true,
            modifier = Modifier.fillMaxWidth(),
            content,
        )
    }
}

// region Per-variant examples

@Composable
private fun VariantPrimaryFixedLabelOnly() {
    // Starts on index 0, "All". The onSelect lambda is the only place that changes selected.
    // rememberSaveable restores the value after a configuration change, instead of resetting it to
    // 0.
    var selected by rememberSaveable { mutableStateOf(0) }
    AppSegmentControl(
        segments = persistentListOf(
            AppSegmentItem(label = "All"),
            AppSegmentItem(label = "Active"),
        ),
        selectedIndex = selected,
        onSelect = { selected = it },
    )
}

@Composable
private fun VariantPrimaryFixedIconOnly() {
    // Starts on index 1, "Menu", within 0..3 for these four items. Icon-only items carry a
    // contentDescription because they have no label text.
    var selected by rememberSaveable { mutableStateOf(1) }
    AppSegmentControl(
        segments = persistentListOf(
            AppSegmentItem(icon = ArrowsAndActions24.icList, contentDescription = "List"),
            AppSegmentItem(icon = ArrowsAndActions24.icMenu, contentDescription = "Menu"),
            AppSegmentItem(icon = Basic24.icFilter, contentDescription = "Filter"),
            AppSegmentItem(icon = ArrowsAndActions24.icSortAscending, contentDescription = "Sort"),
        ),
        selectedIndex = selected,
        onSelect = { selected = it },
    )
}

@Composable
private fun VariantPrimaryFixedLabelAndIcon() {
    // Every item has both a label and an icon, and none sets a contentDescription; index 0 selects
    // "List" at first.
    var selected by rememberSaveable { mutableStateOf(0) }
    AppSegmentControl(
        segments = persistentListOf(
            AppSegmentItem(label = "List", icon = ArrowsAndActions24.icList),
            AppSegmentItem(label = "Menu", icon = ArrowsAndActions24.icMenu),
            AppSegmentItem(label = "Filter", icon = Basic24.icFilter),
        ),
        selectedIndex = selected,
        onSelect = { selected = it },
    )
}

@Composable
private fun VariantSecondaryFixedLabelOnly() {
    // Starts on index 1, so "Week" is selected among Day, Week and Month. The call differs from
    // the primary fixed variants only by style = SegmentControlStyle.Secondary.
    var selected by rememberSaveable { mutableStateOf(1) }
    AppSegmentControl(
        segments = persistentListOf(
            AppSegmentItem(label = "Day"),
            AppSegmentItem(label = "Week"),
            AppSegmentItem(label = "Month"),
        ),
        selectedIndex = selected,
        onSelect = { selected = it },
        style = SegmentControlStyle.Secondary,
    )
}

@Composable
private fun VariantSecondaryFixedLabelAndIcon() {
    // This is the smallest secondary case, with two segments; index 0 starts on "List".
    var selected by rememberSaveable { mutableStateOf(0) }
    AppSegmentControl(
        segments = persistentListOf(
            AppSegmentItem(label = "List", icon = ArrowsAndActions24.icList),
            AppSegmentItem(label = "Menu", icon = ArrowsAndActions24.icMenu),
        ),
        selectedIndex = selected,
        onSelect = { selected = it },
        style = SegmentControlStyle.Secondary,
    )
}

@Composable
private fun VariantPrimaryScrollableLabelOnly() {
    // Starts on index 2, "Real estate", the middle of five items, so the first selection is not
    // the leading segment of the scrollable row.
    var selected by rememberSaveable { mutableStateOf(2) }
    AppSegmentControl(
        segments = persistentListOf(
            AppSegmentItem(label = "All categories"),
            AppSegmentItem(label = "Vehicles"),
            AppSegmentItem(label = "Real estate"),
            AppSegmentItem(label = "Electronics"),
            AppSegmentItem(label = "Services"),
        ),
        selectedIndex = selected,
        onSelect = { selected = it },
        type = SegmentControlType.Scrollable,
    )
}

@Composable
private fun VariantPrimaryScrollableIconOnly() {
    // Five icon-only items, each with its own contentDescription; index 0 starts on "List".
    var selected by rememberSaveable { mutableStateOf(0) }
    AppSegmentControl(
        segments = persistentListOf(
            AppSegmentItem(icon = ArrowsAndActions24.icList, contentDescription = "List"),
            AppSegmentItem(icon = ArrowsAndActions24.icMenu, contentDescription = "Menu"),
            AppSegmentItem(icon = Basic24.icFilter, contentDescription = "Filter"),
            AppSegmentItem(icon = ArrowsAndActions24.icSortAscending, contentDescription = "Sort"),
            AppSegmentItem(icon = ArrowsAndActions24.icSearch, contentDescription = "Search"),
        ),
        selectedIndex = selected,
        onSelect = { selected = it },
        type = SegmentControlType.Scrollable,
    )
}

@Composable
private fun VariantPrimaryScrollableLabelAndIcon() {
    // Each label is paired with an icon, in the same order as the icon-only scrollable list; index
    // 0 selects "All categories".
    var selected by rememberSaveable { mutableStateOf(0) }
    AppSegmentControl(
        segments = persistentListOf(
            AppSegmentItem(label = "All categories", icon = ArrowsAndActions24.icList),
            AppSegmentItem(label = "Vehicles", icon = ArrowsAndActions24.icMenu),
            AppSegmentItem(label = "Real estate", icon = Basic24.icFilter),
            AppSegmentItem(label = "Electronics", icon = ArrowsAndActions24.icSortAscending),
            AppSegmentItem(label = "Services", icon = ArrowsAndActions24.icSearch),
        ),
        selectedIndex = selected,
        onSelect = { selected = it },
        type = SegmentControlType.Scrollable,
    )
}

@Composable
private fun VariantSecondaryScrollableLabelOnly() {
    // Starts on index 3, "Electronics". This variant sets both non-default arguments, Scrollable
    // type and Secondary style.
    var selected by rememberSaveable { mutableStateOf(3) }
    AppSegmentControl(
        segments = persistentListOf(
            AppSegmentItem(label = "All categories"),
            AppSegmentItem(label = "Vehicles"),
            AppSegmentItem(label = "Real estate"),
            AppSegmentItem(label = "Electronics"),
            AppSegmentItem(label = "Services"),
        ),
        selectedIndex = selected,
        onSelect = { selected = it },
        type = SegmentControlType.Scrollable,
        style = SegmentControlStyle.Secondary,
    )
}

@Composable
private fun VariantSecondaryScrollableLabelAndIcon() {
    // Same items as the primary label-and-icon scrollable case, with style switched to Secondary;
    // the selection starts at 0.
    var selected by rememberSaveable { mutableStateOf(0) }
    AppSegmentControl(
        segments = persistentListOf(
            AppSegmentItem(label = "All categories", icon = ArrowsAndActions24.icList),
            AppSegmentItem(label = "Vehicles", icon = ArrowsAndActions24.icMenu),
            AppSegmentItem(label = "Real estate", icon = Basic24.icFilter),
            AppSegmentItem(label = "Electronics", icon = ArrowsAndActions24.icSortAscending),
            AppSegmentItem(label = "Services", icon = ArrowsAndActions24.icSearch),
        ),
        selectedIndex = selected,
        onSelect = { selected = it },
        type = SegmentControlType.Scrollable,
        style = SegmentControlStyle.Secondary,
    )
}

/**
 * Passes a constant selectedIndex of 1, so "Active" stays selected even if a callback fires. It is
 * the only variant here that passes enabled = false.
 */
@Composable
private fun VariantDisabled() {
    // Fixed selection with a no-op callback; the control is disabled.
    AppSegmentControl(
        segments = persistentListOf(
            AppSegmentItem(label = "All"),
            AppSegmentItem(label = "Active"),
            AppSegmentItem(label = "Archived"),
        ),
        selectedIndex = 1,
        onSelect = {},
        enabled = false,
    )
}

// endregion
