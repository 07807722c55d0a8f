/*
 * Draws an icon-only Material3 button whose colors, outline, shape, padding and icon size all come
 * from a type, a ButtonSize and a ButtonForm. iconButtonColors turns the type into an
 * IconButtonColorSet read from DsTheme. AppIconButton passes that set to
 * ButtonDefaults.buttonColors and builds a border only when the set has a borderColor. Both
 * functions are composable because they read theme colors.
 */
package com.syverix.designsystem.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.ButtonForm
import com.syverix.designsystem.tokens.ButtonSize
import com.syverix.designsystem.tokens.shape

/**
 * The button is square because size.height is applied to both width and height. The form then
 * picks the corner shape for that size.
 */
@Composable
fun AppIconButton(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: IconButtonType = IconButtonType.Primary,
    size: ButtonSize = ButtonSize.MD,
    form: ButtonForm = ButtonForm.Square,
    contentDescription: String? = null,
    enabled: Boolean = true,
) {
    val colors: IconButtonColorSet = iconButtonColors(type)

    // Only types with a border color get an outline; it switches to the disabled color when the button is disabled.
    val border = colors.borderColor?.let {
        BorderStroke(size.outlineBorderWidth, if (enabled) it else DsTheme.colors.border.disabled)
    }

    // contentPadding is set to size.iconButtonPadding in place of Material's default button
    // padding, which would otherwise leave too little room for the icon in a small square.
    Button(
        modifier = modifier.size(size.height),
        enabled = enabled,
        onClick = onClick,
        shape = form.shape(size),
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.containerColor,
            contentColor = colors.contentColor,
            disabledContainerColor = colors.disabledContainerColor,
            disabledContentColor = colors.disabledContentColor,
        ),
        border = border,
        contentPadding = PaddingValues(size.iconButtonPadding),
    ) {
        // With the default null contentDescription, the icon gets no accessibility label, so
        // callers should pass one when the button has no visible text.
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(size.iconSize),
        )
    }
}

/**
 * The when covers every IconButtonType, so adding a type forces a new branch. Only Outlined sets
 * borderColor, so it is the only type that AppIconButton draws with a border.
 */
@Composable
fun iconButtonColors(type: IconButtonType): IconButtonColorSet {
    return when (type) {
        IconButtonType.Primary -> IconButtonColorSet(
            containerColor = DsTheme.colors.accent.primary,
            contentColor = DsTheme.colors.textAndIcon.invertedWB,
            disabledContainerColor = DsTheme.colors.background.disabled,
            disabledContentColor = DsTheme.colors.textAndIcon.disabled,
        )
        IconButtonType.Secondary -> IconButtonColorSet(
            containerColor = DsTheme.colors.accent.secondary,
            contentColor = DsTheme.colors.textAndIcon.primary,
            disabledContainerColor = DsTheme.colors.background.disabled,
            disabledContentColor = DsTheme.colors.textAndIcon.disabled,
        )
        IconButtonType.Outlined -> IconButtonColorSet(
            containerColor = Color.Transparent,
            contentColor = DsTheme.colors.textAndIcon.primary,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = DsTheme.colors.textAndIcon.disabled,
            borderColor = DsTheme.colors.border.default,
        )
        // Ghost uses a transparent container in both states, so only the content color changes
        // when it is disabled.
        IconButtonType.Ghost -> IconButtonColorSet(
            containerColor = Color.Transparent,
            contentColor = DsTheme.colors.textAndIcon.primary,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = DsTheme.colors.textAndIcon.disabled,
        )
        // Overlay reuses its enabled colors for the disabled state, so a disabled Overlay button
        // looks the same as an enabled one.
        IconButtonType.Overlay -> IconButtonColorSet(
            containerColor = DsTheme.colors.background.overlay,
            contentColor = DsTheme.colors.textAndIcon.whiteApplied,
            disabledContainerColor = DsTheme.colors.background.overlay,
            disabledContentColor = DsTheme.colors.textAndIcon.whiteApplied,
        )
    }
}
