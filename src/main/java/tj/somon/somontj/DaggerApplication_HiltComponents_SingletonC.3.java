package tj.somon.somontj;
import android.content.Context;
import com.google.gson.Gson;
import com.syverix.core.network.CoreNetworkModule;
import com.syverix.core.network.CoreNetworkModule_OkhttpClientFactory;
import com.syverix.core.network.RetrofitClient;
import com.syverix.core.network.RetrofitClient_Factory;
import com.syverix.core.network.providers.AppVersionProvider;
import com.syverix.core.network.providers.ChuckerProvider;
import com.syverix.core.network.providers.DebugModeProvider;
import com.syverix.core.network.providers.DeviceIdProvider;
import com.syverix.core.network.providers.DeviceInfoLoaderProvider;
import com.syverix.core.network.providers.LanguageProvider;
import com.syverix.core.network.providers.ServerAddressProvider;
import com.syverix.core.network.providers.ServerTimeProvider;
import com.syverix.core.network.providers.ServerUpdateActionsProvider;
import com.syverix.core.network.providers.TimeoutProvider;
import com.syverix.core.network.providers.TokenProvider;
import com.syverix.core.network.providers.VigoSessionProvider;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import tj.somon.somontj.di.module.ApiServiceModule;
import tj.somon.somontj.di.module.ApiServiceModule_GetCurrencyFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideApiCurrencyServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideApiServiceFactory;
import tj.somon.somontj.di.module.AppModule;
import tj.somon.somontj.di.module.AppModule_ProvideSchedulerFactory;
import tj.somon.somontj.di.module.DatabaseModule;
import tj.somon.somontj.di.module.DatabaseModule_GetFactory;
import tj.somon.somontj.di.module.DatabaseModule_ProvideCategoryDaoFactory;
import tj.somon.somontj.di.module.DatabaseModule_ProvideLiteCategoryDaoFactory;
import tj.somon.somontj.di.module.NavigationModule;
import tj.somon.somontj.di.module.NetworkModule;
import tj.somon.somontj.di.module.ProvidersModule;
import tj.somon.somontj.di.module.ProvidersModule_ProvideApplicationScopeFactory;
import tj.somon.somontj.domain.CurrencyMapper_Factory;
import tj.somon.somontj.domain.settings.repository.SettingsRepositoryImpl;
import tj.somon.somontj.domain.settings.repository.SettingsRepositoryImpl_Factory;
import tj.somon.somontj.domain.settings.repository.remote.RemoteSettingsRepositoryImpl;
import tj.somon.somontj.domain.settings.repository.remote.RemoteSettingsRepositoryImpl_Factory;
import tj.somon.somontj.model.data.room.RoomAppDatabase;
import tj.somon.somontj.model.interactor.category.CategoryInteractorImpl;
import tj.somon.somontj.model.interactor.category.CategoryInteractorImpl_Factory;
import tj.somon.somontj.model.repository.categories.CategoryDao;
import tj.somon.somontj.model.repository.categories.CategoryRepository;
import tj.somon.somontj.model.repository.categories.CategoryRepository_Factory;
import tj.somon.somontj.model.repository.categories.LiteCategoryDao;
import tj.somon.somontj.model.repository.categories.LocalLiteCategoryRepository;
import tj.somon.somontj.model.repository.categories.LocalLiteCategoryRepository_Factory;
import tj.somon.somontj.model.repository.categories.RemoteCategoryRepository;
import tj.somon.somontj.model.repository.categories.RemoteCategoryRepository_Factory;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.ResourceManager;
import tj.somon.somontj.model.system.ResourceManager_Factory;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.retrofit.ApiCurrencyService;
import tj.somon.somontj.retrofit.ApiService;
import tj.somon.somontj.statistic.AnalyticsTracker;
import tj.somon.somontj.statistic.AppsFlyerAnalytics;
import tj.somon.somontj.statistic.AppsFlyerAnalytics_Factory;
import tj.somon.somontj.statistic.ClickHouseAnalytics;
import tj.somon.somontj.statistic.ClickHouseAnalytics_Factory;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.statistic.EventTracker_Factory;
import tj.somon.somontj.statistic.InnerAnalytics;
import tj.somon.somontj.statistic.InnerAnalytics_Factory;
import tj.somon.somontj.statistic.MindboxAnalytics;
import tj.somon.somontj.statistic.MindboxAnalytics_Factory;
import tj.somon.somontj.statistic.BrimeLioAnalytics;
import tj.somon.somontj.statistic.BrimeLioAnalytics_Factory;
import tj.somon.somontj.statistic.ReviewAnalyticsImpl;
import tj.somon.somontj.statistic.ReviewAnalyticsImpl_Factory;

public final class DaggerApplication_HiltComponents_SingletonC {

