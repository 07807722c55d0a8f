/*
 * Holds the service base URL; formattedBaseUrl appends a trailing slash when missing.
 */
package com.syverix.publishpromo.data.di

data class NetworkConfig(
    val baseUrl: String,
) {
    internal val formattedBaseUrl: String
        get() = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
}
