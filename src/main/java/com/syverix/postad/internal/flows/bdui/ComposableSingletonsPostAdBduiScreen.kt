/*
 * A shared composable lambda that draws a full-width, 6 dp high spacer for use as a lazy-list
 * item.
 */
package com.syverix.postad.internal.flows.bdui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Held as one top-level value, so every caller shares the same lambda instance.
 */
internal val `lambda$18722945`: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(6.dp))
}
