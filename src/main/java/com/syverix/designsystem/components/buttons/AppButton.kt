/*
 * Renders a themed Material 3 button whose colors, border, shape, minimum height, padding and text
 * style are looked up from the type, size and form tokens. AppButton resolves a color set with
 * buttonColors and passes it to Button. It then fills the content slot with either a spinner while
 * loading or DefaultContent. DefaultContent lays out an optional icon, then either the label alone
 * or the label above a subtitle, but AppButton drops the subtitle unless supportsSubtitle accepts
 * the combination. The color and text-style lookups read DsTheme, so they have to run during
 * composition.
 */
package com.syverix.designsystem.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.ButtonForm
import com.syverix.designsystem.tokens.ButtonSize
import com.syverix.designsystem.tokens.ButtonType
import com.syverix.designsystem.tokens.shape
import com.syverix.typography.medium

@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: ButtonType = ButtonType.Primary,
    size: ButtonSize = ButtonSize.LG,
    form: ButtonForm = ButtonForm.Square,
    icon: ImageVector? = null,
    subtitle: String? = null,
    isLoading: Boolean = false,
    enabled: Boolean = true,
) {
    // The same color set feeds the Button colors, the border color and the spinner color, so it is
    // resolved once per composition.
    val colorSet = buttonColors(type)

    // heightIn sets only a minimum, so taller content can grow the button. PaddingValues with only
    // a horizontal value leaves vertical padding at zero, which makes size.height the main source
    // of button height.
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = size.height),
        enabled = enabled,
        shape = form.shape(size),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorSet.containerColor,
            contentColor = colorSet.contentColor,
            disabledContainerColor = colorSet.disabledContainerColor,
            disabledContentColor = colorSet.disabledContentColor
        ),
        border = colorSet.borderColor?.let{
            // A border is drawn only when the color set carries a borderColor. When the button is
            // disabled it switches to the theme's disabled border color, because the disabled
            // colors given to ButtonDefaults cover only the container and the content.
            BorderStroke(
                width = size.outlineBorderWidth,
                color = if (enabled) it else DsTheme.colors.border.disabled
            )
        },
        contentPadding = PaddingValues(horizontal = size.paddingX),
    ) {
        // While loading, the spinner replaces the icon, the label and the subtitle. onClick and
        // enabled are passed through unchanged, so loading alone does not disable the button.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(size.iconSize),
                color = colorSet.contentColor,
                strokeWidth = 2.dp
            )
        } else {
            DefaultContent(
                text = text,
                // The subtitle is only shown for button configurations that support it
                subtitle = if (supportsSubtitle(size, form, type)) subtitle else null,
                icon = icon,
                size = size
            )
        }
    }
}

@Composable
fun DefaultContent(
    text: String,
    subtitle: String?,
    icon: ImageVector?,
    size: ButtonSize,
) {
    // A null content description marks the icon as decorative. The spacer sits inside the same
    // let, so no gap appears when there is no icon.
    icon?.let {
        Icon(it, null, Modifier.size(size.iconSize))
        Spacer(Modifier.width(size.gap))
    }

    // The let returns the Column's Unit result, which is non-null, so the elvis branch runs only
    // when subtitle is null.
    subtitle?.let {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each line is limited to one line and ellipsized. The label keeps its size-based
            // style, while the subtitle always uses captionMd.
            Text(
                text = text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyleFor(size)
            )
            Text(
                text = it,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DsTheme.typography.captionMd
            )
        }
    } ?: Text(
        text = text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyleFor(size),
    )
}

/**
 * For example, LG with Square and Outlined returns true, LG with Square and Ghost returns false,
 * and any MD, SM or XS size returns false whatever the form or type.
 */
fun supportsSubtitle(size: ButtonSize, form: ButtonForm, type: ButtonType): Boolean {
    return size == ButtonSize.LG && form == ButtonForm.Square &&
            (type == ButtonType.Primary || type == ButtonType.Secondary || type == ButtonType.Outlined)
}

@Composable
fun textStyleFor(size: ButtonSize): TextStyle {
    // The when has no else branch, so adding a ButtonSize value without a style here fails to
    // compile.
    return when (size) {
        ButtonSize.LG -> DsTheme.typography.body1.medium
        ButtonSize.MD,
        ButtonSize.SM -> DsTheme.typography.body2.medium

        ButtonSize.XS -> DsTheme.typography.captionMd.medium
    }
}

@Composable
fun buttonColors(type: ButtonType): ButtonColorSet {
    // Every filled type is disabled to background.disabled, while transparent types stay
    // transparent when disabled. All types share textAndIcon.disabled for disabled content.
    return when(type) {
        ButtonType.Primary -> ButtonColorSet(
            containerColor = DsTheme.colors.accent.primary,
            contentColor = DsTheme.colors.textAndIcon.invertedWB,
            disabledContainerColor = DsTheme.colors.background.disabled,
            disabledContentColor = DsTheme.colors.textAndIcon.disabled
        )
        ButtonType.Secondary -> ButtonColorSet(
            containerColor = DsTheme.colors.accent.secondary,
            contentColor = DsTheme.colors.textAndIcon.primary,
            disabledContainerColor = DsTheme.colors.background.disabled,
            disabledContentColor = DsTheme.colors.textAndIcon.disabled
        )
        ButtonType.Negative -> ButtonColorSet(
            containerColor = DsTheme.colors.accent.negative,
            contentColor = DsTheme.colors.textAndIcon.invertedWB,
            disabledContainerColor = DsTheme.colors.background.disabled,
            disabledContentColor = DsTheme.colors.textAndIcon.disabled
        )
        ButtonType.SoftNegative -> ButtonColorSet(
            containerColor = DsTheme.colors.background.tinted.negative,
            contentColor = DsTheme.colors.textAndIcon.onTinted.negative,
            disabledContainerColor = DsTheme.colors.background.disabled,
            disabledContentColor = DsTheme.colors.textAndIcon.disabled
        )
        // This is the only branch that passes a borderColor, which is what makes AppButton draw a
        // border for it.
        ButtonType.Outlined -> ButtonColorSet(
            containerColor = Color.Transparent,
            contentColor = DsTheme.colors.textAndIcon.primary,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = DsTheme.colors.textAndIcon.disabled,
            borderColor = DsTheme.colors.border.default
        )
        ButtonType.Ghost -> ButtonColorSet(
            containerColor = Color.Transparent,
            contentColor = DsTheme.colors.textAndIcon.primary,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = DsTheme.colors.textAndIcon.disabled
        )
        ButtonType.GhostNegative -> ButtonColorSet(
            containerColor = Color.Transparent,
            contentColor = DsTheme.colors.accent.negative,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = DsTheme.colors.textAndIcon.disabled
        )
    }
}
