/*
 * Implementers expose their UIStateManager so the uiState, push and provideUIState extensions can
 * reach it.
 */
package com.aldenex.viewmodel

interface WithUIStateManger<UIState> {

    val uiStateM: UIStateManager<UIState>
}
