/*
 * Caches a session token for the report API in a SharedPreferences file. getToken returns the
 * stored token, or when none is stored it fetches one from HomeEvaluationApiService and saves it.
 * invalidateToken drops the stored token so the next getToken fetches a new one. One Mutex orders
 * both calls, so concurrent callers wait for a fetch in progress and then read its saved result.
 */
package com.syverix.home_evaluation.report.data

import android.content.Context
import android.content.SharedPreferences

import com.syverix.home_evaluation.data.service.HomeEvaluationApiService

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import tj.somon.somontj.Application

class HomeEvaluationReportTokenManager @Inject constructor(
    private val context: Context,
    private val apiService: HomeEvaluationApiService
) {
    private val mutex = Mutex()
    private val preferences: SharedPreferences by lazy { context.getPreferences() }

    suspend fun getToken(): Result<String> {
        return mutex.withLock {
            val token = preferences.getString(TOKEN_PREFERENCE_KEY, null)

            if (token == null) {
                // No cached token: fetch a new session token and cache it
                return@withLock withContext(Dispatchers.IO) {
                    val response = apiService.getSessionToken()
                    // Only a successful response is saved. On failure nothing is cached and the
                    // failure Result is returned, so the next call tries again.
                    if (response.isSuccess) preferences.edit().putString(
                        TOKEN_PREFERENCE_KEY,
                        response.getOrThrow().token.orEmpty()
                    ).commit()
                    return@withContext response.map { it.token.orEmpty() }
                }
            } else {
                // This is a non-local return out of the inline withLock, and the lock is still
                // released.
                return Result.success(token)
            }

        }
    }

    suspend fun invalidateToken() {
        mutex.withLock {
            return@withLock withContext(Dispatchers.IO) {
                // Writing null removes the key, so getToken's null check takes the fetch path.
                preferences.edit().putString(TOKEN_PREFERENCE_KEY, null).commit()
            }
        }
    }

    companion object {
        private const val TOKEN_PREFERENCE_KEY = "HOME_EVALUATION_REPORT_TOKEN"

        fun Context.getPreferences(): SharedPreferences = getSharedPreferences("HOME_EVALUATION_REPORT_PREFERENCES", 0)

        /**
         * Clears the whole preferences file without taking the mutex, and apply writes it
         * asynchronously.
         */
        fun clear() {
            Application.instance.getPreferences().edit().clear().apply()
        }
    }
}
