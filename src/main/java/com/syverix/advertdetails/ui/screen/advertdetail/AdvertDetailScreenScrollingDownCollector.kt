/*
 * Forwards only true values from a Boolean flow as OnScrollingDown events; false is dropped, and
 * each repeated true sends another event.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import kotlinx.coroutines.flow.FlowCollector

internal class AdvertDetailScreenScrollingDownCollector<T>(
    private val onEvent: (AdvertDetailEvent) -> Unit
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            onEvent(AdvertDetailEvent.OnScrollingDown)
        }
    }
}
