/*
 * Finishes a messenger verification session and resolves redirect links on one background thread.
 * Both public calls return a SingleLiveEvent at once and post the outcome later. redirectOf is the
 * shared step: it makes a single request without following redirects and returns the Location
 * target. completeSession then reads error, state and code from that target and checks the state
 * against the one stored in IPConfiguration.
 */
package com.cyteto.mobile.sdk.im.data

import android.content.Context
import android.net.Uri
import com.cyteto.mobile.sdk.android.IPConfiguration
import com.cyteto.mobile.sdk.android.NetworkDns
import com.cyteto.mobile.sdk.android.exception.CellularException
import com.cyteto.mobile.sdk.android.model.IMSession
import com.cyteto.mobile.sdk.android.request.API_TYPE
import com.cyteto.mobile.sdk.android.request.AuthRequest
import com.cyteto.mobile.sdk.android.response.AuthResponse
import com.cyteto.mobile.sdk.im.util.SingleLiveEvent
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Server side of the messenger verification. Requests run on a background thread, resolve through
 * NetworkDns and do not follow redirects: the answer is the redirect's target.
 */
class SessionDataSource {
    /**
     * One thread: requests run one at a time in the order they were submitted.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Asks the authorization endpoint to complete the session; its redirect to the app's
     * redirect_uri carries the code and the request's state (or an error).
     */
    fun completeSession(context: Context, session: IMSession): SingleLiveEvent<SessionResponse> {
        // Returned before the request runs; the value arrives later through postValue.
        val result = SingleLiveEvent<SessionResponse>()
        val config = IPConfiguration.getInstance()
        executor.execute {
            val response = runCatching {
                // A missing setting throws inside runCatching and is posted as a failed response.
                val endpoint = config.AUTHORIZATION_URL ?: throw CellularException("No authorization URL")
                val redirectUri = config.REDIRECT_URI ?: throw CellularException("No redirect URI")
                val builder = AuthRequest.Builder(endpoint).setClientId(config.CLIENT_ID).setRedirectUri(redirectUri)
                builder.apiType = API_TYPE.AUTH
                // A null session id is sent as an empty session_id.
                builder.addQueryParam("session_id", session.sessionId.orEmpty())
                // The URI from AuthRequest is fetched once; a non-redirect answer counts as a
                // failure.
                val location = redirectOf(builder.build().toUri(context).toString())
                    ?: throw CellularException("No redirect from the authorization endpoint")
                val uri = Uri.parse(location)
                // An error parameter wins even when a code is present.
                uri.getQueryParameter("error")?.let { throw CellularException(it) }
                val state = uri.getQueryParameter("state")
                // A null stored state matches only a redirect that carries no state, since null
                // equals null.
                if (state != config.getCurrentState()) throw CellularException("State mismatch")
                AuthResponse(uri.getQueryParameter("code"), state)
            }
            // Failures other than CellularException are wrapped, keeping their message and cause.
            result.postValue(
                response.fold(
                    { SessionResponse(true, it, null) },
                    { SessionResponse(false, null, it as? CellularException ?: CellularException(it.message, it)) },
                )
            )
        }
        return result
    }

    /** Where the URL redirects to; the URL itself when it does not redirect or cannot be reached. */
    fun getRedirectLink(context: Context, url: String): SingleLiveEvent<String> {
        val result = SingleLiveEvent<String>()
        // Any exception, or an answer that is not a redirect, posts the input URL unchanged.
        executor.execute { result.postValue(runCatching { redirectOf(url) }.getOrNull() ?: url) }
        return result
    }

    private fun redirectOf(url: String): String? {
        val config = IPConfiguration.getInstance()
        // A new client per call picks up the current timeouts from IPConfiguration.
        val client = OkHttpClient.Builder()
            .dns(NetworkDns.getInstance())
            .followRedirects(false)
            .followSslRedirects(false)
            .connectTimeout(config.AUTH_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(config.AUTH_READ_TIMEOUT, TimeUnit.MILLISECONDS)
            .build()
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isRedirect) return null
            // A relative Location such as /cb?code=1 is resolved against the request's scheme and
            // host; the raw header is returned if it cannot be resolved.
            return response.header("Location")?.let { response.request.url.resolve(it)?.toString() ?: it }
        }
    }
}
