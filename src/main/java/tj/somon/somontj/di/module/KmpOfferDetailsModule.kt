/*
 * Builds the offer details stack in three steps that callers chain in order. provideDataComponent
 * puts a Ktor client on top of the app's OkHttpClient and builds a NetworkConfig from the server
 * address and language prefix. provideOfferDetailsRepository takes the repository out of that
 * component, and provideOfferDetailsComponent wraps the repository in the UI component. One lazily
 * built Json instance is shared by every client this object creates.
 */
package tj.somon.somontj.di.module

import co.touchlab.kermit.Logger as KermitLogger
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.offerdetails.data.di.DataComponent
import com.syverix.offerdetails.data.di.NetworkConfig
import com.syverix.offerdetails.data.di.create
import com.syverix.offerdetails.domain.repository.OfferDetailsRepository
import com.syverix.offerdetails.ui.di.OfferDetailsComponent
import com.syverix.offerdetails.ui.di.createOfferDetailsComponent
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

/**
 * Wires the KMP offer details data and UI components.
 */
object KmpOfferDetailsModule {

    /**
     * Decoding is tolerant: unknown keys are skipped and non-strict JSON syntax is accepted. Nulls
     * or unknown enum values fall back to property defaults, and alternative names declared on
     * fields are matched.
     */
    private val offerDetailsJson: Json by lazy {
        Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            useAlternativeNames = true
        }
    }

    /**
     * Create data component.
     *
     * Reuses the existing OkHttpClient so its interceptors apply to these requests.
     */
    fun provideDataComponent(
        okHttpClient: OkHttpClient,
        prefManager: PrefManager,
        serverAddressProvider: ServerAddressProvider
    ): DataComponent {
        // Each call builds a new HttpClient, and the OkHttp engine runs on the given OkHttpClient
        // so its interceptors apply.
        val httpClient = HttpClient(OkHttp) {
            engine {
                // Reuse the existing OkHttp client
                preconfigured = okHttpClient
            }

            install(ContentNegotiation) {
                json(offerDetailsJson)
            }

            install(Logging) {
                logger = object : Logger {
                    override fun log(message: String) {
                        KermitLogger.d("KtorHttp-OfferDetails") { message }
                    }
                }
                // BODY logs headers and full request and response bodies to Kermit at debug level.
                level = LogLevel.BODY
            }
        }

        // Trailing slashes are removed so the joins below never produce a double slash.
        val serverAddress = serverAddressProvider.serverAddress.trimEnd('/')

        // For example, a server address ending in "/" with prefix "en" gives
        // "<server>/en/api/v1.6/", and an empty prefix gives "<server>/api/v1.6/".
        val baseUrl = buildString {
            append(serverAddress)
            val languagePrefix = prefManager.getLanguagePrefix()
            if (languagePrefix.isNotEmpty()) {
                append("/")
                append(languagePrefix)
            }
            append("/api/v1.6/")
        }

        val config = NetworkConfig(
            baseUrl = baseUrl,
            serverAddress = serverAddress
        )

        return DataComponent::class.create(httpClient, config)
    }

    /**
     * Get OfferDetailsRepository from DataComponent.
     */
    fun provideOfferDetailsRepository(
        dataComponent: DataComponent
    ): OfferDetailsRepository {
        return dataComponent.offerDetailsRepository
    }

    /**
     * Create full UI component.
     */
    fun provideOfferDetailsComponent(
        offerDetailsRepository: OfferDetailsRepository
    ): OfferDetailsComponent {
        return createOfferDetailsComponent(offerDetailsRepository)
    }
}
