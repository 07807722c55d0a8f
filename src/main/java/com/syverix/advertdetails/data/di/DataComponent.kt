/*
 * Builds the advert-details data layer. A Ktorfit instance is made from the shared HttpClient and
 * the base URL in NetworkConfig, an API client is created from it, and mappers and the API are
 * passed into the repository implementations. The provide functions keep no state, so each call
 * constructs new objects. Subclasses choose how to chain the calls and must supply both abstract
 * repository properties.
 */
package com.syverix.advertdetails.data.di

import com.syverix.advertdetails.data.remote.api.AdvertDetailApi
import com.syverix.advertdetails.data.remote.api.createAdvertDetailApi
import com.syverix.advertdetails.data.remote.mapper.AdvertDetailMapper
import com.syverix.advertdetails.data.remote.mapper.BlockMapper
import com.syverix.advertdetails.data.remote.mapper.DrivingLicenseCategoriesMapper
import com.syverix.advertdetails.data.remote.mapper.RecommendationMapper
import com.syverix.advertdetails.data.repository.AdvertDetailRepositoryImpl
import com.syverix.advertdetails.data.repository.RecommendationRepositoryImpl
import com.syverix.advertdetails.domain.repository.AdvertDetailRepository
import com.syverix.advertdetails.domain.repository.RecommendationRepository

import de.jensklingenberg.ktorfit.Ktorfit

import io.ktor.client.HttpClient

/**
 * Both constructor values are public properties so that subclasses can pass them back into
 * provideKtorfit and the repository factory.
 */
abstract class DataComponent(
    val httpClient: HttpClient,
    val networkConfig: NetworkConfig
) {
    // Ktorfit
    fun provideKtorfit(httpClient: HttpClient, networkConfig: NetworkConfig): Ktorfit =
        Ktorfit.Builder()
            .baseUrl(networkConfig.baseUrl)
            .httpClient(httpClient)
            .build()

    // Mappers
    fun provideBlockMapper(): BlockMapper =
        BlockMapper()

    /**
     * AdvertDetailMapper depends on a BlockMapper, so a block mapper has to be built before it.
     */
    fun provideAdvertDetailMapper(blockMapper: BlockMapper): AdvertDetailMapper =
        AdvertDetailMapper(blockMapper)

    fun provideRecommendationMapper(): RecommendationMapper =
        RecommendationMapper()

    fun provideDrivingLicenseCategoriesMapper(): DrivingLicenseCategoriesMapper =
        DrivingLicenseCategoriesMapper()

    // API
    fun provideAdvertDetailApi(ktorfit: Ktorfit): AdvertDetailApi =
        ktorfit.createAdvertDetailApi()

    // Repositories
    abstract val advertDetailRepository: AdvertDetailRepository
    /**
     * Only serverAddress is read from the config here; baseUrl has already reached the API through
     * Ktorfit.
     */
    fun provideAdvertDetailRepository(
        api: AdvertDetailApi,
        mapper: AdvertDetailMapper,
        drivingLicenseCategoriesMapper: DrivingLicenseCategoriesMapper,
        networkConfig: NetworkConfig
    ): AdvertDetailRepository =
        AdvertDetailRepositoryImpl(api, mapper, drivingLicenseCategoriesMapper, networkConfig.serverAddress)

    /**
     * Uses the same AdvertDetailApi type as the detail repository, but with its own
     * RecommendationMapper.
     */
    abstract val recommendationRepository: RecommendationRepository
    fun provideRecommendationRepository(
        api: AdvertDetailApi,
        mapper: RecommendationMapper
    ): RecommendationRepository =
        RecommendationRepositoryImpl(api, mapper)
}
