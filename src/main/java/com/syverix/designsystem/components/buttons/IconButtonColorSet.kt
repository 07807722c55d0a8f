/*
 * Holds the colors iconButtonColors resolves for AppIconButton, where a null borderColor means the
 * button gets no border.
 */
package com.syverix.designsystem.components.buttons

import androidx.compose.ui.graphics.Color

data class IconButtonColorSet(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
    val borderColor: Color? = null,
)
