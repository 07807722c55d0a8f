/*
 * Exposes a Number flow as a Boolean flow by collecting the source through the mapping collector,
 * so each value becomes toInt() > 0 and 0.7 gives false.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AdvertDetailScreenScrollingDownMappedFlow(
    private val thisUnsafeTransform: Flow<Number>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        thisUnsafeTransform.collect(AdvertDetailScreenScrollingDownMapCollector<Number>(collector))
    }
}
