/*
 * Draws the title as a full-width text row that calls onClick when tapped.
 */
package com.aldenex.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.aldenex.Dimens

/**
 * A full-width tappable row with the source's title.
 */
@Composable
internal fun MediaPickerListItem(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the padded area is part of the tap target and ripple.
    Text(
        text = title,
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.size4x, vertical = Dimens.size3x),
        color = MaterialTheme.colorScheme.textPrimary,
        style = MaterialTheme.appTypography.body1,
    )
}
