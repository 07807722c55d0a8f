/*
 * Builds the fuel prices repository from a chain of providers: a lenient JSON configuration feeds
 * an HTTP client over the given engine, the client backs a Ktorfit instance rooted at the
 * configured base URL, Ktorfit creates the API, and the API, a mapper and the configured language
 * form the repository. Providers that need inputs take them as parameters instead of reading the
 * constructor fields, so the subclass implementing getFuelPricesRepository decides the wiring.
 */
package com.syverix.fuelprices.data.di

import com.syverix.fuelprices.data.mapper.FuelPricesMapper
import com.syverix.fuelprices.data.network.FuelPricesNetworkConfig
import com.syverix.fuelprices.data.remote.api.FuelPricesApi
import com.syverix.fuelprices.data.remote.api.createFuelPricesApi
import com.syverix.fuelprices.data.repository.FuelPricesRepositoryImpl
import com.syverix.fuelprices.domain.repository.FuelPricesRepository
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.Logger
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

abstract class FuelPricesDataComponent(
    val engine: HttpClientEngine,
    val networkConfig: FuelPricesNetworkConfig,
) {

    fun provideJson(
    ): Json = Json {
        // Unknown response fields are skipped, and coerceInputValues lets a null or unknown value
        // for a non-nullable property with a default fall back to that default instead of failing
        // decoding.
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        useAlternativeNames = true
    }

    fun provideHttpClient(
        engine: HttpClientEngine,
        json: Json,
    ): HttpClient = HttpClient(engine) {
        // Non-2xx responses throw a Ktor ResponseException instead of being returned, so
        // repository callers see HTTP errors as exceptions.
        expectSuccess = true
        install(ContentNegotiation) {
            json(json)
        }
        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) {
                    co.touchlab.kermit.Logger.withTag("FuelPricesHttp").d { message }
                }
            }
            // BODY logs full request and response bodies, routed to Kermit at debug level under
            // the FuelPricesHttp tag.
            level = LogLevel.BODY
        }
    }

    fun provideKtorfit(
        httpClient: HttpClient,
        networkConfig: FuelPricesNetworkConfig,
    ): Ktorfit = Ktorfit.Builder()
        .baseUrl(networkConfig.baseUrl)
        .httpClient(httpClient)
        .build()

    fun provideApi(
        ktorfit: Ktorfit,
    ): FuelPricesApi = ktorfit.createFuelPricesApi()

    fun provideMapper(
    ): FuelPricesMapper = FuelPricesMapper()

    fun provideRepository(
        api: FuelPricesApi,
        mapper: FuelPricesMapper,
        networkConfig: FuelPricesNetworkConfig,
    ): FuelPricesRepository = FuelPricesRepositoryImpl(
        api = api,
        mapper = mapper,
        language = networkConfig.language,
    )

    abstract fun getFuelPricesRepository(): FuelPricesRepository
}
