package com.syverix.advertreviews.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

@Composable
actual fun PlatformBackHandler(
    enabled: Boolean,
    onBack: () -> Unit
) {
    // When enabled is false, back presses pass to the next handler.
    BackHandler(enabled, onBack)
}
