/*
 * Carries one declared tab's settings as an immutable value from the scope's Tab call to whatever
 * reads its items.
 */
package com.syverix.designsystem.components.tabs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

internal data class TabConfig(
    val value: String,
    val label: String,
    val icon: ImageVector?,
    val badge: (@Composable () -> Unit)?,
    val enabled: Boolean,
)
