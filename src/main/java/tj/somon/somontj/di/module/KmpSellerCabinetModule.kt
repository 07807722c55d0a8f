/*
 * Assembles the seller cabinet stack by hand. One lazily built Json config feeds the Ktor client.
 * That client, the server address and the preferences build the repository through DataComponent.
 * The repository, strings, analytics, toggles and loading-error texts then build the UI component.
 * The qualifier annotation marks the client and repository meant for this chain, so the repository
 * method must receive the qualified client and the UI method the qualified repository.
 */
package tj.somon.somontj.di.module

import com.syverix.bazaraki.R
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.sellercabinet.data.di.DataComponent
import com.syverix.sellercabinet.data.di.NetworkConfig
import com.syverix.sellercabinet.data.di.create
import com.syverix.sellercabinet.domain.analytics.PromotionRecommendationAnalyticsTracker
import com.syverix.sellercabinet.domain.analytics.SellerCabinetAnalytics
import com.syverix.sellercabinet.domain.repository.AppPreferences
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.syverix.sellercabinet.ui.SellerCabinetStringProvider
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent
import com.syverix.sellercabinet.ui.di.create
import com.aldenex.ResourcesProvider
import com.aldenex.compose.LoadingErrorStrings

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

import kotlinx.serialization.json.Json

import okhttp3.OkHttpClient

/** Composition wiring for the KMP Seller Cabinet module. */
object KmpSellerCabinetModule {
    /**
     * Built on first access and then shared, so every client from this object decodes with the
     * same settings.
     */
    val sellerCabinetJson: Json by lazy {
        Json {
            // Server fields that the models lack are skipped instead of failing decoding.
            ignoreUnknownKeys = true
            isLenient = true
            // A null or unknown enum value for a non-null property with a default falls back to
            // that default.
            coerceInputValues = true
            prettyPrint = false
        }
    }

    @SellerCabinetQualifier
    fun provideSellerCabinetKtorHttpClient(okHttpClient: OkHttpClient): HttpClient =
        HttpClient(OkHttp) {
            engine {
                // Reuses the given OkHttp client, so its interceptors and timeouts apply to these
                // calls.
                preconfigured = okHttpClient
            }
            // Non-2xx responses throw instead of returning, so callers see HTTP errors as
            // exceptions.
            expectSuccess = true
            install(ContentNegotiation) {
                json(sellerCabinetJson)
            }
        }

    /**
     * The base URL is read once here, so a later change of server address reaches only
     * repositories built afterwards.
     */
    @SellerCabinetQualifier
    fun provideSellerCabinetRepository(
        @SellerCabinetQualifier httpClient: HttpClient,
        serverAddressProvider: ServerAddressProvider,
        appPreferences: AppPreferences
    ): SellerCabinetRepository =
        DataComponent::class
            .create(
                httpClient,
                NetworkConfig(baseUrl = serverAddressProvider.serverAddress),
                appPreferences
            ).sellerCabinetRepository

    @Deprecated("This assembles the shared component with one App L10n dispatcher.")
    fun provideSellerCabinetStringProvider(
        resourcesProvider: ResourcesProvider
    ): SellerCabinetStringProvider =
        object : SellerCabinetStringProvider {
            // Each getter resolves its resource on every read rather than once when the provider
            // is made.
            override val sheetErrorTitle: String
                get() = resourcesProvider.getString(R.string.wallet_pricing_error_title)
            override val sheetErrorMessage: String
                get() = resourcesProvider.getString(R.string.wallet_pricing_error_message)
            override val sheetErrorRetry: String
                get() = resourcesProvider.getString(R.string.retry)
            override val sheetErrorCancel: String
                get() = resourcesProvider.getString(R.string.cancel)
            override val loadingErrorTitle: String
                get() = resourcesProvider.getString(R.string.common_error_title)
            override val loadingErrorDescription: String
                get() = resourcesProvider.getString(R.string.common_error_description)
            override val loadingErrorRetry: String
                get() = resourcesProvider.getString(R.string.common_error_btn)
            override val promotionAppliedSuccess: String
                get() = resourcesProvider.getString(R.string.wallet_pricing_promotion_applied)
        }

    fun provideSellerCabinetUiComponent(
        @SellerCabinetQualifier repository: SellerCabinetRepository,
        stringProvider: SellerCabinetStringProvider,
        analytics: SellerCabinetAnalytics,
        featureToggleProvider: FeatureToggleProvider,
        loadingErrorStrings: LoadingErrorStrings,
        recommendationAnalytics: PromotionRecommendationAnalyticsTracker
    ): SellerCabinetUiComponent =
        SellerCabinetUiComponent::class.create(
            repository,
            stringProvider,
            analytics,
            featureToggleProvider,
            loadingErrorStrings,
            recommendationAnalytics
        )

    /**
     * Hands the concrete preferences through as the interface the repository needs.
     */
    fun provideAppPreferences(impl: SellerCabinetAppPreferences): AppPreferences = impl
}
