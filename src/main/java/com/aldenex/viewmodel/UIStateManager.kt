package com.aldenex.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds a screen's UI state, starting from [defaultState]; subclasses fix the state type and its
 * default.
 */
open class UIStateManager<UIState>(defaultState: UIState) {
    private val _uiState = MutableStateFlow(defaultState)
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    fun push(state: UIState) {
        _uiState.value = state
    }
}
