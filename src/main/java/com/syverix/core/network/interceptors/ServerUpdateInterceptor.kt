package com.syverix.core.network.interceptors

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.syverix.core.network.providers.ServerUpdateActionsProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A 504 means the server is being updated: the app is told by a local broadcast, and the response
 * still reaches the caller.
 */
class ServerUpdateInterceptor(
    private val context: Context,
    private val serverUpdateActionsProvider: ServerUpdateActionsProvider,
) : Interceptor {

    override fun intercept(aChain: Interceptor.Chain): Response {
        val response = aChain.proceed(aChain.request())
        if (response.code == 504) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(serverUpdateActionsProvider.updateServerAction))
        }
        return response
    }
}
