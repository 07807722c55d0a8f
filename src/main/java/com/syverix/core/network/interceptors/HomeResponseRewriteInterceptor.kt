package com.syverix.core.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Debug-client hook for the home responses. It has no rewrite of its own to apply, so the
 * response goes on as the server sent it.
 */
class HomeResponseRewriteInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
