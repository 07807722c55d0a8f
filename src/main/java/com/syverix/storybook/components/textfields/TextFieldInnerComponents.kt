/*
 * Small stateless composables that each draw one piece of decoration: a close icon in a clickable
 * button, placeholder, error, prefix and suffix text, a tinted vector image and an empty caption
 * line. Colors come from the palette getters on MaterialTheme.colorScheme and text styles from
 * getAppTypography, so each follows the theme that wraps its caller.
 */
package com.syverix.storybook.components.textfields

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import com.syverix.palette.getIconSecondary
import com.syverix.palette.getTextNegative
import com.syverix.palette.getTextPrimary
import com.syverix.palette.getTextSecondary
import com.syverix.storybook.Dimens
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcClose
import com.syverix.typography.getAppTypography

/**
 * The caller's onClick runs on tap. The icon's tint is LocalContentColor, so it follows the
 * surrounding content color rather than a palette getter. Its null contentDescription leaves the
 * button without a spoken label.
 */
@Composable
fun ClearButton(onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.padding(start = Dimens.size1x).width(Dimens.size6x).height(Dimens.size6x),
    ) {
        Icon(
            ArrowsAndActions24.IcClose,
            contentDescription = null,
            tint = LocalContentColor.current,
        )
    }
}

@Composable
fun DefaultPlaceHolderText(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.getTextSecondary(),
        style = MaterialTheme.getAppTypography().body1,
    )
}

/**
 * This has the same shape as the placeholder text, but uses the negative text color and the
 * smaller caption style.
 */
@Composable
fun DefaultErrorText(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.getTextNegative(),
        style = MaterialTheme.getAppTypography().caption,
    )
}

/**
 * The default tint is read from the theme at each call that omits it. ColorFilter.tint recolors
 * the vector's drawn pixels with that one color, replacing whatever colors the vector was drawn
 * with.
 */
@Composable
fun IconPrefix(vector: ImageVector, tint: Color = MaterialTheme.colorScheme.getIconSecondary()) {
    Image(
        painter = rememberVectorPainter(vector),
        contentDescription = null,
        modifier = Modifier.size(Dimens.iconSize),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(tint),
    )
}

@Composable
fun DefaultPrefix(text: String, focused: Boolean = false) {
    // The prefix uses the primary text color only while focused is true, and the secondary color
    // otherwise.
    val color = when {
        focused -> MaterialTheme.colorScheme.getTextPrimary()
        else -> MaterialTheme.colorScheme.getTextSecondary()
    }
    Text(
        text = text,
        color = color,
        style = MaterialTheme.getAppTypography().body1,
    )
}

@Composable
fun DefaultSuffix(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.getTextSecondary(),
        style = MaterialTheme.getAppTypography().body2,
    )
}

/** Empty caption-high text that keeps the supporting-text slot's height when no error shows. */
@Composable
fun AppEmptySpace() {
    Text(text = "", style = MaterialTheme.getAppTypography().caption)
}
