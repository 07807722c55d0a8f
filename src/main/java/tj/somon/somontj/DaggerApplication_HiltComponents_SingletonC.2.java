package tj.somon.somontj;

import android.content.Context;
import com.github.terrakok.cicerone.Router;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syverix.core.network.CoreNetworkModule;
import com.syverix.core.network.CoreNetworkModule_DefaultGsonFactory;
import com.syverix.core.network.CoreNetworkModule_HttpCacheFactory;
import com.syverix.core.network.CoreNetworkModule_OkhttpClientBuilderFactory;
import com.syverix.core.network.providers.AppVersionProvider;
import com.syverix.core.network.providers.ChuckerProvider;
import com.syverix.core.network.providers.DebugModeProvider;
import com.syverix.core.network.providers.DeviceIdProvider;
import com.syverix.core.network.providers.DeviceInfoLoaderProvider;
import com.syverix.core.network.providers.LanguageProvider;
import com.syverix.core.network.providers.ServerAddressProvider;
import com.syverix.core.network.providers.ServerTimeProvider;
import com.syverix.core.network.providers.ServerTimeProvider_Factory;
import com.syverix.core.network.providers.ServerUpdateActionsProvider;
import com.syverix.core.network.providers.TimeoutProvider;
import com.syverix.core.network.providers.TokenProvider;
import com.syverix.core.network.providers.VigoSessionProvider;
import com.syverix.network.api.StaticVersionApiService;
import com.syverix.repository.locationfilter.LocationFilterRepositoryImpl;
import com.syverix.repository.locationfilter.RemoteLocationFilterRepositoryImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import tj.somon.somontj.deeplink.InternalDeeplinkProcessorImpl;
import tj.somon.somontj.di.module.ApiServiceModule;
import tj.somon.somontj.di.module.ApiServiceModule_GetBaseUrlFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideDeviceKeyServiceFactory;
import tj.somon.somontj.di.module.AppModule;
import tj.somon.somontj.di.module.DatabaseModule;
import tj.somon.somontj.di.module.NavigationModule;
import tj.somon.somontj.di.module.NetworkModule;
import tj.somon.somontj.di.module.NetworkModule_GsonFactory;
import tj.somon.somontj.di.module.ProvidersModule;
import tj.somon.somontj.di.module.ProvidersModule_AppVersionProviderFactory;
import tj.somon.somontj.di.module.ProvidersModule_ChuckerProviderFactory;
import tj.somon.somontj.di.module.ProvidersModule_DebugModeProviderFactory;
import tj.somon.somontj.di.module.ProvidersModule_DeviceIdProviderFactory;
import tj.somon.somontj.di.module.ProvidersModule_DeviceInfoLoaderProviderFactory;
import tj.somon.somontj.di.module.ProvidersModule_LanguageProviderFactory;
import tj.somon.somontj.di.module.ProvidersModule_ProvideServerUpdateActionsFactory;
import tj.somon.somontj.di.module.ProvidersModule_ServerAddressProviderFactory;
import tj.somon.somontj.di.module.ProvidersModule_TimeoutProviderFactory;
import tj.somon.somontj.di.module.ProvidersModule_TokenProviderFactory;
import tj.somon.somontj.di.module.ProvidersModule_VigoSessionProviderFactory;
import tj.somon.somontj.domain.favorites.searches.RemoteSearchRepository;
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.my.advert.repository.AdvertRepositoryImpl;
import tj.somon.somontj.domain.personal.PersonalRepositoryImpl;
import tj.somon.somontj.model.data.room.RoomAppDatabase;
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.interactor.launch.DeviceInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.repository.VinRepositoryImpl;
import tj.somon.somontj.model.repository.device.DeviceInfoRepository;
import tj.somon.somontj.model.repository.device.DeviceInfoRepository_Factory;
import tj.somon.somontj.model.repository.device.PushRepository;
import tj.somon.somontj.model.repository.favorite.local.LocalFavoriteRepositoryImpl;
import tj.somon.somontj.model.repository.litead.local.LocalLiteAdRepositoryImpl;
import tj.somon.somontj.model.repository.translate.TranslateRepository;
import tj.somon.somontj.model.repository.viewed.LocalViewedRepositoryImpl;
import tj.somon.somontj.model.system.FileManager;
import tj.somon.somontj.model.system.FileManager_Factory;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.PrefManager_Factory;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.retrofit.ApiService;
import tj.somon.somontj.retrofit.PaymentApiService;
import tj.somon.somontj.retrofit.devicekey.DeviceApiService;
import tj.somon.somontj.statistic.FirebaseAnalytics;
import tj.somon.somontj.statistic.FirebaseAnalytics_Factory;
import tj.somon.somontj.statistic.YandexAnalytics;
import tj.somon.somontj.statistic.YandexAnalytics_Factory;
import tj.somon.somontj.ui.personal.detail.feedback.FeedbackManagerImpl;

