/*
 * A plain factory function that builds the data component from a client and a config through the
 * KClass create extension.
 */
package com.syverix.profilereviews.data.di

import com.syverix.profilereviews.data.network.NetworkConfig

import io.ktor.client.HttpClient

fun createProfileReviewsDataComponent(
    httpClient: HttpClient,
    networkConfig: NetworkConfig,
): ProfileReviewsDataComponent = ProfileReviewsDataComponent::class.create(httpClient, networkConfig)
