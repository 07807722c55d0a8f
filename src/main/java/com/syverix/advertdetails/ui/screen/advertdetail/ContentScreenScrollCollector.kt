/*
 * Sends OnScrollingDown only for the first positive Int; it then sets the shared BooleanRef, which
 * blocks further events from any collector holding the same ref.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ContentScreenScrollCollector<T>(
    private val hasScrolledDown: Ref.BooleanRef,
    private val onEvent: (AdvertDetailEvent) -> Unit
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (!hasScrolledDown.element && value > 0) {
            hasScrolledDown.element = true
            onEvent(AdvertDetailEvent.OnScrollingDown)
        }
    }
}
