/*
 * Implements the fuel prices API on a shared HttpClient: each method builds a GET request, joins
 * the base URL with a relative path, adds the Accept-Language header, then lets the converter
 * helper run it and decode the body into the typeInfo type.
 */
package com.syverix.fuelprices.data.remote.api

import com.syverix.fuelprices.data.remote.dto.FuelMetaResponseDto
import com.syverix.fuelprices.data.remote.dto.FuelPricesResponseDto
import de.jensklingenberg.ktorfit.http.Header
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.client.HttpClient
import io.ktor.client.request.headers
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo

@Suppress("UNCHECKED_CAST")
internal class _FuelPricesApiImpl(
    val _baseUrl: String,
    val _httpClient: HttpClient,
    val _helper: KtorfitConverterHelper,
) : FuelPricesApi {
public override suspend fun getCurrentPrices(@Header("Accept-Language") language: String):
        FuelPricesResponseDto {
    val _status = _helper.suspendRequest<FuelPricesResponseDto?>(_httpClient, { method = HttpMethod.parse(method =
            "GET")
        url {
            // The URL is plain string joining, so the base URL must end with a slash for the path
            // to become its own segment.
            this.takeFrom(_baseUrl + "prices/latest")
        }

        headers {
            this.append("Accept-Language", language)
        }

    }, typeInfo<FuelPricesResponseDto>())
    // A null result from the helper makes !! throw a NullPointerException.
    return _status!!
}

public override suspend fun getMeta(@Header("Accept-Language") language: String):
        FuelMetaResponseDto {
    val _status = _helper.suspendRequest<FuelMetaResponseDto?>(_httpClient, { method = HttpMethod.parse(method =
            "GET")
        url {
            this.takeFrom(_baseUrl + "meta")
        }

        headers {
            this.append("Accept-Language", language)
        }

    }, typeInfo<FuelMetaResponseDto>())
    return _status!!
}
}
