/*
 * Sends log text two ways: addRecord publishes events to flow collectors, log writes text through
 * Log.d.
 */
package com.velvinex.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

object UiLogger {

    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Default settings keep no replay, so events emitted with no active collector are lost.
     */
    private val _logs = MutableSharedFlow<UiLogEvent>()
    val logs = _logs as SharedFlow<UiLogEvent>

    fun addRecord(title: String, message: String, canBeCopied: Boolean = false) {
        // Each record emits in its own IO coroutine, so callers never wait, but arrival order may
        // differ.
        scope.launch {
            _logs.emit(UiLogEvent(title, message, canBeCopied))
        }
    }

    fun log(log: String) {
        val chunks = log.chunked(4000) // written in pieces of at most 4000 characters
        for (chunk in chunks) {
            Log.d(chunk)
        }
    }
}
