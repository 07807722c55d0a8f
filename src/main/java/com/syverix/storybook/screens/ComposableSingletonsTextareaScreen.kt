/*
 * Shows a preview lambda that stacks five AppTextarea variants in one themed, rounded column: an
 * empty field with a placeholder, a filled field, the same field with an error, an outlined
 * read-only field and a disabled field. Every value is a fixed literal and every onValueChange is
 * a no-op, so typing never changes what is shown. Counter strings are written by hand and are not
 * computed from the value.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.syverix.designsystem.components.field.FieldType
import com.syverix.designsystem.components.textarea.AppTextarea
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius
import com.syverix.designsystem.tokens.AppSpacing

val textareaScreenPreview: (@Composable () -> Unit) = @Composable {
    // The clip comes before the background so the fill follows the rounded corners, and the
    // padding comes after it so content sits inside the fill.
    Column(
    modifier = Modifier
        .fillMaxWidth()
        .clip(AppRadius.controlLgShape)
        .background(DsTheme.colors.background.primary)
        .padding(AppSpacing.Core.s4),
    verticalArrangement = Arrangement.spacedBy(AppSpacing.Core.s4),
    horizontalAlignment = Alignment.Start,
) {
    SectionTitle(title = "Dark theme")
    // The counter reads "0 / 300" because the value is empty.
    AppTextarea(
        value = "",
        onValueChange = {},
        counter = "0 / 300",
        placeholder = "Write a description…",
    )
    // The text is exactly 77 characters long, which matches the counter.
    AppTextarea(
        value = "Add a clear description: highlight key features, condition, and any benefits.",
        onValueChange = {},
        counter = "77 / 300",
    )
    // Uses the same value and counter as the textarea above, so the two differ only by error.
    AppTextarea(
        value = "Add a clear description: highlight key features, condition, and any benefits.",
        onValueChange = {},
        counter = "77 / 300",
        error = "Description is too short",
    )
    // No counter is passed here, so this variant shows only the outline type and the read-only
    // flag.
    AppTextarea(
        value = "Add a clear description: highlight key features, condition, and any benefits.",
        onValueChange = {},
        type = FieldType.Outline,
        readOnly = true,
    )
    // Only enabled = false is set here, so the field keeps its default type and shows no counter.
    AppTextarea(
        value = "Add a clear description: highlight key features, condition, and any benefits.",
        onValueChange = {},
        enabled = false,
    )
}
}
