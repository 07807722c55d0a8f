/*
 * Draws a circular icon button with a close glyph that calls onClick when tapped. The caller's
 * modifier comes first. End padding follows, then a transparent circular background, a fixed size
 * and a clip, so the tap ripple stays inside the circle.
 */
package com.syverix.inappwebview.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icClose
import com.syverix.palette.transparent
import com.aldenex.Dimens

@Composable
internal fun CloseButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // 100 percent rounding gives a circular button
    val shape = RoundedCornerShape(100)
    // Padding comes before size, so the end inset sits outside the Dimens.size8x circle rather
    // than shrinking it.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .padding(end = Dimens.size4x)
            .background(
                color = transparent,
                shape = shape
            )
            .size(Dimens.size8x)
            .clip(shape),
    ) {
        // A null contentDescription marks the glyph as decorative, so no label is announced for
        // it.
        Icon(imageVector = ArrowsAndActions24.icClose, contentDescription = null, modifier = Modifier)
    }
}
