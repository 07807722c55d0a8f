/*
 * Three fixed illustration sizes: 64, 80 and 120 dp.
 */
package com.syverix.designsystem.tokens

import androidx.compose.ui.unit.dp

/**
 * Illustration-size tokens.
 */
object AppIllustration {
    val sm = 64.dp

    val md = 80.dp

    val lg = 120.dp
}
