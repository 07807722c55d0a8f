/*
 * Estimates the current server time from the device's default SharedPreferences, which the
 * instance and the companion functions share. set stores the time from the HTTP Date header
 * together with elapsedRealtime at that moment, and now() adds the time elapsed since then. Two
 * more keys hold raw Date-header times on their own. The getters format these back into HTTP date
 * strings, and clearTreeTime resets them to -1.
 */
package com.syverix.core.network.providers

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock.elapsedRealtime
import android.preference.PreferenceManager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Headers

import timber.log.Timber

/**
 * Serves server time
 * @see setFromDateHeader
 * @see Date
 */
@Singleton
class ServerTimeProvider @Inject constructor(
    val context: Context,
) {
    /**
     * Opened lazily on first use; these are the same default preferences the companion functions
     * open from a Context.
     */
    val prefs: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Sets actual time by reading 'Date' header from response headers
     */
    fun setFromDateHeader(headers: Headers) = set(headers)

    /**
     * Returns relative version of server time now.
     * @return 0 if server time is not set
     */
    fun now(): Long {
        // Before any set call there is no reading, so the result is 0 rather than a guess.
        return if (!prefs.contains(SERVER_TIME_TREE)) {
            0L
        } else {
            val serverTime = prefs.getLong(SERVER_TIME_TREE, 0L)
            val localTime = prefs.getLong(SERVER_TIME_TREE_LOCAL, 0L)

            // Example: server time 1_000_000 saved when elapsedRealtime was 5_000; with
            // elapsedRealtime now 8_000 the result is 1_003_000. elapsedRealtime ignores
            // wall-clock changes, so adjusting the device clock does not shift the estimate.
            return serverTime + (elapsedRealtime() - localTime)
        }
    }

    companion object {
        private const val SERVER_TIME_TREE = "server.time"
        private const val SERVER_TIME_TREE_LOCAL = "local.time"

        private const val SERVER_TIME_TREE_V2 = "tree_v2_server.time"
        private const val SERVER_TIME_TREE_LITE = "lite_tree_server.time"

        /**
         * Static form of clearTreeTime for callers that have only a Context; it writes the same
         * two keys.
         */
        fun clearTreeTime(context: Context) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            prefs.edit()
                .putLong(SERVER_TIME_TREE_V2, -1)
                .putLong(SERVER_TIME_TREE_LITE, -1)
                .apply()
        }

        @JvmStatic
        fun now(context: Context): Long {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)

            return if (!prefs.contains(SERVER_TIME_TREE)) {
                0L
            } else {
                val serverTime = prefs.getLong(SERVER_TIME_TREE, 0L)
                val localTime = prefs.getLong(SERVER_TIME_TREE_LOCAL, 0L)

                return serverTime + (elapsedRealtime() - localTime)
            }
        }
    }

    /**
     * Removes every key in the default preferences file, not only the time keys, including
     * anything else stored there.
     */
    fun clear() {
        val edit = prefs.edit()
        edit.clear()
        edit.apply()
    }

    fun clearTreeTime() {
        prefs.edit()
            .putLong(SERVER_TIME_TREE_V2, -1)
            .putLong(SERVER_TIME_TREE_LITE, -1)
            .apply()
    }

    fun set(aHeaders: Headers) {
        // OkHttp parses the header as an HTTP date and returns null if it is missing or cannot be
        // parsed.
        val date = aHeaders.getDate("Date")
        if (date != null) {
            Timber.w("Date header is: %s", date)
            set(date.time)
        } else {
            Timber.w("Date header is null")
        }
    }

    /**
     * Both values go into one edit, so now() always pairs a server time with the elapsedRealtime
     * taken when it was saved; apply updates memory at once and writes to disk in the background.
     */
    fun set(aTimeMillis: Long) {
        val edit = prefs.edit()
        edit.putLong(SERVER_TIME_TREE, aTimeMillis)
        edit.putLong(SERVER_TIME_TREE_LOCAL, elapsedRealtime())
        edit.apply()
    }

    /**
     * Writes only the given key without a local elapsed reading, so now() ignores values stored
     * this way.
     */
    fun setServerTime(key: String, aTimeMillis: Long) {
        val edit = prefs.edit()
        edit.putLong(key, aTimeMillis)
        edit.apply()
    }

    fun getTreeV2ServerTime(): String? {
        return getServerDate(SERVER_TIME_TREE_V2)
    }

    fun getLiteTreeServerTime(): String? {
        return getServerDate(SERVER_TIME_TREE_LITE)
    }

    private fun getServerDate(key: String): String? {
        return when {
            // Both a missing key and a stored 0 give null instead of a formatted date.
            !prefs.contains(key) -> null
            prefs.getLong(key, 0L) == 0L -> null
            else -> {
                val time = prefs.getLong(key, 0L)
                serverTimeFormat(Date(time))
            }
        }
    }

    fun setTreeV2ServerTime(headers: Headers) {
        saveServerTime(headers, SERVER_TIME_TREE_V2)
    }

    fun setLiteTreeServerTime(headers: Headers) {
        saveServerTime(headers, SERVER_TIME_TREE_LITE)
    }

    /**
     * Like set(Headers), but stores the raw header time under the given key only.
     */
    private fun saveServerTime(headers: Headers, key: String) {
        val date = headers.getDate("Date")
        if (date != null) {
            Timber.w("Date header is: %s", date)
            setServerTime(key, date.time)
        } else {
            Timber.w("Date header is null")
        }
    }

    private fun serverTimeFormat(date: Date?): String? {
        if (date == null) return null
        // Builds the HTTP date layout in English, fixed to GMT, which matches the format of the
        // Date header the value came from.
        val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale("EN"))
        format.timeZone = TimeZone.getTimeZone("GMT")
        return format.format(date)
    }

}
