/*
 * Toothpick module for network and domain wiring: it binds the server, API and payment URLs as
 * named Strings, an AuthHolder built from stored preferences, and scope-wide singletons for the
 * OkHttp client and three Retrofit service interfaces, each produced by its provider class.
 * Repositories and interactors are then bound either to themselves or, for interfaces, to an
 * implementation class, and Toothpick builds them through their injectable constructors when first
 * requested. PrefManager is read only once, while the module is constructed, so the AuthHolder
 * reflects the sign-in state at that moment.
 */
package tj.somon.somontj.toothpick.module

import okhttp3.OkHttpClient

import tj.somon.somontj.domain.favorites.searches.RemoteSearchRepository
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor
import tj.somon.somontj.domain.favorites.searches.SearchRepository
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.my.advert.repository.AdvertRepository
import tj.somon.somontj.domain.my.advert.repository.AdvertRepositoryImpl
import tj.somon.somontj.domain.my.advert.repository.RemoteAdvertRepository
import tj.somon.somontj.domain.my.advert.repository.RemoteAdvertRepositoryImpl
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.profile.ProfileRepository
import tj.somon.somontj.domain.profile.ProfileRepositoryImpl
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.domain.settings.repository.SettingsRepositoryImpl
import tj.somon.somontj.domain.settings.repository.remote.RemoteSettingsRepository
import tj.somon.somontj.domain.settings.repository.remote.RemoteSettingsRepositoryImpl
import tj.somon.somontj.entity.AuthHolder
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor
import tj.somon.somontj.model.interactor.launch.DeviceInteractor
import tj.somon.somontj.model.interactor.menu.MenuInteractor
import tj.somon.somontj.model.interactor.push.PushInteractor
import tj.somon.somontj.model.interactor.translate.TranslateInteractor
import tj.somon.somontj.model.repository.categories.CategoryRepository
import tj.somon.somontj.model.repository.categories.RemoteCategoryRepository
import tj.somon.somontj.model.repository.city.CityRepository
import tj.somon.somontj.model.repository.currency.CurrencyRepository
import tj.somon.somontj.model.repository.device.DeviceRepository
import tj.somon.somontj.model.repository.translate.TranslateRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.PaymentApiService
import tj.somon.somontj.retrofit.TranslateService
import tj.somon.somontj.toothpick.provider.ApiProvider
import tj.somon.somontj.toothpick.provider.OkHttpClientProvider
import tj.somon.somontj.toothpick.provider.PaymentApiProvider
import tj.somon.somontj.toothpick.provider.TranslateApiProvider
import tj.somon.somontj.toothpick.qualifier.BaseApiUrl
import tj.somon.somontj.toothpick.qualifier.PaymentApiUrl
import tj.somon.somontj.toothpick.qualifier.ServerPath

import toothpick.config.Module

class ServerModule(prefManager: PrefManager) : Module() {

    init {
        // All three URLs share the String type, so the qualifier annotation is what tells the
        // injection points apart.
        bind(String::class.java).withName(ServerPath::class.java).toInstance(AppCustomization.serverAddress)
        bind(String::class.java).withName(BaseApiUrl::class.java).toInstance(AppCustomization.baseUrl)
        bind(String::class.java).withName(PaymentApiUrl::class.java).toInstance(AppCustomization.paymentsBaseUrl)
        // Signed-in users get their stored token; otherwise the token is null. Both branches carry
        // the device id from preferences, so the device is identified either way.
        val authHolder = if (prefManager.isSingIn) {
            AuthHolder(prefManager.token(), prefManager.deviceInfo.id)
        } else {
            AuthHolder(null, prefManager.deviceInfo.id)
        }

        // Bound as this one instance for the scope; it is not rebuilt from preferences afterwards.
        bind(AuthHolder::class.java).toInstance(authHolder)
        // providesSingletonInScope keeps one OkHttpClient per scope, so any consumer injecting it
        // here gets the same client; the same holds for each service interface below.
        bind(OkHttpClient::class.java).toProvider(OkHttpClientProvider::class.java).providesSingletonInScope()
        bind(ApiService::class.java).toProvider(ApiProvider::class.java).providesSingletonInScope()
        bind(PaymentApiService::class.java).toProvider(PaymentApiProvider::class.java).providesSingletonInScope()
        bind(TranslateService::class.java).toProvider(TranslateApiProvider::class.java).providesSingletonInScope()

        //Repositories and interactors
        bind(DeviceRepository::class.java)
        // A bare bind(X) maps the class to itself; Toothpick creates a new instance per injection
        // unless the class itself is annotated as a scoped singleton.
        bind(DeviceInteractor::class.java)
        bind(RemoteCategoryRepository::class.java)
        bind(CategoryRepository::class.java)
        bind(CategoryInteractor::class.java)

        bind(MenuInteractor::class.java)

        bind(DeviceRepository::class.java)

        // Interfaces are bound with to(...) so consumers ask for the interface and receive the
        // named implementation, built with its own injected dependencies.
        bind(SearchRepository::class.java).to(RemoteSearchRepository::class.java)
        bind(SavedSearchInteractor::class.java)

        bind(RemoteSettingsRepository::class.java).to(RemoteSettingsRepositoryImpl::class.java)
        bind(SettingsRepository::class.java).to(SettingsRepositoryImpl::class.java)
        bind(SettingsInteractor::class.java)

        bind(ProfileRepository::class.java).to(ProfileRepositoryImpl::class.java)
        bind(ProfileInteractor::class.java)

        bind(CurrencyRepository::class.java)
        bind(CurrencyInteractor::class.java)

        bind(TranslateRepository::class.java)
        bind(TranslateInteractor::class.java)

        bind(CityRepository::class.java)
        bind(CityInteractor::class.java)

        bind(PushInteractor::class.java)


        // Advert wiring follows the same pattern: both repository interfaces map to their Impl
        // classes, which AdvertInteractor can then receive by interface type.
        bind(RemoteAdvertRepository::class.java).to(RemoteAdvertRepositoryImpl::class.java)
        bind(AdvertRepository::class.java).to(AdvertRepositoryImpl::class.java)
        bind(AdvertInteractor::class.java)
    }
}
