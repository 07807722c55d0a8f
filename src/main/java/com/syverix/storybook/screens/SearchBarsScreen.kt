/*
 * Builds a scrollable showcase screen of AppSearchBar samples: outline and filled types at three
 * sizes, plus a helper-text sample and a disabled sample. SearchBarsScreen stacks titled sections.
 * Each SearchBarSection passes one content lambda to ThemedSampleSection twice, once for light and
 * once for dark. Each variant keeps its query strings in rememberSaveable state and writes them
 * back through onQueryChange, so a bar only shows what its state holds. No state is shared between
 * sections.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syverix.designsystem.components.field.FieldSize
import com.syverix.designsystem.components.field.FieldType
import com.syverix.designsystem.components.search.AppSearchBar
import com.syverix.designsystem.theme.DsTheme
import com.syverix.typography.getBold

@Composable
fun SearchBarsScreen() {
    // The surface color is read once here and painted behind the whole scrolling column.
    val bgColor = DsTheme.colors.surface.primary
    
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(bgColor)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "AppSearchBar",
            style = DsTheme.typography.h2
        )
        Text(
            text = "MDSL molecule built on AppInput v2. Tap to focus, type to fill — trailing × " +
                "appears when the field has content; tap it to clear.",
            style = DsTheme.typography.body2,
            color = DsTheme.colors.textAndIcon.secondary
        )

        HorizontalDivider()

        // The dp figures in these titles are plain text and are not read from FieldSize, so
        // changing a size's height means editing its title by hand.
        SearchBarSection("Outline · lg (56dp) · empty + filled") { VariantOutline(FieldSize.Large) }
        SearchBarSection("Outline · md (48dp) · empty + filled") { VariantOutline(FieldSize.Medium) }
        SearchBarSection("Outline · sm (40dp) · empty + filled") { VariantOutline(FieldSize.Small) }
        SearchBarSection("Filled · lg (56dp) · empty + filled") { VariantFilled(FieldSize.Large) }
        SearchBarSection("Filled · md (48dp) · empty + filled") { VariantFilled(FieldSize.Medium) }
        SearchBarSection("Filled · sm (40dp) · empty + filled") { VariantFilled(FieldSize.Small) }
        SearchBarSection("Helper text (supporting slot)") { VariantWithHelper() }
        SearchBarSection("Disabled state (× hidden by contract)") { VariantDisabled() }
    }
}

/**
 * Lays out a bold title above two themed copies of the same sample, spaced 8dp apart.
 */
@Composable
fun SearchBarSection(
    title: String,
    content: @Composable () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = DsTheme.typography.h4.getBold()
        )
        // Render each section twice — once under the Light theme, once under Dark.
        ThemedSampleSection(label = "Light", isDark = false, modifier = Modifier.fillMaxWidth(), content = content)
        // Both calls get the same lambda, but each place it is composed keeps its own
        // rememberSaveable state, so typing in the Light copy leaves the Dark copy unchanged.
        ThemedSampleSection(label = "Dark", isDark = true, modifier = Modifier.fillMaxWidth(), content = content)
    }
}

/**
 * Shows a pair of filled bars at the given size: the first starts empty, the second starts with
 * text.
 */
@Composable
fun VariantFilled(size: FieldSize) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The query is hoisted, so each bar shows whatever this state holds. Without the
        // assignment in onQueryChange, typed characters would never appear.
        var query by rememberSaveable { mutableStateOf("") }
        var otherQuery by rememberSaveable { mutableStateOf("Car for sale") }
        AppSearchBar(
            query = query,
            onQueryChange = { query = it },
            placeholder = "Search",
            type = FieldType.Filled,
            size = size,
        )

        AppSearchBar(
            query = otherQuery,
            onQueryChange = { otherQuery = it },
            placeholder = "Search",
            type = FieldType.Filled,
            size = size,
            onClear = { otherQuery = "" },
        )
    }
}

/**
 * Same pair as VariantFilled, drawn with the outline type and a different prefilled query.
 */
@Composable
fun VariantOutline(size: FieldSize) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        var query by rememberSaveable { mutableStateOf("") }
        // Seeding this state makes the second bar render filled on first composition. After that,
        // rememberSaveable keeps any edits in place of the seed.
        var otherQuery by rememberSaveable { mutableStateOf("Apartment for rent") }
        AppSearchBar(
            query = query,
            onQueryChange = { query = it },
            placeholder = "Search",
            type = FieldType.Outline,
            size = size,
        )

        AppSearchBar(
            query = otherQuery,
            onQueryChange = { otherQuery = it },
            placeholder = "Search",
            type = FieldType.Outline,
            size = size,
            onClear = { otherQuery = "" },
        )
    }
}

@Composable
fun VariantWithHelper() {
    var query by rememberSaveable { mutableStateOf("") }
    // Type and size are left to AppSearchBar's defaults, so this section shows only the
    // supporting text, drawn under the bar (AppSearchBar has no slot of its own for it).
    Column {
        AppSearchBar(
            query = query,
            onQueryChange = { query = it },
            placeholder = "Search",
        )
        // This caption is static text. Its gray color comes from the secondary text token, and it
        // sits directly below the bar because the Column sets no spacing.
        Text(
            text = "Press Enter to submit",
            style = DsTheme.typography.captionSm,
            color = DsTheme.colors.textAndIcon.secondary,
        )
    }
}

@Composable
private fun VariantDisabled() {
    // The query is a literal and onQueryChange ignores input, so the text never changes and needs
    // no remembered state.
    AppSearchBar(
        query = "Search disabled",
        onQueryChange = {},
        placeholder = "Search",
        enabled = false,
    )
}
