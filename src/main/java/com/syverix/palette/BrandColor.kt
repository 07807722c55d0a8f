/*
 * Composable getters for two brand color resources; colorResource resolves each through the
 * current context's resources during composition.
 */
package com.syverix.palette

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import tj.somon.somontj.palette.R

object BrandColor {
    @Composable
    fun light(): Color = colorResource(R.color.brand_color)

    @Composable
    fun dark(): Color = colorResource(R.color.brand_color_dark)
}
