/*
 * Draws the app's filled buttons on top of Material 3 Button, using palette colors, typography and
 * Dimens sizes. AppButton and AppTextButton each fix their height through the given modifier and
 * lay out an optional leading icon, drawn by ButtonIcon, followed by a text label. AppButton can
 * also replace that content with a spinner while loading. ButtonIcon draws nothing for a null
 * icon, so callers may pass null freely.
 */
package com.syverix.storybook.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.syverix.palette.Greyscale500
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.brandColor
import com.syverix.palette.textInverted
import com.syverix.palette.textTertiary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.medium

@Composable
@Deprecated("")
fun AppButton(
    modifier: Modifier = Modifier,
    text: String,
    height: Dp = Dimens.buttonSize,
    icon: ImageVector? = null,
    iconSpacing: Dp = 8.dp,
    containerColor: Color? = null,
    contentColor: Color = MaterialTheme.colorScheme.textInverted,
    textStyle: TextStyle = MaterialTheme.appTypography.body1.medium,
    enabled: Boolean = true,
    loading: Boolean = false,
    shape: Shape = RoundedCornerShape(Dimens.size3x),
    contentPadding: PaddingValues = PaddingValues(horizontal = Dimens.size4x),
    onClick: () -> Unit
) {
    // A null containerColor falls back to the brand color. Disabled state always uses the tertiary
    // background and text colors, whatever colors were passed.
    Button(
        onClick = onClick,
        modifier = modifier.height(height),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor ?: MaterialTheme.colorScheme.brandColor(),
            contentColor = contentColor,
            disabledContainerColor = MaterialTheme.colorScheme.backgroundTertiary,
            disabledContentColor = MaterialTheme.colorScheme.textTertiary
        ),
        contentPadding = contentPadding
    ) {
        // Loading only swaps the content and does not disable the button, so onClick still fires
        // unless enabled is false.
        if (loading) {
            // The fixed 32dp spinner is drawn inside the height set above and is not scaled to it.
            CircularProgressIndicator(
                modifier = Modifier.size(32.dp),
                color = MaterialTheme.colorScheme.brandColor(),
                trackColor = Greyscale500
            )
        } else {
            ButtonIcon(icon)
            // The spacer is emitted even when icon is null, so a label without an icon is still
            // offset by iconSpacing, 8dp by default.
            Spacer(modifier = Modifier.width(iconSpacing))
            Text(text = text, style = textStyle)
        }
    }
}

@Composable
fun AppTextButton(
    modifier: Modifier = Modifier,
    text: String,
    height: Dp = Dimens.buttonSize,
    icon: ImageVector? = null,
    enabled: Boolean = true,
    containerColor: Color? = null,
    textStyle: TextStyle = MaterialTheme.appTypography.body1.medium,
    contentPadding: PaddingValues = PaddingValues(horizontal = Dimens.size4x),
    onClick: () -> Unit
) {
    // Unlike AppButton, this uses the theme's small shape and has no loading state.
    Button(
        onClick = onClick,
        modifier = modifier.height(height),
        enabled = enabled,
        shape = MaterialTheme.shapes.small,
        colors = defaultTextButtonColors(containerColor),
        contentPadding = contentPadding
    ) {
        // No spacer separates icon and text here, so they sit directly side by side.
        ButtonIcon(icon)
        Text(text = text, style = textStyle)
    }
}


@Composable
fun ButtonIcon(
    icon: ImageVector? = null,
    size: Dp = Dimens.size6x,
    modifier: Modifier = Modifier
) {
    if (icon != null) {
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the button's text.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = modifier.size(size)
        )
    }
}
