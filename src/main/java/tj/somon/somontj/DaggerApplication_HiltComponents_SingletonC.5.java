package tj.somon.somontj;

import android.content.res.Resources;
import com.syverix.core.network.CoreNetworkModule;
import com.syverix.core.network.RetrofitClient;
import com.syverix.home_evaluation.data.service.HomeEvaluationApiService;
import com.syverix.network.api.StaticVersionApiService;
import com.syverix.repository.emongolia.EmongoliaRepositoryImpl;
import com.syverix.repository.emongolia.EmongoliaRepositoryImpl_Factory;
import com.syverix.repository.locationfilter.LocationFilterRepositoryImpl;
import com.syverix.repository.locationfilter.LocationFilterRepositoryImpl_Factory;
import com.syverix.repository.locationfilter.RemoteLocationFilterRepositoryImpl;
import com.syverix.repository.locationfilter.RemoteLocationFilterRepositoryImpl_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import tj.somon.somontj.di.module.ApiServiceModule;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideHomeEvaluationApiServiceFactory;
import tj.somon.somontj.di.module.AppModule;
import tj.somon.somontj.di.module.DatabaseModule;
import tj.somon.somontj.di.module.NavigationModule;
import tj.somon.somontj.di.module.NetworkModule;
import tj.somon.somontj.di.module.ProvidersModule;
import tj.somon.somontj.domain.advert.repository.RemoteLiteAdsRepositoryImpl;
import tj.somon.somontj.domain.advert.repository.RemoteLiteAdsRepositoryImpl_Factory;
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor_Factory;
import tj.somon.somontj.domain.my.advert.repository.AdvertRepositoryImpl_Factory;
import tj.somon.somontj.domain.my.advert.repository.CloudinaryRepositoryImpl;
import tj.somon.somontj.domain.my.advert.repository.CloudinaryRepositoryImpl_Factory;
import tj.somon.somontj.domain.my.advert.repository.RemoteAdvertRepositoryImpl;
import tj.somon.somontj.domain.my.advert.repository.RemoteAdvertRepositoryImpl_Factory;
import tj.somon.somontj.domain.profile.ProfileInteractorImpl;
import tj.somon.somontj.domain.profile.ProfileInteractorImpl_Factory;
import tj.somon.somontj.domain.profile.ProfileRepositoryImpl;
import tj.somon.somontj.domain.profile.ProfileRepositoryImpl_Factory;
import tj.somon.somontj.domain.settings.repository.SettingsRepositoryImpl;
import tj.somon.somontj.model.interactor.ads.AdsInteractor;
import tj.somon.somontj.model.interactor.ads.AdsInteractor_Factory;
import tj.somon.somontj.model.repository.VinRepositoryImpl;
import tj.somon.somontj.model.repository.VinRepositoryImpl_Factory;
import tj.somon.somontj.model.repository.categories.CategoryRepository;
import tj.somon.somontj.model.repository.chat.ChatRepositoryImpl;
import tj.somon.somontj.model.repository.chat.ChatRepositoryImpl_Factory;
import tj.somon.somontj.model.repository.chat.remote.RemoteChatRepositoryImpl;
import tj.somon.somontj.model.repository.chat.remote.RemoteChatRepositoryImpl_Factory;
import tj.somon.somontj.model.repository.city.CityDao;
import tj.somon.somontj.model.repository.city.CityRepositoryImpl;
import tj.somon.somontj.model.repository.city.CityRepositoryImpl_Factory;
import tj.somon.somontj.model.repository.city.DistrictDao;
import tj.somon.somontj.model.repository.city.LocalCityRepositoryImpl;
import tj.somon.somontj.model.repository.city.LocalCityRepositoryImpl_Factory;
import tj.somon.somontj.model.repository.city.RemoteCityRepository;
import tj.somon.somontj.model.repository.city.RemoteCityRepository_Factory;
import tj.somon.somontj.model.repository.favorite.local.LocalFavoriteRepositoryImpl;
import tj.somon.somontj.model.repository.translate.TranslateRepository;
import tj.somon.somontj.model.repository.translate.TranslateRepository_Factory;
import tj.somon.somontj.model.system.FileManager;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.ResourceManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.presentation.common.ViewModelFactory;
import tj.somon.somontj.presentation.common.ViewModelFactory_Factory;
import tj.somon.somontj.retrofit.ApiService;
import tj.somon.somontj.retrofit.AuthApiService;
import tj.somon.somontj.retrofit.CloudinaryApiService;
import tj.somon.somontj.retrofit.GlobalApiService;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.statistic.PromotionRecommendationAnalyticsImpl;
import tj.somon.somontj.statistic.PromotionRecommendationAnalyticsImpl_Factory;
import tj.somon.somontj.statistic.SellerCabinetAnalyticsImpl;
import tj.somon.somontj.statistic.SellerCabinetAnalyticsImpl_Factory;
import tj.somon.somontj.ui.categories.viewmodel.MainSearchViewModel;
import tj.somon.somontj.ui.categories.viewmodel.MainSearchViewModel_Factory;
import tj.somon.somontj.ui.chat.common.ChatMessageFactory;
import tj.somon.somontj.ui.chat.common.ChatMessageFactory_Factory;
import tj.somon.somontj.ui.detail.viewmodel.TranslateViewModel;
import tj.somon.somontj.ui.detail.viewmodel.TranslateViewModel_Factory;

