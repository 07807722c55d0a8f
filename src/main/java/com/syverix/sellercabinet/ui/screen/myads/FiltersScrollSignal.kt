/*
 * Bundles three scroll flags: whether at the top and which direction was scrolled.
 */
package com.syverix.sellercabinet.ui.screen.myads

internal data class FiltersScrollSignal(
    val atTop: Boolean,
    val scrolledBackward: Boolean,
    val scrolledForward: Boolean
)
