/*
 * Draws a tile that shows how many more photos there are, as a centered "+count" label on a shaped
 * surface. The tile is at least 106 dp wide unless a tighter minimum comes from the caller.
 */
package com.syverix.storybook.components.photos

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

@Composable
fun MorePhotosTile(
    modifier: Modifier = Modifier,
    count: Int,
    shape: Shape = RoundedCornerShape(Dimens.size3x),
    onClick: (() -> Unit)? = null,
) {
    Surface(
        modifier = modifier
            .defaultMinSize(minWidth = 106.dp)
            .clickable { onClick?.invoke() },
        shape = shape,
        color = MaterialTheme.colorScheme.backgroundSecondary,
        tonalElevation = 2.dp,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // A count of 5 shows "+5". Zero shows "+0", since the text is built with no check on
            // the value.
            Text(
                text = "+$count",
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1,
            )
        }
    }
}
