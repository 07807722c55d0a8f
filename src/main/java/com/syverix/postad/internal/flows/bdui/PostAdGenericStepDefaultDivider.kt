package com.syverix.postad.internal.flows.bdui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * First row of the generic step list: the full-width 6 dp gap held by
 * ComposableSingletonsPostAdBduiScreen.
 */
@Composable
internal fun PostAdGenericStepDefaultDivider() {
    Spacer(modifier = Modifier.fillMaxWidth().height(6.dp))
}
