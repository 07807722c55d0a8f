/*
 * Builds the two post-ad API service interfaces by passing a base URL and the interface's class to
 * a shared RetrofitClient, with each result marked as a singleton.
 */
package com.syverix.postad.internal.di

import com.syverix.core.network.RetrofitClient
import com.syverix.postad.internal.PostAdApiService
import com.syverix.postad.internal.PostAdApiV2Service

import javax.inject.Singleton

object PostAdProvidesModule {

    @Singleton
    fun provideApiV2Service(
        url: String,
        client: RetrofitClient,
    ): PostAdApiV2Service {
        // The class argument decides which service type createService returns.
        return client.createService(
            url,
            PostAdApiV2Service::class.java,
        )
    }

    @Singleton
    fun provideApiService(
        url: String,
        client: RetrofitClient,
    ): PostAdApiService {
        return client.createService(
            url,
            PostAdApiService::class.java,
        )
    }
}
