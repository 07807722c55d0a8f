package tj.somon.somontj;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import com.google.gson.Gson;
import com.syverix.advert.review.data.repository.ChatInfoRepositoryImpl;
import com.syverix.advert.review.data.repository.ChatInfoRepositoryImpl_Factory;
import com.syverix.advert.review.data.repository.ReviewRepositoryImpl_Factory;
import com.syverix.advert.review.data.repository.ReviewRequestSheetRepositoryImpl_Factory;
import com.syverix.advert.review.di.SessionModule_ProvideReviewSheetScopeFactory;
import com.syverix.advert.review.domain.repository.ChatInfoRepository;
import com.syverix.advert.review.domain.repository.ReviewRequestSheetRepository;
import com.syverix.advert.review.session.PromoSeenTracker_Factory;
import com.syverix.advert.review.session.ReviewRequestSheetController_Factory;
import com.syverix.bdui.items.ViewItemMapper_Factory;
import com.syverix.core.network.CoreNetworkModule;
import com.syverix.core.network.CoreNetworkModule_HomeEvaluationOkhttpClientBuilderFactory;
import com.syverix.core.network.RetrofitClient;
import com.syverix.core.network.providers.AppVersionProvider;
import com.syverix.core.network.providers.ChuckerProvider;
import com.syverix.core.network.providers.DebugModeProvider;
import com.syverix.core.network.providers.DeviceIdProvider;
import com.syverix.core.network.providers.LanguageProvider;
import com.syverix.core.network.providers.TimeoutProvider;
import com.syverix.core.network.providers.TokenProvider;
import com.syverix.core.network.providers.VigoSessionProvider;
import com.syverix.core.providers.SystemProviderImpl;
import com.syverix.core.providers.SystemProviderImpl_Factory;
import com.syverix.home_evaluation.data.HomeEvaluationRepositoryImpl;
import com.syverix.home_evaluation.data.HomeEvaluationRepositoryImpl_Factory;
import com.syverix.home_evaluation.data.service.HomeEvaluationApiService;
import com.syverix.home_evaluation.report.data.HomeEvaluationReportRepositoryImpl;
import com.syverix.home_evaluation.report.data.HomeEvaluationReportRepositoryImpl_Factory;
import com.syverix.home_evaluation.report.data.HomeEvaluationReportTokenManager;
import com.syverix.home_evaluation.report.data.HomeEvaluationReportTokenManager_Factory;
import com.syverix.home_evaluation.report.data.service.HomeEvaluationReportApiService;
import com.syverix.home_evaluation.trusted_experts.data.HomeEvaluationTrustedExpertsRepositoryImpl;
import com.syverix.home_evaluation.trusted_experts.data.HomeEvaluationTrustedExpertsRepositoryImpl_Factory;
import com.syverix.network.payments.PaymentsApiService;
import com.syverix.postad.internal.PostAdApiService;
import com.syverix.postad.internal.PostAdApiV2Service;
import com.syverix.postad.internal.PostAdFeatureImpl_Factory;
import com.syverix.postad.internal.di.PostAdProvidesModule_ProvideApiServiceFactory;
import com.syverix.postad.internal.di.PostAdProvidesModule_ProvideApiV2ServiceFactory;
import com.syverix.postad.internal.flows.location.LocationFlowNavigator;
import com.syverix.postad.internal.flows.vin.VinFlowNavigator;
import com.syverix.postad.internal.repositories.PostAdRepositoryImpl;
import com.syverix.postad.internal.repositories.PostAdRepositoryImpl_Factory;
import com.syverix.postad.internal.repositories.RemotePostAdRepositoryImpl;
import com.syverix.postad.internal.repositories.RemotePostAdRepositoryImpl_Factory;
import com.syverix.presentation.newbuilding.email_sending.EmailSendingRepositoryImpl;
import com.syverix.presentation.newbuilding.email_sending.EmailSendingRepositoryImpl_Factory;
import com.syverix.presentation.newbuilding.email_sending.data.service.EmailSendingApiService;
import com.syverix.repository.mypackeges.MyPackagesRepositoryImpl;
import com.syverix.repository.mypackeges.MyPackagesRepositoryImpl_Factory;
import com.syverix.repository.mypackeges.MyPackagesRepositoryRemoteImpl;
import com.syverix.repository.mypackeges.MyPackagesRepositoryRemoteImpl_Factory;
import com.syverix.repository.notifications.NotificationsRepositoryImpl;
import com.syverix.repository.notifications.NotificationsRepositoryImpl_Factory;
import com.syverix.repository.notifications.RemoteNotificationsRepositoryImpl_Factory;
import com.syverix.repository.recommendation.RecommendationRepositoryImpl;
import com.syverix.repository.recommendation.RecommendationRepositoryImpl_Factory;
import com.syverix.repository.recommendation.RecommendationRepositoryRemoteImpl;
import com.syverix.repository.recommendation.RecommendationRepositoryRemoteImpl_Factory;
import com.syverix.repository.statistics.PersonalStatisticsRepositoryImpl;
import com.syverix.repository.statistics.PersonalStatisticsRepositoryImpl_Factory;
import com.syverix.seller.card.internal.presentation.di.AnonymousFavoriteService;
import com.aldenex.repository.HomeRepositoryImpl;
import com.aldenex.repository.HomeRepositoryImpl_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import tj.somon.somontj.di.featuretoggles.FeatureToggleProviderImpl;
import tj.somon.somontj.di.module.AnonymousFavoriteServiceImpl;
import tj.somon.somontj.di.module.AnonymousFavoriteServiceImpl_Factory;
import tj.somon.somontj.di.module.ApiServiceModule;
import tj.somon.somontj.di.module.ApiServiceModule_GetSurveyUrlFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideEmailSendingApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideHomeEvaluationReportApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvidePaymentsApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideStartApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideSurveyApiServiceFactory;
import tj.somon.somontj.di.module.AppModule;
import tj.somon.somontj.di.module.AppModule_ContentResolverFactory;
import tj.somon.somontj.di.module.DatabaseModule;
import tj.somon.somontj.di.module.NavigationModule;
import tj.somon.somontj.di.module.NetworkModule;
import tj.somon.somontj.di.module.ProvidersModule;
import tj.somon.somontj.domain.payments.repository.RemotePaymentRepositoryImpl_Factory;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor_Factory;
import tj.somon.somontj.model.interactor.location.LocationInteractor;
import tj.somon.somontj.model.interactor.location.LocationInteractor_Factory;
import tj.somon.somontj.model.repository.categories.HomeRemoteRepository;
import tj.somon.somontj.model.repository.categories.HomeRemoteRepository_Factory;
import tj.somon.somontj.model.repository.categories.LocalLiteCategoryRepository;
import tj.somon.somontj.model.repository.city.CityRepositoryImpl;
import tj.somon.somontj.model.repository.city.LocalCityRepositoryImpl;
import tj.somon.somontj.model.system.FileManager;
import tj.somon.somontj.postad.LocationFlowNavigatorImpl_Factory;
import tj.somon.somontj.postad.PostAdLauncher;
import tj.somon.somontj.postad.PostAdLauncher_Factory;
import tj.somon.somontj.postad.VinFlowNavigatorImpl_Factory;
import tj.somon.somontj.retrofit.ApiService;
import tj.somon.somontj.retrofit.MainScreenApiService;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.statistic.ReviewAnalyticsImpl;
import tj.somon.somontj.statistic.SellerCardAnalyticsImpl;
import tj.somon.somontj.statistic.SellerCardAnalyticsImpl_Factory;
import tj.somon.somontj.statistic.profilereviews.ProfileReviewsAnalyticsImpl;
import tj.somon.somontj.statistic.profilereviews.ProfileReviewsAnalyticsImpl_Factory;
import tj.somon.somontj.statistic.search.RecommendationSessionHolder_Factory;
import tj.somon.somontj.statistic.search.SearchSessionHolder_Factory;
import tj.somon.somontj.ui.chat.common.RoomItemFactory_Factory;
import tj.somon.somontj.ui.home.PromoStoriesSessionGate_Factory;
import tj.somon.somontj.ui.personal.deactivateadvert.repository.SurveyRepositoryImpl_Factory;

