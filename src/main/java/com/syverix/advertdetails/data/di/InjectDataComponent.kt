/*
 * Makes DataComponent concrete with getters that rebuild the whole chain on every read: Ktorfit,
 * API client, mappers and repository. Reading a repository twice gives two separate instances that
 * share only the HttpClient and NetworkConfig passed to the constructor.
 */
package com.syverix.advertdetails.data.di

import com.syverix.advertdetails.data.remote.api.AdvertDetailApi
import com.syverix.advertdetails.domain.repository.AdvertDetailRepository
import com.syverix.advertdetails.domain.repository.RecommendationRepository

import io.ktor.client.HttpClient

import kotlin.reflect.KClass

class InjectDataComponent(
    httpClient: HttpClient,
    networkConfig: NetworkConfig
) : DataComponent(
    httpClient = httpClient,
    networkConfig = networkConfig
) {
    // Каждое обращение создаёт новые экземпляры
    val advertDetailApi: AdvertDetailApi
        get() = provideAdvertDetailApi(provideKtorfit(httpClient, networkConfig))

    /**
     * Reads advertDetailApi, so every access also builds a new Ktorfit and API client.
     */
    override val advertDetailRepository: AdvertDetailRepository
        get() = provideAdvertDetailRepository(
            advertDetailApi,
            provideAdvertDetailMapper(provideBlockMapper()),
            provideDrivingLicenseCategoriesMapper(),
            networkConfig
        )

    /**
     * Each read builds its own API client, separate from the one inside advertDetailRepository.
     */
    override val recommendationRepository: RecommendationRepository
        get() = provideRecommendationRepository(advertDetailApi, provideRecommendationMapper())
}

/**
 * Фабричная функция для создания DataComponent.
 */
fun KClass<DataComponent>.create(
    httpClient: HttpClient,
    networkConfig: NetworkConfig
): DataComponent = InjectDataComponent(httpClient = httpClient, networkConfig = networkConfig)
