/*
 * Holds the latest UI state in a MutableStateFlow seeded with defaultState and exposes it
 * read-only, so collectors only see the newest value.
 */
package com.syverix.core

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class UIStateManager<UIState> @Inject constructor(
    defaultState: UIState
) {
    private val _uiState = MutableStateFlow(defaultState)
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    fun push(state: UIState) {
        // tryEmit on a MutableStateFlow always succeeds, and a state equal to the current one
        // produces no new emission.
        _uiState.tryEmit(state)
    }
}
