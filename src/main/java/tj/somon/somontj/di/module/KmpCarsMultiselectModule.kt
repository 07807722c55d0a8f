/*
 * Sets up the cars multiselect feature with a qualified Ktor HttpClient that uses the feature's
 * own carsMultiselectJson, a session parameters object, and a DataComponent aimed at the v2 apps
 * API. The catalog repository given to the UI component is the data component's repository,
 * wrapped together with PrefManager.
 */
package tj.somon.somontj.di.module

import co.touchlab.kermit.Logger as KermitLogger
import com.syverix.carsmultiselect.data.di.DataComponent
import com.syverix.carsmultiselect.data.di.MultiselectSessionParams
import com.syverix.carsmultiselect.data.di.NetworkConfig
import com.syverix.carsmultiselect.data.di.create
import com.syverix.carsmultiselect.data.network.carsMultiselectJson
import com.syverix.carsmultiselect.domain.repository.CarsCatalogRepository
import com.syverix.carsmultiselect.ui.di.CarsMultiselectComponent
import com.syverix.carsmultiselect.ui.di.createCarsMultiselectComponent
import com.syverix.core.network.providers.ServerAddressProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import okhttp3.OkHttpClient
import tj.somon.somontj.model.system.PrefManager

object KmpCarsMultiselectModule {
    /**
     * The qualifier keeps this HttpClient apart from other HttpClient bindings;
     * provideCarsDataComponent requests it with the same qualifier.
     */
    @CarsMultiselectQualifier
    fun provideKtorHttpClient(
        okHttpClient: OkHttpClient,
    ): HttpClient = HttpClient(OkHttp) {
        engine { preconfigured = okHttpClient }
        // Non-2xx responses throw instead of being returned, so failures reach callers of this
        // client as exceptions.
        expectSuccess = true
        install(ContentNegotiation) { json(carsMultiselectJson) }
        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) = KermitLogger.d("KtorHttp") { message }
            }
            level = LogLevel.BODY
        }
    }

    /**
     * Each call returns a new MultiselectSessionParams with its default values.
     */
    fun provideSessionParams(): MultiselectSessionParams = MultiselectSessionParams()

    fun provideCarsDataComponent(
        @CarsMultiselectQualifier httpClient: HttpClient,
        serverAddressProvider: ServerAddressProvider,
        sessionParams: MultiselectSessionParams,
    ): DataComponent {
        // Example: server address "S/" gives base URL "S/api/v2/apps/". No language prefix is
        // added for this API.
        val base = serverAddressProvider.serverAddress.trimEnd('/')
        return DataComponent::class.create(
            httpClient,
            NetworkConfig(baseUrl = "$base/api/v2/apps/", serverAddress = base),
            sessionParams,
        )
    }

    /**
     * Callers get an AmountLimitPersistingCatalogRepository that delegates to the data component's
     * repository, not that repository itself.
     */
    fun provideCarsCatalogRepository(
        dataComponent: DataComponent,
        prefManager: PrefManager,
    ): CarsCatalogRepository = AmountLimitPersistingCatalogRepository(
        delegate = dataComponent.getCarsCatalogRepository(),
        prefManager = prefManager,
    )

    fun provideCarsMultiselectComponent(repo: CarsCatalogRepository): CarsMultiselectComponent =
        createCarsMultiselectComponent(repo)
}
