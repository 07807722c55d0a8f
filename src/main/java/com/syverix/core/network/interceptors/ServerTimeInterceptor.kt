package com.syverix.core.network.interceptors

import com.syverix.core.network.providers.ServerTimeProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks for the category trees only when they changed: a tree request carries If-Modified-Since with
 * the server time of the tree already stored.
 */
class ServerTimeInterceptor(
    private val serverTimeProvider: ServerTimeProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val path = request.url.encodedPath
        val since = when {
            path.contains("tree_v2") -> serverTimeProvider.getTreeV2ServerTime()
            path.contains("tree_light") -> serverTimeProvider.getLiteTreeServerTime()
            else -> null
        }
        return chain.proceed(
            if (since == null) request else request.newBuilder().header("If-Modified-Since", since).build()
        )
    }
}
