package com.aldenex.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

fun <T> Flow<T>.repeatableCollect(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    collector: FlowCollector<T>
) {
    // This outer coroutine lasts until lifecycleScope is cancelled when the owner is destroyed.
    owner.lifecycleScope.launch {
        // Restarts collection each time the owner reaches the given state
        owner.repeatOnLifecycle(state) {
            // Restarted collection can deliver values again, because a StateFlow re-emits its
            // current value.
            this@repeatableCollect.collect(collector)
        }
    }
}

/**
 * Collects [flow] with this owner, as [Flow.repeatableCollect] does.
 */
fun <T> LifecycleOwner.repeatableCollect(
    state: Lifecycle.State,
    flow: Flow<T>,
    collector: FlowCollector<T>
) = flow.repeatableCollect(this, state, collector)
