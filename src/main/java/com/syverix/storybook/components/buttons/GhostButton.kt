/*
 * Draws a Material 3 button with a transparent container whose label is one line of text,
 * optionally led by an icon. The container stays transparent whether enabled or not, so only the
 * content color changes.
 */
package com.syverix.storybook.components.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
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

import com.syverix.palette.Transparent
import com.syverix.palette.textPrimary
import com.syverix.palette.textTertiary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.ButtonIcon
import com.syverix.typography.appTypography
import com.syverix.typography.medium

@Composable
fun GhostButton(
    modifier: Modifier = Modifier,
    text: String,
    height: Dp = Dimens.buttonSize,
    icon: ImageVector? = null,
    spacing: Dp = Dimens.size2x,
    contentColor: Color = MaterialTheme.colorScheme.textPrimary,
    textStyle: TextStyle = MaterialTheme.appTypography.body1.medium,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(Dimens.size3x),
    contentPadding: PaddingValues = PaddingValues(horizontal = Dimens.size4x, vertical = 0.dp),
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = height),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = Transparent,
            contentColor = contentColor,
            disabledContainerColor = Transparent,
            disabledContentColor = MaterialTheme.colorScheme.textTertiary
        ),
        contentPadding = contentPadding
    ) {
        ButtonIcon(icon = icon)

        // The gap is added only when an icon is given, so a button with only text has no leading
        // space of the spacing width.
        if (icon != null) {
            Spacer(Modifier.width(spacing))
        }

        // With maxLines of 1 and Ellipsis, long labels are cut off with an ellipsis instead of
        // wrapping.
        Text(
            text = text,
            style = textStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
