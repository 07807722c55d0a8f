package com.syverix.designsystem.components.fab

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.vector.ImageVector

/** A labelled action button of the FAB bar. */
@Immutable
data class FabBarAction(
    val icon: ImageVector,
    val label: String,
    val onClick: () -> Unit,
    val contentDescription: String? = null,
)
