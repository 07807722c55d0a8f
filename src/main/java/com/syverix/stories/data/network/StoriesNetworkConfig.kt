/*
 * Pairs a base URL string with a showcase string as one immutable value.
 */
package com.syverix.stories.data.network

data class StoriesNetworkConfig(
    val baseUrl: String,
    val showcase: String,
)
