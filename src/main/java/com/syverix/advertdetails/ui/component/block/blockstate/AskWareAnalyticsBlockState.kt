/*
 * Bundles an AskWareType value with title, subtitle and button text strings.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class AskWareAnalyticsBlockState(
    val type: AskWareType,
    val title: String,
    val subtitle: String,
    val buttonText: String,
)
