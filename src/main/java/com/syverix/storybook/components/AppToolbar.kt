/*
 * Renders a Material 3 top app bar with an optional one-line title and subtitle stacked in a
 * column, an optional navigation icon button and caller-supplied actions. The color parameters are
 * passed into TopAppBarDefaults.topAppBarColors, and iconColor tints both the navigation icon and
 * the action icons. Each test tag is applied only when it is non-null, and the bar height is set
 * to Dimens.size14x.
 */
package com.syverix.storybook.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

/**
 * Marked deprecated with an empty message, so callers get a warning that names no replacement.
 */
@Deprecated("")
@Composable
fun AppToolbar(
    title: String? = null,
    subtitle: String? = null,
    icon: ImageVector? = null,
    backgroundColor: Color = MaterialTheme.colorScheme.backgroundPrimary,
    titleColor: Color = MaterialTheme.colorScheme.textPrimary,
    iconColor: Color = MaterialTheme.colorScheme.iconPrimary,
    titleTestTag: String? = null,
    subtitleTestTag: String? = null,
    iconTestTag: String? = null,
    actions: @Composable RowScope.() -> Unit = {},
    onBackClick: (() -> Unit)? = null,
) {
    TopAppBar(
        title = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null title emits nothing, so a lone subtitle moves to the top of the column.
                // The title has no explicit color, so it takes titleContentColor, which is
                // titleColor.
                title?.let {
                    Text(
                        modifier = if (titleTestTag != null) Modifier.testTag(titleTestTag) else Modifier,
                        text = title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.appTypography.h3,
                    )
                }
                // The subtitle's color is fixed to textSecondary, so titleColor never changes it.
                // Like the title, it is clipped to one line and ends with an ellipsis.
                subtitle?.let {
                    Text(
                        modifier = if (subtitleTestTag != null) Modifier.testTag(subtitleTestTag) else Modifier,
                        text = it,
                        color = MaterialTheme.colorScheme.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.appTypography.caption,
                    )
                }
            }
        },
        navigationIcon = {
            icon?.let {
                // The button exists only when icon is non-null, so onBackClick alone shows
                // nothing. With an icon but a null onBackClick, the button still shows and clicks
                // do nothing.
                IconButton(
                    onClick = {
                        onBackClick?.invoke()
                    },
                    modifier = if (iconTestTag != null) Modifier.testTag(iconTestTag) else Modifier,
                ) {
                    // The icon is tinted by navigationIconContentColor, which is iconColor.
                    Icon(
                        imageVector = it,
                        contentDescription = null,
                    )
                }
            }
        },
        actions = actions,
        expandedHeight = Dimens.size14x,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = backgroundColor,
            navigationIconContentColor = iconColor,
            titleContentColor = titleColor,
            actionIconContentColor = iconColor
        ),
    )
}
