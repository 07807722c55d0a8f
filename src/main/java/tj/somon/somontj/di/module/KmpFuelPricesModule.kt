package tj.somon.somontj.di.module

import com.syverix.fuelprices.data.di.FuelPricesDataComponent
import com.syverix.fuelprices.data.di.createFuelPricesDataComponent
import com.syverix.fuelprices.data.network.FuelPricesNetworkConfig
import com.syverix.fuelprices.domain.repository.FuelPricesRepository
import com.syverix.fuelprices.ui.di.FuelPricesUiComponent
import com.syverix.fuelprices.ui.di.createFuelPricesUiComponent
import io.ktor.client.engine.okhttp.OkHttp
import okhttp3.OkHttpClient
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.system.PrefManager

object KmpFuelPricesModule {
    /**
     * Only an engine over the app's OkHttpClient is passed here, not a ready HttpClient as in the
     * other modules.
     */
    fun provideFuelPricesDataComponent(
        okHttpClient: OkHttpClient,
        prefManager: PrefManager,
    ): FuelPricesDataComponent {
        // Falls back to English when no language prefix is set
        val language = prefManager.getLanguagePrefix().ifEmpty { "en" }
        // The base URL is the service's own (its origin settable by AppCustomization's services setting), not taken
        // from ServerAddressProvider. The language is passed as a separate setting rather than as a path prefix.
        return createFuelPricesDataComponent(
            engine = OkHttp.create { preconfigured = okHttpClient },
            networkConfig =
                FuelPricesNetworkConfig(
                    baseUrl = AppCustomization.getServiceUrl("https://service.example/"),
                    language = language,
                ),
        )
    }

    fun provideFuelPricesRepository(dataComponent: FuelPricesDataComponent): FuelPricesRepository =
        dataComponent.getFuelPricesRepository()

    fun provideFuelPricesUiComponent(dataComponent: FuelPricesDataComponent): FuelPricesUiComponent =
        createFuelPricesUiComponent(dataComponent)
}
