package com.syverix.core.network.interceptors

import com.syverix.core.network.providers.LanguageProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks the server for texts in the app's language; without a chosen language no header is sent.
 */
class AcceptLanguageInterceptor(
    private val languageProvider: LanguageProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val language = languageProvider.language
        val request = if (language.isNullOrEmpty()) {
            chain.request()
        } else {
            chain.request().newBuilder().header("Accept-Language", language).build()
        }
        return chain.proceed(request)
    }
}
