/*
 * AppTabs runs its content lambda against an implementation of this scope, and the tabs are
 * declared through Tab calls.
 */
package com.syverix.designsystem.components.tabs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

interface AppTabsScope {
    @Composable
    fun Tab(
        value: String,
        label: String,
        icon: ImageVector? = null,
        badge: (@Composable () -> Unit)? = null,
        enabled: Boolean = true,
    )
}