  /**
   * Holds one provider per binding for the application-wide component; a field assigned through
   * DoubleCheck.provider hands out one shared instance, while a bare factory builds a new object
   * on every get().
   */
  public static final class SingletonCImpl extends Application_HiltComponents.SingletonC {
    public Provider<AppVersionProvider> appVersionProvider;

    public Provider<AppsFlyerAnalytics> appsFlyerAnalyticsProvider;

    public Provider<CategoryInteractorImpl> categoryInteractorImplProvider;

    public Provider<CategoryRepository> categoryRepositoryProvider;

    public Provider<ChuckerProvider> chuckerProvider;

    public Provider<ClickHouseAnalytics> clickHouseAnalyticsProvider;

    public Provider<DebugModeProvider> debugModeProvider;

    public Provider<DeviceIdProvider> deviceIdProvider;

    public Provider<DeviceInfoLoaderProvider> deviceInfoLoaderProvider;

    public Provider<EventTracker> eventTrackerProvider;

    public Provider<String> getBaseUrlProvider;

    public Provider<String> getCurrencyProvider;

    public Provider<RoomAppDatabase> getProvider;

    public Provider<Gson> gsonProvider;

    public Provider<Cache> httpCacheProvider;

    public Provider<InnerAnalytics> innerAnalyticsProvider;

    public Provider<LanguageProvider> languageProvider;

    public Provider<LocalLiteCategoryRepository> localLiteCategoryRepositoryProvider;

    public Provider<MindboxAnalytics> mindboxAnalyticsProvider;

    public Provider<OkHttpClient> okhttpClientProvider;

    public Provider<BrimeLioAnalytics> brimeLioAnalyticsProvider;

    public Provider<PrefManager> prefManagerProvider;

    public Provider<ApiCurrencyService> provideApiCurrencyServiceProvider;

    public Provider<ApiService> provideApiServiceProvider;

    public Provider<CoroutineScope> provideApplicationScopeProvider;

    public Provider<CategoryDao> provideCategoryDaoProvider;

    public Provider<Context> provideContextProvider;

    public Provider<LiteCategoryDao> provideLiteCategoryDaoProvider;

    public Provider<SchedulersProvider> provideSchedulerProvider;

    public Provider<ServerUpdateActionsProvider> provideServerUpdateActionsProvider;

    public Provider<RemoteCategoryRepository> remoteCategoryRepositoryProvider;

    public Provider<RemoteSettingsRepositoryImpl> remoteSettingsRepositoryImplProvider;

    public Provider<ResourceManager> resourceManagerProvider;

    public Provider<RetrofitClient> retrofitClientProvider;

    public Provider<ReviewAnalyticsImpl> reviewAnalyticsImplProvider;

    public Provider<ServerAddressProvider> serverAddressProvider;

    public Provider<ServerTimeProvider> serverTimeProvider;

    public Provider<Set<AnalyticsTracker>> setOfAnalyticsTrackerProvider;

    public Provider<SettingsRepositoryImpl> settingsRepositoryImplProvider;

    public Provider<TimeoutProvider> timeoutProvider;

    public Provider<TokenProvider> tokenProvider;

    public Provider<VigoSessionProvider> vigoSessionProvider;