/**
 * Generated Hilt singleton component. Holds the singleton provider fields and the
 * initialize methods that wire home evaluation, post-ad, location, city, review and
 * related repositories.
 */
public final class DaggerApplication_HiltComponents_SingletonC {

  /**
   * Singleton-scoped component. Providers wrapped in DoubleCheck.provider hand out one shared
   * instance for the life of this component. Providers built straight from a factory create a new
   * instance on every get().
   */
  public static final class SingletonCImpl extends Application_HiltComponents.SingletonC {
    public Provider<AnonymousFavoriteServiceImpl> anonymousFavoriteServiceImplProvider;

    public Provider<AppVersionProvider> appVersionProvider;

    public Provider<AnonymousFavoriteService> bindAnonymousFavoriteServiceProvider;

    public Provider<ChatInfoRepository> bindChatInfoRepositoryProvider;

    public Provider<LocationFlowNavigator> bindLocationFlowNavigatorProvider;

    public Provider<ReviewRequestSheetRepository> bindReviewRequestSheetRepositoryProvider;

    public Provider<VinFlowNavigator> bindVinFlowNavigatorImplProvider;

    public Provider<ChatInfoRepositoryImpl> chatInfoRepositoryImplProvider;

    public Provider<ChuckerProvider> chuckerProvider;

