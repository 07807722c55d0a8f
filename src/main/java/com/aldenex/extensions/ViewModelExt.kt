/*
 * Coroutine helpers that start work in viewModelScope, which is cancelled when the view model is
 * cleared. launch defaults to Dispatchers.IO and async to the inherited context, and both delegate
 * to launchSafe and asyncSafe. delayInUi runs its block on the main dispatcher after a wait.
 */
package com.aldenex.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun ViewModel.launch(
    context: CoroutineContext = Dispatchers.IO,
    onStartLoading: (() -> Unit)? = null,
    onError: (Throwable) -> Unit = {},
    finallyBlock: () -> Unit = {},
    block: suspend CoroutineScope.() -> Unit
) = viewModelScope.launchSafe(context, onStartLoading, onError, finallyBlock, block = block)

fun <T> ViewModel.async(
    context: CoroutineContext = EmptyCoroutineContext,
    onError: (Throwable) -> Unit = {},
    finallyBlock: () -> Unit = {},
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T
) =
    viewModelScope.asyncSafe(context, onError, finallyBlock, start, block)

fun ViewModel.delayInUi(delayMillis: Long, block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(Dispatchers.Main) {
        // Catching Exception also catches CancellationException, so cancelling the Job during the
        // wait ends it quietly without running the block.
        try {
            delay(delayMillis)
        } catch (e: Exception) {
            return@launch
        }
        try {
            block()
        } catch (e: Exception) {
            // errors from the delayed block are ignored
        }
    }
