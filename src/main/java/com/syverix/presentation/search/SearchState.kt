/*
 * Defines the states sent to the search screen: a persistent `UiState` that passes `false` to
 * `BaseState`, and a one-shot `CloseScreen` that uses the default `true`.
 */
package com.syverix.presentation.search

import com.syverix.domain.SearchResult
import com.aldenex.base.BaseState
import com.xwray.groupie.Group

sealed class SearchState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    data class UiState(
        val items: List<Group> = listOf(),
        val counter: Int = 0,
        val hint: String? = null,
        val title: String? = null,
    ) : SearchState(isSingleAction = false)

    object Effect {
        data class CloseScreen(
            val result: SearchResult
        ) : SearchState()
    }
}