    public Provider<CityInteractor> cityInteractorProvider;

    public Provider<CityRepositoryImpl> cityRepositoryImplProvider;

    public Provider<ContentResolver> contentResolverProvider;

    public Provider<DebugModeProvider> debugModeProvider;

    public Provider<DeviceIdProvider> deviceIdProvider;

    public Provider<EmailSendingRepositoryImpl> emailSendingRepositoryImplProvider;

    public Provider<EventTracker> eventTrackerProvider;

    public Provider<FeatureToggleProviderImpl> featureToggleProviderImplProvider;

    public Provider<FileManager> fileManagerProvider;

    public Provider<String> getBaseUrlProvider;

    public Provider<String> getPaymentBaseUrlProvider;

    public Provider<String> getSurveyUrlProvider;

    public Provider<String> getWithoutVersionUrlProvider;

    public Provider<Gson> gsonProvider;

    public Provider<OkHttpClient.Builder> homeEvaluationOkhttpClientBuilderProvider;

    public Provider<HomeEvaluationReportRepositoryImpl> homeEvaluationReportRepositoryImplProvider;

    public Provider<HomeEvaluationReportTokenManager> homeEvaluationReportTokenManagerProvider;

    public Provider<HomeEvaluationRepositoryImpl> homeEvaluationRepositoryImplProvider;

    public Provider<HomeEvaluationTrustedExpertsRepositoryImpl> homeEvaluationTrustedExpertsRepositoryImplProvider;

    public Provider<HomeRemoteRepository> homeRemoteRepositoryProvider;

    public Provider<HomeRepositoryImpl> homeRepositoryImplProvider;

    public Provider<Cache> httpCacheProvider;

    public Provider<LanguageProvider> languageProvider;

    public Provider<LocalCityRepositoryImpl> localCityRepositoryImplProvider;

    public Provider<LocalLiteCategoryRepository> localLiteCategoryRepositoryProvider;

    public Provider<LocationInteractor> locationInteractorProvider;

    public Provider<MyPackagesRepositoryImpl> myPackagesRepositoryImplProvider;

    public Provider<MyPackagesRepositoryRemoteImpl> myPackagesRepositoryRemoteImplProvider;

    public Provider<NotificationsRepositoryImpl> notificationsRepositoryImplProvider;

    public Provider<PersonalStatisticsRepositoryImpl> personalStatisticsRepositoryImplProvider;

    public Provider<PostAdLauncher> postAdLauncherProvider;

    public Provider<PostAdRepositoryImpl> postAdRepositoryImplProvider;

    public Provider<ProfileReviewsAnalyticsImpl> profileReviewsAnalyticsImplProvider;

    public Provider<ApiService> provideApiServiceProvider;

    public Provider<PostAdApiService> provideApiServiceProvider2;

    public Provider<PostAdApiV2Service> provideApiV2ServiceProvider;

    public Provider<Context> provideContextProvider;

    public Provider<EmailSendingApiService> provideEmailSendingApiServiceProvider;

    public Provider<HomeEvaluationApiService> provideHomeEvaluationApiServiceProvider;

    public Provider<HomeEvaluationReportApiService> provideHomeEvaluationReportApiServiceProvider;

    public Provider<PaymentsApiService> providePaymentsApiServiceProvider;

    public Provider<MainScreenApiService> provideStartApiServiceProvider;

    public Provider<RecommendationRepositoryImpl> recommendationRepositoryImplProvider;

    public Provider<RecommendationRepositoryRemoteImpl> recommendationRepositoryRemoteImplProvider;

    public Provider<RemotePostAdRepositoryImpl> remotePostAdRepositoryImplProvider;

    public Provider<AssetManager> resourceAssetsProvider;

    public Provider<RetrofitClient> retrofitClientProvider;

    public Provider<ReviewAnalyticsImpl> reviewAnalyticsImplProvider;

