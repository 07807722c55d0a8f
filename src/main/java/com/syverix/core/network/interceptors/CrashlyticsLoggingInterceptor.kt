package com.syverix.core.network.interceptors

import io.sentry.Sentry
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Leaves a breadcrumb of each request and its status for crash reports.
 */
class CrashlyticsLoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        Sentry.addBreadcrumb("${request.method} ${request.url.encodedPath} -> ${response.code}")
        return response
    }
}
