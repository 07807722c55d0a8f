/*
 * Draws a single-line outlined button as a Material 3 Button with a 2dp border, where a given tint
 * or else the theme's buttonPrimary colour drives both the button colours and the outline. When
 * disabled, the outline switches to the theme's borderDisable colour. An optional leading icon is
 * followed by a gap equal to the icon size, then the text.
 */
package com.syverix.storybook.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.syverix.palette.borderDisable
import com.syverix.palette.buttonPrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.ButtonIcon
import com.syverix.storybook.components.defaultTextButtonColors
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/**
 * Only text and onClick are required; a bare call gets the theme colour, corners rounded by
 * Dimens.size3x, horizontal padding of Dimens.size4x and a minimum height of Dimens.buttonSize.
 */
@Composable
fun AppOutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    buttonHeight: Dp = Dimens.buttonSize,
    iconVector: ImageVector? = null,
    iconSize: Dp = Dimens.size2x,
    tint: Color? = null,
    textStyle: TextStyle = MaterialTheme.appTypography.body1.medium,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(Dimens.size3x),
    contentPadding: PaddingValues = PaddingValues(horizontal = Dimens.size4x),
    onClick: () -> Unit,
) {
    // A null tint falls back to buttonPrimary, so the button colours and the enabled border come
    // from the same colour.
    val primaryColor = tint ?: MaterialTheme.colorScheme.buttonPrimary
    val colors = defaultTextButtonColors(primaryColor)
    // Even with a tint set, a disabled button draws its outline in borderDisable rather than the
    // tint.
    val border = BorderStroke(
        2.dp,
        if (enabled) tint ?: MaterialTheme.colorScheme.buttonPrimary else MaterialTheme.colorScheme.borderDisable
    )

    // heightIn sets only a minimum, so larger text or padding can make the button taller.
    Button(
        modifier = modifier.heightIn(min = buttonHeight),
        onClick = onClick,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
        contentPadding = contentPadding,
    ) {
        ButtonIcon(icon = iconVector)
        // The gap appears only when there is an icon, so a text-only button starts right at its
        // content padding.
        if (iconVector != null) Spacer(modifier = Modifier.width(iconSize))
        // One line with an ellipsis keeps long labels from wrapping and growing the button's
        // height.
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle
        )
    }
}
