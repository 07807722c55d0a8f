/*
 * Wraps a flow and re-emits only HomeState.UiState values, dropping every other event; the
 * downstream collector drives collection.
 */
package tj.somon.somontj.ui.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class UiStateFilterFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { event ->
            if (event is HomeState.UiState) collector.emit(event)
        }
    }
}
