/*
 * Top-level factory that forwards its client and config unchanged to the KClass create extension
 * and returns the resulting component.
 */
package com.syverix.advertreviews.data.di

import com.syverix.advertreviews.data.network.NetworkConfig
import io.ktor.client.HttpClient

@Suppress("unused")
fun createReviewsDataComponent(
    httpClient: HttpClient,
    networkConfig: NetworkConfig,
): ReviewsDataComponent {
    return ReviewsDataComponent::class.create(
        httpClient = httpClient,
        networkConfig = networkConfig,
    )
}
