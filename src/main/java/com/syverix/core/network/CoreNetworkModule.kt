/*
 * Supplies the app-wide networking singletons through Hilt: an on-disk HTTP cache, a Gson setup,
 * OkHttp builders and a client, and a Ktor client. The cache is built from the FileProvider's
 * cache directory and passed into every OkHttp builder and client here, so they all share one
 * response store. The finished OkHttpClient is assembled with a device info loader attached, while
 * both builder bindings get null for it. The Ktor client runs on that finished OkHttpClient, so
 * Ktor calls share its configuration.
 */
package com.syverix.core.network

import android.content.Context
import co.touchlab.kermit.Logger as KermitLogger
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.bdui.network.ViewTypeDeserializer
import com.syverix.core.network.deserializer.DateDeserializer
import com.syverix.core.network.providers.AppVersionProvider
import com.syverix.core.network.providers.ChuckerProvider
import com.syverix.core.network.providers.DebugModeProvider
import com.syverix.core.network.providers.DeviceIdProvider
import com.syverix.core.network.providers.DeviceInfoLoaderProvider
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.core.network.providers.ServerTimeProvider
import com.syverix.core.network.providers.ServerUpdateActionsProvider
import com.syverix.core.network.providers.TimeoutProvider
import com.syverix.core.network.providers.TokenProvider
import com.syverix.core.network.providers.VigoSessionProvider
import com.syverix.core.network.utils.getDefaultOkHttpClientBuilder
import com.syverix.core.network.utils.getHomeEvaluationOkHttpClientBuilder
import com.aldenex.core.FileProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.time.LocalDateTime
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
class CoreNetworkModule {

    @Singleton
    @Provides
    fun httpCache(
        fileProvider: FileProvider
    ): Cache {
        // Max size is in bytes: 10 × 1024 × 1024 = 10,485,760; OkHttp evicts stored responses once
        // the directory grows past it.
        return Cache(fileProvider.cacheDir(), 10L * 1024 * 1024) // 10MB
    }

    @Singleton
    @Provides
    fun defaultGson(): GsonBuilder {
        // Returns the builder rather than a built Gson, so consumers can add adapters before
        // create(); as a singleton, any such additions land on the one shared instance.
        return GsonBuilder().apply {
            // Maps camelCase properties to snake_case keys, e.g. lastModified to last_modified; an
            // explicit @SerializedName takes precedence.
            setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            // registerTypeAdapter binds to this exact class, so these values are parsed by the
            // custom deserializers instead of by reflection.
            registerTypeAdapter(LocalDateTime::class.java, DateDeserializer())
            registerTypeAdapter(RemoteViewTypeItem::class.java, ViewTypeDeserializer())
        }
    }

    @Singleton
    @Provides
    fun okhttpClientBuilder(
        application: Context,
        cache: Cache,
        tokenProvider: TokenProvider,
        deviceIdProvider: DeviceIdProvider,
        vigoSessionProvider: VigoSessionProvider,
        timeoutProvider: TimeoutProvider,
        serverTimeProvider: ServerTimeProvider,
        chuckerProvider: ChuckerProvider,
        debugModeProvider: DebugModeProvider,
        appVersionProvider: AppVersionProvider,
        serverUpdateActionsProvider: ServerUpdateActionsProvider,
        languageProvider: LanguageProvider,
    ): OkHttpClient.Builder {
        // isDebugMode is read once, when Hilt first creates this singleton, so later changes to
        // the provider do not reach this builder; deviceInfoLoader is null here, unlike in
        // okhttpClient.
        return getDefaultOkHttpClientBuilder(
            application = application,
            isDebugMode = debugModeProvider.isDebugMode,
            cache = cache,
            tokenProvider = tokenProvider,
            deviceIdProvider = deviceIdProvider,
            vigoSessionProvider = vigoSessionProvider,
            chuckerProvider = chuckerProvider,
            serverTimeProvider = serverTimeProvider,
            serverUpdateActionsProvider = serverUpdateActionsProvider,
            timeoutProvider = timeoutProvider,
            appVersionProvider = appVersionProvider,
            languageProvider = languageProvider,
            deviceInfoLoader = null
        )
    }

