/*
 * Pairs an icon and its content description with a click callback.
 */
package com.syverix.designsystem.components.image

import androidx.compose.ui.graphics.vector.ImageVector

data class ImageCardAction(
    val icon: ImageVector,
    val contentDescription: String,
    val onClick: () -> Unit,
)
