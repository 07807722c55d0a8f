/*
 * Lays out three AppRadioButton demos from RadioButtonsScreenState in a scrolling column.
 * RadioGroupSection gives each demo a bold heading and then hands the same content lambda to
 * ThemedSampleSection twice, with isDark false and then true, so each demo appears in a Light row
 * above a Dark row. RadioButtonsScreen opens no DsTheme of its own and reads DsTheme directly for
 * colors and typography.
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
 * `AppRadioButton` showcase. Light row above Dark row
 * so all 4 states fit.
 *
 * Three sections:
 *  * **Interactive** — radio-group.
 *  * **Все 4 состояния** — all 4 states.
 *  * **Read-only** — `onClick = null`.
 */
@Composable
fun RadioButtonsScreen() {
    // theme is only a shorter alias for DsTheme inside this body.
    val theme = DsTheme
    // As in the progress showcase, padding comes after verticalScroll, so it scrolls with the
    // content, and sections are spaced 24dp apart.
    Column(
        Modifier
            .fillMaxSize()
            .background(theme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text("AppRadioButton", style = theme.typography.h2)
        Text(
            "MDSL atom — single-selection control. Light row above Dark row so all 4 states fit.",
            style = theme.typography.body2,
            color = theme.colors.textAndIcon.secondary,
        )
        HorizontalDivider()

        // Each section gets a lambda rather than an already composed result, because
        // RadioGroupSection must pass it on twice.
        RadioGroupSection("Interactive (radio-group)") { RadioButtonsScreenState.interactiveDemo() }
        RadioGroupSection("Все 4 состояния") { RadioButtonsScreenState.allStatesDemo() }
        RadioGroupSection("Read-only (onClick = null)") { RadioButtonsScreenState.readOnlyDemo() }
    }
}

@Composable
fun RadioGroupSection(label: String, content: @Composable () -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(label, style = DsTheme.typography.h4.bold)
        // Both calls share one lambda, and only the label and isDark differ, so the Light and Dark
        // rows show the same demo.
        ThemedSampleSection("Light", isDark = false, modifier = Modifier.fillMaxWidth(), content)
        ThemedSampleSection("Dark", isDark = true, modifier = Modifier.fillMaxWidth(), content)
    }
}
