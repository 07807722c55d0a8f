/*
 * Carries a section header action's label, click handler, optional icon and icon side, which
 * defaults to right.
 */
package com.syverix.designsystem.components.sectionheader

import androidx.compose.ui.graphics.vector.ImageVector

data class AppSectionHeaderAction(
    val label: String,
    val onClick: () -> Unit,
    val icon: ImageVector? = null,
    val iconPosition: AppSectionHeaderIconPosition = AppSectionHeaderIconPosition.Right
)
