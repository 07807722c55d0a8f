/*
 * Frames caller-supplied content in a rounded panel with a caption label above it, under the light
 * or dark DsTheme that isDark selects. The theme wraps the Column, so the surface and label
 * colours read inside it come from the chosen theme.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.theme.DsTheme

@Composable
internal fun ThemedSampleSection(
    label: String,
    isDark: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    DsTheme(darkTheme = isDark) {
        // The modifier order matters here: clip comes before background so the fill gets rounded
        // corners, and padding comes after background so the 12dp inset is filled too.
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(8.dp))
                .background(DsTheme.colors.surface.primary)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = label,
                style = DsTheme.typography.caption,
                color = DsTheme.colors.textAndIcon.secondary,
            )
            // The content goes below the label, with an 8dp gap between them.
            content()
        }
    }
}
