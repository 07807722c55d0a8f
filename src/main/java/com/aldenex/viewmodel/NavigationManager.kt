package com.aldenex.viewmodel

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Carries one-shot navigation events from a view model to its screen. Events sent before the
 * screen collects wait in the buffer, and each event reaches a single collector.
 */
open class NavigationManager<NavEvent> @Inject constructor() {
    private val _navigation = Channel<NavEvent>(Channel.BUFFERED)
    val navigation: Flow<NavEvent> = _navigation.receiveAsFlow()

    fun navigate(event: NavEvent) {
        _navigation.trySend(event)
    }
}
