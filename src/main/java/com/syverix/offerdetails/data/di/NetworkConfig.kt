package com.syverix.offerdetails.data.di

/**
 * Contains config parameters to use in data layer
 */
data class NetworkConfig(val baseUrl: String, val serverAddress: String)
