package com.syverix.core.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Debug-client tap: logs the JSON bodies of responses (up to 64 KB) without consuming them.
 */
class JsonResponseTapInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.body?.contentType()?.subtype == "json") {
            Timber.tag("JsonTap").v("%s %s", response.request.url, response.peekBody(64 * 1024L).string())
        }
        return response
    }
}
