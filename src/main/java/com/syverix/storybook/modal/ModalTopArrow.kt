/*
 * Draws a small, horizontally centered rounded bar in the theme's iconSecondary color. An outer
 * full-width box adds top and bottom padding and centers the bar. The inner box has no content, so
 * the bar's size comes only from its width and height modifiers. The bar's corners are rounded
 * with a 2 dp radius.
 */
package com.syverix.storybook.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syverix.palette.iconSecondary
import com.syverix.storybook.Dimens

@Deprecated("")
@Composable
fun ModalTopArrow(
    modifier: Modifier = Modifier
) {
    // Padding comes after fillMaxWidth and is only vertical, so the full width is kept while space
    // is added above and below the bar.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Dimens.size3x, bottom = Dimens.size2x),
        contentAlignment = Alignment.Center
    ) {
        // Background paints the rounded shape; without it, this empty box would be invisible.
        Box(
            modifier = Modifier
                .width(Dimens.size9x)
                .height(Dimens.size1x)
                .background(
                    MaterialTheme.colorScheme.iconSecondary,
                    RoundedCornerShape(2.dp)
                )
        )
    }
}
