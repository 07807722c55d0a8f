/*
 * Marks a type that owns a UIStateManager, which the push, uiState and provideUIState extensions
 * use.
 */
package com.syverix.core

interface WithUIStateManager<UIState> {

    val uiStateM: UIStateManager<UIState>
}
