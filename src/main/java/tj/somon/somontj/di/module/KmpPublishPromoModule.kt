/*
 * Builds the publish promo repository and UI component from an HttpClient, a server address, a
 * price format, analytics and string dependencies. The client marked with PublishPromoQualifier
 * feeds the repository. The repository then feeds providePublishPromoUiComponent, along with the
 * price format from providePromoPriceFormat. Unlike the other modules, this client has no logging
 * plugin and treats non-success responses as errors.
 */
package tj.somon.somontj.di.module

import android.content.Context
import com.syverix.bazaraki.R
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.publishpromo.data.di.NetworkConfig
import com.syverix.publishpromo.data.di.PublishPromoDataComponent
import com.syverix.publishpromo.data.di.create
import com.syverix.publishpromo.domain.repository.PublishPromoRepository
import com.syverix.publishpromo.ui.PromoPriceFormat
import com.syverix.publishpromo.ui.promoPriceFormatOf
import com.syverix.publishpromo.ui.di.PublishPromoUiComponent
import com.syverix.publishpromo.ui.di.create
import com.aldenex.compose.LoadingErrorStrings
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import tj.somon.somontj.util.CustomFormats

/**
 * Wires the KMP publish promo data and UI components.
 */
object KmpPublishPromoModule {

    /**
     * [Json] used by the publish promo HTTP client.
     */
    private val publishPromoJson: Json by lazy {
        // Decoding skips unknown keys, accepts non-strict JSON syntax, and replaces nulls or
        // unknown enum values with property defaults. Encoded output is compact.
        Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            prettyPrint = false
        }
    }

    /**
     * HttpClient engine for the publish-promo data module.
     * Shares the app's OkHttpClient interceptors but does NOT log bodies.
     */
    @PublishPromoQualifier
    fun providePublishPromoKtorHttpClient(
        okHttpClient: OkHttpClient,
    ): HttpClient = HttpClient(OkHttp) {
        engine { preconfigured = okHttpClient }
        // With expectSuccess, Ktor throws a response exception for non-2xx statuses instead of
        // returning the response.
        expectSuccess = true
        install(ContentNegotiation) { json(publishPromoJson) }
    }

    /**
     * The server address is passed as is, without trimming a trailing slash or adding a language
     * prefix.
     */
    @PublishPromoQualifier
    fun providePublishPromoRepository(
        @PublishPromoQualifier httpClient: HttpClient,
        serverAddressProvider: ServerAddressProvider,
    ): PublishPromoRepository = PublishPromoDataComponent::class.create(
        httpClient,
        NetworkConfig(serverAddressProvider.serverAddress),
    ).repository

    fun providePromoPriceFormat(
        context: Context,
    ): PromoPriceFormat {
        // Separators come from the app's decimal format so promo prices match other formatted
        // numbers. The template comes from the priceTemplate string resource.
        val numberFormat = CustomFormats.getDecimalFormat()
        val symbols = numberFormat.decimalFormatSymbols
        return promoPriceFormatOf(
            priceTemplate = context.getString(R.string.priceTemplate),
            decimalSeparator = symbols.decimalSeparator,
            groupingSeparator = symbols.groupingSeparator,
        )
    }

    fun providePublishPromoUiComponent(
        @PublishPromoQualifier repository: PublishPromoRepository,
        analytics: PublishPromoAnalyticsImpl,
        loadingErrorStrings: LoadingErrorStrings,
        priceFormat: PromoPriceFormat,
    ): PublishPromoUiComponent = PublishPromoUiComponent::class.create(
        repository,
        analytics,
        loadingErrorStrings,
        priceFormat,
    )
}