    public Provider<SellerCardAnalyticsImpl> sellerCardAnalyticsImplProvider;

    public Provider<SystemProviderImpl> systemProviderImplProvider;

    public Provider<TimeoutProvider> timeoutProvider;

    public Provider<TokenProvider> tokenProvider;

    public Provider<VigoSessionProvider> vigoSessionProvider;

    /**
     * Wires the home evaluation, post-ad, email, payments, statistics, favorites and
     * recommendation bindings. The numbered initialize methods must run in ascending order,
     * because later ones read provider fields that earlier ones assign. Each factory stores the
     * provider object it is given at create time, so a field read here must already hold its
     * provider before this method runs.
     */
    public final void initialize6(final ApiServiceModule apiServiceModuleParam,
        final AppModule appModuleParam, final ProvidersModule providersModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final CoreNetworkModule coreNetworkModuleParam, final DatabaseModule databaseModuleParam,
        final NavigationModule navigationModuleParam, final NetworkModule networkModuleParam) {
      this.homeEvaluationRepositoryImplProvider = HomeEvaluationRepositoryImpl_Factory.create(provideHomeEvaluationApiServiceProvider);
      this.homeEvaluationReportTokenManagerProvider = HomeEvaluationReportTokenManager_Factory.create(provideContextProvider, provideHomeEvaluationApiServiceProvider);
      // Scoped, so every caller receives the same OkHttpClient.Builder object rather than a fresh
      // builder. The eleven providers passed in are captured now and resolved only when the
      // builder is first requested.
      this.homeEvaluationOkhttpClientBuilderProvider = DoubleCheck.provider(CoreNetworkModule_HomeEvaluationOkhttpClientBuilderFactory.create(coreNetworkModuleParam, provideContextProvider, httpCacheProvider, tokenProvider, deviceIdProvider, vigoSessionProvider, timeoutProvider, chuckerProvider, debugModeProvider, appVersionProvider, languageProvider));
      // Depends on the builder from the previous line, so the two assignments cannot swap places.
      // The report service is built once, and the language and Gson values it reads are taken at
      // that first request.
      this.provideHomeEvaluationReportApiServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvideHomeEvaluationReportApiServiceFactory.create(apiServiceModuleParam, homeEvaluationOkhttpClientBuilderProvider, languageProvider, gsonProvider));
      // Reads the token manager and report API providers assigned above, so this line must follow
      // both.
      this.homeEvaluationReportRepositoryImplProvider = HomeEvaluationReportRepositoryImpl_Factory.create(homeEvaluationReportTokenManagerProvider, provideHomeEvaluationReportApiServiceProvider);
      this.homeEvaluationTrustedExpertsRepositoryImplProvider = HomeEvaluationTrustedExpertsRepositoryImpl_Factory.create(provideHomeEvaluationApiServiceProvider);
      // The V2 post-ad service is built against the URL without version, while the next line
      // builds the V1 service against the base URL. Both share one RetrofitClient provider.
      this.provideApiV2ServiceProvider = DoubleCheck.provider(PostAdProvidesModule_ProvideApiV2ServiceFactory.create(getWithoutVersionUrlProvider, retrofitClientProvider));
      this.provideApiServiceProvider2 = DoubleCheck.provider(PostAdProvidesModule_ProvideApiServiceFactory.create(getBaseUrlProvider, retrofitClientProvider));
      // The raw Provider cast lets fileManagerProvider pass where the factory's declared type
      // differs. The same provider object is handed over unchanged.
      this.remotePostAdRepositoryImplProvider = RemotePostAdRepositoryImpl_Factory.create(provideApiV2ServiceProvider, provideApiServiceProvider2, (Provider) fileManagerProvider, resourceAssetsProvider, gsonProvider);
      // Unscoped, so each injection builds a new repository, together with a new remote repository
      // from the provider above.
      this.postAdRepositoryImplProvider = PostAdRepositoryImpl_Factory.create(remotePostAdRepositoryImplProvider, ViewItemMapper_Factory.create(), gsonProvider);
      // These navigators take no dependencies. DoubleCheck makes each a single shared instance.
      this.bindLocationFlowNavigatorProvider = DoubleCheck.provider(LocationFlowNavigatorImpl_Factory.create());
      this.bindVinFlowNavigatorImplProvider = DoubleCheck.provider(VinFlowNavigatorImpl_Factory.create());
      this.systemProviderImplProvider = SystemProviderImpl_Factory.create(provideContextProvider);
      this.provideEmailSendingApiServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvideEmailSendingApiServiceFactory.create(apiServiceModuleParam, getWithoutVersionUrlProvider, retrofitClientProvider));
      this.emailSendingRepositoryImplProvider = EmailSendingRepositoryImpl_Factory.create(provideEmailSendingApiServiceProvider);
      this.providePaymentsApiServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvidePaymentsApiServiceFactory.create(apiServiceModuleParam, getPaymentBaseUrlProvider, retrofitClientProvider));
      this.personalStatisticsRepositoryImplProvider = PersonalStatisticsRepositoryImpl_Factory.create(provideApiServiceProvider);
      // Scoped wrapper over an analytics implementation, so the event tracker and review analytics
      // are resolved once, on first use.
      this.profileReviewsAnalyticsImplProvider = DoubleCheck.provider(ProfileReviewsAnalyticsImpl_Factory.create(eventTrackerProvider, (Provider) reviewAnalyticsImplProvider));
      this.anonymousFavoriteServiceImplProvider = AnonymousFavoriteServiceImpl_Factory.create(provideApiServiceProvider);
      // Only the interface binding is scoped. Injecting AnonymousFavoriteService yields one shared
      // instance, but injecting AnonymousFavoriteServiceImpl directly goes through the unscoped
      // provider on the line above and yields a new one each time.
      this.bindAnonymousFavoriteServiceProvider = DoubleCheck.provider(anonymousFavoriteServiceImplProvider);
      this.sellerCardAnalyticsImplProvider = DoubleCheck.provider(SellerCardAnalyticsImpl_Factory.create(eventTrackerProvider));
      this.contentResolverProvider = DoubleCheck.provider(AppModule_ContentResolverFactory.create(appModuleParam, provideContextProvider));
      // The start API service is shared by the recommendation remote repository below and by
      // HomeRemoteRepository in initialize7, so it must be assigned before either factory is
      // created.
      this.provideStartApiServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvideStartApiServiceFactory.create(apiServiceModuleParam, getWithoutVersionUrlProvider, retrofitClientProvider));
      this.recommendationRepositoryRemoteImplProvider = RecommendationRepositoryRemoteImpl_Factory.create(provideStartApiServiceProvider);
      // cityRepositoryImplProvider must already be assigned when this runs, because the factory
      // keeps the reference it receives here.
      this.recommendationRepositoryImplProvider = RecommendationRepositoryImpl_Factory.create(recommendationRepositoryRemoteImplProvider, cityRepositoryImplProvider);
    }

    /**
     * Wires session holders, city and location interactors, survey, post-ad launcher, review
     * sheet, packages, payments, notifications, home and chat bindings. It runs after initialize6
     * because it reads providers assigned there, such as recommendationRepositoryImplProvider and
     * provideStartApiServiceProvider.
     */
    public final void initialize7(final ApiServiceModule apiServiceModuleParam,
        final AppModule appModuleParam, final ProvidersModule providersModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final CoreNetworkModule coreNetworkModuleParam, final DatabaseModule databaseModuleParam,
        final NavigationModule navigationModuleParam, final NetworkModule networkModuleParam) {
      // These holders are scoped singletons, so any state they keep lasts as long as this
      // component, not per screen.
      this.searchSessionHolderProvider = DoubleCheck.provider(SearchSessionHolder_Factory.create());
      this.recommendationSessionHolderProvider = DoubleCheck.provider(RecommendationSessionHolder_Factory.create());
      this.roomItemFactoryProvider = DoubleCheck.provider(RoomItemFactory_Factory.create(resourceProvider));
      this.promoStoriesSessionGateProvider = DoubleCheck.provider(PromoStoriesSessionGate_Factory.create());
      // CityInteractor is unscoped and gets a new instance per request. The scoped
      // LocationInteractor on the next line captures just one of them on its first get() and keeps
      // it.
      this.cityInteractorProvider = CityInteractor_Factory.create((Provider) localCityRepositoryImplProvider, remoteCityRepositoryProvider, prefManagerProvider, provideSchedulerProvider);
      this.locationInteractorProvider = DoubleCheck.provider(LocationInteractor_Factory.create(cityInteractorProvider, resourceProvider));
      // The survey URL provider is unscoped, but the survey service below is scoped. The URL is
      // therefore read once, when the service is first built.
      this.getSurveyUrlProvider = ApiServiceModule_GetSurveyUrlFactory.create(apiServiceModuleParam);
      this.provideSurveyApiServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvideSurveyApiServiceFactory.create(apiServiceModuleParam, getSurveyUrlProvider, retrofitClientProvider));
      this.surveyRepositoryImplProvider = SurveyRepositoryImpl_Factory.create(provideSurveyApiServiceProvider, provideSchedulerProvider);
      // Both arguments are raw-cast providers. PostAdFeatureImpl_Factory.create() is passed
      // directly, so that feature is not scoped by this component.
      this.postAdLauncherProvider = DoubleCheck.provider(PostAdLauncher_Factory.create((Provider) featureToggleProviderImplProvider, (Provider) PostAdFeatureImpl_Factory.create()));
      this.reviewRequestSheetRepositoryImplProvider = ReviewRequestSheetRepositoryImpl_Factory.create(provideReviewApiProvider);
      // The interface binding is scoped over an unscoped implementation provider. Consumers of
      // ReviewRequestSheetRepository share one instance, while direct users of the implementation
      // do not.
      this.bindReviewRequestSheetRepositoryProvider = DoubleCheck.provider(reviewRequestSheetRepositoryImplProvider);
      this.provideReviewSheetScopeProvider = DoubleCheck.provider(SessionModule_ProvideReviewSheetScopeFactory.create());
      this.reviewRequestSheetControllerProvider = DoubleCheck.provider(ReviewRequestSheetController_Factory.create(bindReviewRequestSheetRepositoryProvider, tokenProvider, provideReviewSheetScopeProvider));
      this.myPackagesRepositoryRemoteImplProvider = MyPackagesRepositoryRemoteImpl_Factory.create(provideApiServiceProvider);
      // Unscoped on both levels, so each injection creates a new MyPackagesRepositoryImpl backed
      // by a new remote repository.
      this.myPackagesRepositoryImplProvider = MyPackagesRepositoryImpl_Factory.create(myPackagesRepositoryRemoteImplProvider);
      this.remotePaymentRepositoryImplProvider = RemotePaymentRepositoryImpl_Factory.create(providePaymentApiServiceProvider);
      this.remoteNotificationsRepositoryImplProvider = RemoteNotificationsRepositoryImpl_Factory.create(provideStaticVersionApiServiceProvider);
      // A fresh ViewItemMapper factory is passed in, so the mapper is unscoped here just as it is
      // for PostAdRepositoryImpl.
      this.notificationsRepositoryImplProvider = NotificationsRepositoryImpl_Factory.create(remoteNotificationsRepositoryImplProvider, ViewItemMapper_Factory.create());
      this.homeRemoteRepositoryProvider = HomeRemoteRepository_Factory.create(provideStartApiServiceProvider);
      // Uses recommendationRepositoryImplProvider from initialize6 through a raw cast. It must
      // also follow the homeRemoteRepositoryProvider assignment on the line above.
      this.homeRepositoryImplProvider = HomeRepositoryImpl_Factory.create(homeRemoteRepositoryProvider, (Provider) recommendationRepositoryImplProvider, localLiteCategoryRepositoryProvider);
      this.promoSeenTrackerProvider = DoubleCheck.provider(PromoSeenTracker_Factory.create());
      // ChatInfoRepositoryImpl and ReviewRepositoryImpl both draw on the same
      // provideReviewApiProvider as the review-sheet repository.
      this.chatInfoRepositoryImplProvider = ChatInfoRepositoryImpl_Factory.create(provideReviewApiProvider);
      // Scoped interface binding over the unscoped implementation provider from the previous line.
      this.bindChatInfoRepositoryProvider = DoubleCheck.provider(chatInfoRepositoryImplProvider);
      this.reviewRepositoryImplProvider = ReviewRepositoryImpl_Factory.create(provideReviewApiProvider);
    }

    /**
     * Must run after initialize7, because it wraps reviewRepositoryImplProvider, which is assigned
     * there.
     */
    public final void initialize8(final ApiServiceModule apiServiceModuleParam,
        final AppModule appModuleParam, final ProvidersModule providersModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final CoreNetworkModule coreNetworkModuleParam, final DatabaseModule databaseModuleParam,
        final NavigationModule navigationModuleParam, final NetworkModule networkModuleParam) {
      // Scoped interface binding over the unscoped implementation. If this ran before initialize7,
      // the wrapper would capture a null provider and fail on the first get().
      this.bindReviewRepositoryProvider = DoubleCheck.provider(reviewRepositoryImplProvider);
    }
  }
}
