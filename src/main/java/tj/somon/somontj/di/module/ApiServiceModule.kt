/*
 * Builds the Retrofit service interfaces the app calls. Each one is a singleton tied to a base URL
 * that Dagger injects by @Named qualifier, so a provider only resolves when a String with the
 * matching name is bound in the graph. Most services are created through
 * RetrofitClient.createService with that URL. The device-key and home-evaluation-report services
 * instead assemble Retrofit directly from the OkHttpClient.Builder that OkHttpModule supplies, and
 * add the shared converters and adapters from defaultFactories. They also rewrite placeholder text
 * in each request URL at call time, so the current language prefix and server address apply to
 * every request rather than only when the service is built.
 */
package tj.somon.somontj.di.module

import com.google.gson.Gson
import com.syverix.core.network.RetrofitClient
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.core.network.result.createUnboxingResults
import com.syverix.home_evaluation.data.service.HomeEvaluationApiService
import com.syverix.home_evaluation.report.data.service.HomeEvaluationReportApiService
import com.syverix.network.api.StaticVersionApiService
import com.syverix.network.payments.PaymentsApiService
import com.syverix.presentation.newbuilding.email_sending.data.service.EmailSendingApiService
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.retrofit.ApiCurrencyService
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.AuthApiService
import tj.somon.somontj.retrofit.CloudinaryApiService
import tj.somon.somontj.retrofit.GlobalApiService
import tj.somon.somontj.retrofit.MainScreenApiService
import tj.somon.somontj.retrofit.PaymentApiService
import tj.somon.somontj.retrofit.SurveyApiService
import tj.somon.somontj.retrofit.devicekey.DeviceApiService

@Module(includes = [OkHttpModule::class])
class ApiServiceModule {

    /**
     * Unscoped, so Dagger reads the language prefix again on every injection and the URL follows
     * the current preference.
     */
    @Provides
    fun getBaseUrl(pref: PrefManager): String = AppCustomization.getBaseUrl(pref.getLanguagePrefix())

    @Provides
    fun getWithoutVersionUrl(prefManager: PrefManager): String =
        AppCustomization.getBaseUrl(prefManager.getLanguagePrefix(), false)

    @Provides
    @Named(ApiModule.CURRENCY_SERVICE)
    fun getCurrency(): String = AppCustomization.getCurrencyUrl()

    @Provides
    @Named(ApiModule.SURVEY)
    fun getSurveyUrl(): String = AppCustomization.getBaseWithoutApiUrl()

    @Provides
    @Named(ApiModule.PAYMENT_NETWORK)
    fun getPaymentBaseUrl(prefManager: PrefManager): String = AppCustomization.getPaymentsBaseUrl(prefManager)

    @Provides
    @Named(ApiModule.GLOBAL_API_URL)
    fun getServerUrl(): String = AppCustomization.getServerAddress()

    @Singleton
    @Provides
    fun provideApiService(@Named(ApiModule.MAIN_SERVICE_URL) baseUrl: String, client: RetrofitClient): ApiService {
        return client.createService(baseUrl, ApiService::class.java)
    }

    @Singleton
    @Provides
    fun provideStaticVersionApiService(
        @Named(ApiModule.MAIN_SERVICE_URL) baseUrl: String,
        client: RetrofitClient,
    ): StaticVersionApiService = client.createService(baseUrl, StaticVersionApiService::class.java)

    @Singleton
    @Provides
    fun provideGlobalService(@Named(ApiModule.GLOBAL_API_URL) baseUrl: String, client: RetrofitClient): GlobalApiService {
        return client.createService(baseUrl, GlobalApiService::class.java)
    }

    @Singleton
    @Provides
    fun provideSurveyApiService(@Named(ApiModule.SURVEY) baseUrl: String, client: RetrofitClient): SurveyApiService {
        return client.createService(baseUrl, SurveyApiService::class.java)
    }

    @Singleton
    @Provides
    fun providePaymentApiService(
        @Named(ApiModule.PAYMENT_SERVICE_URL) baseUrl: String,
        client: RetrofitClient,
    ): PaymentApiService = client.createService(baseUrl, PaymentApiService::class.java)

    @Singleton
    @Provides
    fun provideAuthApiService(@Named(ApiModule.AUTH_SERVICE_URL) baseUrl: String, client: RetrofitClient):
        AuthApiService = client.createService(baseUrl, AuthApiService::class.java)

    @Singleton
    @Provides
    fun provideStartApiService(@Named(ApiModule.MAIN_SCREEN_SERVICE_URL) baseUrl: String, client: RetrofitClient):
        MainScreenApiService = client.createService(baseUrl, MainScreenApiService::class.java)

