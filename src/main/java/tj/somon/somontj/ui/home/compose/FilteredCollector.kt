package tj.somon.somontj.ui.home.compose

import kotlinx.coroutines.flow.FlowCollector

// Passes only true values on to the wrapped collector.
class FilteredCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    /**
     * False values return Unit without reaching the wrapped collector.
     */
    override suspend fun emit(value: Boolean) = if (value) collector.emit(value) else Unit
}
