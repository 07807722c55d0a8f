package tj.somon.somontj;

import android.content.Context;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syverix.advert.review.data.api.ReviewApi;
import com.syverix.advert.review.data.repository.DealDialogRepositoryImpl;
import com.syverix.advert.review.data.repository.DealDialogRepositoryImpl_Factory;
import com.syverix.advert.review.di.NetworkModule_ProvideReviewApiFactory;
import com.syverix.advert.review.di.NetworkModule_ProvideReviewGsonFactory;
import com.syverix.advert.review.domain.repository.DealDialogRepository;
import com.syverix.core.network.CoreNetworkModule;
import com.syverix.core.network.CoreNetworkModule_KtorHttpClientFactory;
import com.syverix.core.network.providers.LanguageProvider;
import com.syverix.core.network.providers.ServerAddressProvider;
import com.syverix.network.api.StaticVersionApiService;
import com.syverix.repository.NewBuildingRepositoryImpl;
import com.syverix.repository.NewBuildingRepositoryImpl_Factory;
import com.syverix.repository.remote.RemoteNewBuildingRepositoryImpl;
import com.syverix.repository.remote.RemoteNewBuildingRepositoryImpl_Factory;
import com.aldenex.dispatchers.DispatcherProvider;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;
import okhttp3.OkHttpClient;
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker_AssistedFactory;
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker_AssistedFactory_Impl;
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker_Factory;
import tj.somon.somontj.deeplink.DeepLinkProcessorImpl;
import tj.somon.somontj.deeplink.DeepLinkProcessorImpl_Factory;
import tj.somon.somontj.di.featuretoggles.FeatureToggleModule_Companion_ProvideFirebaseRemoteConfigFactory;
import tj.somon.somontj.di.featuretoggles.FeatureToggleProviderImpl;
import tj.somon.somontj.di.featuretoggles.FeatureToggleProviderImpl_Factory;
import tj.somon.somontj.di.module.AdvertDetailsLauncher;
import tj.somon.somontj.di.module.AdvertDetailsLauncher_Factory;
import tj.somon.somontj.di.module.ApiServiceModule;
import tj.somon.somontj.di.module.ApiServiceModule_GetPaymentBaseUrlFactory;
import tj.somon.somontj.di.module.ApiServiceModule_GetServerUrlFactory;
import tj.somon.somontj.di.module.ApiServiceModule_GetWithoutVersionUrlFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideAuthApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideCloudinaryApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideGlobalServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvidePaymentApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideStaticVersionApiServiceFactory;
import tj.somon.somontj.di.module.AppModule;
import tj.somon.somontj.di.module.AppModule_ProvideYandexAdQueueFactory;
import tj.somon.somontj.di.module.AppModule_ResourceAssetsFactory;
import tj.somon.somontj.di.module.AppModule_ResourceProviderFactory;
import tj.somon.somontj.di.module.DatabaseModule;
import tj.somon.somontj.di.module.DatabaseModule_ProvideCityDaoFactory;
import tj.somon.somontj.di.module.DatabaseModule_ProvideDistrictDaoFactory;
import tj.somon.somontj.di.module.DispatchersModule_ProvideDispatcherProviderFactory;
import tj.somon.somontj.di.module.NavigationModule;
import tj.somon.somontj.di.module.NavigationModule_ProvideNavigatorHolderFactory;
import tj.somon.somontj.di.module.NavigationModule_ProvideRouterFactory;
import tj.somon.somontj.di.module.NetworkModule;
import tj.somon.somontj.di.module.ProvidersModule;
import tj.somon.somontj.domain.favorites.searches.RemoteSearchRepository;
import tj.somon.somontj.domain.favorites.searches.RemoteSearchRepository_Factory;
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor_Factory;
import tj.somon.somontj.domain.personal.PersonalRepositoryImpl;
import tj.somon.somontj.domain.personal.PersonalRepositoryImpl_Factory;
import tj.somon.somontj.favorite.FavoritesUploadWorker_AssistedFactory;
import tj.somon.somontj.favorite.FavoritesUploadWorker_AssistedFactory_Impl;
import tj.somon.somontj.favorite.FavoritesUploadWorker_Factory;
import tj.somon.somontj.favorite.SavedSearchWorker_AssistedFactory;
import tj.somon.somontj.favorite.SavedSearchWorker_AssistedFactory_Impl;
import tj.somon.somontj.favorite.SavedSearchWorker_Factory;
import tj.somon.somontj.helper.YandexAdQueue;
import tj.somon.somontj.model.data.room.RoomAppDatabase;
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor_Factory;
import tj.somon.somontj.model.interactor.category.CategoryInteractorImpl;
import tj.somon.somontj.model.interactor.launch.DeviceInteractor;
import tj.somon.somontj.model.interactor.launch.DeviceInteractor_Factory;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.repository.CommonRepository_Factory;
import tj.somon.somontj.model.repository.categories.LocalLiteCategoryRepository;
import tj.somon.somontj.model.repository.categories.RemoteCategoryRepository;
import tj.somon.somontj.model.repository.city.CityDao;
import tj.somon.somontj.model.repository.city.DistrictDao;
import tj.somon.somontj.model.repository.device.DeviceInfoRepository;
import tj.somon.somontj.model.repository.device.PushRepository;
import tj.somon.somontj.model.repository.device.PushRepository_Factory;
import tj.somon.somontj.model.repository.favorite.local.LocalFavoriteRepositoryImpl;
import tj.somon.somontj.model.repository.favorite.local.LocalFavoriteRepositoryImpl_Factory;
import tj.somon.somontj.model.repository.favorite.remote.RemoteFavoriteRepositoryImpl;
import tj.somon.somontj.model.repository.favorite.remote.RemoteFavoriteRepositoryImpl_Factory;
import tj.somon.somontj.model.repository.litead.local.LocalLiteAdRepositoryImpl;
import tj.somon.somontj.model.repository.litead.local.LocalLiteAdRepositoryImpl_Factory;
import tj.somon.somontj.model.repository.viewed.LocalViewedRepositoryImpl_Factory;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.model.system.message.SystemMessageNotifier;
import tj.somon.somontj.model.system.message.SystemMessageNotifier_Factory;
import tj.somon.somontj.push.PushProcessorImpl;
import tj.somon.somontj.push.PushProcessorImpl_Factory;
import tj.somon.somontj.retrofit.ApiService;
import tj.somon.somontj.retrofit.AuthApiService;
import tj.somon.somontj.retrofit.CloudinaryApiService;
import tj.somon.somontj.retrofit.GlobalApiService;
import tj.somon.somontj.retrofit.PaymentApiService;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.statistic.PostAdAnalyticsImpl;
import tj.somon.somontj.statistic.PostAdAnalyticsImpl_Factory;
import tj.somon.somontj.workers.CategoriesWorker_AssistedFactory;
import tj.somon.somontj.workers.CategoriesWorker_AssistedFactory_Impl;
import tj.somon.somontj.workers.CategoriesWorker_Factory;
import tj.somon.somontj.workers.DeviceInfoUploadWorker_AssistedFactory;
import tj.somon.somontj.workers.DeviceInfoUploadWorker_AssistedFactory_Impl;
import tj.somon.somontj.workers.DeviceInfoUploadWorker_Factory;

