/*
 * Collects a flow while the owner is at least in the given state, cancelling collection when it
 * drops below and restarting from scratch each time it re-enters.
 */
package tj.somon.somontj.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private suspend fun collectOnLifecycle(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Any?>,
    collector: FlowCollector<Any?>,
) {
    owner.repeatOnLifecycle(state) {
        flow.collect(collector)
    }
}