/**
 * Holds the singleton-scoped component implementation for the application.
 */
public final class DaggerApplication_HiltComponents_SingletonC {

  /**
   * Objects behind fields wrapped in DoubleCheck are created once and then shared for the
   * component's lifetime. Bare factory fields and the accessor methods below build a new object on
   * every call.
   */
  public static final class SingletonCImpl extends Application_HiltComponents.SingletonC {
    public Provider<AppVersionProvider> appVersionProvider;

    public Provider<ChuckerProvider> chuckerProvider;

    public Provider<DebugModeProvider> debugModeProvider;

    public Provider<GsonBuilder> defaultGsonProvider;

    public Provider<DeviceIdProvider> deviceIdProvider;

    public Provider<DeviceInfoLoaderProvider> deviceInfoLoaderProvider;

    public Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

    public Provider<FileManager> fileManagerProvider;

    public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    public Provider<String> getBaseUrlProvider;

    public Provider<RoomAppDatabase> getProvider;

    public Provider<Gson> gsonProvider;

    public Provider<Cache> httpCacheProvider;

    public Provider<LanguageProvider> languageProvider;

    public Provider<OkHttpClient.Builder> okhttpClientBuilderProvider;

    public Provider<PrefManager> prefManagerProvider;

    public Provider<ApiService> provideApiServiceProvider;

    public Provider<Context> provideContextProvider;

    public Provider<DeviceApiService> provideDeviceKeyServiceProvider;

    public Provider<PaymentApiService> providePaymentApiServiceProvider;

    public Provider<Router> provideRouterProvider;

    public Provider<SchedulersProvider> provideSchedulerProvider;

    public Provider<ServerUpdateActionsProvider> provideServerUpdateActionsProvider;

    public Provider<StaticVersionApiService> provideStaticVersionApiServiceProvider;

    public Provider<ServerAddressProvider> serverAddressProvider;

    public Provider<ServerTimeProvider> serverTimeProvider;

    public Provider<TimeoutProvider> timeoutProvider;

    public Provider<TokenProvider> tokenProvider;

    public Provider<VigoSessionProvider> vigoSessionProvider;

    public Provider<YandexAnalytics> yandexAnalyticsProvider;

    /**
     * Kept so that accessor methods can read the application Context directly, without going
     * through provideContextProvider.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * Builds a new CommonRepository on each call. Only the two API services it receives are
     * shared.
     */
    public CommonRepository commonRepository() {
      return new CommonRepository(provideApiServiceProvider.get(), providePaymentApiServiceProvider.get());
    }

    public PersonalRepositoryImpl personalRepositoryImpl() {
      return new PersonalRepositoryImpl(provideApiServiceProvider.get(), provideStaticVersionApiServiceProvider.get());
    }

    public RemoteLocationFilterRepositoryImpl remoteLocationFilterRepositoryImpl() {
      return new RemoteLocationFilterRepositoryImpl(provideStaticVersionApiServiceProvider.get());
    }

    /**
     * Each call also builds its own RemoteLocationFilterRepositoryImpl, so location filter
     * repositories never share a remote repository.
     */
    public LocationFilterRepositoryImpl locationFilterRepositoryImpl() {
      return new LocationFilterRepositoryImpl(remoteLocationFilterRepositoryImpl(), provideSchedulerProvider.get());
    }

