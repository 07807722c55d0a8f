/*
 * Defines the data-layer graph: an HttpClient, NetworkConfig and AppPreferences go in, and
 * provider methods chain them into a SellerCabinetRepository. Ktorfit is built from the client and
 * the formatted base URL, the API is generated from Ktorfit and wrapped by the remote repository,
 * which is then combined with a mapper, a local repository and the preferences. Subclasses decide
 * how these providers are wired.
 */
package com.syverix.sellercabinet.data.di

import com.syverix.sellercabinet.data.remote.api.SellerCabinetApi
import com.syverix.sellercabinet.data.remote.api.createSellerCabinetApi
import com.syverix.sellercabinet.data.remote.mapper.SellerCabinetMapper
import com.syverix.sellercabinet.data.repository.SellerCabinetRepositoryImpl
import com.syverix.sellercabinet.data.repository.local.SellerCabinetLocalRepository
import com.syverix.sellercabinet.data.repository.local.SellerCabinetLocalRepositoryImpl
import com.syverix.sellercabinet.data.repository.remote.SellerCabinetRemoteRepository
import com.syverix.sellercabinet.data.repository.remote.SellerCabinetRemoteRepositoryImpl
import com.syverix.sellercabinet.domain.repository.AppPreferences
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.HttpClient

/**
 * Base data dependency graph.
 */
abstract class DataComponent(
    val httpClient: HttpClient,
    val networkConfig: NetworkConfig,
    val appPreferences: AppPreferences,
) {
    /**
     * Subclasses supply this; it is the graph's only abstract output.
     */
    abstract val sellerCabinetRepository: SellerCabinetRepository

    /**
     * Uses formattedBaseUrl, not baseUrl, so the base URL always ends with a slash.
     */
    fun provideKtorfit(
        httpClient: HttpClient,
        networkConfig: NetworkConfig,
    ): Ktorfit = Ktorfit.Builder()
        .baseUrl(networkConfig.formattedBaseUrl)
        .httpClient(httpClient)
        .build()

    internal fun provideApi(
        ktorfit: Ktorfit,
    ): SellerCabinetApi = ktorfit.createSellerCabinetApi()

    internal fun provideLocalRepository(
    ): SellerCabinetLocalRepository = SellerCabinetLocalRepositoryImpl()

    internal fun provideRemoteRepository(
        api: SellerCabinetApi,
    ): SellerCabinetRemoteRepository = SellerCabinetRemoteRepositoryImpl(api)

    /**
     * Arguments are passed positionally, so their order must match the SellerCabinetRepositoryImpl
     * constructor.
     */
    internal fun provideRepository(
        remoteRepository: SellerCabinetRemoteRepository,
        mapper: SellerCabinetMapper,
        localRepository: SellerCabinetLocalRepository,
        appPreferences: AppPreferences,
    ): SellerCabinetRepository = SellerCabinetRepositoryImpl(
        remoteRepository,
        mapper,
        localRepository,
        appPreferences,
    )
}
