package com.syverix.advertreviews.data.network

/**
 * baseUrl is joined directly to paths such as "api/v2/...", so it needs a trailing slash; address
 * is the bare server address it was built from.
 */
data class NetworkConfig(
    val baseUrl: String,
    val address: String,
)
