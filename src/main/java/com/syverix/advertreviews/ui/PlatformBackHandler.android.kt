/*
 * Wraps the AndroidX Compose BackHandler behind a shared back-handling function signature.
 */
package com.syverix.advertreviews.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

@Composable
fun PlatformBackHandler(
    enabled: Boolean = true,
    onBack: () -> Unit
) {
    BackHandler(enabled, onBack)
}
