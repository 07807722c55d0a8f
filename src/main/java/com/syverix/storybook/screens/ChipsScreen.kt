/*
 * Builds the chip storybook page with the same structure as the checkbox page. ChipsScreen draws a
 * scrolling column with a header, then eleven titled groups. Each group wraps a row from
 * ComposableSingletonsChipsScreenKt in a lambda and passes it to ChipGroupSection, which composes
 * it through ThemedSampleSection once for Light and once for Dark.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.theme.DsTheme
import com.syverix.typography.bold

/**
 * Storybook page for the chip component. Each axis group is rendered inside
 * a Light card and an immediately-following Dark card, so the colors flip
 * independently of the system theme.
 *
 * Coverage: `Interactive (toggle)`, `Active=Y/N`, `Icon=Left/Right/IconOnly`,
 * `Notification`, `Size=Sm/Md/Lg`, `Shape=Rounded/Pill`, `Fill=Outline/Filled`,
 * `fillWidth=true`.
 */
@Composable
internal fun ChipsScreen() {
    // Taken from the theme around the screen, so the page background and header do not follow a
    // group's forced Light or Dark setting.
    val theme = DsTheme
    // As on the checkbox page, background sits before the scroll so it fills the viewport, and the
    // 16dp padding sits after it so it scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(theme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text("AppChip", style = theme.typography.h2)
        // The description is joined at compile time from literal pieces with +. It only sets the
        // text and does not change the layout.
        Text(
            "MDSL atom — generic chip. Maps 1:1 to Figma axes: " +
                "Fill (Outline default / Filled), Active (selected Y/N), " +
                "Icon (leading/trailing/icon-only + notification), " +
                "Size (Sm 32 / Md 40 / Lg 48), " +
                "Shape (Rounded 8dp default / Pill opt-in). " +
                "Light row above Dark row.",
            color = theme.colors.textAndIcon.secondary,
            style = theme.typography.body2,
        )
        HorizontalDivider()

        // Each call builds a new lambda that forwards to one row function. The group title is the
        // only on-screen label for that row.
        ChipGroupSection(title = "Interactive — toggle Active state") { ComposableSingletonsChipsScreenKt.toggleChipsRow() }
        ChipGroupSection(title = "Active states (Md, Rounded 8dp)") { ComposableSingletonsChipsScreenKt.activeChipsRow() }
        ChipGroupSection(title = "Sm size (32dp)") { ComposableSingletonsChipsScreenKt.selectionChipsRow() }
        ChipGroupSection(title = "Icon = Left") { ComposableSingletonsChipsScreenKt.directionsChipsRow() }
        ChipGroupSection(title = "Icon = Right (e.g. dropdown indicator)") { ComposableSingletonsChipsScreenKt.filterChipsRow() }
        ChipGroupSection(title = "Icon = IconOnly (square)") { ComposableSingletonsChipsScreenKt.sizesChipsRow() }
        ChipGroupSection(title = "Shape = Pill (opt-in for static tags)") { ComposableSingletonsChipsScreenKt.pillChipsRow() }
        ChipGroupSection(title = "Fill = Outline (default) vs Filled") { ComposableSingletonsChipsScreenKt.fillChipsRow() }
        ChipGroupSection(title = "Lg size (48dp, icon 24)") { ComposableSingletonsChipsScreenKt.sizeChipsRow() }
        ChipGroupSection(title = "Notification dot (Type=Icon only)") { ComposableSingletonsChipsScreenKt.iconChipsRow() }
        ChipGroupSection(title = "fillWidth = true (wide filter chip)") { ComposableSingletonsChipsScreenKt.fullWidthChip() }
    }
}

/**
 * One labeled group rendered twice — Light card then Dark card — both inside
 * the same column, so the colors inside differ regardless of the system theme.
 */
@Composable
internal fun ChipGroupSection(title: String, content: @Composable () -> Unit) {
    // Has the same body as CheckboxGroupSection in CheckboxesScreen.kt, so a change to the group
    // layout needs making in both to keep the two pages alike.
    val theme = DsTheme
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(title, style = theme.typography.h4.bold)
        // Light is always composed before Dark, and both get the same content, so any state inside
        // a row exists separately in each card.
        ThemedSampleSection(label = "Light", isDark = false, modifier = Modifier.fillMaxWidth(), content)
        ThemedSampleSection(label = "Dark", isDark = true, modifier = Modifier.fillMaxWidth(), content)
    }
}
