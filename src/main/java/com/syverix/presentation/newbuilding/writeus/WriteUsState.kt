/*
 * Defines the states the write-us screen can render; each state is built on BaseState with an
 * isSingleAction flag.
 */
package com.syverix.presentation.newbuilding.writeus

import com.aldenex.base.BaseState
import com.xwray.groupie.Group

sealed class WriteUsState(isSingleAction: Boolean) : BaseState(isSingleAction) {
    /**
     * Passes false for isSingleAction; an empty list and a counter of 0 are the defaults.
     */
    data class UiState(val items: List<Group> = listOf(), val counter: Int = 0) : WriteUsState(false)
}
