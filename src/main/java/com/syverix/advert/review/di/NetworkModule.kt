/*
 * Builds the Gson and the Retrofit ReviewApi for review requests. The API's call factory rewrites
 * each request URL just before it runs, filling the server and language placeholders from the two
 * providers, so the base URL can hold placeholders instead of a real host.
 */
package com.syverix.advert.review.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.syverix.advert.review.data.api.ReviewApi
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.core.network.result.ResultCallAdapterFactory
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object NetworkModule {

    /**
     * serializeNulls makes null fields go out as JSON null instead of being left out.
     */
    @Singleton
    fun provideReviewGson(builder: GsonBuilder): Gson = builder
        .serializeNulls()
        .create()

    @Singleton
    fun provideReviewApi(
        url: String,
        okHttpClient: OkHttpClient,
        gson: Gson,
        languageProvider: LanguageProvider,
        addressProvider: ServerAddressProvider
    ): ReviewApi = Retrofit.Builder()
        .baseUrl(url)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttpClient)
        .callFactory {
            val uri = run {
                // The providers are read for every request, so a changed language or server
                // applies without rebuilding the API. A prefix of "en" turns "__lang__" into
                // "/en", and an empty prefix removes the placeholder.
                val prefix = languageProvider.prefix.let {
                    if (it.isNotEmpty()) "/$it" else ""
                }
                it.url.toString()
                    .replace("https://__server__", addressProvider.serverAddress)
                    .replace("__lang__", prefix)
            }

            okHttpClient.newCall(it.newBuilder().url(uri).build())
        }
        .build()
        .create(ReviewApi::class.java)

}
