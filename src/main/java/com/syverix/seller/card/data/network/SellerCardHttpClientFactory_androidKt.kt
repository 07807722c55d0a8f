/*
 * Derives the seller-card HTTP client from the app-wide Ktor client, obtained through a Hilt entry
 * point. It adds JSON decoding with sellerCardJson and a language header, and each call returns a
 * new client.
 */
package com.syverix.seller.card.data.network

import com.syverix.core.network.KtorClientEntryPoint
import dagger.hilt.android.EntryPointAccessors
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.serialization.kotlinx.json.json

fun createPlatformHttpClient(platformContext: PlatformContext): HttpClient {
    val entryPoint = EntryPointAccessors.fromApplication(
        platformContext.androidContext,
        KtorClientEntryPoint::class.java,
    )
    // Read once when the client is created, so later language changes do not reach this client.
    val language = entryPoint.languageProvider().language
    return entryPoint.ktorHttpClient().config {
        install(ContentNegotiation) {
            json(sellerCardJson)
        }
        defaultRequest {
            // When language is null, no Accept-Language header is added.
            language?.let { header("Accept-Language", it) }
        }
    }
}
