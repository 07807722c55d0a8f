/*
 * Sends one scrolling-down event the first time a collected index goes above zero, recording this
 * in a shared boolean ref.
 */
package tj.somon.somontj.ui.advertdetailredesign

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

private class OnScrollingDownCollector(
    private val hasScrolledDown: Ref.BooleanRef,
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Once the ref is set, all later values are ignored, including for other collectors
        // sharing the same ref.
        if (!hasScrolledDown.element && value > 0) {
            hasScrolledDown.element = true
            onEvent(AdvertDetailRedesignEvent.OnScrollingDown)
        }
    }
}
