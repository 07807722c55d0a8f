/*
 * Draws a one-line Material 3 button with an optional leading icon and a label, colored from the
 * app palette for both enabled and disabled states. The colors are resolved from the theme on each
 * composition, then handed to Button along with the shape, padding and minimum height.
 */
package com.syverix.storybook.components.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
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
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.buttonSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textTertiary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.ButtonIcon
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/**
 * Only text and onClick lack defaults, and height acts as a floor rather than a fixed size.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    height: Dp = Dimens.buttonSize,
    icon: ImageVector? = null,
    iconSpacing: Dp = Dimens.size2x,
    containerColor: Color? = null,
    contentColor: Color = MaterialTheme.colorScheme.textPrimary,
    enabled: Boolean = true,
    textStyle: TextStyle = MaterialTheme.appTypography.body1.medium,
    shape: Shape = RoundedCornerShape(Dimens.size3x),
    contentPadding: PaddingValues = PaddingValues(horizontal = Dimens.size4x),
    onClick: () -> Unit,
) {
    // Passing null for containerColor falls back to buttonSecondary, while the disabled colors
    // ignore both caller colors, so a disabled button always shows backgroundTertiary and
    // textTertiary.
    val buttonColors: ButtonColors =
        ButtonDefaults.buttonColors(
            containerColor = containerColor ?: MaterialTheme.colorScheme.buttonSecondary,
            contentColor = contentColor,
            disabledContainerColor = MaterialTheme.colorScheme.backgroundTertiary,
            disabledContentColor = MaterialTheme.colorScheme.textTertiary,
        )

    // heightIn sets only a minimum, so a larger textStyle or padding can make the button taller
    // than height.
    Button(
        modifier = modifier.heightIn(min = height),
        onClick = onClick,
        enabled = enabled,
        shape = shape,
        colors = buttonColors,
        contentPadding = contentPadding,
    ) {
        // ButtonIcon gets the nullable icon directly, so the null check below decides only whether
        // the spacer appears.
        ButtonIcon(icon)
        // Gap between the icon and the label only when an icon is shown
        if (icon != null) {
            Spacer(Modifier.width(iconSpacing))
        }
        // A long label is cut to one line with an ellipsis instead of wrapping and making the
        // button taller.
        Text(
            text = text,
            style = textStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
