/*
 * Draws a full-width top app bar: an optional ghost icon button at the start, a weighted middle
 * row holding an optional leading slot and the title column, then optional actions at the end.
 * AppTopAppBar derives padding and shadow from its arguments and lays these pieces out in one Row,
 * while TitleColumn renders the text. Because the middle row takes all spare width, actions stay
 * pinned to the end edge however long the title is.
 */
package com.syverix.designsystem.components.topappbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syverix.designsystem.components.buttons.AppIconButton
import com.syverix.designsystem.components.buttons.IconButtonType
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppSpacing
import com.syverix.designsystem.tokens.ButtonForm
import com.syverix.designsystem.tokens.ButtonSize
import com.syverix.typography.medium

@Composable
fun AppTopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    icon: ImageVector? = null,
    onIconClick: () -> Unit = {},
    iconContentDescription: String? = null,
    leading: (@Composable () -> Unit)? = null,
    actions: @Composable (RowScope.() -> Unit)? = null,
    elevated: Boolean = false,
    statusBarPadding: Boolean = true,
    containerColor: Color = DsTheme.colors.background.primary,
) {
    // Start padding is s1 when the icon button occupies the start edge and s4 when that edge is
    // bare; the end padding on the next line follows the same rule for actions.
    val singleStartPadding = if (icon != null) AppSpacing.Core.s1 else AppSpacing.Core.s4
    val singleEndPadding = if (actions != null) AppSpacing.Core.s1 else AppSpacing.Core.s4

    // When elevated is false, the shadow gets 0.dp, which draws no shadow.
    val effectiveElevation = if (elevated) {
        DsTheme.elevation.top.elevation
    } else {
        0.dp
    }

    // Shadow and background come before statusBarsPadding, so they extend behind the status bar
    // inset. Height and inner padding come after it, so the total height is the inset plus the lg
    // control height.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .shadow(elevation = effectiveElevation)
            .background(containerColor)
            .then(
                if (statusBarPadding) {
                    Modifier.statusBarsPadding()
                } else {
                    Modifier
                }
            )
            .height(DsTheme.spacing.controlHeight.lg)
            .padding(
                start = singleStartPadding,
                top = AppSpacing.Core.s1,
                end = singleEndPadding,
                bottom = AppSpacing.Core.s1
            ),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.Core.s1),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon, onIconClick and iconContentDescription are never used.
        if (icon != null) {
            AppIconButton(
                icon = icon,
                onClick = onIconClick,
                type = IconButtonType.Ghost,
                size = ButtonSize.MD,
                form = ButtonForm.Square,
                contentDescription = iconContentDescription,
            )
        }

        // weight(1f) in the outer RowScope gives this row whatever width is left after the icon
        // and actions are measured.
        Row(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.Core.s2),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leading content sits before the title, spaced s2 apart.
            leading?.invoke()

            TitleColumn(title, subtitle)
        }
        // Actions run with the outer RowScope as receiver, so they can use Row modifiers and are
        // placed after the weighted middle row.
        actions?.invoke(this)
    }
}

// Single-line title with an optional single-line subtitle below it
@Composable
fun RowScope.TitleColumn(
    title: String,
    subtitle: String?,
) {
    // weight(1f) gives the column only the width left after the leading content, and that width is
    // where each line's ellipsis cuts in.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier,
            text = title,
            style = DsTheme.typography.h3.medium,
            color = DsTheme.colors.textAndIcon.primary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        // A null subtitle leaves only the title, which Arrangement.Center then centers vertically.
        if (subtitle != null) {
            Text(
                text = subtitle,
                style = DsTheme.typography.captionMd,
                color = DsTheme.colors.textAndIcon.secondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
