/*
 * Lets callers write DataComponent::class.create(...) to get an InjectDataComponent built from the
 * given client, config and session parameters.
 */
@file:JvmName("InjectDataComponentKt")

package com.syverix.carsmultiselect.data.di

import io.ktor.client.HttpClient
import kotlin.reflect.KClass

fun KClass<DataComponent>.create(
    httpClient: HttpClient,
    networkConfig: NetworkConfig,
    sessionParams: MultiselectSessionParams,
): DataComponent = InjectDataComponent(httpClient, networkConfig, sessionParams)