/**
 * Holds the application-wide object graph. Each Provider field is either wrapped in DoubleCheck,
 * which builds one instance on first get() and returns it on every later call, or left as a plain
 * factory, which builds a new instance on each get().
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast",
  "deprecation",
  "nullness:initialization.field.uninitialized"
})
public final class DaggerApplication_HiltComponents_SingletonC {
  /**
   * A Dagger component for a Hilt application.
   */
  public static final class SingletonCImpl extends Application_HiltComponents.SingletonC {
    /**
     * A factory captures the provider references it is given when create() runs. Reassigning a
     * field later does not reach factories already built, so a field must be assigned before any
     * create() call that reads it. Otherwise that factory holds null and fails on first get().
     */
    public Provider<AdvertDetailsLauncher> advertDetailsLauncherProvider;
    public Provider<DealDialogRepository> bindDealDialogRepositoryProvider;
    /**
     * The worker factories are typed by their concrete class because createFactoryProvider needs
     * them in that form. They are not scoped, so each worker is built with fresh unscoped
     * dependencies.
     */
    public CategoriesWorker_Factory categoriesWorkerProvider;
    public Provider<CategoriesWorker_AssistedFactory> categoriesWorker_AssistedFactoryProvider;
    public Provider<CategoryInteractorImpl> categoryInteractorImplProvider;
    public Provider<CommonRepository> commonRepositoryProvider;
    public Provider<DealDialogRepositoryImpl> dealDialogRepositoryImplProvider;
    public Provider<DeepLinkProcessorImpl> deepLinkProcessorImplProvider;
    public Provider<GsonBuilder> defaultGsonProvider;
    public Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;
    public DeviceInfoUploadWorker_Factory deviceInfoUploadWorkerProvider;
    public Provider<DeviceInfoUploadWorker_AssistedFactory> deviceInfoUploadWorker_AssistedFactoryProvider;
    public Provider<DeviceInteractor> deviceInteractorProvider;
    public Provider<EventTracker> eventTrackerProvider;
    public FavoritesUploadWorker_Factory favoritesUploadWorkerProvider;
    public Provider<FavoritesUploadWorker_AssistedFactory> favoritesUploadWorker_AssistedFactoryProvider;
    public Provider<FeatureToggleProviderImpl> featureToggleProviderImplProvider;
    public Provider<String> getBaseUrlProvider;
    public Provider<String> getPaymentBaseUrlProvider;
    public Provider<RoomAppDatabase> getProvider;
    public Provider<String> getServerUrlProvider;
    public Provider<String> getWithoutVersionUrlProvider;
    public Provider<Gson> gsonProvider;
    public Provider<HttpClient> ktorHttpClientProvider;
    public Provider<LanguageProvider> languageProvider;
    public Provider<LiteAdInteractor> liteAdInteractorProvider;
    public Provider<LocalFavoriteRepositoryImpl> localFavoriteRepositoryImplProvider;
    public Provider<LocalLiteAdRepositoryImpl> localLiteAdRepositoryImplProvider;
    public Provider<LocalLiteCategoryRepository> localLiteCategoryRepositoryProvider;
    public Provider<NewBuildingRepositoryImpl> newBuildingRepositoryImplProvider;
    public Provider<OkHttpClient> okhttpClientProvider;
    public Provider<PersonalRepositoryImpl> personalRepositoryImplProvider;
    public Provider<PostAdAnalyticsImpl> postAdAnalyticsImplProvider;
    public Provider<PrefManager> prefManagerProvider;
    public Provider<ApiService> provideApiServiceProvider;
    public Provider<AuthApiService> provideAuthApiServiceProvider;
    public Provider<CityDao> provideCityDaoProvider;
    public Provider<CloudinaryApiService> provideCloudinaryApiServiceProvider;
    public Provider<Context> provideContextProvider;
    public Provider<DispatcherProvider> provideDispatcherProvider;
    public Provider<DistrictDao> provideDistrictDaoProvider;
    public Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;
    public Provider<GlobalApiService> provideGlobalServiceProvider;
    public Provider<NavigatorHolder> provideNavigatorHolderProvider;
    public Provider<PaymentApiService> providePaymentApiServiceProvider;
    public Provider<ReviewApi> provideReviewApiProvider;
    public Provider<Gson> provideReviewGsonProvider;
    public Provider<Router> provideRouterProvider;
    public Provider<SchedulersProvider> provideSchedulerProvider;
    public Provider<StaticVersionApiService> provideStaticVersionApiServiceProvider;
    public Provider<YandexAdQueue> provideYandexAdQueueProvider;
    public Provider<PushProcessorImpl> pushProcessorImplProvider;
    public Provider<PushRepository> pushRepositoryProvider;
    public PushTokenUploadWorker_Factory pushTokenUploadWorkerProvider;
    public Provider<PushTokenUploadWorker_AssistedFactory> pushTokenUploadWorker_AssistedFactoryProvider;
    public Provider<RemoteCategoryRepository> remoteCategoryRepositoryProvider;
    public Provider<RemoteFavoriteRepositoryImpl> remoteFavoriteRepositoryImplProvider;
    public Provider<RemoteNewBuildingRepositoryImpl> remoteNewBuildingRepositoryImplProvider;
    public Provider<RemoteSearchRepository> remoteSearchRepositoryProvider;
    public Provider<SavedSearchInteractor> savedSearchInteractorProvider;
    public SavedSearchWorker_Factory savedSearchWorkerProvider;
    public Provider<SavedSearchWorker_AssistedFactory> savedSearchWorker_AssistedFactoryProvider;
    public Provider<ServerAddressProvider> serverAddressProvider;
    public Provider<SystemMessageNotifier> systemMessageNotifierProvider;

    /**
     * Reads okhttpClientProvider, serverAddressProvider, provideContextProvider,
     * categoryInteractorImplProvider, provideApiServiceProvider, prefManagerProvider,
     * provideSchedulerProvider, deviceInfoRepositoryProvider, getProvider, eventTrackerProvider
     * and localLiteCategoryRepositoryProvider. Each of these must already be set when this method
     * runs.
     */
    public final void initialize3(final ApiServiceModule apiServiceModuleParam,
        final AppModule appModuleParam, final ProvidersModule providersModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final CoreNetworkModule coreNetworkModuleParam, final DatabaseModule databaseModuleParam,
        final NavigationModule navigationModuleParam, final NetworkModule networkModuleParam) {
      // One HTTP client is shared for the component's lifetime. It is built from whatever OkHttp
      // client and server address the captured providers return on first use.
      this.ktorHttpClientProvider = DoubleCheck.provider(CoreNetworkModule_KtorHttpClientFactory.create(coreNetworkModuleParam, okhttpClientProvider, serverAddressProvider));
      this.provideYandexAdQueueProvider = DoubleCheck.provider(AppModule_ProvideYandexAdQueueFactory.create(appModuleParam, provideContextProvider));
      this.categoriesWorkerProvider = CategoriesWorker_Factory.create((Provider) categoryInteractorImplProvider);
      this.categoriesWorker_AssistedFactoryProvider = CategoriesWorker_AssistedFactory_Impl.createFactoryProvider(categoriesWorkerProvider);
      // The chained assignment stores the field and keeps the concrete factory in a local. The
      // local can then be passed directly below without reading the field back.
      PushRepository_Factory pushRepositoryFactory = (PushRepository_Factory) (this.pushRepositoryProvider = PushRepository_Factory.create(provideApiServiceProvider, prefManagerProvider));
      // Device and push-token uploads both use this unscoped interactor provider, so each worker
      // gets its own interactor instance.
      this.deviceInteractorProvider = DeviceInteractor_Factory.create(provideSchedulerProvider, deviceInfoRepositoryProvider, pushRepositoryFactory, prefManagerProvider);
      this.deviceInfoUploadWorkerProvider = DeviceInfoUploadWorker_Factory.create(deviceInteractorProvider);
      this.deviceInfoUploadWorker_AssistedFactoryProvider = DeviceInfoUploadWorker_AssistedFactory_Impl.createFactoryProvider(deviceInfoUploadWorkerProvider);
      this.localLiteAdRepositoryImplProvider = LocalLiteAdRepositoryImpl_Factory.create(getProvider);
      // This provider is not scoped. Each interactor built by the provider below gets its own
      // local favorite repository.
      LocalFavoriteRepositoryImpl_Factory localFavoriteRepositoryFactory = (LocalFavoriteRepositoryImpl_Factory) (this.localFavoriteRepositoryImplProvider = LocalFavoriteRepositoryImpl_Factory.create(eventTrackerProvider, prefManagerProvider));
      // The raw casts widen implementation providers to the interface types the factory expects.
      // The unchecked warnings they raise are suppressed on the class. The viewed repository
      // factory is created inline and not stored, so nothing else shares it.
      this.liteAdInteractorProvider = LiteAdInteractor_Factory.create(localLiteCategoryRepositoryProvider, (Provider) localLiteAdRepositoryImplProvider, (Provider) localFavoriteRepositoryFactory, (Provider) LocalViewedRepositoryImpl_Factory.create(), eventTrackerProvider, prefManagerProvider, provideSchedulerProvider);
      // Uploads go through the remote favorites repository, while the interactor works on the
      // local data set up above.
      RemoteFavoriteRepositoryImpl_Factory remoteFavoriteRepositoryFactory = (RemoteFavoriteRepositoryImpl_Factory) (this.remoteFavoriteRepositoryImplProvider = RemoteFavoriteRepositoryImpl_Factory.create(provideApiServiceProvider));
      this.favoritesUploadWorkerProvider = FavoritesUploadWorker_Factory.create(liteAdInteractorProvider, (Provider) remoteFavoriteRepositoryFactory);
      this.favoritesUploadWorker_AssistedFactoryProvider = FavoritesUploadWorker_AssistedFactory_Impl.createFactoryProvider(favoritesUploadWorkerProvider);
      this.pushTokenUploadWorkerProvider = PushTokenUploadWorker_Factory.create(prefManagerProvider, deviceInteractorProvider);
      this.pushTokenUploadWorker_AssistedFactoryProvider = PushTokenUploadWorker_AssistedFactory_Impl.createFactoryProvider(pushTokenUploadWorkerProvider);
      this.remoteSearchRepositoryProvider = RemoteSearchRepository_Factory.create(provideApiServiceProvider);
      this.savedSearchInteractorProvider = SavedSearchInteractor_Factory.create(remoteSearchRepositoryProvider, eventTrackerProvider);
      this.savedSearchWorkerProvider = SavedSearchWorker_Factory.create(savedSearchInteractorProvider);
      this.savedSearchWorker_AssistedFactoryProvider = SavedSearchWorker_AssistedFactory_Impl.createFactoryProvider(savedSearchWorkerProvider);
      // These bindings are singletons. Every caller sees the same launcher, analytics, navigator
      // holder, router and notifier.
      this.advertDetailsLauncherProvider = DoubleCheck.provider(AdvertDetailsLauncher_Factory.create());
      this.postAdAnalyticsImplProvider = DoubleCheck.provider(PostAdAnalyticsImpl_Factory.create(eventTrackerProvider));
      // The navigator holder and router are built from the same module instance and are each
      // cached once.
      this.provideNavigatorHolderProvider = DoubleCheck.provider(NavigationModule_ProvideNavigatorHolderFactory.create(navigationModuleParam));
      this.provideRouterProvider = DoubleCheck.provider(NavigationModule_ProvideRouterFactory.create(navigationModuleParam));
      this.systemMessageNotifierProvider = DoubleCheck.provider(SystemMessageNotifier_Factory.create());
    }

    /**
     * Must run after initialize3. It reads remoteSearchRepositoryProvider and
     * provideRouterProvider, which are assigned there, and captures them into push and deep-link
     * factories.
     */
    public final void initialize4(final ApiServiceModule apiServiceModuleParam,
        final AppModule appModuleParam, final ProvidersModule providersModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final CoreNetworkModule coreNetworkModuleParam, final DatabaseModule databaseModuleParam,
        final NavigationModule navigationModuleParam, final NetworkModule networkModuleParam) {
      // The payment URL is read through prefManagerProvider and is not cached. The payment service
      // below is cached, so only the URL obtained while it is first built is ever used by that
      // instance.
      this.getPaymentBaseUrlProvider = ApiServiceModule_GetPaymentBaseUrlFactory.create(apiServiceModuleParam, prefManagerProvider);
      // The raw local lets the cached provider be passed straight to CommonRepository without a
      // cast.
      Provider paymentApiProvider = this.providePaymentApiServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvidePaymentApiServiceFactory.create(apiServiceModuleParam, getPaymentBaseUrlProvider, retrofitClientProvider));
      this.commonRepositoryProvider = CommonRepository_Factory.create(provideApiServiceProvider, paymentApiProvider);
      // The same rule applies as for the payment URL. The static-version service is built once,
      // and later URL values do not reach it.
      this.getWithoutVersionUrlProvider = ApiServiceModule_GetWithoutVersionUrlFactory.create(apiServiceModuleParam, prefManagerProvider);
      Provider staticVersionApiProvider = this.provideStaticVersionApiServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvideStaticVersionApiServiceFactory.create(apiServiceModuleParam, getWithoutVersionUrlProvider, retrofitClientProvider));
      PersonalRepositoryImpl_Factory personalRepositoryFactory = (PersonalRepositoryImpl_Factory) (this.personalRepositoryImplProvider = PersonalRepositoryImpl_Factory.create(provideApiServiceProvider, staticVersionApiProvider));
      this.pushProcessorImplProvider = DoubleCheck.provider(PushProcessorImpl_Factory.create(provideSchedulerProvider, prefManagerProvider, (Provider) remoteSearchRepositoryProvider, commonRepositoryProvider, (Provider) personalRepositoryFactory, eventTrackerProvider));
      // The resource provider must be set before the assets factory that captures it.
      this.resourceProvider = AppModule_ResourceProviderFactory.create(appModuleParam, provideContextProvider);
      AppModule_ResourceAssetsFactory resourceAssetsFactory = (AppModule_ResourceAssetsFactory) (this.resourceAssetsProvider = AppModule_ResourceAssetsFactory.create(appModuleParam, resourceProvider));
      // Uses the shared application gsonProvider. Review calls below use their own Gson built from
      // defaultGsonProvider instead.
      this.remoteNewBuildingRepositoryImplProvider = RemoteNewBuildingRepositoryImpl_Factory.create(provideStaticVersionApiServiceProvider, resourceAssetsFactory, gsonProvider);
      // Unscoped, so each deep-link processor lookup path gets a new repository. The processor
      // itself is cached, though, so in practice it holds one.
      NewBuildingRepositoryImpl_Factory newBuildingRepositoryFactory = (NewBuildingRepositoryImpl_Factory) (this.newBuildingRepositoryImplProvider = NewBuildingRepositoryImpl_Factory.create(remoteNewBuildingRepositoryImplProvider, provideSchedulerProvider, gsonProvider));
      this.deepLinkProcessorImplProvider = DoubleCheck.provider(DeepLinkProcessorImpl_Factory.create(provideRouterProvider, provideSchedulerProvider, commonRepositoryProvider, remoteCategoryRepositoryProvider, (Provider) newBuildingRepositoryFactory));
      // Review traffic gets a Gson instance derived from the shared GsonBuilder, cached once.
      // Changing gsonProvider does not affect it.
      Provider reviewGsonProvider = this.provideReviewGsonProvider = DoubleCheck.provider(NetworkModule_ProvideReviewGsonFactory.create(defaultGsonProvider));
      // The review API takes the shared OkHttp client plus language and server-address providers,
      // so it follows the same transport as the rest of the app.
      this.provideReviewApiProvider = DoubleCheck.provider(NetworkModule_ProvideReviewApiFactory.create(getBaseUrlProvider, okhttpClientProvider, reviewGsonProvider, languageProvider, serverAddressProvider));
      // Requesting DealDialogRepositoryImpl directly yields a new instance on each get().
      this.dealDialogRepositoryImplProvider = DealDialogRepositoryImpl_Factory.create(provideReviewApiProvider);
      // Only the interface binding is a singleton. Callers asking for DealDialogRepository all
      // share one instance, unlike callers asking for the implementation.
      this.bindDealDialogRepositoryProvider = DoubleCheck.provider(dealDialogRepositoryImplProvider);
      this.provideDispatcherProvider = DoubleCheck.provider(DispatchersModule_ProvideDispatcherProviderFactory.create());
      // Both DAOs come from the same database provider, getProvider. Each DAO is cached once per
      // component.
      this.provideCityDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideCityDaoFactory.create(databaseModuleParam, getProvider));
      this.provideDistrictDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideDistrictDaoFactory.create(databaseModuleParam, getProvider));
      // Auth and Cloudinary services share getBaseUrlProvider. The global service instead uses a
      // server URL that depends only on the module, not on stored preferences.
      this.provideAuthApiServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvideAuthApiServiceFactory.create(apiServiceModuleParam, getBaseUrlProvider, retrofitClientProvider));
      this.getServerUrlProvider = ApiServiceModule_GetServerUrlFactory.create(apiServiceModuleParam);
      this.provideGlobalServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvideGlobalServiceFactory.create(apiServiceModuleParam, getServerUrlProvider, retrofitClientProvider));
      this.provideCloudinaryApiServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvideCloudinaryApiServiceFactory.create(apiServiceModuleParam, getBaseUrlProvider, retrofitClientProvider));
      // Remote config is cached here, so the feature-toggle provider always wraps the same
      // FirebaseRemoteConfig instance.
      this.provideFirebaseRemoteConfigProvider = DoubleCheck.provider(FeatureToggleModule_Companion_ProvideFirebaseRemoteConfigFactory.create());
      this.featureToggleProviderImplProvider = DoubleCheck.provider(FeatureToggleProviderImpl_Factory.create(provideFirebaseRemoteConfigProvider));
    }
  }
}
