/*
 * Ktor wrapper for the seller-card endpoints: a profile fetch, a paged items fetch on the same
 * profile path, and three favorite-search calls keyed by a path query parameter. Profile and item
 * responses are decoded into DTOs through the client's content negotiation. The favorite-search
 * calls return the raw response, so the caller reads its status or body.
 */
package com.syverix.seller.card.data.remote.api

import com.syverix.seller.card.data.remote.dto.SellerItemsPageResponseDto
import com.syverix.seller.card.data.remote.dto.SellerProfileResponseDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse

class SellerCardApi(
    private val httpClient: HttpClient,
) {
    suspend fun getSellerProfile(
        userId: Int,
        page: Int? = null,
        pageSize: Int? = null,
        sort: String? = null,
        filters: Map<String, String> = emptyMap(),
    ): SellerProfileResponseDto {
        // page, page_size and sort are sent only when non-null. Each filter entry becomes its own
        // query parameter, so mapOf("brand" to "x") adds brand=x.
        return httpClient.get("/api/v2/apps/users/$userId/profile/") {
            page?.let { parameter("page", it) }
            pageSize?.let { parameter("page_size", it) }
            sort?.let { parameter("sort", it) }
            filters.forEach { (key, value) ->
                parameter(key, value)
            }
        }.body()
    }

    suspend fun getSellerItems(
        userId: Int,
        page: Int,
        pageSize: Int? = null,
        sort: String? = null,
        filters: Map<String, String> = emptyMap(),
    ): SellerItemsPageResponseDto {
        // Same path as the profile call, but page is always sent and the body is decoded as an
        // items page.
        return httpClient.get("/api/v2/apps/users/$userId/profile/") {
            parameter("page", page)
            pageSize?.let { parameter("page_size", it) }
            sort?.let { parameter("sort", it) }
            filters.forEach { (key, value) ->
                parameter(key, value)
            }
        }.body()
    }

    suspend fun checkFavoriteSearch(
        path: String,
    ): HttpResponse {
        // Sends path as a query parameter, with no request body.
        return httpClient.post("/api/v2/spa/users/favorite-searches/get/") {
            parameter("path", path)
        }
    }

    suspend fun deleteFavoriteSearch(
        path: String,
    ): HttpResponse {
        return httpClient.delete("/api/v2/spa/users/favorite-searches/delete/") {
            parameter("path", path)
        }
    }

    suspend fun saveFavoriteSearch(
        path: String,
    ): HttpResponse {
        return httpClient.post("/api/v2/spa/users/favorite-searches/save/") {
            parameter("path", path)
        }
    }
}
