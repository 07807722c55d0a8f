package com.syverix.presentation

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor

/**
 * Compose's AndroidUiDispatcher.Main lives for the JVM, but Robolectric drops the looper message and frame callback it
 * scheduled when a test ends; its "scheduled" flags then stay set, it never dispatches again, and no Compose screen of
 * a later test in the JVM recomposes. Call [reset] before each test that shows Compose.
 */
object ComposeMainDispatcher {
    fun reset() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(main, false)
        }
    }
}
