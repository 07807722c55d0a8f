package com.syverix.postad.internal.flows.finalstep

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * First row of the final step list: the full-width 6 dp gap held by
 * ComposableSingletonsPostAdFinalStepBduiScreenKt.
 */
@Composable
internal fun PostAdGuidelinesBanner() {
    Spacer(Modifier.fillMaxWidth().height(6.dp))
}
