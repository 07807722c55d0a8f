/*
 * Declares how the profile reviews data layer is assembled. The HTTP client and network config
 * held by the component feed a Ktorfit instance, which yields the API, while a URI validation use
 * case feeds the mapper. The repository combines the API and the mapper and is exposed through the
 * abstract profileReviewsRepository, which a subclass must implement by calling these providers in
 * that order.
 */
package com.syverix.profilereviews.data.di

import com.syverix.inappwebview.data.repository.InAppWebViewRepositoryImpl
import com.syverix.inappwebview.domain.usecase.ValidateUriUseCase
import com.syverix.profilereviews.data.network.NetworkConfig
import com.syverix.profilereviews.data.remote.api.ProfileReviewsApi
import com.syverix.profilereviews.data.remote.api.createProfileReviewsApi
import com.syverix.profilereviews.data.remote.mapper.ProfileReviewsMapper
import com.syverix.profilereviews.data.repository.ProfileReviewsRepositoryImpl
import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository

import de.jensklingenberg.ktorfit.Ktorfit

import io.ktor.client.HttpClient

import me.tatarka.inject.annotations.Provides

abstract class ProfileReviewsDataComponent(
    val httpClient: HttpClient,
    val networkConfig: NetworkConfig,
) {
    /**
     * Takes the client and config as parameters rather than reading the constructor fields, so the
     * caller decides which values reach the builder.
     */
    @Provides
    fun provideKtorfit(
        httpClient: HttpClient,
        networkConfig: NetworkConfig,
    ): Ktorfit = Ktorfit.Builder()
        .baseUrl(networkConfig.baseUrl)
        .httpClient(httpClient)
        .build()

    /**
     * Each call makes a new validator over a new InAppWebViewRepositoryImpl.
     */
    @Provides
    fun provideValidateUri(): ValidateUriUseCase =
        ValidateUriUseCase(InAppWebViewRepositoryImpl())

    @Provides
    fun provideMapper(validateUri: ValidateUriUseCase): ProfileReviewsMapper =
        ProfileReviewsMapper(validateUri)

    @Provides
    fun provideApi(ktorfit: Ktorfit): ProfileReviewsApi =
        ktorfit.createProfileReviewsApi()

    @Provides
    fun provideRepository(
        api: ProfileReviewsApi,
        mapper: ProfileReviewsMapper,
    ): ProfileReviewsRepository = ProfileReviewsRepositoryImpl(api, mapper)

    abstract val profileReviewsRepository: ProfileReviewsRepository
}