    /**
     * Built the same way as by fileManagerProvider. Neither caches, so every caller gets a
     * separate FileManager over the same application Context.
     */
    public FileManager fileManager() {
      return new FileManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    public VinRepositoryImpl vinRepositoryImpl() {
      return new VinRepositoryImpl(provideStaticVersionApiServiceProvider.get(), fileManager());
    }

    public LocalLiteAdRepositoryImpl localLiteAdRepositoryImpl() {
      return new LocalLiteAdRepositoryImpl(getProvider.get());
    }

    public LocalFavoriteRepositoryImpl localFavoriteRepositoryImpl() {
      return new LocalFavoriteRepositoryImpl(eventTracker(), prefManagerProvider.get());
    }

    public LiteAdInteractor liteAdInteractor() {
      // eventTracker() is called here and again inside localFavoriteRepositoryImpl(). Whether both
      // receive the same tracker depends on eventTracker().
      return new LiteAdInteractor(localLiteCategoryRepository(), localLiteAdRepositoryImpl(), localFavoriteRepositoryImpl(), new LocalViewedRepositoryImpl(), eventTracker(), prefManagerProvider.get(), provideSchedulerProvider.get());
    }

    public RemoteSearchRepository remoteSearchRepository() {
      return new RemoteSearchRepository(provideApiServiceProvider.get());
    }

    public SavedSearchInteractor savedSearchInteractor() {
      return new SavedSearchInteractor(remoteSearchRepository(), eventTracker());
    }

    public TranslateRepository translateRepository() {
      return new TranslateRepository(provideApiServiceProvider.get(), provideSchedulerProvider.get());
    }

    /**
     * Independent of deviceInfoRepositoryProvider. This returns a fresh repository per call, while
     * the one behind deviceInfoLoaderProvider is fixed when that loader is first created.
     */
    public DeviceInfoRepository deviceInfoRepository() {
      return new DeviceInfoRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideDeviceKeyServiceProvider.get(), prefManagerProvider.get());
    }

    public PushRepository pushRepository() {
      return new PushRepository(provideApiServiceProvider.get(), prefManagerProvider.get());
    }

    /**
     * The DeviceInfoRepository and PushRepository passed here are new for each interactor. Only
     * the scheduler, device service and PrefManager behind them are shared.
     */
    public DeviceInteractor deviceInteractor() {
      return new DeviceInteractor(provideSchedulerProvider.get(), deviceInfoRepository(), pushRepository(), prefManagerProvider.get());
    }

    public AdvertInteractor advertInteractor() {
      return new AdvertInteractor(remoteAdvertRepositoryImpl(), new AdvertRepositoryImpl(), cloudinaryRepositoryImpl(), provideSchedulerProvider.get());
    }

    public FeedbackManagerImpl feedbackManagerImpl() {
      return new FeedbackManagerImpl(advertInteractor(), prefManagerProvider.get(), provideSchedulerProvider.get());
    }

    public InternalDeeplinkProcessorImpl internalDeeplinkProcessorImpl() {
      return new InternalDeeplinkProcessorImpl(provideRouterProvider.get());
    }

