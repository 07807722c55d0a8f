/*
 * Records tabs declared inside the scope as data rather than drawing them.
 */
package com.syverix.designsystem.components.tabs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

internal class AppTabsScopeImpl : AppTabsScope {
    val items = mutableListOf<TabConfig>()

    @Composable
    override fun Tab(
        value: String,
        label: String,
        icon: ImageVector?,
        badge: (@Composable () -> Unit)?,
        enabled: Boolean,
    ) {
        // Appends on every call, so a tab declared twice is listed twice, kept in call order.
        items += TabConfig(value, label, icon, badge, enabled)
    }
}
