/*
 * Runs blocking HTTP calls through one shared OkHttpClient. get and post add the bearer header and
 * parse the JSON reply into the requested class with the shared Gson, while put sends a file with
 * no auth header and returns nothing. All three go through execute, which turns every failure into
 * a SolnetiaException subclass, so callers run them off the main thread and catch one family. init
 * swaps in a client with 30 s connect and 60 s read timeouts and a 10 MB disk cache.
 */
package com.solnetia.core

import android.content.Context
import com.google.gson.Gson
import com.solnetia.common.util.exception.SolnetiaApiException
import com.solnetia.common.util.exception.SolnetiaConnectionTimeoutException
import com.solnetia.common.util.exception.SolnetiaException
import com.solnetia.common.util.exception.SolnetiaNetworkConnectionException
import java.io.File
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * HTTP access to the 3D service: JSON requests with the access token as bearer, and file
 * uploads. Calls block; failures are thrown as SolnetiaException.
 */
internal object SolnetiaNetworkModule {
    val gson = Gson()
    /**
     * Until init runs, requests use this client, with OkHttp's default timeouts and no cache.
     */
    private var client = OkHttpClient()

    fun init(context: Context) {
        client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .cache(Cache(File(context.cacheDir, "solnetia_http"), 10L * 1024 * 1024))
            .build()
    }

    fun <T> get(url: String, accessToken: String, type: Class<T>): T =
        execute(Request.Builder().url(url).header("Authorization", "Bearer $accessToken").build(), type)

    fun <T> post(url: String, accessToken: String, body: Any, type: Class<T>): T = execute(
        Request.Builder().url(url).header("Authorization", "Bearer $accessToken")
            .post(gson.toJson(body).toRequestBody("application/vnd.api+json".toMediaType())).build(),
        type,
    )

    fun put(url: String, file: File, contentType: String) {
        // A null type makes execute return Unit without parsing, so an empty upload reply is fine.
        execute<Unit>(Request.Builder().url(url).put(file.asRequestBody(contentType.toMediaType())).build(), null)
    }

    private fun <T> execute(request: Request, type: Class<T>?): T {
        try {
            client.newCall(request).execute().use { response ->
                val body = response.body.string()
                if (!response.isSuccessful) throw SolnetiaApiException(response.code, response.message)
                @Suppress("UNCHECKED_CAST")
                return if (type == null) Unit as T else gson.fromJson(body, type)
            }
        } catch (e: SolnetiaException) {
            // Caught first so the API error thrown for a failed status passes through unchanged
            // and is not remapped by the branches below.
            throw e
        } catch (e: SocketTimeoutException) {
            // Must come before the IOException catch, because SocketTimeoutException is a subclass
            // of it.
            throw SolnetiaConnectionTimeoutException()
        } catch (e: java.io.IOException) {
            throw SolnetiaNetworkConnectionException()
        }
    }
}
