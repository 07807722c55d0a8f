/*
 * Outcome of bulk hide or delete: an affected count and optional undo token, or an error.
 */
package com.syverix.sellercabinet.domain.repository.myads

sealed class BulkActionResultData {
    data class Success(val affectedCount: Int, val undoToken: String?) : BulkActionResultData()

    data class Error(val message: String) : BulkActionResultData()
}
