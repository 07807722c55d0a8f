package com.syverix.core.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import com.syverix.core.network.providers.TokenProvider

/**
 * Sends the user's token as "Authorization: Token <token>". isDebugMode is taken for the debug
 * client; the header is the same in both.
 */
class AuthorizationInterceptor(
    private val tokenProvider: TokenProvider?,
    private val isDebugMode: Boolean = false,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A null provider or token becomes empty. An empty token sends the request without
        // Authorization.
        val token = tokenProvider?.getToken().orEmpty()

        val authRequest = if (token.isNotEmpty()) {
            request.newBuilder()
                .addHeader("Authorization", "Token $token")
                .build()
        } else {
            request
        }

        return chain.proceed(authRequest)
    }
}