    /**
     * Wires every provider field. Order matters: each create() call stores the provider objects
     * passed to it. A field must therefore be assigned before any later line passes it, or that
     * factory keeps null.
     */
    public final void initialize(final ApiServiceModule apiServiceModuleParam,
        final AppModule appModuleParam, final ProvidersModule providersModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final CoreNetworkModule coreNetworkModuleParam, final DatabaseModule databaseModuleParam,
        final NavigationModule navigationModuleParam, final NetworkModule networkModuleParam) {
      this.provideContextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModuleParam);
      // PrefManager and Gson depend on each other; the delegate is filled in once Gson exists
      this.prefManagerProvider = new DelegateFactory<>();
      // Scoped, so NetworkModule and any other consumer receive the same mutable GsonBuilder
      // instance.
      this.defaultGsonProvider = DoubleCheck.provider(CoreNetworkModule_DefaultGsonFactory.create(coreNetworkModuleParam));
      this.gsonProvider = DoubleCheck.provider(NetworkModule_GsonFactory.create(networkModuleParam, prefManagerProvider, defaultGsonProvider));
      // Until this line the delegate is unset, and prefManagerProvider.get() fails. Building
      // gsonProvider above only stores the reference. Nothing in between may call get() on it.
      DelegateFactory.setDelegate(prefManagerProvider, PrefManager_Factory.create(provideContextProvider, gsonProvider));
      this.deviceIdProvider = DoubleCheck.provider(ProvidersModule_DeviceIdProviderFactory.create(providersModuleParam, prefManagerProvider));
      this.firebaseAnalyticsProvider = DoubleCheck.provider(FirebaseAnalytics_Factory.create(deviceIdProvider));
      this.yandexAnalyticsProvider = DoubleCheck.provider(YandexAnalytics_Factory.create());
      // Unscoped, so each get() recomputes the base URL. The scoped device key service below keeps
      // whatever it was built with on first use.
      this.getBaseUrlProvider = ApiServiceModule_GetBaseUrlFactory.create(apiServiceModuleParam, prefManagerProvider);
      // Unscoped: each get() makes a new FileManager. The scoped HTTP cache takes one only when it
      // is first built.
      this.fileManagerProvider = FileManager_Factory.create(provideContextProvider);
      this.httpCacheProvider = DoubleCheck.provider(CoreNetworkModule_HttpCacheFactory.create(coreNetworkModuleParam, fileManagerProvider));
      this.tokenProvider = DoubleCheck.provider(ProvidersModule_TokenProviderFactory.create(providersModuleParam, prefManagerProvider));
      this.chuckerProvider = DoubleCheck.provider(ProvidersModule_ChuckerProviderFactory.create(providersModuleParam, prefManagerProvider));
      this.vigoSessionProvider = DoubleCheck.provider(ProvidersModule_VigoSessionProviderFactory.create(providersModuleParam));
      this.timeoutProvider = DoubleCheck.provider(ProvidersModule_TimeoutProviderFactory.create(providersModuleParam));
      this.serverTimeProvider = DoubleCheck.provider(ServerTimeProvider_Factory.create(provideContextProvider));
      this.debugModeProvider = DoubleCheck.provider(ProvidersModule_DebugModeProviderFactory.create(providersModuleParam));
      // appVersionProvider and languageProvider are not scoped. Each get() calls ProvidersModule
      // again instead of reusing an instance.
      this.appVersionProvider = ProvidersModule_AppVersionProviderFactory.create(providersModuleParam);
      this.provideServerUpdateActionsProvider = DoubleCheck.provider(ProvidersModule_ProvideServerUpdateActionsFactory.create(providersModuleParam));
      this.languageProvider = ProvidersModule_LanguageProviderFactory.create(providersModuleParam, prefManagerProvider);
      // Scoped: one OkHttpClient.Builder is shared by all consumers. Settings one consumer applies
      // to it remain for every later consumer that reads it.
      this.okhttpClientBuilderProvider = DoubleCheck.provider(CoreNetworkModule_OkhttpClientBuilderFactory.create(coreNetworkModuleParam, provideContextProvider, httpCacheProvider, tokenProvider, deviceIdProvider, vigoSessionProvider, timeoutProvider, serverTimeProvider, chuckerProvider, debugModeProvider, appVersionProvider, provideServerUpdateActionsProvider, languageProvider));
      this.serverAddressProvider = DoubleCheck.provider(ProvidersModule_ServerAddressProviderFactory.create(providersModuleParam));
      // Built once, from the base URL, builder, language, server address and Gson available at its
      // first get().
      this.provideDeviceKeyServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvideDeviceKeyServiceFactory.create(apiServiceModuleParam, getBaseUrlProvider, okhttpClientBuilderProvider, languageProvider, serverAddressProvider, gsonProvider));
      // Unscoped factory, but its consumer here is the scoped loader below. That loader keeps the
      // first repository it obtains.
      this.deviceInfoRepositoryProvider = DeviceInfoRepository_Factory.create(provideContextProvider, provideDeviceKeyServiceProvider, prefManagerProvider);
      this.deviceInfoLoaderProvider = DoubleCheck.provider(ProvidersModule_DeviceInfoLoaderProviderFactory.create(providersModuleParam, deviceInfoRepositoryProvider));
    }
  }
}
