/*
 * Renders a Material 3 button in one of two layouts, chosen by whether `subtext` is non-null. With
 * subtext, a centered column stacks a title row over a second line, which is either a small
 * spinner or the subtext. Without subtext, the content is either one larger spinner or an optional
 * icon followed by the label. Colors come from the theme unless `color` overrides the container,
 * and `height` is only a minimum, so the two-line layout can grow taller.
 */
package com.syverix.storybook.components.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

import com.syverix.palette.backgroundTertiary
import com.syverix.palette.brandColor
import com.syverix.palette.buttonPrimary
import com.syverix.palette.greyscale500
import com.syverix.palette.textInverted
import com.syverix.palette.textTertiary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.ButtonIcon
import com.syverix.typography.appTypography
import com.syverix.typography.medium

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    subtext: String? = null,
    isLoading: Boolean = false,
    height: Dp = Dimens.buttonSize,
    icon: ImageVector? = null,
    iconResource: DrawableResource? = null,
    iconSpacing: Dp = Dimens.size2x,
    color: Color? = null,
    contentColor: Color = MaterialTheme.colorScheme.textInverted,
    textStyle: TextStyle = MaterialTheme.appTypography.body1.medium,
    subtextStyle: TextStyle? = null,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(Dimens.size3x),
    contentPadding: PaddingValues = PaddingValues(horizontal = Dimens.size4x),
    onClick: () -> Unit,
) {
    // `buttonColors` takes its arguments by position: container, content, disabled container,
    // disabled content. A null `color` falls back to the theme's `buttonPrimary`, and a disabled
    // button always uses `backgroundTertiary` and `textTertiary`. `isLoading` changes only the
    // content, so `enabled` and `onClick` still apply while loading.
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = height),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            color ?: MaterialTheme.colorScheme.buttonPrimary,
            contentColor,
            MaterialTheme.colorScheme.backgroundTertiary,
            MaterialTheme.colorScheme.textTertiary
        ),
        contentPadding = contentPadding
    ) {
        // Any non-null subtext, even an empty string, selects the two-line layout. In this layout
        // `iconResource` is never drawn and `subtextStyle` is used.
        if (subtext != null) {
            Column(
                Modifier.padding(vertical = Dimens.size1x),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // `ButtonIcon` gets `icon` even when it is null, but the spacing after it is
                    // added only for a non-null icon.
                    ButtonIcon(
                        icon = icon,
                    )
                    if (icon != null) {
                        Spacer(modifier = Modifier.width(iconSpacing))
                    }
                    Text(
                        text = text,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = textStyle
                    )
                }
                // While loading, only the second line becomes a 20dp spinner tinted with
                // `contentColor` at 80% alpha, and the title row stays visible. Both branches add
                // the same `size1x` gap, so the spacing above the second line does not change.
                if (isLoading) {
                    Spacer(modifier = Modifier.size(Dimens.size1x))
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = contentColor.copy(alpha = 0.8f),
                        strokeWidth = 2.dp
                    )
                } else {
                    Spacer(modifier = Modifier.size(Dimens.size1x))
                    Text(
                        text = subtext,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = subtextStyle ?: MaterialTheme.appTypography.body2.medium.copy(
                            color = contentColor.copy(alpha = 0.8f)
                        )
                    )
                }
            }
        } else {
            // Without subtext, loading replaces both icon and label with a 32dp spinner. Its
            // colors come from `brandColor` and `greyscale500`, not from `contentColor`.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = brandColor(MaterialTheme.colorScheme),
                    trackColor = greyscale500
                )
            } else {
                // The vector icon wins over the drawable: if both `icon` and `iconResource` are
                // given, only `icon` is shown. Each icon is followed by an `iconSpacing` gap.
                if (icon != null) {
                    ButtonIcon(
                        icon = icon,
                    )
                    Spacer(modifier = Modifier.width(iconSpacing))
                } else if (iconResource != null) {
                    // With a null `contentDescription`, the drawable icon is not described on its
                    // own; it is drawn at `size6x`.
                    Icon(
                        painterResource(iconResource),
                        contentDescription = null,
                        modifier = Modifier.size(Dimens.size6x)
                    )
                    Spacer(modifier = Modifier.width(iconSpacing))
                }
                // The label is kept to one line, and longer text ends in an ellipsis rather than
                // wrapping.
                Text(
                    text = text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle
                )
            }
        }
    }
}
