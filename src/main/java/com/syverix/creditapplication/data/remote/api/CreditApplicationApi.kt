/*
 * Wraps the two credit-application HTTP calls on a shared Ktor client. getForm sends a GET for one
 * bank and advert and decodes the reply into CreditFormResponseDto, while submitApplication POSTs
 * a request DTO for a bank.
 */
package com.syverix.creditapplication.data.remote.api

import com.syverix.creditapplication.data.remote.dto.CreditApplicationRequestDto
import com.syverix.creditapplication.data.remote.dto.CreditFormResponseDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType

class CreditApplicationApi(private val httpClient: HttpClient) {

    suspend fun getForm(
        bankCode: String,
        advertId: Int,
        lang: String?,
    ): CreditFormResponseDto =
        httpClient.get("/api/v2/apps/credit-application/$bankCode/$advertId") {
            // The Accept-Language header is sent only when lang is non-null; otherwise the request
            // carries no language header.
            lang?.let { header("Accept-Language", it) }
        }.body()

    /**
     * Returns the raw HttpResponse unread, leaving status checks and body parsing to the caller.
     */
    suspend fun submitApplication(
        bankCode: String,
        request: CreditApplicationRequestDto,
        lang: String?,
    ): HttpResponse =
        httpClient.post("/api/v2/apps/credit-application/$bankCode") {
            // The JSON content type is set before setBody so the request DTO is serialized as
            // JSON.
            contentType(ContentType.Application.Json)
            lang?.let { header("Accept-Language", it) }
            setBody(request)
        }
}