    @Singleton
    @Provides
    fun provideCloudinaryApiService(
        @Named(ApiModule.CLOUDINARY_SERVICE_URL) baseUrl: String,
        client: RetrofitClient
    ): CloudinaryApiService =
        client.createService(baseUrl, CloudinaryApiService::class.java)

    @Singleton
    @Provides
    fun provideApiCurrencyService(
        @Named(ApiModule.CURRENCY_SERVICE) baseUrl: String,
        client: RetrofitClient
    ): ApiCurrencyService =
        client.createService(baseUrl, ApiCurrencyService::class.java)

    @Singleton
    @Provides
    fun providePaymentsApiService(
        @Named(ApiModule.PAYMENT_NETWORK) url: String,
        client: RetrofitClient
    ): PaymentsApiService {
        return client.createService(url, PaymentsApiService::class.java)
    }

    @Singleton
    @Provides
    fun provideHomeEvaluationApiService(
        @Named(ApiModule.HOME_EVALUATION) baseUrl: String,
        client: RetrofitClient
    ): HomeEvaluationApiService {
        return client.createService(baseUrl, HomeEvaluationApiService::class.java)
    }

    @Singleton
    @Provides
    fun provideEmailSendingApiService(
        @Named(ApiModule.EMAIL_SENDING) baseUrl: String,
        client: RetrofitClient,
    ): EmailSendingApiService {
        return client.createService(baseUrl, EmailSendingApiService::class.java)
    }

    @Singleton
    @Provides
    fun provideDeviceKeyService(
        @Named(ApiModule.UNSECURED_DEVICE) baseUrl: String,
        client: OkHttpClient.Builder,
        languageProvider: LanguageProvider,
        serverAddressProvider: ServerAddressProvider,
        gson: Gson
    ): DeviceApiService {
        // Builds a separate OkHttpClient from the injected builder; the same instance serves as
        // Retrofit's client and also runs the rewritten calls in the call factory below.
        val okHttpClient = client.build()
        // callFactory must come after defaultFactories: Retrofit.Builder.client sets the call
        // factory, so the later call replaces it with the rewriting lambda, which still delegates
        // to the same okHttpClient.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .defaultFactories(
                gson = gson,
                okHttpClient = okHttpClient
            )
            .callFactory { request: Request ->
                // Substitutes the server and language placeholders in the request URL
                val prefix = languageProvider.prefix
                // Example: prefix "ru" gives "/ru"; an empty prefix gives "", which simply removes
                // the placeholder.
                val prefixPath = if (prefix.isNotEmpty()) "/$prefix" else ""
                val urlWithReplacements = request.url.toString().replace(
                    "https://__server__", serverAddressProvider.serverAddress
                ).replace(
                    "__lang__", prefixPath
                )
                // Rebuilding keeps the method, headers and body and swaps only the URL;
                // url(String) throws IllegalArgumentException if the substituted text is not a
                // valid HTTP URL.
                val requestWithReplacement = request.newBuilder().url(urlWithReplacements).build()
                okHttpClient.newCall(requestWithReplacement)
            }
            .build()
            .create(DeviceApiService::class.java)
    }

    @Singleton
    @Provides
    fun provideHomeEvaluationReportApiService(
        client: OkHttpClient.Builder,
        languageProvider: LanguageProvider,
        gson: Gson
    ): HomeEvaluationReportApiService {
        // This service gets its own client built from the injected builder, and that client also
        // executes the rewritten calls below.
        val okHttpClient = client.build()
        // The literal passed through getServiceUrl carries a "__lang__/" placeholder, which the
        // call factory fills in on every request.
        return Retrofit.Builder()
            .baseUrl(AppCustomization.getServiceUrl("https://hv.listings.example/api/__lang__/"))
            .defaultFactories(
                gson = gson,
                okHttpClient = okHttpClient
            )
            .callFactory { request: Request ->
                // Substitutes the language placeholder in the request URL
                val prefix = languageProvider.prefix
                // Unlike the device service, the slash follows the prefix: "ru" gives "ru/", so
                // ".../api/__lang__/report" becomes ".../api/ru/report"; an empty prefix leaves
                // ".../api/report".
                val prefixPath = if (prefix.isNotEmpty()) "$prefix/" else ""
                val urlWithReplacements = request.url.toString().replace("__lang__/", prefixPath)
                val requestWithReplacement = request.newBuilder().url(urlWithReplacements).build()
                okHttpClient.newCall(requestWithReplacement)
            }
            .build()
            .createUnboxingResults(HomeEvaluationReportApiService::class.java)
    }
}
