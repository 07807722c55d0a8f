package com.posthog.android.internal.errortracking

import android.content.Context

/**
 * Tiny SharedPreferences-backed store for the largest native report timestamp emitted so far.
 */
internal class NativeCrashWatermarkStore(context: Context) {
    private val preferences =
        context.getSharedPreferences(NATIVE_CRASH_PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Returns 0 when nothing was stored, so any positive timestamp exceeds it.
     */
    fun get(): Long = preferences.getLong(NATIVE_CRASH_LAST_CAPTURED_TIMESTAMP_KEY, 0L)

    /**
     * Stores the value as given, even when it is smaller than the current one.
     */
    fun advance(timestamp: Long) {
        // commit() writes synchronously
        preferences.edit().putLong(NATIVE_CRASH_LAST_CAPTURED_TIMESTAMP_KEY, timestamp).commit()
    }

    companion object {
        private const val NATIVE_CRASH_PREFS_NAME = "posthog-native-crash"

        private const val NATIVE_CRASH_LAST_CAPTURED_TIMESTAMP_KEY = "lastCapturedTimestamp"
    }
}
