/*
 * Builds the storybook screen for AppSnackbar: a scrolling column with a title, a description, a
 * divider and five sample sections. Each section is a SnackbarSection that shows its label and
 * then hands the same content lambda to ThemedSampleSection twice, once with "Light" and false and
 * once with "Dark" and true. The content is a SnackbarRow, which turns an AppSnackbarData and an
 * AppSnackbarConfiguration into an AppSnackbar whose callbacks do nothing. The samples vary only
 * the message length, the action label and the configuration.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.snackbar.AppSnackbar
import com.syverix.designsystem.components.snackbar.AppSnackbarConfiguration
import com.syverix.designsystem.components.snackbar.AppSnackbarData
import com.syverix.designsystem.theme.DsTheme
import com.syverix.typography.getBold

@Composable
internal fun SnackbarScreen() {
    // The background comes before verticalScroll, so it fills the whole screen and does not move.
    // The padding comes after verticalScroll, so the 16.dp inset sits inside the scrolled content
    // and scrolls with it.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(DsTheme.colors.surface.primary)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Text("AppSnackbar", style = DsTheme.typography.h2)
        Text(
            text = "MDSL molecule — temporary surface for brief system feedback. " +
                "Inverted surface (no semantic tinting per spec). " +
                "Axes: Configuration × Lines × Close affordance → 10 valid variants.",
            style = DsTheme.typography.body2,
            color = DsTheme.colors.textAndIcon.secondary,
        )
        HorizontalDivider()

        // TextOnly samples pass actionLabel = null and TextAction samples pass a label. The
        // one-line and two-line cases differ only in how long the message is; nothing here sets
        // the number of lines.
        SnackbarSection(label = "Text only · One line") {
            SnackbarRow(
                AppSnackbarData(message = "Saved to drafts", actionLabel = null),
                AppSnackbarConfiguration.TextOnly,
            )
        }
        SnackbarSection(label = "Text only · Two lines") {
            SnackbarRow(
                AppSnackbarData(
                    message = "This page contains unsaved changes. Are you sure you want to close?",
                    actionLabel = null,
                ),
                AppSnackbarConfiguration.TextOnly,
            )
        }
        SnackbarSection(label = "Text & action · One line") {
            SnackbarRow(
                AppSnackbarData(message = "Uploaded successfully", actionLabel = "Open"),
                AppSnackbarConfiguration.TextAction,
            )
        }
        SnackbarSection(label = "Text & action · Two lines") {
            SnackbarRow(
                AppSnackbarData(
                    message = "This page contains unsaved changes. Are you sure you want to close?",
                    actionLabel = "Cancel",
                ),
                AppSnackbarConfiguration.TextAction,
            )
        }
        // Uses the same message as the section above but a longer actionLabel, so the two samples
        // differ only in the width of the action.
        SnackbarSection(label = "Text & longer action · Two lines") {
            SnackbarRow(
                AppSnackbarData(
                    message = "This page contains unsaved changes. Are you sure you want to close?",
                    actionLabel = "Proceed anyway",
                ),
                AppSnackbarConfiguration.TextAction,
            )
        }
    }
}

/** Titled block showing the same sample in the light and the dark theme. */
@Composable
internal fun SnackbarSection(
    label: String,
    content: @Composable () -> Unit,
) {
    // The content lambda goes unchanged to both ThemedSampleSection calls, so each sample is
    // composed twice, first under the Light label with false and then under the Dark label with
    // true.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(label, style = DsTheme.typography.h4.getBold())
        ThemedSampleSection("Light", false, Modifier.fillMaxWidth(), content)
        ThemedSampleSection("Dark", true, Modifier.fillMaxWidth(), content)
    }
}

@Composable
internal fun SnackbarRow(
    data: AppSnackbarData,
    configuration: AppSnackbarConfiguration,
) {
    // onAction and onClose are empty lambdas, so pressing the action or close control changes
    // nothing on this screen. The data and configuration are passed through unchanged.
    AppSnackbar(
        data = data,
        onAction = {},
        onClose = {},
        configuration = configuration,
    )
}
