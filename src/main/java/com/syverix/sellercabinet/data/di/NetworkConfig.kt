/*
 * Holds the API base URL and exposes it with a guaranteed trailing slash.
 */
package com.syverix.sellercabinet.data.di

data class NetworkConfig(
    val baseUrl: String,
) {
    internal val formattedBaseUrl: String
        get() = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
}
