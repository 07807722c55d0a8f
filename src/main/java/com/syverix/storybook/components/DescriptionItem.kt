/*
 * Shows one string in the design system's primary text color and body2 style.
 */
package com.syverix.storybook.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.syverix.designsystem.theme.DsTheme

@Composable
fun DescriptionItem(
    modifier: Modifier = Modifier,
    value: String,
) {
    // No maxLines is set, so the ellipsis appears only when the caller's modifier constrains the
    // text's size.
    Text(
        text = value,
        modifier = modifier,
        color = DsTheme.colors.textAndIcon.primary,
        overflow = TextOverflow.Ellipsis,
        style = DsTheme.typography.body2,
    )
}
