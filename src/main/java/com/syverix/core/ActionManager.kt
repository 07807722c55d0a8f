/*
 * Passes one-off actions from senders to collectors through a buffered channel, and each action is
 * delivered to only one collector.
 */
package com.syverix.core

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class ActionManager<Action> @Inject constructor() {
    private val _actionEvent = Channel<Action>(Channel.BUFFERED)
    val action: Flow<Action> = _actionEvent.receiveAsFlow()

    /**
     * Suspends while the channel buffer is full until a collector takes an element.
     */
    suspend fun send(action: Action) = _actionEvent.send(action)
}
