/*
 * Draws a header row with a bold title on the left and a round sort button on the right that calls
 * the caller's onClick when tapped. The icon's spoken label comes from a string resource, not from
 * the text argument.
 */
package com.syverix.advertreviews.ui.screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.syverix.advertreviews.ui.resources.Res
import com.syverix.advertreviews.ui.resources.reviews_sort_title
import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.arrowsandactions.icSortDescending16
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import org.jetbrains.compose.resources.stringResource

/**
 * A 16 dp icon plus 8 dp padding on each side makes the button 32 dp across.
 */
private val SORT_ICON_SIZE = 16.dp
private val CHIP_PADDING = 8.dp

@Composable
fun SortingRow(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // SpaceBetween only pushes the title and button to opposite ends if the caller's modifier
    // gives the row extra width, such as fillMaxWidth; otherwise they sit side by side.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = text,
            style = MaterialTheme.appTypography.h3.bold,
            color = MaterialTheme.colorScheme.textPrimary
        )

        // Clip comes before background and clickable so the fill and ripple stay inside the
        // circle. Padding comes after clickable so the padded area is also tappable.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.backgroundSecondary)
                .clickable(
                    onClick = onClick
                )
                .padding(CHIP_PADDING)
        ) {
            Icon(
                imageVector = ArrowsAndActions16.icSortDescending16,
                contentDescription = stringResource(Res.string.reviews_sort_title),
                modifier = Modifier.size(SORT_ICON_SIZE),
                tint = MaterialTheme.colorScheme.textPrimary
            )
        }
    }
}
