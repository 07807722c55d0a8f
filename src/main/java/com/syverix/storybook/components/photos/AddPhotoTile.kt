/*
 * Draws a clickable tile that prompts the user to add a photo, showing an icon with a text label
 * in the top-start corner. The caller's modifier gets the tile shape as a clip before the click
 * handler, so the ripple stays inside the rounded corners.
 */
package com.syverix.storybook.components.photos

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

import com.syverix.icons._24.Card24
import com.syverix.icons._24.card.IcPhotoCameraFill
import com.syverix.palette.backgroundSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.PlaceholderWithText

@Composable
fun AddPhotoTile(
    modifier: Modifier = Modifier,
    text: String,
    iconSize: Dp = Dimens.iconSize,
    icon: ImageVector = Card24.IcPhotoCameraFill,
    shape: Shape = RoundedCornerShape(Dimens.size3x),
    containerColor: Color = MaterialTheme.colorScheme.backgroundSecondary,
    onClick: (() -> Unit)? = null
) {
    // Surface gets no shape of its own, so the clip in the modifier is what rounds it. When
    // onClick is null the tile still takes clicks and shows a ripple but does nothing.
    Surface(
        modifier = modifier.clip(shape).clickable(onClick = { onClick?.invoke() }),
        color = containerColor
    ) {
        // The box only wraps the placeholder, so the content sits at the top-start and does not
        // stretch with the tile.
        Box(
            modifier = Modifier.wrapContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            PlaceholderWithText(text = text, vector = icon, size = iconSize)
        }
    }
}
