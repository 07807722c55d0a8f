/*
 * Holds the server settings, where baseUrl becomes the prefix that each API path is appended to.
 */
package com.syverix.profilereviews.data.network

data class NetworkConfig(
    val baseUrl: String,
    val serverAddress: String,
)
