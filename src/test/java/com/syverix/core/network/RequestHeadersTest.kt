/*
 * Sends one request through an OkHttpClient holding the app's AcceptLanguageInterceptor and
 * AuthorizationInterceptor, each given an inline provider. It records the request that reaches the
 * last interceptor. That interceptor answers by itself, so no network is used and the recorded
 * request has every header the two interceptors added.
 */
package com.syverix.core.network

import com.syverix.core.network.interceptors.AcceptLanguageInterceptor
import com.syverix.core.network.interceptors.AuthorizationInterceptor
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.TokenProvider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The headers the server needs: the user's token and the app's language, each only when there is one. */
class RequestHeadersTest {

    private fun send(token: String?, language: String?): Request {
        var sent: Request? = null
        // Added last, it sees the request after both header interceptors, and it returns a 200
        // with an empty body without calling proceed.
        val server = Interceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        }
        val client = OkHttpClient.Builder()
            .addInterceptor(AcceptLanguageInterceptor(object : LanguageProvider {
                override val language = language
                // prefix is "" when language is null.
                override val prefix = language.orEmpty()
            }))
            .addInterceptor(AuthorizationInterceptor(object : TokenProvider {
                override fun getToken() = token
            }))
            .addInterceptor(server)
            .build()
        // execute runs the whole chain on this thread, and close releases the response.
        client.newCall(Request.Builder().url("http://127.0.0.1/api/items/").build()).execute().close()
        // sent is set by the time execute returns, so the !! holds.
        return sent!!
    }

    @Test
    fun signedInUserSendsTokenAndLanguage() {
        val request = send(token = "abc123", language = "ru")
        assertEquals("Token abc123", request.header("Authorization"))
        assertEquals("ru", request.header("Accept-Language"))
    }

    @Test
    fun noTokenAndNoLanguageSendNeitherHeader() {
        // An empty token leads to no Authorization header, just as a null language leads to no
        // Accept-Language header.
        val request = send(token = "", language = null)
        assertNull(request.header("Authorization"))
        assertNull(request.header("Accept-Language"))
    }
}