    @Singleton
    @Provides
    fun homeEvaluationOkhttpClientBuilder(
        application: Context,
        cache: Cache,
        tokenProvider: TokenProvider,
        deviceIdProvider: DeviceIdProvider,
        vigoSessionProvider: VigoSessionProvider,
        timeoutProvider: TimeoutProvider,
        chuckerProvider: ChuckerProvider,
        debugModeProvider: DebugModeProvider,
        appVersionProvider: AppVersionProvider,
        languageProvider: LanguageProvider,
    ): OkHttpClient.Builder {
        // Same shape as the default builder but through the home-evaluation helper, which takes no
        // ServerTimeProvider or ServerUpdateActionsProvider.
        return getHomeEvaluationOkHttpClientBuilder(
            application = application,
            isDebugMode = debugModeProvider.isDebugMode,
            cache = cache,
            tokenProvider = tokenProvider,
            deviceIdProvider = deviceIdProvider,
            vigoSessionProvider = vigoSessionProvider,
            chuckerProvider = chuckerProvider,
            timeoutProvider = timeoutProvider,
            appVersionProvider = appVersionProvider,
            languageProvider = languageProvider,
            deviceInfoLoader = null
        )
    }

    @Singleton
    @Provides
    fun okhttpClient(
        application: Context,
        cache: Cache,
        tokenProvider: TokenProvider,
        deviceIdProvider: DeviceIdProvider,
        chuckerProvider: ChuckerProvider,
        vigoSessionProvider: VigoSessionProvider,
        deviceInfoLoader: DeviceInfoLoaderProvider,
        timeoutProvider: TimeoutProvider,
        serverTimeProvider: ServerTimeProvider,
        debugModeProvider: DebugModeProvider,
        appVersionProvider: AppVersionProvider,
        serverUpdateActionsProvider: ServerUpdateActionsProvider,
        languageProvider: LanguageProvider,
    ): OkHttpClient {
        // Creates its own builder instead of taking the provided OkHttpClient.Builder, so changes
        // made to that binding never reach this client; it is the only provider here that passes a
        // device info loader.
        return getDefaultOkHttpClientBuilder(
            application = application,
            isDebugMode = debugModeProvider.isDebugMode,
            cache = cache,
            tokenProvider = tokenProvider,
            deviceIdProvider = deviceIdProvider,
            vigoSessionProvider = vigoSessionProvider,
            chuckerProvider = chuckerProvider,
            serverTimeProvider = serverTimeProvider,
            serverUpdateActionsProvider = serverUpdateActionsProvider,
            timeoutProvider = timeoutProvider,
            appVersionProvider = appVersionProvider,
            languageProvider = languageProvider,
            deviceInfoLoader = deviceInfoLoader,
        ).build()
    }

    @Singleton
    @Provides
    fun ktorHttpClient(
        okHttpClient: OkHttpClient,
        serverAddressProvider: ServerAddressProvider,
    ): HttpClient {
        return HttpClient(OkHttp) {
            // Hands Ktor the already built OkHttpClient, so Ktor requests go through its cache,
            // timeouts and interceptors instead of a fresh default client.
            engine { preconfigured = okHttpClient }

            // BODY logs request and response lines, headers and full bodies, each message going to
            // Kermit at debug level under the KtorHttp tag.
            install(Logging) {
                logger = object: Logger {
                    override fun log(message: String) {
                        KermitLogger.d(message, tag = "KtorHttp")
                    }
                }
                level = LogLevel.BODY
            }

            // Requests with relative URLs resolve against serverAddress and get JSON as their
            // content type.
            defaultRequest {
                url(serverAddressProvider.serverAddress)
                contentType(ContentType.Application.Json)
            }
        }
    }

    companion object
}
