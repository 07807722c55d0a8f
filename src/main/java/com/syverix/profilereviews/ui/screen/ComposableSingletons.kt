/*
 * Keeps a loading-row composable in an object, so lazy lists reuse one lambda instance and don't
 * build a new one on each composition.
 */
package com.syverix.profilereviews.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.aldenex.Dimens

internal object ComposableSingletons {
// Full-width list item with a centered loading indicator.
val loadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.size4x),
        contentAlignment = Alignment.Center,
    ) {
        // No progress value is given, so the indicator spins until the row is removed.
        CircularProgressIndicator()
    }
}
}
