/*
 * Models the mutually exclusive display states of an image card as a sealed hierarchy, so an
 * exhaustive when must handle each case.
 */
package com.syverix.designsystem.components.image

import androidx.compose.ui.graphics.vector.ImageVector

sealed interface AppImageCardState {

    /**
     * The title is optional and defaults to null.
     */
    data class Loading(val title: String? = null) : AppImageCardState

    data class Success(val imageUrl: String) : AppImageCardState

    data class Empty(
        val title: String,
        val icon: ImageVector,
    ) : AppImageCardState

    data class Error(
        val title: String,
        val icon: ImageVector,
    ) : AppImageCardState
}
