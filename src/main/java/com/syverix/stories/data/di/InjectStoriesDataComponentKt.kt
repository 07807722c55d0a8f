/*
 * Factory extension, called as StoriesDataComponent::class.create(...), that returns the injected
 * implementation typed as the abstract component. JvmName fixes the name of the JVM class that
 * holds it.
 */
@file:JvmName("InjectStoriesDataComponentKt")

package com.syverix.stories.data.di

import com.syverix.stories.data.network.StoriesNetworkConfig
import com.syverix.stories.data.storage.StoriesCacheStorage
import com.syverix.stories.data.storage.StoriesViewedStorage

import io.ktor.client.HttpClient

import kotlin.reflect.KClass

fun KClass<StoriesDataComponent>.create(
    httpClient: HttpClient,
    networkConfig: StoriesNetworkConfig,
    viewedStorage: StoriesViewedStorage,
    cacheStorage: StoriesCacheStorage,
): StoriesDataComponent {
    // The arguments pass through unchanged.
    return InjectStoriesDataComponent(
        httpClient = httpClient,
        networkConfig = networkConfig,
        viewedStorage = viewedStorage,
        cacheStorage = cacheStorage,
    )
}
