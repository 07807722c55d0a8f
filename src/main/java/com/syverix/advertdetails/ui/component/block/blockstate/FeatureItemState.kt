/*
 * A key and value string pair, marked @Immutable for Compose stability.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

import androidx.compose.runtime.Immutable

@Immutable
data class FeatureItemState(val key: String, val value: String)
