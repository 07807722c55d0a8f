/*
 * Enumerates leading slot options for an input: two icon variants carrying an ImageVector, or an
 * avatar variant carrying composable content.
 */
package com.syverix.designsystem.components.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

sealed interface AppInputLeading {

    data class Icon24(
        val image: ImageVector,
    ) : AppInputLeading

    data class Icon32(
        val image: ImageVector,
    ) : AppInputLeading

    data class Avatar40(
        val content: @Composable () -> Unit,
    ) : AppInputLeading
}