public final class DaggerApplication_HiltComponents_SingletonC {

  /**
   * The providers are public fields so the other initialize steps and the component's accessors
   * can read what earlier steps assigned.
   */
  public static final class SingletonCImpl extends Application_HiltComponents.SingletonC {
    public Provider<AdsInteractor> adsInteractorProvider;

    public Provider<AdvertInteractor> advertInteractorProvider;

    public Provider<CategoryRepository> categoryRepositoryProvider;

    public Provider<ChatMessageFactory> chatMessageFactoryProvider;

    public Provider<ChatRepositoryImpl> chatRepositoryImplProvider;

    public Provider<CityRepositoryImpl> cityRepositoryImplProvider;

    public Provider<CloudinaryRepositoryImpl> cloudinaryRepositoryImplProvider;

    public Provider<EmongoliaRepositoryImpl> emongoliaRepositoryImplProvider;

    public Provider<EventTracker> eventTrackerProvider;

    public Provider<FileManager> fileManagerProvider;

    /**
     * The server URL is passed to the Emongolia repository. Home evaluation uses the separate URL
     * without a version.
     */
    public Provider<String> getServerUrlProvider;

    public Provider<String> getWithoutVersionUrlProvider;

    public Provider<LocalCityRepositoryImpl> localCityRepositoryImplProvider;

    public Provider<LocalFavoriteRepositoryImpl> localFavoriteRepositoryImplProvider;

    public Provider<LocationFilterRepositoryImpl> locationFilterRepositoryImplProvider;

    public Provider<MainSearchViewModel> mainSearchViewModelProvider;

    /**
     * This field is raw because it holds a provider of a map from view model classes to providers.
     * It is set only inside the ViewModelFactory wiring.
     */
    public Provider mapOfClassOfViewModelAndProviderOfViewModelProvider;

    public Provider<PrefManager> prefManagerProvider;

    public Provider<ProfileInteractorImpl> profileInteractorImplProvider;

    public Provider<ProfileRepositoryImpl> profileRepositoryImplProvider;

    public Provider<PromotionRecommendationAnalyticsImpl> promotionRecommendationAnalyticsImplProvider;

    public Provider<ApiService> provideApiServiceProvider;

    public Provider<AuthApiService> provideAuthApiServiceProvider;

    public Provider<CityDao> provideCityDaoProvider;

    public Provider<CloudinaryApiService> provideCloudinaryApiServiceProvider;

    public Provider<DistrictDao> provideDistrictDaoProvider;

