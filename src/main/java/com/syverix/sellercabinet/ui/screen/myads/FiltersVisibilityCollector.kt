package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.flow.FlowCollector

private class FiltersVisibilityCollector<T>(
    private val visible: MutableState<Boolean>,
    private val currentItemCount: State<Int>,
    private val currentMinItems: State<Int>,
) : FlowCollector<FiltersScrollSignal> {
    /**
     * Counts are read from State on every emission, so the latest values apply without restarting
     * collection.
     */
    override suspend fun emit(value: FiltersScrollSignal) {
        // Прячем при достаточном контенте, когда пользователь скроллит вперёд;
        // при движении назад, у верхней границы или при малом контенте — показываем;
        // в остальных случаях оставляем как есть.
        visible.value = when {
            // The comparison is strict, so a count equal to currentMinItems still counts as small
            // content and keeps filters shown.
            currentItemCount.value > currentMinItems.value &&
                !value.atTop &&
                !value.scrolledBackward ->
                if (value.scrolledForward) false else visible.value
            else -> true
        }
    }
}
