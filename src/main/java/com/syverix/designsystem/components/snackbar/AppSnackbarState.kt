package com.syverix.designsystem.components.snackbar

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Состояние кастомных снекбаров.
 *
 * API (та же идея, что в SnackbarState — suspend, один активный снекбар, очередь):
 * ```
 * val snackbarState = rememberAppSnackbarState()
 * scope.launch {
 *     val result = snackbarState.show(appSnackbarData(...))
 * }
 * ```
 *
 * Хост-композабл [AppSnackbarHost] (см. AppSnackbarHost.kt) берёт
 * это состояние и рисует активный [AppSnackbarData] как [AppSnackbar].
 */
@Stable
class AppSnackbarState {

    /** Текущий активный снекбар + continuation, чтобы завершить show() по переданному результату. */
    internal var currentData: CurrentSnackbar? by mutableStateOf(null)
        /**
         * Only show() assigns this, so the host can only read it.
         */
        private set

    /** Мьютекс гарантирует: в любой момент времени показывается максимум один снекбар. */
    private val mutex = Mutex()

    /**
     * Показать снекбар и приостановить корутину, пока снекбар не будет завершён
     * с результатом [AppSnackbarResult].
     */
    suspend fun show(data: AppSnackbarData): AppSnackbarResult {
        // Callers queue on the mutex, so a later show() waits until the current snackbar finishes.
        return mutex.withLock {
            try {
                // Suspends until CurrentSnackbar.resume is called or the calling coroutine is
                // cancelled.
                suspendCancellableCoroutine { continuation ->
                    currentData = CurrentSnackbar(data, continuation)
                }
            } finally {
                // Runs on both resume and cancellation, so the host stops drawing the finished
                // snackbar.
                currentData = null
            }
        }
    }

    internal class CurrentSnackbar(
        val data: AppSnackbarData,
        private val continuation: CancellableContinuation<AppSnackbarResult>,
    ) {
        private var resumed = false

        /**
         * Only the first result counts; later calls, such as a dismiss after an action, are
         * ignored.
         */
        fun resume(result: AppSnackbarResult) {
            if (resumed) return
            resumed = true
            // Skips resuming a continuation that was already cancelled.
            if (continuation.isActive) continuation.resumeWith(Result.success(result))
        }
    }
}
