/*
 * Builds Retrofit services on the injected OkHttpClient and Gson. Each call runs through a call
 * factory that rewrites placeholder host and language parts of its URL before OkHttp executes it.
 */
package com.syverix.core.network

import com.google.gson.Gson
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.core.network.result.ResultCallAdapterFactory
import com.syverix.core.network.result.createUnboxingResults
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitClient @Inject constructor(
    private val okHttpClient: OkHttpClient,
    private val languageProvider: LanguageProvider,
    private val gson: Gson,
    private val addressProvider: ServerAddressProvider,
) {

    /**
     * A new Retrofit instance is built on every call, using the injected client.
     */
    fun <S> createService(baseUrl: String, serviceClass: Class<S>) : S {
        return provideApiClient(baseUrl, okHttpClient).createUnboxingResults(serviceClass)
    }

    /**
     * Factories are tried in the order added: scalars before Gson for bodies,
     * ResultCallAdapterFactory before RxJava2 for return types.
     */
    fun provideApiClient(baseUrl: String, okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .callFactory { request ->
                val prefix = if (languageProvider.prefix.isNotEmpty()) {
                    "/${languageProvider.prefix}"
                } else {
                    ""
                }
                // Runs per request, so the current prefix and server address apply to each call.
                val originalUrl = request.url.toString()
                // With prefix "en", __lang__ becomes "/en"; an empty prefix removes it.
                val reassemblyUrl = originalUrl
                    .replace("https://__server__", addressProvider.serverAddress)
                    .replace("__lang__", prefix)
                // okHttpClient here is the method parameter, which shadows the field, so requests
                // run on whichever client the caller passed.
                okHttpClient.newCall(
                    request
                        .newBuilder()
                        .url(reassemblyUrl)
                        .build()
                )
            }
            .build()
}
