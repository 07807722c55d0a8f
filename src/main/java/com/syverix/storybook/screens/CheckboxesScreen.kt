/*
 * Builds the checkbox storybook page. CheckboxesScreen lays out a scrolling column with a header
 * and five titled groups. Each group passes one private sample lambda to CheckboxGroupSection,
 * which hands that same lambda to ThemedSampleSection twice, first with isDark false and then with
 * isDark true. The samples are top-level values, so each is one shared instance. The two
 * interactive samples keep their value with remember, and each place a lambda is composed holds
 * its own slot, so the Light and Dark copies toggle independently.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.checkbox.AppCheckbox
import com.syverix.designsystem.components.checkbox.AppTriStateCheckbox
import com.syverix.designsystem.theme.DsTheme
import com.syverix.typography.bold

/**
 * Storybook page for the checkbox component.
 *
 * Structure: a flat list of **named groups**. Each group fills the full
 * width; inside it the same row of samples is rendered twice — top is
 * **Light**, bottom is **Dark**, regardless of the system theme.
 */
@Composable
internal fun CheckboxesScreen() {
    // DsTheme is read once here, outside any ThemedSampleSection, so the page background, header
    // styles and colors come from the theme that surrounds the whole screen rather than from a
    // group's Light or Dark setting.
    val theme = DsTheme
    // Modifier order matters: background follows fillMaxSize so it covers the whole viewport,
    // while padding comes after verticalScroll so the 16dp inset belongs to the scrolled content
    // and moves with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(theme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text("AppCheckbox", style = theme.typography.h2)
        Text(
            "MDSL atom — multi-/single-selection control. Light row above Dark row so all 4 states fit.",
            color = theme.colors.textAndIcon.secondary,
            style = theme.typography.body2,
        )
        // spacedBy(24.dp) applies between every child, so the divider is also 24dp from the
        // description and from the first group.
        HorizontalDivider()

        // ===== Interactive =====
        CheckboxGroupSection(title = "Interactive") { interactiveContent() }

        // ===== All 4 states =====
        CheckboxGroupSection(title = "Все 4 состояния") { allStatesContent() }

        // ===== Read-only =====
        CheckboxGroupSection(title = "Read-only (onCheckedChange = null)") { readOnlyContent() }

        // ===== Tri-state — static (Active Y/N) =====
        CheckboxGroupSection(title = "Tri-state — On / Off / Indeterminate × Active Y/N") {
            triStateContent()
        }

        // ===== Tri-state — interactive onClick cycle =====
        CheckboxGroupSection(title = "Tri-state — interactive (cycles On → Off → Indeterminate)") {
            triStateInteractiveContent()
        }
    }
}

/**
 * One labeled group. Title sits above, then the [content] is rendered twice:
 * a Light card on top and a Dark card on the bottom, each through
 * [ThemedSampleSection].
 */
@Composable
internal fun CheckboxGroupSection(title: String, content: @Composable () -> Unit) {
    val theme = DsTheme
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is drawn once, in the caller's theme, above both themed copies.
        Text(title, style = theme.typography.h4.bold)
        // The same content reference goes to both calls, always Light first and Dark second, so
        // every sample appears in exactly two cards.
        ThemedSampleSection(label = "Light", isDark = false, modifier = Modifier.fillMaxWidth(), content)
        ThemedSampleSection(label = "Dark", isDark = true, modifier = Modifier.fillMaxWidth(), content)
    }
}

// The group samples, written back from the Compose-compiler output in
// ComposableSingletonsCheckboxesScreenKt.kt.
private val interactiveContent: @Composable () -> Unit = {
    var checked by remember { mutableStateOf(false) }
    AppCheckbox(checked = checked, onCheckedChange = { checked = it })
}

/**
 * Covers checked and unchecked, each enabled and then disabled, four boxes in all. The callbacks
 * do nothing and checked is a constant, so clicks never change what is shown.
 */
private val allStatesContent: @Composable () -> Unit = {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        AppCheckbox(checked = true, onCheckedChange = {})
        AppCheckbox(checked = false, onCheckedChange = {})
        AppCheckbox(checked = true, onCheckedChange = {}, enabled = false)
        AppCheckbox(checked = false, onCheckedChange = {}, enabled = false)
    }
}

/**
 * Passes null instead of the no-op lambdas used in allStatesContent, so the two groups can be
 * compared side by side; both boxes keep their constant checked value.
 */
private val readOnlyContent: @Composable () -> Unit = {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        AppCheckbox(checked = true, onCheckedChange = null)
        AppCheckbox(checked = false, onCheckedChange = null)
    }
}

/**
 * Three states times enabled and disabled gives six boxes. The first three rely on the default for
 * enabled.
 */
private val triStateContent: @Composable () -> Unit = {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        AppTriStateCheckbox(state = ToggleableState.On, onClick = {})
        AppTriStateCheckbox(state = ToggleableState.Off, onClick = {})
        AppTriStateCheckbox(state = ToggleableState.Indeterminate, onClick = {})
        AppTriStateCheckbox(state = ToggleableState.On, onClick = {}, enabled = false)
        AppTriStateCheckbox(state = ToggleableState.Off, onClick = {}, enabled = false)
        AppTriStateCheckbox(state = ToggleableState.Indeterminate, onClick = {}, enabled = false)
    }
}

/**
 * Starts at Indeterminate, so clicks go Indeterminate, On, Off, then back to Indeterminate, a
 * cycle of three.
 */
private val triStateInteractiveContent: @Composable () -> Unit = {
    var state by remember { mutableStateOf(ToggleableState.Indeterminate) }
    AppTriStateCheckbox(
        state = state,
        onClick = {
            state = when (state) {
                // The when covers all three enum values, so it needs no else branch. state is read
                // when the click happens, so each click advances from the value currently shown.
                ToggleableState.On -> ToggleableState.Off
                ToggleableState.Off -> ToggleableState.Indeterminate
                ToggleableState.Indeterminate -> ToggleableState.On
            }
        },
    )
}
