/*
 * Bundles one shadow for each of the three elevation slots.
 */
package com.syverix.designsystem.tokens

data class AppElevationTokens(
    val top: AppElevation.Shadow,
    val floating: AppElevation.Shadow,
    val bottom: AppElevation.Shadow
)
