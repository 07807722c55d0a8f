/*
 * Provides the profile reviews client, data component and repository as static companion
 * functions, so they can be called without an instance. The HttpClient marked with the
 * ProfileReviewsHttpClient qualifier feeds provideDataComponent. That function also builds a base
 * URL from the server address and language prefix. provideRepository then reads the repository
 * from the resulting component. The lazily built Json is shared by every client created here.
 */
package tj.somon.somontj.di.module

import co.touchlab.kermit.Logger as KermitLogger
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.profilereviews.data.di.ProfileReviewsDataComponent
import com.syverix.profilereviews.data.di.createProfileReviewsDataComponent
import com.syverix.profilereviews.data.network.NetworkConfig
import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import tj.somon.somontj.model.system.PrefManager
import kotlin.jvm.JvmStatic

/**
 * Wires the KMP profile reviews data component.
 */
abstract class KmpProfileReviewsModule {

    companion object {

        private val profileReviewsJson: Json by lazy {
            Json {
                ignoreUnknownKeys = true
                isLenient = true
                coerceInputValues = true
                useAlternativeNames = true
            }
        }

        /**
         * JvmStatic exposes the function as a static method on the outer class for Java callers.
         * Each call builds a new client on the app's OkHttpClient, with BODY-level logging to
         * Kermit under the tag "KtorHttp".
         */
        @JvmStatic
        @ProfileReviewsHttpClient
        fun provideHttpClient(
            okHttpClient: OkHttpClient,
        ): HttpClient = HttpClient(OkHttp) {
            engine {
                preconfigured = okHttpClient
            }
            install(ContentNegotiation) {
                json(profileReviewsJson)
            }
            install(Logging) {
                logger = object : Logger {
                    override fun log(message: String) {
                        KermitLogger.d("KtorHttp") { message }
                    }
                }
                level = LogLevel.BODY
            }
        }

        @JvmStatic
        fun provideDataComponent(
            @ProfileReviewsHttpClient httpClient: HttpClient,
            prefManager: PrefManager,
            serverAddressProvider: ServerAddressProvider,
        ): ProfileReviewsDataComponent {
            // For example, a server address ending in "/" with prefix "en" yields the base URL
            // "<server>/en/", and an empty prefix yields "<server>/". Unlike offer details, no API
            // version path is appended here.
            val serverAddress = serverAddressProvider.serverAddress.trimEnd('/')

            val baseUrl = buildString {
                append(serverAddress)
                val languagePrefix = prefManager.getLanguagePrefix()
                if (languagePrefix.isNotEmpty()) {
                    append("/")
                    append(languagePrefix)
                }
                append("/")
            }

            val config = NetworkConfig(
                baseUrl = baseUrl,
                serverAddress = serverAddress
            )

            return createProfileReviewsDataComponent(httpClient, config)
        }

        @JvmStatic
        fun provideRepository(
            dataComponent: ProfileReviewsDataComponent,
        ): ProfileReviewsRepository = dataComponent.profileReviewsRepository
    }
}
