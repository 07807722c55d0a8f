/*
 * Holds the API base URL and the server address that is given to the mapper.
 */
package com.syverix.carsmultiselect.data.di

data class NetworkConfig(
    val baseUrl: String,
    val serverAddress: String,
)
