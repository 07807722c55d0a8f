/*
 * Groups a button's enabled and disabled container and content colors, plus an optional border
 * color that defaults to null.
 */
package com.syverix.designsystem.components.buttons

import androidx.compose.ui.graphics.Color

data class ButtonColorSet(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
    val borderColor: Color? = null,
)
