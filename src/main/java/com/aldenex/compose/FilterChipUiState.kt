/*
 * Display state for one filter chip; a null leadingIcon means a text chip.
 */
package com.aldenex.compose

import androidx.compose.ui.graphics.vector.ImageVector

data class FilterChipUiState(
    val text: String?,
    val isSelected: Boolean,
    val showDropdownIcon: Boolean,
    val leadingIcon: ImageVector? = null,
)
