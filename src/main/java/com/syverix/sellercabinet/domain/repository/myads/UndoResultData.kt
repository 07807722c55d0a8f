/*
 * Outcome of undoAction: number of restored items, an expired token, or an error.
 */
package com.syverix.sellercabinet.domain.repository.myads

sealed class UndoResultData {
    data class Success(val restoredCount: Int) : UndoResultData()

    data object Expired : UndoResultData()

    data class Error(val message: String) : UndoResultData()
}
