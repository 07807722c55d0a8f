package com.syverix.advertdetails.ui.screen.advertdetail

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the scroll offset (Number) to a Boolean (isScrolling = offset > 0).
 */
internal class AdvertDetailScreenScrollingDownMapCollector<T>(
    private val thisUnsafeFlow: FlowCollector<Boolean>
) : FlowCollector<Number> {

    override suspend fun emit(value: Number) {
        // toInt truncates, so an offset of 0.7 counts as not scrolled, and negatives too.
        thisUnsafeFlow.emit(value.toInt() > 0)
    }
}