    public Provider<GlobalApiService> provideGlobalServiceProvider;

    public Provider<HomeEvaluationApiService> provideHomeEvaluationApiServiceProvider;

    public Provider<SchedulersProvider> provideSchedulerProvider;

    public Provider<StaticVersionApiService> provideStaticVersionApiServiceProvider;

    public Provider<RemoteAdvertRepositoryImpl> remoteAdvertRepositoryImplProvider;

    public Provider<RemoteChatRepositoryImpl> remoteChatRepositoryImplProvider;

    public Provider<RemoteCityRepository> remoteCityRepositoryProvider;

    public Provider<RemoteLiteAdsRepositoryImpl> remoteLiteAdsRepositoryImplProvider;

    public Provider<RemoteLocationFilterRepositoryImpl> remoteLocationFilterRepositoryImplProvider;

    public Provider<ResourceManager> resourceManagerProvider;

    public Provider<Resources> resourceProvider;

    public Provider<RetrofitClient> retrofitClientProvider;

    public Provider<SavedSearchInteractor> savedSearchInteractorProvider;

    public Provider<SellerCabinetAnalyticsImpl> sellerCabinetAnalyticsImplProvider;

    public Provider<SettingsRepositoryImpl> settingsRepositoryImplProvider;

    public Provider<TranslateRepository> translateRepositoryProvider;

    public Provider<TranslateViewModel> translateViewModelProvider;

    public Provider<ViewModelFactory> viewModelFactoryProvider;

    public Provider<VinRepositoryImpl> vinRepositoryImplProvider;

