/*
 * Draws a thin horizontal rule: an empty box that is Dimens.size1dp tall and filled with a colour,
 * which defaults to the theme's border colour.
 */
package com.syverix.storybook.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.syverix.palette.borderDefault
import com.syverix.storybook.Dimens

@Composable
fun Separator(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.borderDefault,
) {
    // No width is set here, so the caller's modifier must supply one, for example fillMaxWidth.
    Box(
        modifier = modifier
            .height(Dimens.size1dp)
            .background(color)
    )
}
