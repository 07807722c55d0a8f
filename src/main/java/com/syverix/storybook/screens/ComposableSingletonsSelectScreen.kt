package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.syverix.designsystem.components.field.FieldType
import com.syverix.designsystem.components.select.AppSelect
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius
import com.syverix.designsystem.tokens.AppSpacing
import kotlinx.collections.immutable.persistentListOf

/** Dark-theme section of the select screen, showing each select state. */
internal val lambda1113195599: @Composable () -> Unit = @Composable {
    val spacing = AppSpacing.Core
    // Clip comes before background so the fill stays inside the rounded shape, and padding comes
    // last so the content is inset within it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppRadius.controlLgShape)
            .background(DsTheme.colors.background.primary)
            .padding(spacing.s4),
        verticalArrangement = Arrangement.spacedBy(spacing.s4),
    ) {
        SectionTitle("Dark theme")
        // Every sample here passes an empty onClick, so tapping it never changes the
        // state it demonstrates.
        AppSelect(
            value = null,
            onClick = {},
            label = "Brand",
            placeholder = "Select a brand",
        )
        // Setting expanded keeps this sample open without a tap, matching the state its
        // helper text describes.
        AppSelect(
            value = "Toyota",
            onClick = {},
            label = "Brand",
            supportingText = "Open — active border.",
            expanded = true,
        )
        // This is the empty sample from above plus error text, so the error state can be compared
        // against it.
        AppSelect(
            value = null,
            onClick = {},
            label = "Brand",
            placeholder = "Select a brand",
            errorText = "Please select a value",
        )
        AppSelect(
            value = "Toyota",
            onClick = {},
            label = "Filled",
            type = FieldType.Filled,
        )
        AppSelect(
            value = "Toyota",
            onClick = {},
            label = "Disabled",
            enabled = false,
        )
        AppSelect(
            value = "Toyota",
            onClick = {},
            label = "Read-only",
            readOnly = true,
        )
        // Multi-value select; the label function receives a count of hidden items.
        AppSelect(
            selectedValues = persistentListOf("Toyota", "BMW", "Audi"),
            moreLabel = { "ещё $it" },
            onClick = {},
            label = "Brands",
        )
    }
}
