/*
 * Builds the elevation set for each theme: light takes the top, floating and bottom presets, and
 * dark takes None everywhere.
 */
@file:JvmName("AppElevationTokensKt")

package com.syverix.designsystem.tokens

fun lightAppElevation(): AppElevationTokens =
    AppElevationTokens(AppElevation.top, AppElevation.floating, AppElevation.bottom)

// Dark theme uses no shadows.
fun darkAppElevation(): AppElevationTokens =
    AppElevationTokens(AppElevation.None, AppElevation.None, AppElevation.None)
