/*
 * Shows the AppProgress bar at five fixed progress values in a scrolling column. ProgressScreen
 * chooses the dark or light DsTheme from the system setting and hosts ProgressScreenContent, which
 * takes its background and text styles from DsTheme. ProgressRow draws each value as a caption
 * stacked over one bar.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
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
import com.syverix.designsystem.components.progress.AppProgress
import com.syverix.designsystem.theme.DsTheme

/**
 * `AppProgress` showcase — linear determinate in 5
 * progress stops (0 / 0.25 / 0.5 / 0.75 / 1).
 */
@Composable
fun ProgressScreen() {
    DsTheme(isSystemInDarkTheme()) {
        ProgressScreenContent()
    }
}

@Composable
fun ProgressScreenContent() {
    // Modifier order matters here: the background fills the whole viewport, and because padding
    // comes after verticalScroll, the 16dp margin scrolls with the content instead of staying
    // fixed.
    Column(
        Modifier
            .fillMaxSize()
            .background(DsTheme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text("AppProgress", style = DsTheme.typography.h2, color = DsTheme.colors.textAndIcon.primary)
        Text(
            "Linear determinate · value: Float = 0..1",
            style = DsTheme.typography.body2,
            color = DsTheme.colors.textAndIcon.secondary,
        )
        HorizontalDivider()

        // Values step by 0.25 across 0f..1f, giving both ends plus three evenly spaced fills. Each
        // label repeats its number so the drawn bar can be checked against it.
        ProgressRow("Start (value = 0f)", 0f)
        ProgressRow("25% (value = 0.25f)", 0.25f)
        ProgressRow("Middle (value = 0.5f)", 0.5f)
        ProgressRow("75% (value = 0.75f)", 0.75f)
        ProgressRow("Finish (value = 1f)", 1f)
    }
}

@Composable
fun ProgressRow(label: String, value: Float) {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(label, style = DsTheme.typography.body2, color = DsTheme.colors.textAndIcon.secondary)
        // value goes to AppProgress unchanged, and this screen only passes values inside 0..1.
        AppProgress(progress = value)
    }
}
