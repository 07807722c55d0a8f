package com.syverix.designsystem.components.fab

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.vector.ImageVector

/** Primary icon action of the FAB bar. */
@Immutable
data class FabBarPrimaryAction(
    val icon: ImageVector,
    val onClick: () -> Unit,
    val contentDescription: String?,
)
