/*
 * Shows an icon centred above a line of centred text, as a placeholder. The icon is drawn from a
 * vector and tinted only when a colour is given. The text always uses the theme's primary text
 * colour and body2 style, so the icon colour never affects it.
 */
package com.syverix.storybook.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.syverix.icons._24.Card24
import com.syverix.icons._24.card.IcBrokenImageFill
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

/**
 * A null color leaves the vector's own colours untinted. The defaults for color and vector are
 * read at the call site, so the caller's MaterialTheme decides the tint.
 */
@Composable
fun PlaceholderWithText(
    modifier: Modifier = Modifier,
    text: String,
    vector: ImageVector = Card24.IcBrokenImageFill,
    size: Dp = Dimens.iconSize,
    color: Color? = MaterialTheme.colorScheme.iconPrimary,
) {
    // The horizontal padding is chained after the caller's modifier, so it sits inside any size or
    // background the caller set.
    Column(
        modifier = modifier.padding(horizontal = Dimens.size2x),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and only the text is read.
        Image(
            painter = rememberVectorPainter(vector),
            contentDescription = null,
            modifier = Modifier.size(size),
            contentScale = ContentScale.Fit,
            colorFilter = color?.let { ColorFilter.tint(color) },
        )
        // This gap uses the same Dimens.size2x as the side padding.
        Spacer(Modifier.height(Dimens.size2x))
        Text(
            text = text,
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body2,
        )
    }
}
