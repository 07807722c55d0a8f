/*
 * Adds a "device-api-key" header carrying DeviceIdProvider's device id to outgoing OkHttp
 * requests, reading the id again for each request.
 */
package com.syverix.core.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import com.syverix.core.network.providers.DeviceIdProvider

class DeviceInfoInterceptor(private val provider: DeviceIdProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val token = provider.deviceId

        // When the id is null, the request goes on unchanged and gets no header.
        val authRequest = token?.let {
            request.newBuilder()
                .addHeader(HEADER_NAME, token)
                .build()
        } ?: request

        return chain.proceed(authRequest)
    }


    companion object {
        private const val HEADER_NAME = "device-api-key"
    }
}
