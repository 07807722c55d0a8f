/*
 * Wires DataComponent's providers into a concrete SellerCabinetRepository.
 */
package com.syverix.sellercabinet.data.di

import com.syverix.sellercabinet.data.remote.mapper.SellerCabinetMapper
import com.syverix.sellercabinet.domain.repository.AppPreferences
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import io.ktor.client.HttpClient

internal class InjectDataComponent(
    httpClient: HttpClient,
    networkConfig: NetworkConfig,
    appPreferences: AppPreferences,
) : DataComponent(httpClient, networkConfig, appPreferences) {
    /**
     * This is a getter, not a stored value: every read builds a new Ktorfit, API, remote
     * repository, local repository and mapper, so a caller that needs a single instance must keep
     * the result.
     */
    override val sellerCabinetRepository: SellerCabinetRepository
        get() = provideRepository(
            remoteRepository = provideRemoteRepository(
                api = provideApi(
                    ktorfit = provideKtorfit(httpClient, networkConfig)
                )
            ),
            mapper = SellerCabinetMapper(),
            localRepository = provideLocalRepository(),
            appPreferences = appPreferences,
        )
}
