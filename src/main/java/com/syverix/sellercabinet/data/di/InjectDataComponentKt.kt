/*
 * Gives DataComponent::class.create(...) as the entry point, returning an InjectDataComponent
 * built from the given dependencies.
 */
package com.syverix.sellercabinet.data.di

import com.syverix.sellercabinet.domain.repository.AppPreferences
import io.ktor.client.HttpClient
import kotlin.reflect.KClass

fun KClass<DataComponent>.create(
    httpClient: HttpClient,
    networkConfig: NetworkConfig,
    appPreferences: AppPreferences,
): DataComponent = InjectDataComponent(httpClient, networkConfig, appPreferences)
