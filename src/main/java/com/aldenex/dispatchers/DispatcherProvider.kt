/*
 * Abstraction over three coroutine dispatchers, so that another implementation can be supplied.
 */
package com.aldenex.dispatchers

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher
    val main: CoroutineDispatcher
}
