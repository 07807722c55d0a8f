package com.syverix.advertreviews.data.network

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * The reviews module's own Ktor client. Error statuses throw ResponseException (expectSuccess),
 * which the repository turns into typed errors. A token goes out as the app's
 * "Authorization: Token …" header; the app has no header for clientId, so it is not sent.
 * Bodies are logged only in debug.
 */
fun createHttpClient(
    baseUrl: String,
    accessToken: String?,
    clientId: String?,
    isDebug: Boolean,
): HttpClient = HttpClient(OkHttp) {
    expectSuccess = true
    install(ContentNegotiation) {
        json(
            Json {
                ignoreUnknownKeys = true
                isLenient = true
                coerceInputValues = true
                explicitNulls = false
            }
        )
    }
    defaultRequest {
        url(baseUrl)
        accessToken?.takeIf { it.isNotEmpty() }?.let { header("Authorization", "Token $it") }
    }
    if (isDebug) {
        install(Logging) { level = LogLevel.BODY }
    }
}
