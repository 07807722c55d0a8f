/*
 * Declares the data-layer dependency graph as provider methods: Ktorfit bound to the shared HTTP
 * client and slash-terminated base URL, the promo-plan API built from it, a mapper, and a
 * repository combining the two. Subclasses must supply repository, passing the constructor
 * properties into these providers.
 */
package com.syverix.publishpromo.data.di

import com.syverix.publishpromo.data.remote.api.PromoPlanApi
import com.syverix.publishpromo.data.remote.api.createPromoPlanApi
import com.syverix.publishpromo.data.remote.mapper.PromoPlanMapper
import com.syverix.publishpromo.data.repository.PublishPromoRepositoryImpl
import com.syverix.publishpromo.domain.repository.PublishPromoRepository
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.HttpClient
import me.tatarka.inject.annotations.Provides

internal abstract class PublishPromoDataComponent(
    val httpClient: HttpClient,
    val networkConfig: NetworkConfig,
) {
    abstract val repository: PublishPromoRepository

    /**
     * formattedBaseUrl is used so relative endpoint paths append after the base path instead of
     * replacing its last segment.
     */
    @Provides
    fun provideKtorfit(
        httpClient: HttpClient,
        networkConfig: NetworkConfig,
    ): Ktorfit = Ktorfit.Builder()
        .baseUrl(networkConfig.formattedBaseUrl)
        .httpClient(httpClient)
        .build()

    @Provides
    internal fun provideApi(ktorfit: Ktorfit): PromoPlanApi = ktorfit.createPromoPlanApi()

    @Provides
    internal fun provideMapper(): PromoPlanMapper = PromoPlanMapper()

    @Provides
    internal fun provideRepository(
        api: PromoPlanApi,
        mapper: PromoPlanMapper,
    ): PublishPromoRepository = PublishPromoRepositoryImpl(api, mapper)
}
