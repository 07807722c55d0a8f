/*
 * Coroutine builders that catch failures from the block and pass them to onError instead of
 * failing the scope. Cancellation still propagates, and finallyBlock runs on every exit.
 */
package com.aldenex.extensions

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Defaults to Dispatchers.Default, so every callback runs there unless another context is given.
 */
inline fun CoroutineScope.launchSafe(
    context: CoroutineContext = Dispatchers.Default,
    noinline onStartLoading: (() -> Unit)? = null,
    crossinline onError: (Throwable) -> Unit = {},
    crossinline finallyBlock: () -> Unit = {},
    start: CoroutineStart = CoroutineStart.DEFAULT,
    crossinline block: suspend CoroutineScope.() -> Unit
): Job = launch(context, start) {
    try {
        // Runs inside the coroutine, so an exception thrown here also reaches onError.
        onStartLoading?.invoke()
        block()
    } catch (e: CancellationException) {
        // Cancellation is propagated rather than reported as an error
        throw e
    } catch (e: Throwable) {
        onError(e)
    } finally {
        finallyBlock()
    }
}

inline fun <T> CoroutineScope.asyncSafe(
    context: CoroutineContext,
    crossinline onError: (Throwable) -> Unit,
    crossinline finallyBlock: () -> Unit,
    start: CoroutineStart,
    crossinline block: suspend CoroutineScope.() -> T
): Deferred<T?> = async(context, start) {
    try {
        block()
    } catch (e: CancellationException) {
        // Cancellation is propagated rather than reported as an error
        throw e
    } catch (e: Throwable) {
        onError(e)
        // A failed block yields null, so callers of await must handle null.
        null
    } finally {
        finallyBlock()
    }
}
