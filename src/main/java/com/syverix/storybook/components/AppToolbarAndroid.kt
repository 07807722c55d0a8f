/*
 * Provides a deprecated AppToolbar that takes a drawable resource id and converts it to an
 * ImageVector. It then forwards every argument to the AppToolbar overload that accepts
 * navigationIcon.
 */
package com.syverix.storybook.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

@Composable
@Deprecated("Use the AppToolbar overload taking an ImageVector navigation icon instead.")
fun AppToolbar(
    title: String? = null,
    iconRes: Int? = null,
    actions: @Composable RowScope.() -> Unit = {},
    onNavigationClick: (() -> Unit)? = null,
) {
    AppToolbar(
        title = title,
        navigationIcon = iconRes?.let { ImageVector.vectorResource(id = it) },
        actions = actions,
        onNavigationClick = onNavigationClick,
    )
}
