package com.syverix.storybook.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The toolbar with an [ImageVector] navigation icon, as AppToolbarAndroid.kt and the screens that
 * pass `navigationIcon` / `onNavigationClick` call it; it draws the same bar as the `icon` /
 * `onBackClick` overload. [navigationIcon] has no default, so a call without it still picks the
 * other overload.
 */
@Suppress("DEPRECATION")
@Composable
fun AppToolbar(
    title: String? = null,
    subtitle: String? = null,
    navigationIcon: ImageVector?,
    titleTestTag: String? = null,
    subtitleTestTag: String? = null,
    navigationTestTag: String? = null,
    actions: @Composable RowScope.() -> Unit = {},
    onNavigationClick: (() -> Unit)? = null,
) {
    AppToolbar(
        title = title,
        subtitle = subtitle,
        icon = navigationIcon,
        titleTestTag = titleTestTag,
        subtitleTestTag = subtitleTestTag,
        iconTestTag = navigationTestTag,
        actions = actions,
        onBackClick = onNavigationClick,
    )
}