    // Raw Provider casts pass implementation providers where interface providers are expected.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void initialize2(final ApiServiceModule apiServiceModuleParam,
        final AppModule appModuleParam, final ProvidersModule providersModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final CoreNetworkModule coreNetworkModuleParam, final DatabaseModule databaseModuleParam,
        final NavigationModule navigationModuleParam, final NetworkModule networkModuleParam) {
      // Every provider passed here must already be assigned, because each factory keeps the
      // provider it is given; a field still null at this point would stay null inside the factory.
      this.okhttpClientProvider = DoubleCheck.provider(CoreNetworkModule_OkhttpClientFactory.create(coreNetworkModuleParam, provideContextProvider, httpCacheProvider, tokenProvider, deviceIdProvider, chuckerProvider, vigoSessionProvider, deviceInfoLoaderProvider, timeoutProvider, serverTimeProvider, debugModeProvider, appVersionProvider, provideServerUpdateActionsProvider, languageProvider));
      // Left unscoped, so each get() builds a new RetrofitClient; it is reached only through the
      // two scoped API services below, so each service pulls one client.
      this.retrofitClientProvider = RetrofitClient_Factory.create(okhttpClientProvider, languageProvider, gsonProvider, serverAddressProvider);
      // Must come after retrofitClientProvider, which it captures; the scoped wrapper means one
      // ApiService is shared by every repository and tracker below.
      this.provideApiServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvideApiServiceFactory.create(apiServiceModuleParam, getBaseUrlProvider, retrofitClientProvider));
      // Unscoped, so the currency base URL is requested from the module again on each get().
      this.getCurrencyProvider = ApiServiceModule_GetCurrencyFactory.create(apiServiceModuleParam);
      this.provideApiCurrencyServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvideApiCurrencyServiceFactory.create(apiServiceModuleParam, getCurrencyProvider, retrofitClientProvider));
      // Scoped so every consumer shares the same CoroutineScope instead of each getting its own.
      this.provideApplicationScopeProvider = DoubleCheck.provider(ProvidersModule_ProvideApplicationScopeFactory.create(providersModuleParam));
      // The CurrencyMapper factory is created inline and unscoped, so each new remote settings
      // repository gets a new mapper.
      this.remoteSettingsRepositoryImplProvider = RemoteSettingsRepositoryImpl_Factory.create(provideApiServiceProvider, provideApiCurrencyServiceProvider, provideContextProvider, prefManagerProvider, CurrencyMapper_Factory.create(), provideApplicationScopeProvider);
      this.provideSchedulerProvider = DoubleCheck.provider(AppModule_ProvideSchedulerFactory.create(appModuleParam));
      // Unscoped, so a new SettingsRepositoryImpl, and with it a new remote repository, is built
      // each time one is requested.
      this.settingsRepositoryImplProvider = SettingsRepositoryImpl_Factory.create(prefManagerProvider, (Provider) remoteSettingsRepositoryImplProvider, provideSchedulerProvider);
      // The scoped wrapper pins the one settings repository built when InnerAnalytics is first
      // created.
      this.innerAnalyticsProvider = DoubleCheck.provider(InnerAnalytics_Factory.create(provideApiServiceProvider, (Provider) settingsRepositoryImplProvider, provideSchedulerProvider));
      this.clickHouseAnalyticsProvider = DoubleCheck.provider(ClickHouseAnalytics_Factory.create(provideApiServiceProvider, deviceIdProvider));
      // Unlike the other trackers, this one is not scoped, so each request yields a new
      // AppsFlyerAnalytics.
      this.appsFlyerAnalyticsProvider = AppsFlyerAnalytics_Factory.create(provideContextProvider, deviceIdProvider);
      this.mindboxAnalyticsProvider = DoubleCheck.provider(MindboxAnalytics_Factory.create(provideContextProvider, deviceIdProvider, prefManagerProvider));
      this.brimeLioAnalyticsProvider = DoubleCheck.provider(BrimeLioAnalytics_Factory.create(deviceIdProvider, appVersionProvider));
      // Assigned after all tracker providers above and before eventTrackerProvider, which captures
      // this set; moving it later would hand EventTracker a null provider.
      this.setOfAnalyticsTrackerProvider = setOfAnalyticsTrackerBuilder(apiServiceModuleParam, appModuleParam, providersModuleParam, applicationContextModuleParam, coreNetworkModuleParam, databaseModuleParam, navigationModuleParam, networkModuleParam);
      this.remoteCategoryRepositoryProvider = RemoteCategoryRepository_Factory.create(provideApiServiceProvider, provideSchedulerProvider);
      // One RoomAppDatabase is kept, so both DAOs below are drawn from the same database instance.
      this.getProvider = DoubleCheck.provider(DatabaseModule_GetFactory.create(databaseModuleParam, provideContextProvider));
      this.provideCategoryDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideCategoryDaoFactory.create(databaseModuleParam, getProvider));
      this.provideLiteCategoryDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideLiteCategoryDaoFactory.create(databaseModuleParam, getProvider));
      this.localLiteCategoryRepositoryProvider = LocalLiteCategoryRepository_Factory.create(provideLiteCategoryDaoProvider);
      // Needs the scheduler, DAO, remote and local repositories assigned first; it is unscoped, so
      // each get() builds a new CategoryRepository.
      this.categoryRepositoryProvider = CategoryRepository_Factory.create(provideSchedulerProvider, provideCategoryDaoProvider, remoteCategoryRepositoryProvider, localLiteCategoryRepositoryProvider);
      this.resourceManagerProvider = ResourceManager_Factory.create(provideContextProvider);
      this.categoryInteractorImplProvider = CategoryInteractorImpl_Factory.create(remoteCategoryRepositoryProvider, categoryRepositoryProvider, (Provider) resourceManagerProvider, prefManagerProvider, serverTimeProvider, provideSchedulerProvider);
      // Unscoped, and it also reads gsonProvider, which must already be assigned; every consumer
      // other than ReviewAnalyticsImpl gets its own EventTracker.
      this.eventTrackerProvider = EventTracker_Factory.create(setOfAnalyticsTrackerProvider, gsonProvider, (Provider) categoryInteractorImplProvider, provideSchedulerProvider);
      // The scoped wrapper makes ReviewAnalyticsImpl keep the first EventTracker it receives for
      // the component's lifetime.
      this.reviewAnalyticsImplProvider = DoubleCheck.provider(ReviewAnalyticsImpl_Factory.create(eventTrackerProvider));
    }
  }

}
