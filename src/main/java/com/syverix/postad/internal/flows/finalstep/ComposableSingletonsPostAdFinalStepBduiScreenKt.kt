/*
 * Holds one shared composable lambda that emits a full-width 6dp spacer as a lazy list item.
 */
package com.syverix.postad.internal.flows.finalstep

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Being an object, it keeps a single lambda1 instance that every reference shares.
 */
internal object ComposableSingletonsPostAdFinalStepBduiScreenKt {

    // Full-width 6dp spacer emitted as a list item
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.fillMaxWidth().height(6.dp))
    }
}
