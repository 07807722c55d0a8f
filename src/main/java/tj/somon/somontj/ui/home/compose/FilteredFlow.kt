/*
 * Wraps a Boolean flow so a collector receives only true values: collecting starts the upstream
 * flow and routes each emission through FilteredCollector.
 */
package tj.somon.somontj.ui.home.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        flow.collect(FilteredCollector(collector))
}
