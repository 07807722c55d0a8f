/*
 * Implements OfferDetailApi from a Ktorfit instance's base URL and HttpClient, plus a
 * KtorfitConverterHelper that createOfferDetailApi builds from that instance.
 */
package com.syverix.offerdetails.data.remote.api

import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.client.HttpClient

@Suppress(
    "KotlinRedundantDiagnosticSuppress",
    "REDUNDANT_PROJECTION",
    "UNCHECKED_CAST"
)
internal class _OfferDetailApiImpl(
    private val _baseUrl: String,
    private val _httpClient: HttpClient,
    private val _helper: KtorfitConverterHelper
) : OfferDetailApi
