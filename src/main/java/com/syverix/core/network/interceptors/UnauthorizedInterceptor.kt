/*
 * OkHttp interceptor that passes every request on unchanged and reads only the response status. On
 * a 401 it sends a local broadcast whose action is ServerUpdateActionsProvider.tokenExpiredAction,
 * so in-app receivers can react to an expired token.
 */
package com.syverix.core.network.interceptors

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.syverix.core.network.providers.ServerUpdateActionsProvider

import okhttp3.Interceptor
import okhttp3.Response

import timber.log.Timber

class UnauthorizedInterceptor(
    private val context: Context,
    private val serverUpdateActionsProvider: ServerUpdateActionsProvider,
) : Interceptor {

    override fun intercept(aChain: Interceptor.Chain): Response {
        val response = aChain.proceed(aChain.request())
        if (response.code == 401) {
            Timber.v("Unauthorized: interceptor")
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(serverUpdateActionsProvider.tokenExpiredAction))
        }
        // The 401 response still reaches the caller as is; the broadcast neither retries nor
        // replaces it.
        return response
    }
}