    // Wires repository, interactor and view model providers.
    public final void initialize5(final ApiServiceModule apiServiceModuleParam, final AppModule appModuleParam,
        final ProvidersModule providersModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final CoreNetworkModule coreNetworkModuleParam, final DatabaseModule databaseModuleParam,
        final NavigationModule navigationModuleParam, final NetworkModule networkModuleParam) {
      // Every factory below keeps the provider reference it is handed, so each field must be
      // assigned before it is passed on. A field still null at that moment stays null inside the
      // factory, even if it is set later. The raw casts are needed because the field is typed to
      // an implementation while the factory wants a provider of another type, and generic
      // providers do not convert on their own.
      this.vinRepositoryImplProvider = VinRepositoryImpl_Factory.create(provideStaticVersionApiServiceProvider, (Provider) fileManagerProvider);
      // DoubleCheck caches the first instance and hands it back on every later get(), safely
      // across threads. The chat message factory therefore reads resources through one shared
      // object.
      this.chatMessageFactoryProvider = DoubleCheck.provider(ChatMessageFactory_Factory.create(resourceProvider));
      this.remoteChatRepositoryImplProvider = RemoteChatRepositoryImpl_Factory.create(provideApiServiceProvider);
      this.chatRepositoryImplProvider = ChatRepositoryImpl_Factory.create(provideSchedulerProvider, (Provider) remoteChatRepositoryImplProvider);
      this.emongoliaRepositoryImplProvider = EmongoliaRepositoryImpl_Factory.create(provideApiServiceProvider, getServerUrlProvider);
      this.localCityRepositoryImplProvider = LocalCityRepositoryImpl_Factory.create(provideCityDaoProvider, provideDistrictDaoProvider);
      this.remoteAdvertRepositoryImplProvider = RemoteAdvertRepositoryImpl_Factory.create(provideApiServiceProvider, (Provider) localCityRepositoryImplProvider);
      this.cloudinaryRepositoryImplProvider = CloudinaryRepositoryImpl_Factory.create(provideCloudinaryApiServiceProvider);
      // This factory takes no dependencies. It is not wrapped in DoubleCheck, so every
      // AdvertInteractor receives a fresh instance.
      this.advertInteractorProvider = AdvertInteractor_Factory.create((Provider) remoteAdvertRepositoryImplProvider, (Provider) AdvertRepositoryImpl_Factory.create(), (Provider) cloudinaryRepositoryImplProvider, provideSchedulerProvider);
      this.remoteLocationFilterRepositoryImplProvider = RemoteLocationFilterRepositoryImpl_Factory.create(provideStaticVersionApiServiceProvider);
      this.locationFilterRepositoryImplProvider = LocationFilterRepositoryImpl_Factory.create(remoteLocationFilterRepositoryImplProvider, provideSchedulerProvider);
      // The saved search and preference providers must already be set by this point. The view
      // model provider itself is unscoped, so each request builds a new view model.
      this.mainSearchViewModelProvider = MainSearchViewModel_Factory.create(advertInteractorProvider, savedSearchInteractorProvider, (Provider) locationFilterRepositoryImplProvider, prefManagerProvider);
      this.translateRepositoryProvider = TranslateRepository_Factory.create(provideApiServiceProvider, provideSchedulerProvider);
      // The settings and resource managers come from fields assigned before this method runs.
      // Reordering the initialize steps could leave them null here.
      this.translateViewModelProvider = TranslateViewModel_Factory.create(translateRepositoryProvider, (Provider) settingsRepositoryImplProvider, provideSchedulerProvider, (Provider) resourceManagerProvider, eventTrackerProvider);
      // The view model map is assigned here, inline, so it exists before the factory captures it.
      // Every view model provider it collects, including the two built just above, must already be
      // set. DoubleCheck makes one ViewModelFactory for the whole component, which then holds that
      // single map.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfViewModelAndProviderOfViewModelProvider = mapOfClassOfViewModelAndProviderOfViewModelBuilder(apiServiceModuleParam, appModuleParam, providersModuleParam, applicationContextModuleParam, coreNetworkModuleParam, databaseModuleParam, navigationModuleParam, networkModuleParam)));
      // The profile repository provider is assigned inline as a side effect. It is unscoped, so
      // each ProfileInteractorImpl gets its own new repository rather than a shared one.
      this.profileInteractorImplProvider = ProfileInteractorImpl_Factory.create(profileRepositoryImplProvider = ProfileRepositoryImpl_Factory.create(provideApiServiceProvider, provideAuthApiServiceProvider, provideGlobalServiceProvider, provideSchedulerProvider), prefManagerProvider, provideSchedulerProvider);
      this.remoteLiteAdsRepositoryImplProvider = RemoteLiteAdsRepositoryImpl_Factory.create(provideApiServiceProvider);
      this.remoteCityRepositoryProvider = RemoteCityRepository_Factory.create(provideApiServiceProvider);
      this.cityRepositoryImplProvider = CityRepositoryImpl_Factory.create((Provider) localCityRepositoryImplProvider, remoteCityRepositoryProvider);
      // DoubleCheck makes this one shared AdsInteractor, built on the first get(). Its
      // repositories are fetched once then and kept, even though their own providers are unscoped.
      // The city repository must be assigned first, and it in turn needs the local city repository
      // from above.
      this.adsInteractorProvider = DoubleCheck.provider(AdsInteractor_Factory.create(remoteLiteAdsRepositoryImplProvider, (Provider) localFavoriteRepositoryImplProvider, categoryRepositoryProvider, cityRepositoryImplProvider, provideSchedulerProvider));
      // Both analytics wrappers are scoped. Every consumer shares one instance, and both sit on
      // the same event tracker.
      this.sellerCabinetAnalyticsImplProvider = DoubleCheck.provider(SellerCabinetAnalyticsImpl_Factory.create(eventTrackerProvider));
      this.promotionRecommendationAnalyticsImplProvider = DoubleCheck.provider(PromotionRecommendationAnalyticsImpl_Factory.create(eventTrackerProvider));
      // This is scoped, so the service is created once on first use with whatever URL and client
      // those providers give at that time. A later change to either does not reach it.
      this.provideHomeEvaluationApiServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvideHomeEvaluationApiServiceFactory.create(apiServiceModuleParam, getWithoutVersionUrlProvider, retrofitClientProvider));
    }
  }
}
