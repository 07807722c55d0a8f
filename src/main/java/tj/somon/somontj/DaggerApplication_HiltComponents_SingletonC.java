package tj.somon.somontj;

import android.content.ContentResolver;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syverix.advert.review.data.repository.ChatInfoRepositoryImpl;
import com.syverix.advert.review.data.repository.DealDialogRepositoryImpl;
import com.syverix.advert.review.di.UIStateManagerModule_ProvideNegativeReasonUIStateManagerFactory;
import com.syverix.advert.review.di.UIStateManagerModule_ProvideRatingUIStateManagerFactory;
import com.syverix.advert.review.di.UIStateManagerModule_ProvideSuccessUIStateManagerFactory;
import com.syverix.advert.review.domain.repository.ChatInfoRepository;
import com.syverix.advert.review.domain.repository.DealDialogRepository;
import com.syverix.advert.review.domain.repository.ReviewRepository;
import com.syverix.advert.review.domain.repository.ReviewRequestSheetRepository;
import com.syverix.advert.review.domain.usecase.GetReviewConfigUseCase;
import com.syverix.advert.review.domain.usecase.GetReviewConfigUseCase_Factory;
import com.syverix.advert.review.domain.usecase.SubmitReviewUseCase;
import com.syverix.advert.review.domain.usecase.SubmitReviewUseCase_Factory;
import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonState;
import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonViewModel;
import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonViewModel_Factory;
import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonViewModel_Factory_Impl;
import com.syverix.advert.review.presentation.screen.rating.RatingState;
import com.syverix.advert.review.presentation.screen.rating.RatingViewModel;
import com.syverix.advert.review.presentation.screen.rating.RatingViewModel_Factory;
import com.syverix.advert.review.presentation.screen.rating.RatingViewModel_Factory_Impl;
import com.syverix.advert.review.presentation.screen.success.SuccessState;
import com.syverix.advert.review.presentation.screen.success.SuccessViewModel;
import com.syverix.advert.review.presentation.screen.success.SuccessViewModel_Factory;
import com.syverix.advert.review.presentation.screen.success.SuccessViewModel_Factory_Impl;
import com.syverix.advert.review.session.PromoSeenTracker;
import com.syverix.core.network.providers.AppVersionProvider;
import com.syverix.core.network.providers.ChuckerProvider;
import com.syverix.core.network.providers.DebugModeProvider;
import com.syverix.core.network.providers.DeviceIdProvider;
import com.syverix.core.network.providers.DeviceInfoLoaderProvider;
import com.syverix.core.network.providers.LanguageProvider;
import com.syverix.home_evaluation.data.HomeEvaluationRepositoryImpl;
import com.syverix.home_evaluation.report.data.HomeEvaluationReportRepositoryImpl;
import com.syverix.home_evaluation.report.data.HomeEvaluationReportTokenManager;
import com.syverix.home_evaluation.trusted_experts.data.HomeEvaluationTrustedExpertsRepositoryImpl;
import com.syverix.postad.internal.flows.location.LocationFlowNavigator;
import com.syverix.postad.internal.flows.vin.VinFlowNavigator;
import com.syverix.postad.internal.repositories.PostAdRepositoryImpl;
import com.syverix.presentation.newbuilding.email_sending.EmailSendingRepositoryImpl;
import com.syverix.repository.NewBuildingRepositoryImpl;
import com.syverix.repository.emongolia.EmongoliaRepositoryImpl;
import com.syverix.repository.locationfilter.LocationFilterRepositoryImpl;
import com.syverix.repository.mypackeges.MyPackagesRepositoryImpl;
import com.syverix.repository.mypackeges.MyPackagesRepositoryRemoteImpl;
import com.syverix.repository.notifications.NotificationsRepositoryImpl;
import com.syverix.repository.statistics.PersonalStatisticsRepositoryImpl;
import com.syverix.seller.card.internal.presentation.di.AnonymousFavoriteService;
import com.syverix.super_filters.data.SuperFiltersRepository;
import com.syverix.super_filters.data.SuperFiltersRepository_Factory;
import com.syverix.super_filters.presentation.SuperFiltersViewModel;
import com.syverix.super_filters.presentation.SuperFiltersViewModel_Factory;
import com.syverix.super_filters.presentation.SuperFiltersViewModel_Factory_Impl;
import com.aldenex.repository.HomeRepositoryImpl;
import com.aldenex.viewmodel.NavigationManager_Factory;
import com.aldenex.viewmodel.UIStateManager;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import io.ktor.client.HttpClient;
import java.util.Map;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import tj.somon.somontj.deeplink.DeepLinkProcessorImpl;
import tj.somon.somontj.di.featuretoggles.FeatureToggleProviderImpl;
import tj.somon.somontj.di.module.AdvertDetailsLauncher;
import tj.somon.somontj.di.module.AnonymousFavoriteServiceImpl;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.my.advert.repository.CloudinaryRepositoryImpl;
import tj.somon.somontj.domain.personal.PersonalRepositoryImpl;
import tj.somon.somontj.domain.profile.ProfileInteractorImpl;
import tj.somon.somontj.domain.profile.ProfileRepositoryImpl;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.favorite.FavoritesUploadWorker_AssistedFactory;
import tj.somon.somontj.favorite.FavoritesUploadWorker_Factory;
import tj.somon.somontj.model.data.room.RoomAppDatabase;
import tj.somon.somontj.model.interactor.ads.AdsInteractor;
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractorImpl;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.interactor.launch.DeviceInteractor;
import tj.somon.somontj.model.interactor.location.LocationInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.repository.categories.CategoryRepository;
import tj.somon.somontj.model.repository.categories.HomeRemoteRepository;
import tj.somon.somontj.model.repository.categories.LocalLiteCategoryRepository;
import tj.somon.somontj.model.repository.chat.ChatRepositoryImpl;
import tj.somon.somontj.model.repository.city.CityRepositoryImpl;
import tj.somon.somontj.model.repository.city.LocalCityRepositoryImpl;
import tj.somon.somontj.model.repository.device.DeviceInfoRepository;
import tj.somon.somontj.model.repository.favorite.local.LocalFavoriteRepositoryImpl;
import tj.somon.somontj.model.repository.litead.local.LocalLiteAdRepositoryImpl;
import tj.somon.somontj.model.system.FileManager;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.postad.PostAdLauncher;
import tj.somon.somontj.statistic.AppsFlyerAnalytics;
import tj.somon.somontj.statistic.ClickHouseAnalytics;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.statistic.FirebaseAnalytics;
import tj.somon.somontj.statistic.InnerAnalytics;
import tj.somon.somontj.statistic.MindboxAnalytics;
import tj.somon.somontj.statistic.PostAdAnalyticsImpl;
import tj.somon.somontj.statistic.PostHogAnalytics;
import tj.somon.somontj.statistic.profilereviews.ProfileReviewsAnalyticsImpl;
import tj.somon.somontj.ui.categories.viewmodel.MainSearchViewModel;
import tj.somon.somontj.ui.chat.common.ChatMessageFactory;
import tj.somon.somontj.ui.home.PromoStoriesSessionGate;
import tj.somon.somontj.workers.CategoriesWorker_AssistedFactory;
import tj.somon.somontj.workers.CategoriesWorker_Factory;
import tj.somon.somontj.workers.DeviceInfoUploadWorker_AssistedFactory;
import tj.somon.somontj.workers.DeviceInfoUploadWorker_Factory;
import android.content.Context;
import com.github.terrakok.cicerone.Router;
import com.syverix.core.network.CoreNetworkModule;
import com.syverix.core.network.CoreNetworkModule_DefaultGsonFactory;
import com.syverix.core.network.CoreNetworkModule_HttpCacheFactory;
import com.syverix.core.network.CoreNetworkModule_OkhttpClientBuilderFactory;
import com.syverix.core.network.providers.ServerAddressProvider;
import com.syverix.core.network.providers.ServerTimeProvider;
import com.syverix.core.network.providers.ServerTimeProvider_Factory;
import com.syverix.core.network.providers.ServerUpdateActionsProvider;
import com.syverix.core.network.providers.TimeoutProvider;
import com.syverix.core.network.providers.TokenProvider;
import com.syverix.core.network.providers.VigoSessionProvider;
import com.syverix.network.api.StaticVersionApiService;
import com.syverix.repository.locationfilter.RemoteLocationFilterRepositoryImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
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
import tj.somon.somontj.domain.my.advert.repository.AdvertRepositoryImpl;
import tj.somon.somontj.model.repository.VinRepositoryImpl;
import tj.somon.somontj.model.repository.device.DeviceInfoRepository_Factory;
import tj.somon.somontj.model.repository.device.PushRepository;
import tj.somon.somontj.model.repository.translate.TranslateRepository;
import tj.somon.somontj.model.repository.viewed.LocalViewedRepositoryImpl;
import tj.somon.somontj.model.system.FileManager_Factory;
import tj.somon.somontj.model.system.PrefManager_Factory;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.retrofit.ApiService;
import tj.somon.somontj.retrofit.PaymentApiService;
import tj.somon.somontj.retrofit.devicekey.DeviceApiService;
import tj.somon.somontj.statistic.FirebaseAnalytics_Factory;
import tj.somon.somontj.statistic.YandexAnalytics;
import tj.somon.somontj.statistic.YandexAnalytics_Factory;
import tj.somon.somontj.ui.personal.detail.feedback.FeedbackManagerImpl;
import com.syverix.core.network.CoreNetworkModule_OkhttpClientFactory;
import com.syverix.core.network.RetrofitClient;
import com.syverix.core.network.RetrofitClient_Factory;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import tj.somon.somontj.di.module.ApiServiceModule_GetCurrencyFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideApiCurrencyServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideApiServiceFactory;
import tj.somon.somontj.di.module.AppModule_ProvideSchedulerFactory;
import tj.somon.somontj.di.module.DatabaseModule_GetFactory;
import tj.somon.somontj.di.module.DatabaseModule_ProvideCategoryDaoFactory;
import tj.somon.somontj.di.module.DatabaseModule_ProvideLiteCategoryDaoFactory;
import tj.somon.somontj.di.module.ProvidersModule_ProvideApplicationScopeFactory;
import tj.somon.somontj.domain.CurrencyMapper_Factory;
import tj.somon.somontj.domain.settings.repository.SettingsRepositoryImpl;
import tj.somon.somontj.domain.settings.repository.SettingsRepositoryImpl_Factory;
import tj.somon.somontj.domain.settings.repository.remote.RemoteSettingsRepositoryImpl;
import tj.somon.somontj.domain.settings.repository.remote.RemoteSettingsRepositoryImpl_Factory;
import tj.somon.somontj.model.interactor.category.CategoryInteractorImpl_Factory;
import tj.somon.somontj.model.repository.categories.CategoryDao;
import tj.somon.somontj.model.repository.categories.CategoryRepository_Factory;
import tj.somon.somontj.model.repository.categories.LiteCategoryDao;
import tj.somon.somontj.model.repository.categories.LocalLiteCategoryRepository_Factory;
import tj.somon.somontj.model.repository.categories.RemoteCategoryRepository;
import tj.somon.somontj.model.repository.categories.RemoteCategoryRepository_Factory;
import tj.somon.somontj.model.system.ResourceManager;
import tj.somon.somontj.model.system.ResourceManager_Factory;
import tj.somon.somontj.retrofit.ApiCurrencyService;
import tj.somon.somontj.statistic.AnalyticsTracker;
import tj.somon.somontj.statistic.AppsFlyerAnalytics_Factory;
import tj.somon.somontj.statistic.ClickHouseAnalytics_Factory;
import tj.somon.somontj.statistic.EventTracker_Factory;
import tj.somon.somontj.statistic.InnerAnalytics_Factory;
import tj.somon.somontj.statistic.MindboxAnalytics_Factory;
import tj.somon.somontj.statistic.PostHogAnalytics_Factory;
import tj.somon.somontj.statistic.ReviewAnalyticsImpl;
import tj.somon.somontj.statistic.ReviewAnalyticsImpl_Factory;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syverix.advert.review.data.api.ReviewApi;
import com.syverix.advert.review.data.repository.DealDialogRepositoryImpl_Factory;
import com.syverix.advert.review.di.NetworkModule_ProvideReviewApiFactory;
import com.syverix.advert.review.di.NetworkModule_ProvideReviewGsonFactory;
import com.syverix.core.network.CoreNetworkModule_KtorHttpClientFactory;
import com.syverix.repository.NewBuildingRepositoryImpl_Factory;
import com.syverix.repository.remote.RemoteNewBuildingRepositoryImpl;
import com.syverix.repository.remote.RemoteNewBuildingRepositoryImpl_Factory;
import com.aldenex.dispatchers.DispatcherProvider;
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker_AssistedFactory;
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker_AssistedFactory_Impl;
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker_Factory;
import tj.somon.somontj.deeplink.DeepLinkProcessorImpl_Factory;
import tj.somon.somontj.di.featuretoggles.FeatureToggleModule_Companion_ProvideFirebaseRemoteConfigFactory;
import tj.somon.somontj.di.featuretoggles.FeatureToggleProviderImpl_Factory;
import tj.somon.somontj.di.module.AdvertDetailsLauncher_Factory;
import tj.somon.somontj.di.module.ApiServiceModule_GetPaymentBaseUrlFactory;
import tj.somon.somontj.di.module.ApiServiceModule_GetServerUrlFactory;
import tj.somon.somontj.di.module.ApiServiceModule_GetWithoutVersionUrlFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideAuthApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideCloudinaryApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideGlobalServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvidePaymentApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideStaticVersionApiServiceFactory;
import tj.somon.somontj.di.module.AppModule_ProvideYandexAdQueueFactory;
import tj.somon.somontj.di.module.AppModule_ResourceAssetsFactory;
import tj.somon.somontj.di.module.AppModule_ResourceProviderFactory;
import tj.somon.somontj.di.module.DatabaseModule_ProvideCityDaoFactory;
import tj.somon.somontj.di.module.DatabaseModule_ProvideDistrictDaoFactory;
import tj.somon.somontj.di.module.DispatchersModule_ProvideDispatcherProviderFactory;
import tj.somon.somontj.di.module.NavigationModule_ProvideNavigatorHolderFactory;
import tj.somon.somontj.di.module.NavigationModule_ProvideRouterFactory;
import tj.somon.somontj.domain.favorites.searches.RemoteSearchRepository_Factory;
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor_Factory;
import tj.somon.somontj.domain.personal.PersonalRepositoryImpl_Factory;
import tj.somon.somontj.favorite.FavoritesUploadWorker_AssistedFactory_Impl;
import tj.somon.somontj.favorite.SavedSearchWorker_AssistedFactory;
import tj.somon.somontj.favorite.SavedSearchWorker_AssistedFactory_Impl;
import tj.somon.somontj.favorite.SavedSearchWorker_Factory;
import tj.somon.somontj.helper.YandexAdQueue;
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor_Factory;
import tj.somon.somontj.model.interactor.launch.DeviceInteractor_Factory;
import tj.somon.somontj.model.repository.CommonRepository_Factory;
import tj.somon.somontj.model.repository.city.CityDao;
import tj.somon.somontj.model.repository.city.DistrictDao;
import tj.somon.somontj.model.repository.device.PushRepository_Factory;
import tj.somon.somontj.model.repository.favorite.local.LocalFavoriteRepositoryImpl_Factory;
import tj.somon.somontj.model.repository.favorite.remote.RemoteFavoriteRepositoryImpl;
import tj.somon.somontj.model.repository.favorite.remote.RemoteFavoriteRepositoryImpl_Factory;
import tj.somon.somontj.model.repository.litead.local.LocalLiteAdRepositoryImpl_Factory;
import tj.somon.somontj.model.repository.viewed.LocalViewedRepositoryImpl_Factory;
import tj.somon.somontj.model.system.message.SystemMessageNotifier;
import tj.somon.somontj.model.system.message.SystemMessageNotifier_Factory;
import tj.somon.somontj.push.PushProcessorImpl;
import tj.somon.somontj.push.PushProcessorImpl_Factory;
import tj.somon.somontj.retrofit.AuthApiService;
import tj.somon.somontj.retrofit.CloudinaryApiService;
import tj.somon.somontj.retrofit.GlobalApiService;
import tj.somon.somontj.statistic.PostAdAnalyticsImpl_Factory;
import tj.somon.somontj.workers.CategoriesWorker_AssistedFactory_Impl;
import tj.somon.somontj.workers.DeviceInfoUploadWorker_AssistedFactory_Impl;
import android.content.res.Resources;
import com.syverix.home_evaluation.data.service.HomeEvaluationApiService;
import com.syverix.repository.emongolia.EmongoliaRepositoryImpl_Factory;
import com.syverix.repository.locationfilter.LocationFilterRepositoryImpl_Factory;
import com.syverix.repository.locationfilter.RemoteLocationFilterRepositoryImpl_Factory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideHomeEvaluationApiServiceFactory;
import tj.somon.somontj.domain.advert.repository.RemoteLiteAdsRepositoryImpl;
import tj.somon.somontj.domain.advert.repository.RemoteLiteAdsRepositoryImpl_Factory;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor_Factory;
import tj.somon.somontj.domain.my.advert.repository.AdvertRepositoryImpl_Factory;
import tj.somon.somontj.domain.my.advert.repository.CloudinaryRepositoryImpl_Factory;
import tj.somon.somontj.domain.my.advert.repository.RemoteAdvertRepositoryImpl;
import tj.somon.somontj.domain.my.advert.repository.RemoteAdvertRepositoryImpl_Factory;
import tj.somon.somontj.domain.profile.ProfileInteractorImpl_Factory;
import tj.somon.somontj.domain.profile.ProfileRepositoryImpl_Factory;
import tj.somon.somontj.model.interactor.ads.AdsInteractor_Factory;
import tj.somon.somontj.model.repository.VinRepositoryImpl_Factory;
import tj.somon.somontj.model.repository.chat.ChatRepositoryImpl_Factory;
import tj.somon.somontj.model.repository.chat.remote.RemoteChatRepositoryImpl;
import tj.somon.somontj.model.repository.chat.remote.RemoteChatRepositoryImpl_Factory;
import tj.somon.somontj.model.repository.city.CityRepositoryImpl_Factory;
import tj.somon.somontj.model.repository.city.LocalCityRepositoryImpl_Factory;
import tj.somon.somontj.model.repository.city.RemoteCityRepository;
import tj.somon.somontj.model.repository.city.RemoteCityRepository_Factory;
import tj.somon.somontj.model.repository.translate.TranslateRepository_Factory;
import tj.somon.somontj.presentation.common.ViewModelFactory;
import tj.somon.somontj.presentation.common.ViewModelFactory_Factory;
import tj.somon.somontj.statistic.PromotionRecommendationAnalyticsImpl;
import tj.somon.somontj.statistic.PromotionRecommendationAnalyticsImpl_Factory;
import tj.somon.somontj.statistic.SellerCabinetAnalyticsImpl;
import tj.somon.somontj.statistic.SellerCabinetAnalyticsImpl_Factory;
import tj.somon.somontj.ui.categories.viewmodel.MainSearchViewModel_Factory;
import tj.somon.somontj.ui.chat.common.ChatMessageFactory_Factory;
import tj.somon.somontj.ui.detail.viewmodel.TranslateViewModel;
import tj.somon.somontj.ui.detail.viewmodel.TranslateViewModel_Factory;
import android.content.res.AssetManager;
import com.syverix.advert.review.data.repository.ChatInfoRepositoryImpl_Factory;
import com.syverix.advert.review.data.repository.ReviewRepositoryImpl_Factory;
import com.syverix.advert.review.data.repository.ReviewRequestSheetRepositoryImpl_Factory;
import com.syverix.advert.review.di.SessionModule_ProvideReviewSheetScopeFactory;
import com.syverix.advert.review.session.PromoSeenTracker_Factory;
import com.syverix.advert.review.session.ReviewRequestSheetController_Factory;
import com.syverix.bdui.items.ViewItemMapper_Factory;
import com.syverix.core.network.CoreNetworkModule_HomeEvaluationOkhttpClientBuilderFactory;
import com.syverix.core.providers.SystemProviderImpl;
import com.syverix.core.providers.SystemProviderImpl_Factory;
import com.syverix.home_evaluation.data.HomeEvaluationRepositoryImpl_Factory;
import com.syverix.home_evaluation.report.data.HomeEvaluationReportRepositoryImpl_Factory;
import com.syverix.home_evaluation.report.data.HomeEvaluationReportTokenManager_Factory;
import com.syverix.home_evaluation.report.data.service.HomeEvaluationReportApiService;
import com.syverix.home_evaluation.trusted_experts.data.HomeEvaluationTrustedExpertsRepositoryImpl_Factory;
import com.syverix.network.payments.PaymentsApiService;
import com.syverix.postad.internal.PostAdApiService;
import com.syverix.postad.internal.PostAdApiV2Service;
import com.syverix.postad.internal.PostAdFeatureImpl_Factory;
import com.syverix.postad.internal.di.PostAdProvidesModule_ProvideApiServiceFactory;
import com.syverix.postad.internal.di.PostAdProvidesModule_ProvideApiV2ServiceFactory;
import com.syverix.postad.internal.repositories.PostAdRepositoryImpl_Factory;
import com.syverix.postad.internal.repositories.RemotePostAdRepositoryImpl;
import com.syverix.postad.internal.repositories.RemotePostAdRepositoryImpl_Factory;
import com.syverix.presentation.newbuilding.email_sending.EmailSendingRepositoryImpl_Factory;
import com.syverix.presentation.newbuilding.email_sending.data.service.EmailSendingApiService;
import com.syverix.repository.mypackeges.MyPackagesRepositoryImpl_Factory;
import com.syverix.repository.mypackeges.MyPackagesRepositoryRemoteImpl_Factory;
import com.syverix.repository.notifications.NotificationsRepositoryImpl_Factory;
import com.syverix.repository.notifications.RemoteNotificationsRepositoryImpl_Factory;
import com.syverix.repository.recommendation.RecommendationRepositoryImpl;
import com.syverix.repository.recommendation.RecommendationRepositoryImpl_Factory;
import com.syverix.repository.recommendation.RecommendationRepositoryRemoteImpl;
import com.syverix.repository.recommendation.RecommendationRepositoryRemoteImpl_Factory;
import com.syverix.repository.statistics.PersonalStatisticsRepositoryImpl_Factory;
import com.aldenex.repository.HomeRepositoryImpl_Factory;
import tj.somon.somontj.di.module.AnonymousFavoriteServiceImpl_Factory;
import tj.somon.somontj.di.module.ApiServiceModule_GetSurveyUrlFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideEmailSendingApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideHomeEvaluationReportApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvidePaymentsApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideStartApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideSurveyApiServiceFactory;
import tj.somon.somontj.di.module.AppModule_ContentResolverFactory;
import tj.somon.somontj.domain.payments.repository.RemotePaymentRepositoryImpl_Factory;
import tj.somon.somontj.model.interactor.city.CityInteractor_Factory;
import tj.somon.somontj.model.interactor.location.LocationInteractor_Factory;
import tj.somon.somontj.model.repository.categories.HomeRemoteRepository_Factory;
import tj.somon.somontj.postad.LocationFlowNavigatorImpl_Factory;
import tj.somon.somontj.postad.PostAdLauncher_Factory;
import tj.somon.somontj.postad.VinFlowNavigatorImpl_Factory;
import tj.somon.somontj.retrofit.MainScreenApiService;
import tj.somon.somontj.statistic.SellerCardAnalyticsImpl;
import tj.somon.somontj.statistic.SellerCardAnalyticsImpl_Factory;
import tj.somon.somontj.statistic.profilereviews.ProfileReviewsAnalyticsImpl_Factory;
import tj.somon.somontj.statistic.search.RecommendationSessionHolder_Factory;
import tj.somon.somontj.statistic.search.SearchSessionHolder_Factory;
import tj.somon.somontj.ui.chat.common.RoomItemFactory_Factory;
import tj.somon.somontj.ui.home.PromoStoriesSessionGate_Factory;
import tj.somon.somontj.ui.personal.deactivateadvert.repository.SurveyRepositoryImpl_Factory;
import androidx.fragment.app.Fragment;
import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountViewModel_Factory;
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenViewModel_Factory;
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportViewModel_Factory;
import com.syverix.home_evaluation.trusted_experts.presentation.HomeEvaluationTrustedExpertViewModel_Factory;
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateViewModel_Factory;
import com.syverix.postad.internal.flows.bdui.PostAdBduiViewModel_Factory;
import com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiViewModel_Factory;
import com.syverix.postad.internal.flows.images.UploadImagesViewModel_Factory;
import com.syverix.postad.internal.flows.imei.ImeiFlowViewModel_Factory;
import com.syverix.postad.internal.flows.location.LocationFlowViewModel_Factory;
import com.syverix.postad.internal.flows.video.UploadVideoViewModel_Factory;
import com.syverix.postad.internal.flows.vin.VinFlowViewModel_Factory;
import com.syverix.presentation.emongolia.EmongoliaAuthState;
import com.syverix.presentation.emongolia.EmongoliaInfoState;
import com.syverix.presentation.locationfilter.LocationFilterViewModel_Factory;
import com.syverix.presentation.newbuilding.NewBuildingListViewModel_Factory;
import com.syverix.presentation.newbuilding.card.NewBuildingCardViewModel_Factory;
import com.syverix.presentation.newbuilding.features.NewBuildingFeaturesViewModel_Factory;
import com.syverix.presentation.newbuilding.map.NewBuildingsMapViewModel_Factory;
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsViewModel_Factory;
import com.syverix.presentation.newbuilding.writeus.WriteUsViewModel_Factory;
import com.syverix.presentation.payments.PaymentsContainerViewModel_Factory;
import com.syverix.presentation.personal.statistics.PersonalStatisticsViewModel_Factory;
import com.syverix.presentation.search.SearchViewModel_Factory;
import com.syverix.presentation.simulardeals.SimilarDealsViewModel_Factory;
import com.syverix.presentation.statistic.RealEstateStatisticViewModel_Factory;
import com.syverix.presentation.vin.images.VinImagesViewModel_Factory;
import com.syverix.presentation.vin.onboarding.VinOnboardingViewModel_Factory;
import com.syverix.repository.payments.PaymentsRepository;
import tj.somon.somontj.model.interactor.menu.MenuInteractor;
import tj.somon.somontj.model.repository.PermissionsRepository;
import tj.somon.somontj.newproject.presentation.map.MapPointViewModel_Factory;
import tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter_Factory;
import tj.somon.somontj.presentation.createadvert.base.PostAdAnalyticsHelper;
import tj.somon.somontj.presentation.createadvert.category.AdCategoryPresenter;
import tj.somon.somontj.presentation.createadvert.category.subcategory.AdSubCategoryPresenter;
import tj.somon.somontj.presentation.createadvert.description.AdDescriptionPresenter;
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepPresenter;
import tj.somon.somontj.presentation.createadvert.floorplan.AdFloorPlanPresenter;
import tj.somon.somontj.presentation.createadvert.imei.AdImeiPresenter;
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepPresenter;
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoPresenter;
import tj.somon.somontj.presentation.createadvert.price.AdPricePresenter;
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricPresenter;
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestPresenter;
import tj.somon.somontj.presentation.createadvert.video.AdVideoPresenter;
import tj.somon.somontj.presentation.createadvert.vin.AdVinPresenter;
import tj.somon.somontj.presentation.favorites.list.FavoriteListPresenter;
import tj.somon.somontj.presentation.favorites.search.SearchPresenter_Factory;
import tj.somon.somontj.presentation.pay.PublishAdvertInteractor_Factory;
import tj.somon.somontj.presentation.pay.PublishAdvertPresenter_Factory;
import tj.somon.somontj.presentation.pay.redesign.PublishAdvertRedesignViewModel_Factory;
import tj.somon.somontj.ui.chat.rooms.RoomViewModel_Factory;
import tj.somon.somontj.ui.error.ErrorHandler;
import tj.somon.somontj.ui.listing.ListingPresenter_Factory;
import tj.somon.somontj.ui.listing.map.ListingMapboxViewModel_Factory;
import tj.somon.somontj.ui.listing.survey.ListingSurveyViewModel_Factory;
import tj.somon.somontj.ui.menu.MenuViewModel_Factory;
import tj.somon.somontj.ui.mypackages.MyPackagesViewModel_Factory;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionPresenter;
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListViewModel_Factory;
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletViewModel_Factory;
import tj.somon.somontj.ui.payment.phone.PaymentCodePresenter;
import tj.somon.somontj.ui.payment.phone.PaymentPhonePresenter;
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardViewModel_Factory;
import tj.somon.somontj.ui.personal.list.PersonalListViewModel_Factory;
import tj.somon.somontj.ui.recommendation.RecommendationViewModel_Factory;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel_Factory;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeViewModel_Factory;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsViewModel_Factory;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicViewModel_Factory;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel_Factory;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel_Factory;
import tj.somon.somontj.utils.ChatFactory;
import com.syverix.core.UIStateManager_Factory;
import com.syverix.postad.internal.flows.location.LocationFlowViewModel;
import com.syverix.postad.internal.flows.location.LocationFlowViewModel_Factory_Impl;
import com.syverix.postad.internal.flows.verification.DocumentVerificationViewModel;
import com.syverix.postad.internal.flows.verification.DocumentVerificationViewModel_Factory;
import com.syverix.postad.internal.flows.verification.DocumentVerificationViewModel_Factory_Impl;
import com.syverix.postad.internal.flows.video.UploadVideoViewModel;
import com.syverix.postad.internal.flows.video.UploadVideoViewModel_Factory_Impl;
import com.syverix.postad.internal.flows.vin.VinFlowViewModel;
import com.syverix.postad.internal.flows.vin.VinFlowViewModel_Factory_Impl;
import com.syverix.presentation.developer.DeveloperCardViewModel;
import com.syverix.presentation.developer.DeveloperCardViewModel_Factory;
import com.syverix.presentation.developer.DeveloperCardViewModel_Factory_Impl;
import com.syverix.presentation.emongolia.EmongoliaAuthState_Factory;
import com.syverix.presentation.emongolia.EmongoliaAuthViewModel;
import com.syverix.presentation.emongolia.EmongoliaAuthViewModel_Factory;
import com.syverix.presentation.emongolia.EmongoliaAuthViewModel_Factory_Impl;
import com.syverix.presentation.emongolia.EmongoliaInfoState_Factory;
import com.syverix.presentation.emongolia.EmongoliaInfoViewModel;
import com.syverix.presentation.emongolia.EmongoliaInfoViewModel_Factory;
import com.syverix.presentation.emongolia.EmongoliaInfoViewModel_Factory_Impl;
import com.syverix.presentation.locationfilter.LocationFilterViewModel;
import com.syverix.presentation.locationfilter.LocationFilterViewModel_Factory_Impl;
import com.syverix.presentation.newbuilding.NewBuildingListViewModel;
import com.syverix.presentation.newbuilding.NewBuildingListViewModel_Factory_Impl;
import com.syverix.presentation.newbuilding.card.NewBuildingCardViewModel;
import com.syverix.presentation.newbuilding.card.NewBuildingCardViewModel_Factory_Impl;
import com.syverix.presentation.newbuilding.email_sending.EmailSendingViewModel;
import com.syverix.presentation.newbuilding.email_sending.EmailSendingViewModel_Factory;
import com.syverix.presentation.newbuilding.email_sending.EmailSendingViewModel_Factory_Impl;
import com.syverix.presentation.newbuilding.features.NewBuildingFeaturesViewModel;
import com.syverix.presentation.newbuilding.features.NewBuildingFeaturesViewModel_Factory_Impl;
import com.syverix.presentation.newbuilding.map.NewBuildingsMapViewModel;
import com.syverix.presentation.newbuilding.map.NewBuildingsMapViewModel_Factory_Impl;
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsViewModel;
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsViewModel_Factory_Impl;
import com.syverix.presentation.newbuilding.writeus.WriteUsViewModel;
import com.syverix.presentation.newbuilding.writeus.WriteUsViewModel_Factory_Impl;
import com.syverix.presentation.payments.PaymentsContainerViewModel;
import com.syverix.presentation.payments.PaymentsContainerViewModel_Factory_Impl;
import com.syverix.presentation.payments.PaymentsUIMapper_Factory;
import com.syverix.presentation.personal.statistics.PersonalStatisticsViewModel;
import com.syverix.presentation.personal.statistics.PersonalStatisticsViewModel_Factory_Impl;
import com.syverix.presentation.search.SearchViewModel;
import com.syverix.presentation.search.SearchViewModel_Factory_Impl;
import com.syverix.presentation.simulardeals.SimilarDealsViewModel;
import com.syverix.presentation.simulardeals.SimilarDealsViewModel_Factory_Impl;
import com.syverix.presentation.statistic.RealEstateStatisticViewModel;
import com.syverix.presentation.statistic.RealEstateStatisticViewModel_Factory_Impl;
import com.syverix.presentation.vin.images.VinImagesViewModel;
import com.syverix.presentation.vin.images.VinImagesViewModel_Factory_Impl;
import com.syverix.presentation.vin.onboarding.VinOnboardingViewModel;
import com.syverix.presentation.vin.onboarding.VinOnboardingViewModel_Factory_Impl;
import com.syverix.repository.payments.PaymentsRepository_Factory;
import tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesViewModel;
import tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesViewModel_Factory;
import tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesViewModel_Factory_Impl;
import tj.somon.somontj.newproject.presentation.map.MapPointViewModel;
import tj.somon.somontj.newproject.presentation.map.MapPointViewModel_Factory_Impl;
import tj.somon.somontj.model.interactor.menu.MenuInteractor_Factory;
import tj.somon.somontj.model.repository.PermissionsRepository_Factory;
import tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter;
import tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter_Factory_Impl;
import tj.somon.somontj.presentation.favorites.list.PresenterModule_ProvideFavoriteListPresenterFactory;
import tj.somon.somontj.presentation.favorites.search.SearchPresenter;
import tj.somon.somontj.presentation.favorites.search.SearchPresenter_Factory_Impl;
import tj.somon.somontj.presentation.pay.PublishAdvertInteractor;
import tj.somon.somontj.presentation.pay.PublishAdvertInteractor_Factory_Impl;
import tj.somon.somontj.presentation.pay.PublishAdvertPresenter;
import tj.somon.somontj.presentation.pay.PublishAdvertPresenter_Factory_Impl;
import tj.somon.somontj.presentation.pay.redesign.PublishAdvertRedesignViewModel;
import tj.somon.somontj.presentation.pay.redesign.PublishAdvertRedesignViewModel_Factory_Impl;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignViewModel;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignViewModel_Factory;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignViewModel_Factory_Impl;
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewItemMapper_Factory;
import tj.somon.somontj.ui.chat.rooms.RoomViewModel;
import tj.somon.somontj.ui.chat.rooms.RoomViewModel_Factory_Impl;
import tj.somon.somontj.ui.chat.user.complain.ComplainViewModel;
import tj.somon.somontj.ui.chat.user.complain.ComplainViewModel_Factory;
import tj.somon.somontj.ui.chat.user.complain.ComplainViewModel_Factory_Impl;
import tj.somon.somontj.ui.filter.filterredesign.FiltersViewModel;
import tj.somon.somontj.ui.filter.filterredesign.FiltersViewModel_Factory;
import tj.somon.somontj.ui.filter.filterredesign.FiltersViewModel_Factory_Impl;
import tj.somon.somontj.ui.listing.ListingPresenter;
import tj.somon.somontj.ui.listing.ListingPresenter_Factory_Impl;
import tj.somon.somontj.ui.listing.map.ListingMapboxViewModel;
import tj.somon.somontj.ui.listing.map.ListingMapboxViewModel_Factory_Impl;
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateFragment;
import tj.somon.somontj.ui.listing.survey.ListingSurveyViewModel;
import tj.somon.somontj.ui.listing.survey.ListingSurveyViewModel_Factory_Impl;
import tj.somon.somontj.ui.menu.MenuViewModel;
import tj.somon.somontj.ui.menu.MenuViewModel_Factory_Impl;
import tj.somon.somontj.ui.mypackages.MyPackagesViewModel;
import tj.somon.somontj.ui.mypackages.MyPackagesViewModel_Factory_Impl;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionPresenter_Factory;
import tj.somon.somontj.ui.payment.main.billing.BillingScreenViewModel;
import tj.somon.somontj.ui.payment.main.billing.BillingScreenViewModel_Factory;
import tj.somon.somontj.ui.payment.main.billing.BillingScreenViewModel_Factory_Impl;
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListViewModel;
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListViewModel_Factory_Impl;
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletViewModel;
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletViewModel_Factory_Impl;
import tj.somon.somontj.ui.payment.phone.PaymentCodePresenter_Factory;
import tj.somon.somontj.ui.payment.phone.PaymentPhonePresenter_Factory;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel_Factory;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel_Factory_Impl;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel_Factory;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel_Factory_Impl;
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardViewModel;
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardViewModel_Factory_Impl;
import tj.somon.somontj.ui.personal.list.PersonalListViewModel;
import tj.somon.somontj.ui.personal.list.PersonalListViewModel_Factory_Impl;
import tj.somon.somontj.ui.recommendation.RecommendationViewModel;
import tj.somon.somontj.ui.recommendation.RecommendationViewModel_Factory_Impl;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel_Factory;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel_Factory_Impl;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel_Factory_Impl;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeViewModel;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeViewModel_Factory_Impl;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsViewModel;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsViewModel_Factory_Impl;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicViewModel;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicViewModel_Factory_Impl;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel_Factory_Impl;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel_Factory_Impl;
import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountBottomSheet;
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenBottomSheet;
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateFragment;
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportFragment;
import com.syverix.home_evaluation.trusted_experts.presentation.HomeEvaluationTrustedExpertBottomSheet;
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateFragment;
import com.syverix.postad.internal.flows.bdui.PostAdBduiFragment;
import com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiFragment;
import com.syverix.postad.internal.flows.floorplan.FloorPlanFlowFragment;
import com.syverix.postad.internal.flows.images.UploadImagesFlowFragment;
import com.syverix.postad.internal.flows.imei.ImeiFlowFragment;
import com.syverix.postad.internal.flows.location.LocationFlowFragment;
import com.syverix.postad.internal.flows.verification.DocumentVerificationFragment;
import com.syverix.postad.internal.flows.video.UploadVideoFlowFragment;
import com.syverix.postad.internal.flows.vin.VinFlowFragment;
import com.syverix.presentation.developer.DeveloperCardFragment;
import com.syverix.presentation.emongolia.EmongoliaAuthSheetFragment;
import com.syverix.presentation.emongolia.EmongoliaInfoSheetFragment;
import com.syverix.presentation.locationfilter.LocationFilterFragment;
import com.syverix.presentation.newbuilding.NewBuildingListFragment;
import com.syverix.presentation.newbuilding.bottomsheets.BrochuresBottomSheetFragment;
import com.syverix.presentation.newbuilding.bottomsheets.DeveloperContactsBottomSheetFragment;
import com.syverix.presentation.newbuilding.bottomsheets.agents_contacts.AgentsContactsBottomSheetFragment;
import com.syverix.presentation.newbuilding.card.NewBuildingCardFragment;
import com.syverix.presentation.newbuilding.email_sending.EmailSendingFragment;
import com.syverix.presentation.newbuilding.features.NewBuildingFeaturesFragment;
import com.syverix.presentation.newbuilding.map.NewBuildingsMapFragment;
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsFragment;
import com.syverix.presentation.newbuilding.writeus.WriteUsFragment;
import com.syverix.presentation.payments.PaymentsContainerFragment;
import com.syverix.presentation.personal.statistics.PersonalStatisticsFragment;
import com.syverix.presentation.search.NotificationDialogFragment;
import com.syverix.presentation.search.SearchFragment;
import com.syverix.presentation.simulardeals.SimilarDealsFragment;
import com.syverix.presentation.statistic.RealEstateStatisticFragment;
import com.syverix.presentation.vin.images.VinImagesFragment;
import com.syverix.presentation.vin.onboarding.VinOnboardingFragment;
import com.syverix.profilereviews.ui.ProfileReviewsFragment;
import com.syverix.publishpromo.ui.PublishPromoFragment;
import com.syverix.seller.card.internal.presentation.SellerCardFragment;
import com.syverix.sellercabinet.ui.SellerCabinetFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesFragment;
import tj.somon.somontj.newproject.presentation.map.MapPointFragment;
import tj.somon.somontj.presentation.createadvert.category.AdCategoryFragment;
import tj.somon.somontj.presentation.createadvert.category.subcategory.AdSubCategoryFragment;
import tj.somon.somontj.presentation.createadvert.description.AdDescriptionFragment;
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepFragment;
import tj.somon.somontj.presentation.createadvert.floorplan.AdFloorPlanFragment;
import tj.somon.somontj.presentation.createadvert.imei.AdImeiFragment;
import tj.somon.somontj.presentation.createadvert.imei.ScannerFragment;
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepFragment;
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment;
import tj.somon.somontj.presentation.createadvert.price.AdPriceFragment;
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricFragment;
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestFragment;
import tj.somon.somontj.presentation.createadvert.video.AdVideoFragment;
import tj.somon.somontj.presentation.createadvert.vin.AdVinFragment;
import tj.somon.somontj.presentation.pay.PublishAdvertFragment;
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment;
import tj.somon.somontj.presentation.pay.redesign.PublishAdvertRedesignFragment;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignFragment;
import tj.somon.somontj.ui.categories.CategoriesFlowFragment;
import tj.somon.somontj.ui.categories.MainSearchFragment;
import tj.somon.somontj.ui.categories.select.SelectCategoryFlowFragment;
import tj.somon.somontj.ui.categories.select.SelectCategoryFragment;
import tj.somon.somontj.ui.chat.rooms.RoomFragment;
import tj.somon.somontj.ui.chat.translate.TranslateBottomSheetFragment;
import tj.somon.somontj.ui.chat.user.complain.ComplainBottomSheetDialogFragment;
import tj.somon.somontj.ui.city.ChoosePlaceFragment;
import tj.somon.somontj.ui.creditapplication.CreditApplicationBottomSheet;
import tj.somon.somontj.ui.ds.DesignSystemFragment;
import tj.somon.somontj.ui.favorites.FavoriteFlowFragment;
import tj.somon.somontj.ui.favorites.FavoriteTabFragment;
import tj.somon.somontj.ui.favorites.list.FavoriteListFragment;
import tj.somon.somontj.ui.favorites.search.SavedSearchFragment;
import tj.somon.somontj.ui.filter.filterredesign.FiltersFragment;
import tj.somon.somontj.ui.fuelmap.FuelMapFragment;
import tj.somon.somontj.ui.home.HomeComposeFragment;
import tj.somon.somontj.ui.launch.DebugFragment;
import tj.somon.somontj.ui.launch.SplashFragment;
import tj.somon.somontj.ui.listing.LineListingFragment;
import tj.somon.somontj.ui.listing.ListingFragment;
import tj.somon.somontj.ui.listing.MapAdvertBottomSheetFragment;
import tj.somon.somontj.ui.listing.author.AuthorFragment;
import tj.somon.somontj.ui.listing.map.ListingMapboxFragment;
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateFragment_MembersInjector;
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateViewModel;
import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountBottomSheet_MembersInjector;
import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountViewModel;
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenBottomSheet_MembersInjector;
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenViewModel;
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateFragment_MembersInjector;
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateViewModel;
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportFragment_MembersInjector;
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportViewModel;
import com.syverix.home_evaluation.trusted_experts.presentation.HomeEvaluationTrustedExpertBottomSheet_MembersInjector;
import com.syverix.home_evaluation.trusted_experts.presentation.HomeEvaluationTrustedExpertViewModel;
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateFragment_MembersInjector;
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateViewModel;
import com.syverix.postad.internal.flows.bdui.PostAdBduiFragment_MembersInjector;
import com.syverix.postad.internal.flows.bdui.PostAdBduiViewModel;
import com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiFragment_MembersInjector;
import com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiViewModel;
import com.syverix.postad.internal.flows.floorplan.FloorPlanFlowFragment_MembersInjector;
import com.syverix.postad.internal.flows.floorplan.FloorPlanFlowViewModel;
import com.syverix.postad.internal.flows.images.UploadImagesFlowFragment_MembersInjector;
import com.syverix.postad.internal.flows.images.UploadImagesViewModel;
import com.syverix.postad.internal.flows.imei.ImeiFlowFragment_MembersInjector;
import com.syverix.postad.internal.flows.imei.ImeiFlowViewModel;
import com.syverix.postad.internal.flows.location.LocationFlowFragment_MembersInjector;
import com.syverix.postad.internal.flows.verification.DocumentVerificationFragment_MembersInjector;
import com.syverix.postad.internal.flows.video.UploadVideoFlowFragment_MembersInjector;
import com.syverix.postad.internal.flows.vin.VinFlowFragment_MembersInjector;
import com.syverix.presentation.developer.DeveloperCardFragment_MembersInjector;
import com.syverix.presentation.emongolia.EmongoliaAuthSheetFragment_MembersInjector;
import tj.somon.somontj.model.system.AppSettingsLauncherImpl;
import tj.somon.somontj.presentation.createadvert.PublishedAdvertNavigatorImpl;
import tj.somon.somontj.ui.listing.modalviews.ChangeThemeBottomSheetFragment;
import tj.somon.somontj.ui.listing.survey.ListingSurveySheetFragment;
import tj.somon.somontj.ui.login.ChangeNameDialogFragment;
import tj.somon.somontj.ui.login.LogInFragment;
import tj.somon.somontj.ui.login.LogInVerifyFragment;
import tj.somon.somontj.ui.login.PinCodeCreateCommonFragment;
import tj.somon.somontj.ui.main.MainFlowFragment;
import tj.somon.somontj.ui.menu.MenuFragment;
import tj.somon.somontj.ui.mypackages.MyPackagesFragment;
import tj.somon.somontj.ui.offerdetails.OfferDetailsBottomSheetFragment;
import tj.somon.somontj.ui.payment.PaymentsFragment;
import tj.somon.somontj.ui.payment.instruction.PaymentInstructionFragment;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionFragment;
import tj.somon.somontj.ui.payment.main.billing.BillingScreenFragment;
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListFragment;
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletFragment;
import tj.somon.somontj.ui.payment.phone.PaymentCodeFragment;
import tj.somon.somontj.ui.payment.phone.PaymentPhoneFragment;
import tj.somon.somontj.ui.personal.PersonalCabinetFragment;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertSheetFragment;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateStepSheetFragment;
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardFragment;
import tj.somon.somontj.ui.personal.list.PersonalAdListFragment;
import tj.somon.somontj.ui.recommendation.RecommendationDialogFragment;
import tj.somon.somontj.ui.settings.ProfileEditFragment;
import tj.somon.somontj.ui.settings.ProfileFragment;
import tj.somon.somontj.ui.settings.RemoveAccountFragment;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneFragment;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneFragment;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeFragment;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsFragment;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicBottomSheetFragment;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageDialog;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageFragment;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsFragment;
import com.syverix.postad.internal.PostAdFeatureImpl;
import tj.somon.somontj.presentation.createadvert.base.BaseAdFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.base.BaseCategoryFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.price.AdPriceFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.video.AdVideoFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.vin.AdVinFragment_MembersInjector;
import tj.somon.somontj.presentation.pay.PublishAdvertFragment_MembersInjector;
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment_MembersInjector;
import tj.somon.somontj.presentation.pay.redesign.PublishAdvertRedesignFragment_MembersInjector;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignFragment_MembersInjector;
import tj.somon.somontj.ui.categories.CategoriesFlowFragment_MembersInjector;
import tj.somon.somontj.ui.categories.MainSearchFragment_MembersInjector;
import tj.somon.somontj.ui.categories.select.SelectCategoryFlowFragment_MembersInjector;
import tj.somon.somontj.ui.categories.select.SelectCategoryFragment_MembersInjector;
import tj.somon.somontj.ui.chat.common.ChatActionFactory;
import tj.somon.somontj.ui.chat.rooms.RoomFragment_MembersInjector;
import tj.somon.somontj.ui.chat.translate.TranslateBottomSheetFragment_MembersInjector;
import tj.somon.somontj.ui.chat.user.complain.ComplainBottomSheetDialogFragment_MembersInjector;
import tj.somon.somontj.ui.city.ChoosePlaceFragment_MembersInjector;
import tj.somon.somontj.ui.creditapplication.CreditApplicationBottomSheet_MembersInjector;
import tj.somon.somontj.ui.ds.DesignSystemFragment_MembersInjector;
import tj.somon.somontj.ui.favorites.FavoriteFlowFragment_MembersInjector;
import tj.somon.somontj.ui.favorites.FavoriteTabFragment_MembersInjector;
import tj.somon.somontj.ui.favorites.list.FavoriteListFragment_MembersInjector;
import tj.somon.somontj.ui.favorites.search.SavedSearchFragment_MembersInjector;
import tj.somon.somontj.ui.filter.filterredesign.FiltersFragment_MembersInjector;
import tj.somon.somontj.ui.fuelmap.FuelMapFragment_MembersInjector;
import tj.somon.somontj.ui.global.FlowFragment_MembersInjector;
import tj.somon.somontj.ui.home.HomeComposeFragment_MembersInjector;
import tj.somon.somontj.ui.launch.DebugFragment_MembersInjector;
import tj.somon.somontj.ui.launch.SplashFragment_MembersInjector;
import tj.somon.somontj.ui.listing.CategorySupportListingFragment_MembersInjector;
import tj.somon.somontj.ui.listing.ListingFragment_MembersInjector;
import tj.somon.somontj.ui.listing.MapAdvertBottomSheetFragment_MembersInjector;
import tj.somon.somontj.ui.listing.author.AuthorFragment_MembersInjector;
import tj.somon.somontj.ui.listing.map.ListingMapboxFragment_MembersInjector;
import tj.somon.somontj.ui.listing.modalviews.ChangeThemeBottomSheetFragment_MembersInjector;
import tj.somon.somontj.ui.listing.survey.ListingSurveySheetFragment_MembersInjector;
import tj.somon.somontj.ui.login.ChangeNameDialogFragment_MembersInjector;
import tj.somon.somontj.ui.login.LogInFragment_MembersInjector;
import tj.somon.somontj.ui.login.LogInVerifyFragment_MembersInjector;
import tj.somon.somontj.ui.login.PinCodeCreateCommonFragment_MembersInjector;
import tj.somon.somontj.ui.main.MainFlowFragment_MembersInjector;
import tj.somon.somontj.ui.menu.MenuFragment_MembersInjector;
import tj.somon.somontj.ui.mypackages.MyPackagesFragment_MembersInjector;
import tj.somon.somontj.ui.offerdetails.OfferDetailsBottomSheetFragment_MembersInjector;
import tj.somon.somontj.ui.payment.PaymentsFragment_MembersInjector;
import tj.somon.somontj.ui.payment.instruction.PaymentInstructionFragment_MembersInjector;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionFragment_MembersInjector;
import tj.somon.somontj.ui.payment.main.billing.BillingScreenFragment_MembersInjector;
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListFragment_MembersInjector;
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletFragment_MembersInjector;
import tj.somon.somontj.ui.payment.phone.PaymentCodeFragment_MembersInjector;
import tj.somon.somontj.ui.payment.phone.PaymentPhoneFragment_MembersInjector;
import tj.somon.somontj.ui.personal.PersonalCabinetFragment_MembersInjector;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertSheetFragment_MembersInjector;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateStepSheetFragment_MembersInjector;
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardFragment_MembersInjector;
import tj.somon.somontj.ui.personal.list.PersonalAdListFragment_MembersInjector;
import tj.somon.somontj.ui.recommendation.RecommendationDialogFragment_MembersInjector;
import tj.somon.somontj.ui.settings.ProfileEditFragment_MembersInjector;
import tj.somon.somontj.ui.settings.ProfileFragment_MembersInjector;
import tj.somon.somontj.ui.settings.RemoveAccountFragment_MembersInjector;
import com.syverix.advert.review.presentation.ReviewFlowFragment;
import com.syverix.advertdetails.domain.repository.AdvertDetailRepository;
import com.syverix.advertdetails.domain.repository.RecommendationRepository;
import com.syverix.advertdetails.domain.repository.SellerConversationRepository;
import com.syverix.advertdetails.ui.di.AdvertDetailsComponent;
import com.syverix.carsmultiselect.data.di.DataComponent;
import com.syverix.carsmultiselect.data.di.MultiselectSessionParams;
import com.syverix.carsmultiselect.domain.repository.CarsCatalogRepository;
import com.syverix.carsmultiselect.ui.di.CarsMultiselectComponent;
import com.syverix.fuelprices.data.di.FuelPricesDataComponent;
import com.syverix.fuelprices.ui.di.FuelPricesUiComponent;
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationFlowFragment;
import com.syverix.profilereviews.data.di.ProfileReviewsDataComponent;
import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository;
import com.syverix.publishpromo.domain.repository.PublishPromoRepository;
import com.syverix.publishpromo.ui.PromoPriceFormat;
import com.syverix.publishpromo.ui.di.PublishPromoUiComponent;
import com.syverix.seller.card.internal.presentation.texts.SellerCardSheetTexts;
import com.syverix.sellercabinet.domain.repository.AppPreferences;
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository;
import com.syverix.sellercabinet.ui.SellerCabinetStringProvider;
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent;
import com.syverix.stories.data.di.StoriesDataComponent;
import com.syverix.stories.data.storage.StoriesCacheStorage;
import com.syverix.stories.data.storage.StoriesViewedStorage;
import com.syverix.stories.domain.analytics.StoriesAnalyticsTracker;
import com.syverix.stories.domain.repository.PromoStoriesRepository;
import com.syverix.stories.domain.repository.StoriesRepository;
import com.syverix.stories.ui.carousel.StoriesFeatureFlagProvider;
import com.syverix.stories.ui.di.StoriesUiComponent;
import com.aldenex.compose.LoadingErrorStrings;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import tj.somon.somontj.di.module.PublishPromoAnalyticsImpl;
import tj.somon.somontj.di.module.PublishPromoPaymentController;
import tj.somon.somontj.di.module.SellerCabinetAppPreferences;
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.payments.repository.RemotePaymentRepositoryImpl;
import tj.somon.somontj.newproject.presentation.NewCategoriesFlowFragment;
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicBottomSheetFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageDialog_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsFragment_MembersInjector;
import android.app.Activity;
import android.app.Service;
import com.syverix.presentation.AppViewModel_Factory;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import tj.somon.somontj.di.module.KmpAdvertDetailsModule_ProvideAdvertDetailRepositoryFactory;
import tj.somon.somontj.di.module.KmpAdvertDetailsModule_ProvideAdvertDetailsComponentFactory;
import tj.somon.somontj.di.module.KmpAdvertDetailsModule_ProvideDataComponentFactory;
import tj.somon.somontj.di.module.KmpAdvertDetailsModule_ProvideKtorHttpClientFactory;
import tj.somon.somontj.di.module.KmpAdvertDetailsModule_ProvideRecommendationRepositoryFactory;
import tj.somon.somontj.di.module.KmpAdvertDetailsModule_ProvideSellerConversationRepositoryFactory;
import tj.somon.somontj.di.module.KmpCarsMultiselectModule_ProvideCarsCatalogRepositoryFactory;
import tj.somon.somontj.di.module.KmpCarsMultiselectModule_ProvideCarsDataComponentFactory;
import tj.somon.somontj.di.module.KmpCarsMultiselectModule_ProvideCarsMultiselectComponentFactory;
import tj.somon.somontj.di.module.KmpCarsMultiselectModule_ProvideKtorHttpClientFactory;
import tj.somon.somontj.di.module.KmpCarsMultiselectModule_ProvideSessionParamsFactory;
import tj.somon.somontj.di.module.KmpCommonModule_ProvideLoadingErrorStringsFactory;
import tj.somon.somontj.di.module.KmpCommonModule_ProvideSellerCardSheetTextsFactory;
import tj.somon.somontj.di.module.KmpFuelPricesModule_ProvideFuelPricesDataComponentFactory;
import tj.somon.somontj.di.module.KmpFuelPricesModule_ProvideFuelPricesUiComponentFactory;
import tj.somon.somontj.di.module.KmpProfileReviewsModule_ProvideDataComponentFactory;
import tj.somon.somontj.di.module.KmpProfileReviewsModule_ProvideHttpClientFactory;
import tj.somon.somontj.di.module.KmpProfileReviewsModule_ProvideRepositoryFactory;
import tj.somon.somontj.di.module.KmpPublishPromoModule_ProvidePromoPriceFormatFactory;
import tj.somon.somontj.di.module.KmpPublishPromoModule_ProvidePublishPromoKtorHttpClientFactory;
import tj.somon.somontj.di.module.KmpPublishPromoModule_ProvidePublishPromoRepositoryFactory;
import tj.somon.somontj.di.module.KmpPublishPromoModule_ProvidePublishPromoUiComponentFactory;
import tj.somon.somontj.di.module.KmpSellerCabinetModule_ProvideAppPreferencesFactory;
import tj.somon.somontj.di.module.KmpSellerCabinetModule_ProvideSellerCabinetKtorHttpClientFactory;
import tj.somon.somontj.di.module.KmpSellerCabinetModule_ProvideSellerCabinetRepositoryFactory;
import tj.somon.somontj.di.module.KmpSellerCabinetModule_ProvideSellerCabinetStringProviderFactory;
import tj.somon.somontj.di.module.KmpSellerCabinetModule_ProvideSellerCabinetUiComponentFactory;
import tj.somon.somontj.di.module.KmpStoriesModule_ProvidePromoStoriesRepositoryFactory;
import tj.somon.somontj.di.module.KmpStoriesModule_ProvideStoriesAnalyticsTrackerFactory;
import tj.somon.somontj.di.module.KmpStoriesModule_ProvideStoriesCacheStorageFactory;
import tj.somon.somontj.di.module.KmpStoriesModule_ProvideStoriesDataComponentFactory;
import tj.somon.somontj.di.module.KmpStoriesModule_ProvideStoriesFeatureFlagProviderFactory;
import tj.somon.somontj.di.module.KmpStoriesModule_ProvideStoriesRepositoryFactory;
import tj.somon.somontj.di.module.KmpStoriesModule_ProvideStoriesUiComponentFactory;
import tj.somon.somontj.di.module.KmpStoriesModule_ProvideStoriesViewedStorageFactory;
import tj.somon.somontj.di.module.KmpStoriesModule_ProvideStoryDeepLinkCheckerFactory;
import tj.somon.somontj.di.module.PublishPromoAnalyticsImpl_Factory;
import tj.somon.somontj.di.module.PublishPromoPaymentController_Factory;
import tj.somon.somontj.di.module.SellerCabinetAppPreferences_Factory;
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor_Factory;
import androidx.fragment.app.FragmentActivity;
import com.google.common.collect.ImmutableMap;
import com.syverix.advert.review.domain.usecase.GetDealDialogUseCase;
import com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerViewModel_HiltModules$KeyModule;
import com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogViewModel_HiltModules$KeyModule;
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonViewModel_HiltModules$KeyModule;
import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.advert.review.presentation.screen.rating.RatingViewModel_HiltModules$KeyModule;
import com.syverix.advert.review.presentation.screen.rating.RatingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.advert.review.presentation.screen.requestsheet.ReviewRequestSheetViewModel_HiltModules$KeyModule;
import com.syverix.advert.review.presentation.screen.requestsheet.ReviewRequestSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.advert.review.presentation.screen.success.SuccessViewModel_HiltModules$KeyModule;
import com.syverix.advert.review.presentation.screen.success.SuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.core.ActionManager_Factory;
import com.syverix.core.providers.NotificationProvider;
import com.syverix.presentation.AppViewModel;
import com.syverix.presentation.AppViewModel_Factory_Impl;
import com.syverix.presentation.map.MapBoxViewModel;
import com.syverix.presentation.map.MapBoxViewModel_Factory;
import com.syverix.presentation.map.MapBoxViewModel_Factory_Impl;
import com.syverix.presentation.search.NotificationDialogViewModel_HiltModules;
import com.syverix.presentation.search.NotificationDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.seller.card.internal.presentation.SellerCardNavigator;
import com.syverix.super_filters.presentation.SuperFiltersViewModel_HiltModules;
import com.syverix.super_filters.presentation.SuperFiltersViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tj.somon.somontj.di.module.AuthorNavigatorImpl_Factory;
import tj.somon.somontj.di.module.ProfileReviewsNavigatorImpl;
import tj.somon.somontj.di.module.PublishPromoHostImpl;
import tj.somon.somontj.di.module.SellerCabinetNavigatorImpl;
import tj.somon.somontj.di.module.SellerCardNavigatorImpl;
import tj.somon.somontj.di.module.SellerCardNavigatorImpl_Factory;
import tj.somon.somontj.domain.CurrencyMapper;
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor;
import tj.somon.somontj.model.repository.ClaimRepository;
import tj.somon.somontj.model.repository.currency.CurrencyRepository;
import tj.somon.somontj.presentation.AppLauncher;
import tj.somon.somontj.presentation.categoies.CategoryFlowLauncher;
import tj.somon.somontj.presentation.launch.LaunchViewModel_HiltModules;
import tj.somon.somontj.presentation.launch.LaunchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tj.somon.somontj.presentation.vin.EditVinViewModel;
import tj.somon.somontj.presentation.vin.EditVinViewModel_Factory;
import tj.somon.somontj.presentation.vin.EditVinViewModel_Factory_Impl;
import tj.somon.somontj.ui.chat.AdminChatViewModel_HiltModules;
import tj.somon.somontj.ui.chat.AdminChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tj.somon.somontj.ui.chat.user.ChatViewModel;
import tj.somon.somontj.ui.chat.user.ChatViewModel_Factory;
import tj.somon.somontj.ui.chat.user.ChatViewModel_Factory_Impl;
import tj.somon.somontj.ui.detail.cv.CvPresenter;
import tj.somon.somontj.ui.detail.cv.CvPresenter_Factory;
import tj.somon.somontj.ui.detail.cv.CvPresenter_Factory_Impl;
import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel_HiltModules;
import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel_Factory_Impl;
import tj.somon.somontj.ui.filter.FilterLocationState;
import tj.somon.somontj.ui.filter.FilterLocationState_Factory;
import tj.somon.somontj.ui.filter.viewmodel.FilterLocationViewModel;
import tj.somon.somontj.ui.filter.viewmodel.FilterLocationViewModel_Factory;
import tj.somon.somontj.ui.filter.viewmodel.FilterLocationViewModel_Factory_Impl;
import tj.somon.somontj.ui.filter.viewmodel.FiltersViewModelV1;
import tj.somon.somontj.ui.filter.viewmodel.FiltersViewModelV1_Factory;
import tj.somon.somontj.ui.filter.viewmodel.FiltersViewModelV1_Factory_Impl;
import tj.somon.somontj.ui.geopoint.viewmodel.GeoPointViewModel;
import tj.somon.somontj.ui.geopoint.viewmodel.GeoPointViewModel_Factory;
import tj.somon.somontj.ui.geopoint.viewmodel.GeoPointViewModel_Factory_Impl;
import tj.somon.somontj.ui.home.HomeViewModel_HiltModules;
import tj.somon.somontj.ui.home.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel_HiltModules;
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tj.somon.somontj.ui.main.MainFlowViewModel_HiltModules;
import tj.somon.somontj.ui.main.MainFlowViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tj.somon.somontj.ui.personal.PersonalCabinetViewModel_HiltModules;
import tj.somon.somontj.ui.personal.PersonalCabinetViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateViewModel_Factory;
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateViewModel_Factory_Impl;
import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountViewModel_Factory_Impl;
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenViewModel_Factory_Impl;
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateViewModel_Factory;
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateViewModel_Factory_Impl;
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportViewModel_Factory_Impl;
import com.syverix.home_evaluation.trusted_experts.presentation.HomeEvaluationTrustedExpertViewModel_Factory_Impl;
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateViewModel_Factory_Impl;
import com.syverix.postad.internal.flows.bdui.PostAdBduiViewModel_Factory_Impl;
import com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiViewModel_Factory_Impl;
import com.syverix.postad.internal.flows.floorplan.FloorPlanFlowViewModel_Factory;
import com.syverix.postad.internal.flows.floorplan.FloorPlanFlowViewModel_Factory_Impl;
import com.syverix.postad.internal.flows.images.UploadImagesViewModel_Factory_Impl;
import com.syverix.postad.internal.flows.imei.ImeiFlowViewModel_Factory_Impl;
import com.syverix.core.providers.NotificationProvider_Factory;
import com.syverix.coreui.ImagesPreviewActivity;
import com.syverix.postad.internal.PostAdActivity;
import com.syverix.presentation.map.MapboxActivity;
import com.syverix.presentation.vin.VinScannerActivity;
import com.syverix.seller.card.internal.presentation.SellerCardActivity;
import tj.somon.somontj.di.module.ProfileReviewsNavigatorImpl_Factory;
import tj.somon.somontj.di.module.PublishPromoHostImpl_Factory;
import tj.somon.somontj.di.module.SellerCabinetNavigatorImpl_Factory;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor_Factory;
import tj.somon.somontj.model.repository.ClaimRepository_Factory;
import tj.somon.somontj.model.repository.currency.CurrencyRepository_Factory;
import tj.somon.somontj.presentation.pay.PublishAdvertActivity;
import tj.somon.somontj.presentation.vin.EditAdVinActivity;
import tj.somon.somontj.ui.AdvertBaseActivity;
import tj.somon.somontj.ui.BaseActivity;
import tj.somon.somontj.ui.EditAdImagesActivity;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailKmpActivity;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignActivity;
import tj.somon.somontj.ui.carsmultiselect.CarsMultiselectActivity;
import tj.somon.somontj.ui.categories.select.SelectCategoryActivity;
import tj.somon.somontj.ui.chat.AdminMessagesActivity;
import tj.somon.somontj.ui.chat.banned.BannedChatUsersActivity;
import tj.somon.somontj.ui.detail.AdActivity;
import tj.somon.somontj.ui.detail.cv.SendCVActivity;
import tj.somon.somontj.ui.filter.FilterLocationActivity;
import tj.somon.somontj.ui.geopoint.GeoPointMapActivity;
import tj.somon.somontj.ui.listing.author.AuthorActivity;
import tj.somon.somontj.ui.login.LogInActivity;
import tj.somon.somontj.ui.payment.NewPaymentActivity;
import tj.somon.somontj.ui.personal.detail.score.ScoreFixHostActivity;
import tj.somon.somontj.ui.settings.RemoveAccountActivity;
import dagger.internal.InstanceFactory;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import tj.somon.somontj.ui.chat.user.ChatMessagesActivity;
import tj.somon.somontj.ui.detail.VideoViewActivity;
import tj.somon.somontj.ui.filter.FiltersActivityV1;
import tj.somon.somontj.ui.filter.filterredesign.FiltersActivity;
import dagger.hilt.android.internal.modules.ActivityModule_ProvideFragmentActivityFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import com.syverix.advert.review.di.UIStateManagerModule_ProvideChatBannerUIStateManagerFactory;
import com.syverix.advert.review.di.UIStateManagerModule_ProvideDealDialogUIStateManagerFactory;
import com.syverix.advert.review.di.UIStateManagerModule_ProvideReviewRequestSheetUIStateManagerFactory;
import com.syverix.advert.review.domain.usecase.GetChatInfoUseCase_Factory;
import com.syverix.advert.review.domain.usecase.GetDealDialogUseCase_Factory;
import com.syverix.advert.review.domain.usecase.SubmitDealDialogUseCase;
import com.syverix.advert.review.domain.usecase.SubmitDealDialogUseCase_Factory;
import com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerState;
import com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerViewModel;
import com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerViewModel_Factory;
import com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerViewModel_Factory_Impl;
import com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerViewModel_HiltModules_BindsModule_Bind_LazyMapKey;
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogState;
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogViewModel;
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogViewModel_Factory;
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogViewModel_Factory_Impl;
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogViewModel_HiltModules_BindsModule_Bind_LazyMapKey;
import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonViewModel_HiltModules_BindsModule_Bind_LazyMapKey;
import com.syverix.advert.review.presentation.screen.rating.RatingViewModel_HiltModules_BindsModule_Bind_LazyMapKey;
import com.syverix.advert.review.presentation.screen.requestsheet.ReviewRequestSheetState;
import com.syverix.advert.review.presentation.screen.requestsheet.ReviewRequestSheetViewModel;
import com.syverix.advert.review.presentation.screen.requestsheet.ReviewRequestSheetViewModel_Factory;
import com.syverix.advert.review.presentation.screen.requestsheet.ReviewRequestSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.syverix.advert.review.presentation.screen.success.SuccessViewModel_HiltModules_BindsModule_Bind_LazyMapKey;
import com.syverix.presentation.search.NotificationDialogState_Factory;
import com.syverix.presentation.search.NotificationDialogViewModel;
import com.syverix.presentation.search.NotificationDialogViewModel_Factory;
import com.syverix.presentation.search.NotificationDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.syverix.super_filters.presentation.SuperFiltersViewModel_HiltModules_BindsModule_Bind_LazyMapKey;
import com.syverix.usecase.HomePageUseCase;
import com.syverix.usecase.HomePageUseCase_Factory;
import tj.somon.somontj.presentation.launch.LaunchViewModel;
import tj.somon.somontj.presentation.launch.LaunchViewModel_Factory;
import tj.somon.somontj.presentation.launch.LaunchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tj.somon.somontj.ui.chat.AdminChatViewModel;
import tj.somon.somontj.ui.chat.AdminChatViewModel_Factory;
import tj.somon.somontj.ui.chat.AdminChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel;
import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel_Factory;
import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tj.somon.somontj.ui.home.HomeViewModel;
import tj.somon.somontj.ui.home.HomeViewModel_Factory;
import tj.somon.somontj.ui.home.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorUiState_Factory;
import tj.somon.somontj.ui.main.MainFlowViewModel;
import tj.somon.somontj.ui.main.MainFlowViewModel_Factory;
import tj.somon.somontj.ui.main.MainFlowViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tj.somon.somontj.ui.personal.PersonalCabinetUserStatsState_Factory;
import tj.somon.somontj.ui.personal.PersonalCabinetViewModel;
import tj.somon.somontj.ui.personal.PersonalCabinetViewModel_Factory;
import tj.somon.somontj.ui.personal.PersonalCabinetViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.syverix.advert.review.data.repository.ReviewRepositoryImpl;
import com.syverix.advert.review.data.repository.ReviewRequestSheetRepositoryImpl;
import com.syverix.advert.review.session.ReviewRequestSheetController;
import com.syverix.repository.notifications.RemoteNotificationsRepositoryImpl;
import tj.somon.somontj.retrofit.SurveyApiService;
import tj.somon.somontj.statistic.search.RecommendationSessionHolder;
import tj.somon.somontj.statistic.search.SearchSessionHolder;
import tj.somon.somontj.ui.chat.common.RoomItemFactory;
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tj.somon.somontj.ui.personal.deactivateadvert.repository.SurveyRepositoryImpl;
import tj.somon.somontj.utils.BootOrShutdownReceiver;
import tj.somon.somontj.utils.BootOrShutdownReceiver_MembersInjector;
import dagger.internal.SetFactory;
import dagger.internal.MapProviderFactory;
import com.google.common.collect.ImmutableSet;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.ListenableWorker;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import com.syverix.advert.review.analytics.ReviewAnalytics;
import tj.somon.somontj.cloudMessaging.PushListenerService;
import tj.somon.somontj.cloudMessaging.PushListenerService_MembersInjector;
import com.syverix.coreui.ImagesPreviewActivity_MembersInjector;
import com.syverix.postad.internal.PostAdActivity_MembersInjector;
import com.syverix.presentation.emongolia.EmongoliaInfoSheetFragment_MembersInjector;
import com.syverix.presentation.locationfilter.LocationFilterFragment_MembersInjector;
import com.syverix.presentation.map.MapboxActivity_MembersInjector;
import com.syverix.presentation.newbuilding.NewBuildingListFragment_MembersInjector;
import com.syverix.presentation.newbuilding.bottomsheets.BrochuresBottomSheetFragment_MembersInjector;
import com.syverix.presentation.newbuilding.bottomsheets.DeveloperContactsBottomSheetFragment_MembersInjector;
import com.syverix.presentation.newbuilding.bottomsheets.agents_contacts.AgentsContactsBottomSheetFragment_MembersInjector;
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsFragment_MembersInjector;
import com.syverix.presentation.search.NotificationDialogFragment_MembersInjector;
import com.syverix.presentation.newbuilding.card.NewBuildingCardFragment_MembersInjector;
import com.syverix.presentation.newbuilding.email_sending.EmailSendingFragment_MembersInjector;
import com.syverix.presentation.newbuilding.features.NewBuildingFeaturesFragment_MembersInjector;
import com.syverix.presentation.newbuilding.map.NewBuildingsMapFragment_MembersInjector;
import com.syverix.presentation.newbuilding.writeus.WriteUsFragment_MembersInjector;
import com.syverix.presentation.payments.PaymentsContainerFragment_MembersInjector;
import com.syverix.presentation.personal.statistics.PersonalStatisticsFragment_MembersInjector;
import com.syverix.presentation.search.SearchFragment_MembersInjector;
import com.syverix.presentation.simulardeals.SimilarDealsFragment_MembersInjector;
import com.syverix.presentation.statistic.RealEstateStatisticFragment_MembersInjector;
import com.syverix.presentation.vin.images.VinImagesFragment_MembersInjector;
import com.syverix.presentation.vin.onboarding.VinOnboardingFragment_MembersInjector;
import com.syverix.profilereviews.ui.ProfileReviewsFragment_MembersInjector;
import com.syverix.publishpromo.ui.PublishPromoFragment_MembersInjector;
import com.syverix.seller.card.internal.presentation.SellerCardActivity_MembersInjector;
import com.syverix.seller.card.internal.presentation.SellerCardFragment_MembersInjector;
import com.syverix.sellercabinet.ui.SellerCabinetFragment_MembersInjector;
import tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesFragment_MembersInjector;
import tj.somon.somontj.newproject.presentation.map.MapPointFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.category.AdCategoryFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.category.subcategory.AdSubCategoryFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.description.AdDescriptionFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.floorplan.AdFloorPlanFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.imei.AdImeiFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.imei.ScannerFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment_MembersInjector;
import tj.somon.somontj.presentation.pay.PublishAdvertActivity_MembersInjector;
import tj.somon.somontj.presentation.vin.EditAdVinActivity_MembersInjector;
import tj.somon.somontj.ui.AdvertBaseActivity_MembersInjector;
import tj.somon.somontj.ui.BaseActivity_MembersInjector;
import tj.somon.somontj.ui.EditAdImagesActivity_MembersInjector;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailKmpActivity_MembersInjector;
import tj.somon.somontj.ui.carsmultiselect.CarsMultiselectActivity_MembersInjector;
import tj.somon.somontj.ui.categories.select.SelectCategoryActivity_MembersInjector;
import tj.somon.somontj.ui.chat.AdminMessagesActivity_MembersInjector;
import tj.somon.somontj.ui.chat.banned.BannedChatUsersActivity_MembersInjector;
import tj.somon.somontj.ui.chat.user.ChatMessagesActivity_MembersInjector;
import tj.somon.somontj.ui.detail.AdActivity_MembersInjector;
import tj.somon.somontj.ui.detail.VideoViewActivity_MembersInjector;
import tj.somon.somontj.ui.detail.cv.SendCVActivity_MembersInjector;
import tj.somon.somontj.ui.filter.FilterLocationActivity_MembersInjector;
import tj.somon.somontj.ui.filter.FiltersActivityV1_MembersInjector;
import tj.somon.somontj.ui.geopoint.GeoPointMapActivity_MembersInjector;
import tj.somon.somontj.ui.listing.author.AuthorActivity_MembersInjector;
import tj.somon.somontj.ui.login.LogInActivity_MembersInjector;
import tj.somon.somontj.ui.payment.NewPaymentActivity_MembersInjector;
import tj.somon.somontj.ui.personal.detail.score.ScoreFixHostActivity_MembersInjector;
import tj.somon.somontj.ui.settings.RemoveAccountActivity_MembersInjector;

/**
 * Component tree for the application, holding the singleton graph and the per-ViewModel graph
 * built from it.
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
   * Only the nested Builder creates components, so the outer class is never instantiated.
   */
  private DaggerApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Graph for one ViewModel. A new instance is built for each ViewModel, so anything memoized here
   * lives exactly as long as that ViewModel.
   */
  public static final class ViewModelCImpl extends Application_HiltComponents.ViewModelC {
    /**
     * Assisted factories. The view model is created through Factory with runtime arguments, not
     * pulled straight from the Hilt map.
     */
    public Provider<NegativeReasonViewModel.Factory> factoryProvider3;

    public Provider<RatingViewModel.Factory> factoryProvider4;

    public Provider<SuccessViewModel.Factory> factoryProvider5;

    public Provider<SuperFiltersViewModel.Factory> factoryProvider6;

    public Provider<GetReviewConfigUseCase> getReviewConfigUseCaseProvider;

    public NegativeReasonViewModel_Factory negativeReasonViewModelProvider;

    public Provider<UIStateManager<NegativeReasonState>> provideNegativeReasonUIStateManagerProvider;

    public Provider<UIStateManager<RatingState>> provideRatingUIStateManagerProvider;

    public Provider<UIStateManager<SuccessState>> provideSuccessUIStateManagerProvider;

    public RatingViewModel_Factory ratingViewModelProvider;

    public Provider<SavedStateHandle> savedStateHandleProvider;

    public Provider<SettingsInteractor> settingsInteractorProvider;

    public Provider<SubmitReviewUseCase> submitReviewUseCaseProvider;

    public SuccessViewModel_Factory successViewModelProvider;

    public Provider<SuperFiltersRepository> superFiltersRepositoryProvider;

    public SuperFiltersViewModel_Factory superFiltersViewModelProvider;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ViewModelCImpl viewModelCImpl = this;

    public Provider<ChatBannerViewModel.Factory> factoryProvider;

    public Provider<DealDialogViewModel.Factory> factoryProvider2;

    public ChatBannerViewModel_Factory chatBannerViewModelProvider;

    public DealDialogViewModel_Factory dealDialogViewModelProvider;

    public Provider<SubmitDealDialogUseCase> submitDealDialogUseCaseProvider;

    public Provider<UIStateManager<ChatBannerState>> provideChatBannerUIStateManagerProvider;

    public Provider<UIStateManager<DealDialogState>> provideDealDialogUIStateManagerProvider;

    public Provider<UIStateManager<ReviewRequestSheetState>> provideReviewRequestSheetUIStateManagerProvider;

    public Provider<HomePageUseCase> homePageUseCaseProvider;

    public Provider<AdminChatViewModel> adminChatViewModelProvider;

    public Provider<AdsViewModel> adsViewModelProvider;

    public Provider<tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel> authorViewModelProvider;

    public Provider<HomeViewModel> homeViewModelProvider;

    public Provider<LaunchViewModel> launchViewModelProvider;

    public Provider<MainFlowViewModel> mainFlowViewModelProvider;

    public Provider<NotificationDialogViewModel> notificationDialogViewModelProvider;

    public Provider<PersonalCabinetViewModel> personalCabinetViewModelProvider;

    public Provider<ReviewRequestSheetViewModel> reviewRequestSheetViewModelProvider;

    /**
     * One graph per ViewModel: the handle and lifecycle belong to that ViewModel alone.
     */
    public ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * The saved state and settings come first, because initialize2 and the view models below read
     * them.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.savedStateHandleProvider = InstanceFactory.create(savedStateHandleParam);
      this.settingsInteractorProvider = SettingsInteractor_Factory.create((Provider) singletonCImpl.settingsRepositoryImplProvider, singletonCImpl.provideSchedulerProvider);
      this.submitDealDialogUseCaseProvider = SubmitDealDialogUseCase_Factory.create(singletonCImpl.bindDealDialogRepositoryProvider);
      this.provideChatBannerUIStateManagerProvider = DoubleCheck.provider(UIStateManagerModule_ProvideChatBannerUIStateManagerFactory.create());
      this.factoryProvider = ChatBannerViewModel_Factory_Impl.createFactoryProvider(this.chatBannerViewModelProvider = ChatBannerViewModel_Factory.create(GetChatInfoUseCase_Factory.create(singletonCImpl.bindChatInfoRepositoryProvider), submitDealDialogUseCaseProvider, (Provider) singletonCImpl.reviewAnalyticsImplProvider, singletonCImpl.provideDispatcherProvider, provideChatBannerUIStateManagerProvider, NavigationManager_Factory.create()));
      this.provideDealDialogUIStateManagerProvider = DoubleCheck.provider(UIStateManagerModule_ProvideDealDialogUIStateManagerFactory.create());
      this.factoryProvider2 = DealDialogViewModel_Factory_Impl.createFactoryProvider(this.dealDialogViewModelProvider = DealDialogViewModel_Factory.create(GetDealDialogUseCase_Factory.create(singletonCImpl.bindDealDialogRepositoryProvider), submitDealDialogUseCaseProvider, (Provider) singletonCImpl.reviewAnalyticsImplProvider, (Provider) singletonCImpl.resourceManagerProvider, singletonCImpl.provideDispatcherProvider, provideDealDialogUIStateManagerProvider, NavigationManager_Factory.create()));
      this.adminChatViewModelProvider = AdminChatViewModel_Factory.create(singletonCImpl.prefManagerProvider, singletonCImpl.chatMessageFactoryProvider, (Provider) singletonCImpl.settingsRepositoryImplProvider, singletonCImpl.provideSchedulerProvider);
      this.adsViewModelProvider = AdsViewModel_Factory.create(singletonCImpl.provideContextProvider, singletonCImpl.eventTrackerProvider, singletonCImpl.serverTimeProvider);
      this.authorViewModelProvider = tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel_Factory.create(UIStateManager_Factory.create(AuthorUiState_Factory.create()), ActionManager_Factory.create(), singletonCImpl.provideApiServiceProvider, (Provider) singletonCImpl.categoryInteractorImplProvider, singletonCImpl.liteAdInteractorProvider);
      // The home page use case reads the settings interactor of this graph, so it follows it.
      this.homePageUseCaseProvider = HomePageUseCase_Factory.create((Provider) singletonCImpl.homeRepositoryImplProvider, singletonCImpl.liteAdInteractorProvider, settingsInteractorProvider, singletonCImpl.prefManagerProvider);
      this.homeViewModelProvider = HomeViewModel_Factory.create(singletonCImpl.provideContextProvider, homePageUseCaseProvider, singletonCImpl.savedSearchInteractorProvider, singletonCImpl.resourceProvider, singletonCImpl.eventTrackerProvider, settingsInteractorProvider, singletonCImpl.liteAdInteractorProvider, singletonCImpl.categoryRepositoryProvider, singletonCImpl.prefManagerProvider, singletonCImpl.provideSchedulerProvider, singletonCImpl.serverTimeProvider, singletonCImpl.recommendationSessionHolderProvider, (Provider) singletonCImpl.featureToggleProviderImplProvider, singletonCImpl.provideDispatcherProvider);
      this.launchViewModelProvider = LaunchViewModel_Factory.create(singletonCImpl.provideSchedulerProvider, singletonCImpl.deviceInteractorProvider, (Provider) singletonCImpl.resourceManagerProvider, ActionManager_Factory.create());
      this.mainFlowViewModelProvider = MainFlowViewModel_Factory.create(savedStateHandleProvider);
      this.notificationDialogViewModelProvider = NotificationDialogViewModel_Factory.create(UIStateManager_Factory.create(NotificationDialogState_Factory.create()));
      this.personalCabinetViewModelProvider = PersonalCabinetViewModel_Factory.create((Provider) singletonCImpl.personalRepositoryImplProvider, UIStateManager_Factory.create(PersonalCabinetUserStatsState_Factory.create()));
      this.provideReviewRequestSheetUIStateManagerProvider = DoubleCheck.provider(UIStateManagerModule_ProvideReviewRequestSheetUIStateManagerFactory.create());
      this.reviewRequestSheetViewModelProvider = ReviewRequestSheetViewModel_Factory.create(singletonCImpl.reviewRequestSheetControllerProvider, submitDealDialogUseCaseProvider, (Provider) singletonCImpl.reviewAnalyticsImplProvider, singletonCImpl.promoSeenTrackerProvider, provideReviewRequestSheetUIStateManagerProvider, NavigationManager_Factory.create());
    }

    /**
     * Keyed by the lazy class-key names, so view model classes are only loaded when looked up.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ImmutableMap<String, javax.inject.Provider<ViewModel>> hiltViewModelMapMapOfClassOfObjectAndProviderOfViewModelBuilder() {
      ImmutableMap.Builder<String, javax.inject.Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(9);
      builder.put(AdminChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) adminChatViewModelProvider);
      builder.put(AdsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) adsViewModelProvider);
      builder.put(AuthorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) authorViewModelProvider);
      builder.put(HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) homeViewModelProvider);
      builder.put(LaunchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) launchViewModelProvider);
      builder.put(MainFlowViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) mainFlowViewModelProvider);
      builder.put(NotificationDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) notificationDialogViewModelProvider);
      builder.put(PersonalCabinetViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) personalCabinetViewModelProvider);
      builder.put(ReviewRequestSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) reviewRequestSheetViewModelProvider);
      return builder.build();
    }

    /**
     * The assisted view models: each value is the view model's Factory, called by Hilt with the
     * creation callback's arguments.
     */
    public ImmutableMap<String, Object> hiltViewModelAssistedMapMapOfClassOfObjectAndObjectBuilder() {
      ImmutableMap.Builder<String, Object> builder = ImmutableMap.builderWithExpectedSize(6);
      builder.put(ChatBannerViewModel_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider.get());
      builder.put(DealDialogViewModel_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider2.get());
      builder.put(NegativeReasonViewModel_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider3.get());
      builder.put(RatingViewModel_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider4.get());
      builder.put(SuccessViewModel_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider5.get());
      builder.put(SuperFiltersViewModel_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider6.get());
      return builder.build();
    }

    /**
     * Assignment order matters. Each create call captures the current value of the fields it is
     * passed. A provider still null at that point stays null inside the factory even if the field
     * is set later. So the use case providers must come before the view model factories, and
     * savedStateHandleProvider and settingsInteractorProvider must already be set when this runs.
     */
    public final void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Not wrapped in DoubleCheck, so each get yields a new use case. The three review view
      // models share this factory, not one instance.
      this.getReviewConfigUseCaseProvider = GetReviewConfigUseCase_Factory.create(singletonCImpl.bindReviewRepositoryProvider);
      this.submitReviewUseCaseProvider = SubmitReviewUseCase_Factory.create(singletonCImpl.bindReviewRepositoryProvider);
      // DoubleCheck memoizes the first result. Every lookup within this ViewModel graph then sees
      // the same UIStateManager, while another ViewModel gets its own.
      this.provideNegativeReasonUIStateManagerProvider = DoubleCheck.provider(UIStateManagerModule_ProvideNegativeReasonUIStateManagerFactory.create());
      // The raw casts let a provider of a concrete type stand where the factory expects its
      // declared type. The check is unchecked, so a mismatch fails only at runtime with
      // ClassCastException.
      this.negativeReasonViewModelProvider = NegativeReasonViewModel_Factory.create(getReviewConfigUseCaseProvider, submitReviewUseCaseProvider, (Provider) singletonCImpl.reviewAnalyticsImplProvider, singletonCImpl.promoSeenTrackerProvider, (Provider) singletonCImpl.resourceManagerProvider, savedStateHandleProvider, provideNegativeReasonUIStateManagerProvider, NavigationManager_Factory.create());
      this.factoryProvider3 = NegativeReasonViewModel_Factory_Impl.createFactoryProvider(negativeReasonViewModelProvider);
      this.provideRatingUIStateManagerProvider = DoubleCheck.provider(UIStateManagerModule_ProvideRatingUIStateManagerFactory.create());
      this.ratingViewModelProvider = RatingViewModel_Factory.create(getReviewConfigUseCaseProvider, submitReviewUseCaseProvider, (Provider) singletonCImpl.reviewAnalyticsImplProvider, singletonCImpl.promoSeenTrackerProvider, (Provider) singletonCImpl.resourceManagerProvider, savedStateHandleProvider, provideRatingUIStateManagerProvider, NavigationManager_Factory.create());
      this.factoryProvider4 = RatingViewModel_Factory_Impl.createFactoryProvider(ratingViewModelProvider);
      this.provideSuccessUIStateManagerProvider = DoubleCheck.provider(UIStateManagerModule_ProvideSuccessUIStateManagerFactory.create());
      // The success screen takes only the review config, its state manager and navigation. It
      // needs no submit use case, analytics or saved state.
      this.successViewModelProvider = SuccessViewModel_Factory.create(getReviewConfigUseCaseProvider, provideSuccessUIStateManagerProvider, NavigationManager_Factory.create());
      this.factoryProvider5 = SuccessViewModel_Factory_Impl.createFactoryProvider(successViewModelProvider);
      // Built on the singleton API service but created per ViewModel graph, without memoization.
      this.superFiltersRepositoryProvider = SuperFiltersRepository_Factory.create(singletonCImpl.provideApiServiceProvider);
      // settingsInteractorProvider is read from this graph, not from singletonCImpl, so it must be
      // assigned before this line.
      this.superFiltersViewModelProvider = SuperFiltersViewModel_Factory.create(singletonCImpl.locationInteractorProvider, settingsInteractorProvider, superFiltersRepositoryProvider, singletonCImpl.prefManagerProvider, singletonCImpl.resourceProvider);
      this.factoryProvider6 = SuperFiltersViewModel_Factory_Impl.createFactoryProvider(superFiltersViewModelProvider);
    }

    /**
     * Providers keyed by class. A view model with no entry in this map cannot be resolved through
     * this path.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(hiltViewModelMapMapOfClassOfObjectAndProviderOfViewModelBuilder());
    }

    /**
     * Values are typed Object. The caller must cast each entry to the assisted Factory type
     * registered for that class, for example RatingViewModel.Factory.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return LazyClassKeyMap.<Object>of(hiltViewModelAssistedMapMapOfClassOfObjectAndObjectBuilder());
    }
  }

  /**
   * Collects the two required inputs before the graph is built. The setters return this for
   * chaining, and calling one twice replaces the earlier value.
   */
  public static final class ViewModelCBuilder implements Application_HiltComponents.ViewModelC.Builder {
    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle throws NullPointerException here, at the call, not later in build.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public Application_HiltComponents.ViewModelC build() {
      // build throws IllegalStateException if either setter was never called.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build call makes a new graph. Fields are not cleared, so a reused builder hands the
      // same handle and lifecycle to the next graph.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  public static final class ViewCImpl extends Application_HiltComponents.ViewC {

  }

  public static final class ViewCBuilder implements Application_HiltComponents.ViewC.Builder {

  }

  /**
   * Application-wide graph. Its provider fields are public and non-final, and stay null until
   * assigned. Any graph that captures them, such as ViewModelCImpl, must be built only after they
   * are set.
   */
  public static final class SingletonCImpl extends Application_HiltComponents.SingletonC {
    /**
     * Self-reference handed to the child builders as their parent.
     */
    public final SingletonCImpl singletonCImpl = this;

    public Provider<RoomItemFactory> roomItemFactoryProvider;

    public Provider<SearchSessionHolder> searchSessionHolderProvider;

    public Provider<RecommendationSessionHolder> recommendationSessionHolderProvider;

    public Provider<SurveyApiService> provideSurveyApiServiceProvider;

    public Provider<SurveyRepositoryImpl> surveyRepositoryImplProvider;

    public Provider<ReviewRequestSheetRepositoryImpl> reviewRequestSheetRepositoryImplProvider;

    public Provider<CoroutineScope> provideReviewSheetScopeProvider;

    public Provider<ReviewRequestSheetController> reviewRequestSheetControllerProvider;

    public Provider<RemotePaymentRepositoryImpl> remotePaymentRepositoryImplProvider;

    public Provider<RemoteNotificationsRepositoryImpl> remoteNotificationsRepositoryImplProvider;

    public Provider<ReviewRepositoryImpl> reviewRepositoryImplProvider;

    public Provider<AdsInteractor> adsInteractorProvider;

    /**
     * A factory captures the provider references it is given when create() runs. Reassigning a
     * field later does not reach factories already built, so a field must be assigned before any
     * create() call that reads it. Otherwise that factory holds null and fails on first get().
     */
    public Provider<AdvertDetailsLauncher> advertDetailsLauncherProvider;

    public Provider<AdvertInteractor> advertInteractorProvider;

    public Provider<AnonymousFavoriteServiceImpl> anonymousFavoriteServiceImplProvider;

    public Provider<AppVersionProvider> appVersionProvider;

    public Provider<AppsFlyerAnalytics> appsFlyerAnalyticsProvider;

    /**
     * Declared as the interface type. anonymousFavoriteServiceImplProvider above holds the
     * concrete type, and the two fields can point at different provider objects.
     */
    public Provider<AnonymousFavoriteService> bindAnonymousFavoriteServiceProvider;

    public Provider<ChatInfoRepository> bindChatInfoRepositoryProvider;

    public Provider<DealDialogRepository> bindDealDialogRepositoryProvider;

    public Provider<LocationFlowNavigator> bindLocationFlowNavigatorProvider;

    public Provider<ReviewRepository> bindReviewRepositoryProvider;

    public Provider<ReviewRequestSheetRepository> bindReviewRequestSheetRepositoryProvider;

    public Provider<VinFlowNavigator> bindVinFlowNavigatorImplProvider;

    /**
     * The worker factories are typed by their concrete class because createFactoryProvider needs
     * them in that form. They are not scoped, so each worker is built with fresh unscoped
     * dependencies.
     */
    public CategoriesWorker_Factory categoriesWorkerProvider;

    public Provider<CategoriesWorker_AssistedFactory> categoriesWorker_AssistedFactoryProvider;

    public Provider<CategoryInteractorImpl> categoryInteractorImplProvider;

    public Provider<CategoryRepository> categoryRepositoryProvider;

    public Provider<ChatInfoRepositoryImpl> chatInfoRepositoryImplProvider;

    public Provider<ChatMessageFactory> chatMessageFactoryProvider;

    public Provider<ChatRepositoryImpl> chatRepositoryImplProvider;

    public Provider<ChuckerProvider> chuckerProvider;

    public Provider<CityInteractor> cityInteractorProvider;

    public Provider<CityRepositoryImpl> cityRepositoryImplProvider;

    public Provider<ClickHouseAnalytics> clickHouseAnalyticsProvider;

    public Provider<CloudinaryRepositoryImpl> cloudinaryRepositoryImplProvider;

    public Provider<CommonRepository> commonRepositoryProvider;

    public Provider<ContentResolver> contentResolverProvider;

    public Provider<DealDialogRepositoryImpl> dealDialogRepositoryImplProvider;

    public Provider<DebugModeProvider> debugModeProvider;

    public Provider<DeepLinkProcessorImpl> deepLinkProcessorImplProvider;

    /**
     * Supplies a GsonBuilder, not a finished Gson. Callers can still add adapters before building,
     * whereas gsonProvider gives a ready Gson.
     */
    public Provider<GsonBuilder> defaultGsonProvider;

    public Provider<DeviceIdProvider> deviceIdProvider;

    public Provider<DeviceInfoLoaderProvider> deviceInfoLoaderProvider;

    public Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

    public DeviceInfoUploadWorker_Factory deviceInfoUploadWorkerProvider;

    public Provider<DeviceInfoUploadWorker_AssistedFactory> deviceInfoUploadWorker_AssistedFactoryProvider;

    public Provider<DeviceInteractor> deviceInteractorProvider;

    public Provider<EmailSendingRepositoryImpl> emailSendingRepositoryImplProvider;

    public Provider<EmongoliaRepositoryImpl> emongoliaRepositoryImplProvider;

    public Provider<EventTracker> eventTrackerProvider;

    public FavoritesUploadWorker_Factory favoritesUploadWorkerProvider;

    public Provider<FavoritesUploadWorker_AssistedFactory> favoritesUploadWorker_AssistedFactoryProvider;

    public Provider<FeatureToggleProviderImpl> featureToggleProviderImplProvider;

    public Provider<FileManager> fileManagerProvider;

    public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    /**
     * Five providers share the type Provider<String> and differ only by field name. Swapping one
     * for another still compiles, so check the name at each use.
     */
    public Provider<String> getBaseUrlProvider;

    public Provider<String> getCurrencyProvider;

    public Provider<String> getPaymentBaseUrlProvider;

    /**
     * Supplies the Room database despite the short name.
     */
    public Provider<RoomAppDatabase> getProvider;

    /**
     * The server URL is passed to the Emongolia repository. Home evaluation uses the separate URL
     * without a version.
     */
    public Provider<String> getServerUrlProvider;

    public Provider<String> getSurveyUrlProvider;

    public Provider<String> getWithoutVersionUrlProvider;

    public Provider<Gson> gsonProvider;

    /**
     * A second OkHttpClient.Builder, separate from okhttpClientBuilderProvider. Settings added to
     * one do not reach clients built from the other.
     */
    public Provider<OkHttpClient.Builder> homeEvaluationOkhttpClientBuilderProvider;

    public Provider<HomeEvaluationReportRepositoryImpl> homeEvaluationReportRepositoryImplProvider;

    public Provider<HomeEvaluationReportTokenManager> homeEvaluationReportTokenManagerProvider;

    public Provider<HomeEvaluationRepositoryImpl> homeEvaluationRepositoryImplProvider;

    public Provider<HomeEvaluationTrustedExpertsRepositoryImpl> homeEvaluationTrustedExpertsRepositoryImplProvider;

    public Provider<HomeRemoteRepository> homeRemoteRepositoryProvider;

    public Provider<HomeRepositoryImpl> homeRepositoryImplProvider;

    public Provider<Cache> httpCacheProvider;

    public Provider<InnerAnalytics> innerAnalyticsProvider;

    public Provider<HttpClient> ktorHttpClientProvider;

    public Provider<LanguageProvider> languageProvider;

    public Provider<LiteAdInteractor> liteAdInteractorProvider;

    public Provider<LocalCityRepositoryImpl> localCityRepositoryImplProvider;

    public Provider<LocalFavoriteRepositoryImpl> localFavoriteRepositoryImplProvider;

    public Provider<LocalLiteAdRepositoryImpl> localLiteAdRepositoryImplProvider;

    public Provider<LocalLiteCategoryRepository> localLiteCategoryRepositoryProvider;

    public Provider<LocationFilterRepositoryImpl> locationFilterRepositoryImplProvider;

    public Provider<LocationInteractor> locationInteractorProvider;

    public Provider<MainSearchViewModel> mainSearchViewModelProvider;

    /**
     * Raw Provider with no type argument. Values read from it are unchecked and need a cast at the
     * use site.
     */
    public Provider mapOfClassOfViewModelAndProviderOfViewModelProvider;

    public Provider<MindboxAnalytics> mindboxAnalyticsProvider;

    public Provider<MyPackagesRepositoryImpl> myPackagesRepositoryImplProvider;

    public Provider<MyPackagesRepositoryRemoteImpl> myPackagesRepositoryRemoteImplProvider;

    public Provider<NewBuildingRepositoryImpl> newBuildingRepositoryImplProvider;

    public Provider<NotificationsRepositoryImpl> notificationsRepositoryImplProvider;

    /**
     * A builder provider and a built-client provider exist side by side. Configuration done on a
     * builder taken from here does not change the client from okhttpClientProvider.
     */
    public Provider<OkHttpClient.Builder> okhttpClientBuilderProvider;

    public Provider<OkHttpClient> okhttpClientProvider;

    public Provider<PersonalRepositoryImpl> personalRepositoryImplProvider;

    public Provider<PersonalStatisticsRepositoryImpl> personalStatisticsRepositoryImplProvider;

    public Provider<PostAdAnalyticsImpl> postAdAnalyticsImplProvider;

    public Provider<PostAdLauncher> postAdLauncherProvider;

    public Provider<PostAdRepositoryImpl> postAdRepositoryImplProvider;

    public Provider<PostHogAnalytics> postHogAnalyticsProvider;

    public Provider<PrefManager> prefManagerProvider;

    public Provider<ProfileInteractorImpl> profileInteractorImplProvider;

    public Provider<ProfileRepositoryImpl> profileRepositoryImplProvider;

    public Provider<ProfileReviewsAnalyticsImpl> profileReviewsAnalyticsImplProvider;

    /**
     * Shared with the NegativeReason and Rating view model factories, which read this field while
     * a ViewModel graph is being set up.
     */
    public Provider<PromoSeenTracker> promoSeenTrackerProvider;

    public Provider<PromoStoriesSessionGate> promoStoriesSessionGateProvider;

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
      this.httpCacheProvider = DoubleCheck.provider(CoreNetworkModule_HttpCacheFactory.create(coreNetworkModuleParam, (Provider) fileManagerProvider));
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

    public Provider<ApiCurrencyService> provideApiCurrencyServiceProvider;

    public Provider<CoroutineScope> provideApplicationScopeProvider;

    public Provider<CategoryDao> provideCategoryDaoProvider;

    public Provider<LiteCategoryDao> provideLiteCategoryDaoProvider;

    public Provider<RemoteCategoryRepository> remoteCategoryRepositoryProvider;

    public Provider<RemoteSettingsRepositoryImpl> remoteSettingsRepositoryImplProvider;

    public Provider<ResourceManager> resourceManagerProvider;

    public Provider<RetrofitClient> retrofitClientProvider;

    public Provider<ReviewAnalyticsImpl> reviewAnalyticsImplProvider;

    public Provider<Set<AnalyticsTracker>> setOfAnalyticsTrackerProvider;

    public Provider<SettingsRepositoryImpl> settingsRepositoryImplProvider;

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
      this.clickHouseAnalyticsProvider = DoubleCheck.provider(ClickHouseAnalytics_Factory.create(provideApiServiceProvider, deviceIdProvider, appVersionProvider));
      // Unlike the other trackers, this one is not scoped, so each request yields a new
      // AppsFlyerAnalytics.
      this.appsFlyerAnalyticsProvider = AppsFlyerAnalytics_Factory.create(provideContextProvider, deviceIdProvider);
      this.mindboxAnalyticsProvider = DoubleCheck.provider(MindboxAnalytics_Factory.create(provideContextProvider, deviceIdProvider, prefManagerProvider));
      this.postHogAnalyticsProvider = DoubleCheck.provider(PostHogAnalytics_Factory.create(deviceIdProvider, appVersionProvider));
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

    public Provider<AuthApiService> provideAuthApiServiceProvider;
    public Provider<CityDao> provideCityDaoProvider;
    public Provider<CloudinaryApiService> provideCloudinaryApiServiceProvider;
    public Provider<DispatcherProvider> provideDispatcherProvider;
    public Provider<DistrictDao> provideDistrictDaoProvider;
    public Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;
    public Provider<GlobalApiService> provideGlobalServiceProvider;
    public Provider<NavigatorHolder> provideNavigatorHolderProvider;
    public Provider<ReviewApi> provideReviewApiProvider;
    public Provider<Gson> provideReviewGsonProvider;
    public Provider<YandexAdQueue> provideYandexAdQueueProvider;
    public Provider<PushProcessorImpl> pushProcessorImplProvider;
    public Provider<PushRepository> pushRepositoryProvider;
    public PushTokenUploadWorker_Factory pushTokenUploadWorkerProvider;
    public Provider<PushTokenUploadWorker_AssistedFactory> pushTokenUploadWorker_AssistedFactoryProvider;
    public Provider<RemoteFavoriteRepositoryImpl> remoteFavoriteRepositoryImplProvider;
    public Provider<RemoteNewBuildingRepositoryImpl> remoteNewBuildingRepositoryImplProvider;
    public Provider<RemoteSearchRepository> remoteSearchRepositoryProvider;
    public Provider<SavedSearchInteractor> savedSearchInteractorProvider;
    public SavedSearchWorker_Factory savedSearchWorkerProvider;
    public Provider<SavedSearchWorker_AssistedFactory> savedSearchWorker_AssistedFactoryProvider;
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
      this.savedSearchInteractorProvider = SavedSearchInteractor_Factory.create((Provider) remoteSearchRepositoryProvider, eventTrackerProvider);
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
      NewBuildingRepositoryImpl_Factory newBuildingRepositoryFactory = (NewBuildingRepositoryImpl_Factory) (this.newBuildingRepositoryImplProvider = NewBuildingRepositoryImpl_Factory.create((Provider) remoteNewBuildingRepositoryImplProvider, provideSchedulerProvider, gsonProvider));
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
      this.bindDealDialogRepositoryProvider = DoubleCheck.provider((Provider) dealDialogRepositoryImplProvider);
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

    public Provider<PromotionRecommendationAnalyticsImpl> promotionRecommendationAnalyticsImplProvider;

    public Provider<HomeEvaluationApiService> provideHomeEvaluationApiServiceProvider;

    public Provider<RemoteAdvertRepositoryImpl> remoteAdvertRepositoryImplProvider;

    public Provider<RemoteChatRepositoryImpl> remoteChatRepositoryImplProvider;

    public Provider<RemoteCityRepository> remoteCityRepositoryProvider;

    public Provider<RemoteLiteAdsRepositoryImpl> remoteLiteAdsRepositoryImplProvider;

    public Provider<RemoteLocationFilterRepositoryImpl> remoteLocationFilterRepositoryImplProvider;

    public Provider<Resources> resourceProvider;

    public Provider<SellerCabinetAnalyticsImpl> sellerCabinetAnalyticsImplProvider;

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
      this.locationFilterRepositoryImplProvider = LocationFilterRepositoryImpl_Factory.create((Provider) remoteLocationFilterRepositoryImplProvider, provideSchedulerProvider);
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
      this.profileInteractorImplProvider = ProfileInteractorImpl_Factory.create((Provider) (profileRepositoryImplProvider = ProfileRepositoryImpl_Factory.create(provideApiServiceProvider, provideAuthApiServiceProvider, provideGlobalServiceProvider, provideSchedulerProvider)), prefManagerProvider, provideSchedulerProvider);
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

    public Provider<PostAdApiService> provideApiServiceProvider2;

    public Provider<PostAdApiV2Service> provideApiV2ServiceProvider;

    public Provider<EmailSendingApiService> provideEmailSendingApiServiceProvider;

    public Provider<HomeEvaluationReportApiService> provideHomeEvaluationReportApiServiceProvider;

    public Provider<PaymentsApiService> providePaymentsApiServiceProvider;

    public Provider<MainScreenApiService> provideStartApiServiceProvider;

    public Provider<RecommendationRepositoryImpl> recommendationRepositoryImplProvider;

    public Provider<RecommendationRepositoryRemoteImpl> recommendationRepositoryRemoteImplProvider;

    public Provider<RemotePostAdRepositoryImpl> remotePostAdRepositoryImplProvider;

    public Provider<AssetManager> resourceAssetsProvider;

    public Provider<SellerCardAnalyticsImpl> sellerCardAnalyticsImplProvider;

    public Provider<SystemProviderImpl> systemProviderImplProvider;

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
      this.postAdRepositoryImplProvider = PostAdRepositoryImpl_Factory.create((Provider) remotePostAdRepositoryImplProvider, ViewItemMapper_Factory.create(), gsonProvider);
      // These navigators take no dependencies. DoubleCheck makes each a single shared instance.
      this.bindLocationFlowNavigatorProvider = DoubleCheck.provider((Provider) LocationFlowNavigatorImpl_Factory.create());
      this.bindVinFlowNavigatorImplProvider = DoubleCheck.provider((Provider) VinFlowNavigatorImpl_Factory.create());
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
      this.bindAnonymousFavoriteServiceProvider = DoubleCheck.provider((Provider) anonymousFavoriteServiceImplProvider);
      this.sellerCardAnalyticsImplProvider = DoubleCheck.provider(SellerCardAnalyticsImpl_Factory.create(eventTrackerProvider));
      this.contentResolverProvider = DoubleCheck.provider(AppModule_ContentResolverFactory.create(appModuleParam, provideContextProvider));
      // The start API service is shared by the recommendation remote repository below and by
      // HomeRemoteRepository in initialize7, so it must be assigned before either factory is
      // created.
      this.provideStartApiServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvideStartApiServiceFactory.create(apiServiceModuleParam, getWithoutVersionUrlProvider, retrofitClientProvider));
      this.recommendationRepositoryRemoteImplProvider = RecommendationRepositoryRemoteImpl_Factory.create(provideStartApiServiceProvider);
      // cityRepositoryImplProvider must already be assigned when this runs, because the factory
      // keeps the reference it receives here.
      this.recommendationRepositoryImplProvider = RecommendationRepositoryImpl_Factory.create((Provider) recommendationRepositoryRemoteImplProvider, cityRepositoryImplProvider);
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
      this.bindReviewRequestSheetRepositoryProvider = DoubleCheck.provider((Provider) reviewRequestSheetRepositoryImplProvider);
      this.provideReviewSheetScopeProvider = DoubleCheck.provider(SessionModule_ProvideReviewSheetScopeFactory.create());
      this.reviewRequestSheetControllerProvider = DoubleCheck.provider(ReviewRequestSheetController_Factory.create(bindReviewRequestSheetRepositoryProvider, tokenProvider, provideReviewSheetScopeProvider));
      this.myPackagesRepositoryRemoteImplProvider = MyPackagesRepositoryRemoteImpl_Factory.create(provideApiServiceProvider);
      // Unscoped on both levels, so each injection creates a new MyPackagesRepositoryImpl backed
      // by a new remote repository.
      this.myPackagesRepositoryImplProvider = MyPackagesRepositoryImpl_Factory.create((Provider) myPackagesRepositoryRemoteImplProvider);
      this.remotePaymentRepositoryImplProvider = RemotePaymentRepositoryImpl_Factory.create(providePaymentApiServiceProvider);
      this.remoteNotificationsRepositoryImplProvider = RemoteNotificationsRepositoryImpl_Factory.create(provideStaticVersionApiServiceProvider);
      // A fresh ViewItemMapper factory is passed in, so the mapper is unscoped here just as it is
      // for PostAdRepositoryImpl.
      this.notificationsRepositoryImplProvider = NotificationsRepositoryImpl_Factory.create((Provider) remoteNotificationsRepositoryImplProvider, ViewItemMapper_Factory.create());
      this.homeRemoteRepositoryProvider = HomeRemoteRepository_Factory.create(provideStartApiServiceProvider);
      // Uses recommendationRepositoryImplProvider from initialize6 through a raw cast. It must
      // also follow the homeRemoteRepositoryProvider assignment on the line above.
      this.homeRepositoryImplProvider = HomeRepositoryImpl_Factory.create(homeRemoteRepositoryProvider, (Provider) recommendationRepositoryImplProvider, localLiteCategoryRepositoryProvider);
      this.promoSeenTrackerProvider = DoubleCheck.provider(PromoSeenTracker_Factory.create());
      // ChatInfoRepositoryImpl and ReviewRepositoryImpl both draw on the same
      // provideReviewApiProvider as the review-sheet repository.
      this.chatInfoRepositoryImplProvider = ChatInfoRepositoryImpl_Factory.create(provideReviewApiProvider);
      // Scoped interface binding over the unscoped implementation provider from the previous line.
      this.bindChatInfoRepositoryProvider = DoubleCheck.provider((Provider) chatInfoRepositoryImplProvider);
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
      this.bindReviewRepositoryProvider = DoubleCheck.provider((Provider) reviewRepositoryImplProvider);
    }

    /**
     * The module arguments come in the order Builder.build() passes them. The initialize steps run
     * in ascending order, because each later one reads providers an earlier one assigned.
     */
    public SingletonCImpl(ApiServiceModule apiServiceModuleParam, AppModule appModuleParam,
        ProvidersModule providersModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        CoreNetworkModule coreNetworkModuleParam, DatabaseModule databaseModuleParam,
        NavigationModule navigationModuleParam, NetworkModule networkModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(apiServiceModuleParam, appModuleParam, providersModuleParam, applicationContextModuleParam, coreNetworkModuleParam, databaseModuleParam, navigationModuleParam, networkModuleParam);
      initialize2(apiServiceModuleParam, appModuleParam, providersModuleParam, applicationContextModuleParam, coreNetworkModuleParam, databaseModuleParam, navigationModuleParam, networkModuleParam);
      initialize3(apiServiceModuleParam, appModuleParam, providersModuleParam, applicationContextModuleParam, coreNetworkModuleParam, databaseModuleParam, navigationModuleParam, networkModuleParam);
      initialize4(apiServiceModuleParam, appModuleParam, providersModuleParam, applicationContextModuleParam, coreNetworkModuleParam, databaseModuleParam, navigationModuleParam, networkModuleParam);
      initialize5(apiServiceModuleParam, appModuleParam, providersModuleParam, applicationContextModuleParam, coreNetworkModuleParam, databaseModuleParam, navigationModuleParam, networkModuleParam);
      initialize6(apiServiceModuleParam, appModuleParam, providersModuleParam, applicationContextModuleParam, coreNetworkModuleParam, databaseModuleParam, navigationModuleParam, networkModuleParam);
      initialize7(apiServiceModuleParam, appModuleParam, providersModuleParam, applicationContextModuleParam, coreNetworkModuleParam, databaseModuleParam, navigationModuleParam, networkModuleParam);
      initialize8(apiServiceModuleParam, appModuleParam, providersModuleParam, applicationContextModuleParam, coreNetworkModuleParam, databaseModuleParam, navigationModuleParam, networkModuleParam);
    }

    /**
     * Every analytics backend the event tracker reports to. The set is rebuilt from the providers
     * on each get(); the scoped trackers keep their single instances.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Provider<Set<AnalyticsTracker>> setOfAnalyticsTrackerBuilder(
        final ApiServiceModule apiServiceModuleParam, final AppModule appModuleParam,
        final ProvidersModule providersModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final CoreNetworkModule coreNetworkModuleParam, final DatabaseModule databaseModuleParam,
        final NavigationModule navigationModuleParam, final NetworkModule networkModuleParam) {
      return SetFactory.<AnalyticsTracker>builder(7, 0)
          .addProvider((Provider) firebaseAnalyticsProvider)
          .addProvider((Provider) yandexAnalyticsProvider)
          .addProvider((Provider) innerAnalyticsProvider)
          .addProvider((Provider) clickHouseAnalyticsProvider)
          .addProvider((Provider) appsFlyerAnalyticsProvider)
          .addProvider((Provider) mindboxAnalyticsProvider)
          .addProvider((Provider) postHogAnalyticsProvider)
          .build();
    }

    /**
     * The view models the shared ViewModelFactory can create, keyed by class.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Provider mapOfClassOfViewModelAndProviderOfViewModelBuilder(
        final ApiServiceModule apiServiceModuleParam, final AppModule appModuleParam,
        final ProvidersModule providersModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final CoreNetworkModule coreNetworkModuleParam, final DatabaseModule databaseModuleParam,
        final NavigationModule navigationModuleParam, final NetworkModule networkModuleParam) {
      return MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2)
          .put(MainSearchViewModel.class, (Provider) mainSearchViewModelProvider)
          .put(TranslateViewModel.class, (Provider) translateViewModelProvider)
          .build();
    }

    /**
     * Keyed by worker class name, as HiltWorkerFactory looks workers up.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
      return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>builderWithExpectedSize(5)
          .put("tj.somon.somontj.workers.CategoriesWorker", (Provider) categoriesWorker_AssistedFactoryProvider)
          .put("tj.somon.somontj.workers.DeviceInfoUploadWorker", (Provider) deviceInfoUploadWorker_AssistedFactoryProvider)
          .put("tj.somon.somontj.favorite.FavoritesUploadWorker", (Provider) favoritesUploadWorker_AssistedFactoryProvider)
          .put("tj.somon.somontj.cloudMessaging.PushTokenUploadWorker", (Provider) pushTokenUploadWorker_AssistedFactoryProvider)
          .put("tj.somon.somontj.favorite.SavedSearchWorker", (Provider) savedSearchWorker_AssistedFactoryProvider)
          .build();
    }

    public HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    public EventTracker eventTracker() {
      return eventTrackerProvider.get();
    }

    public ProfileInteractorImpl profileInteractorImpl() {
      return profileInteractorImplProvider.get();
    }

    public ResourceManager resourceManager() {
      return resourceManagerProvider.get();
    }

    public CategoryInteractorImpl categoryInteractorImpl() {
      return categoryInteractorImplProvider.get();
    }

    public SystemProviderImpl systemProviderImpl() {
      return systemProviderImplProvider.get();
    }

    public SettingsRepositoryImpl settingsRepositoryImpl() {
      return settingsRepositoryImplProvider.get();
    }

    public LocalCityRepositoryImpl localCityRepositoryImpl() {
      return localCityRepositoryImplProvider.get();
    }

    public LocalLiteCategoryRepository localLiteCategoryRepository() {
      return localLiteCategoryRepositoryProvider.get();
    }

    public RemoteAdvertRepositoryImpl remoteAdvertRepositoryImpl() {
      return remoteAdvertRepositoryImplProvider.get();
    }

    public CloudinaryRepositoryImpl cloudinaryRepositoryImpl() {
      return cloudinaryRepositoryImplProvider.get();
    }

    @Override
    public LanguageProvider languageProvider() {
      return languageProvider.get();
    }

    @Override
    public HttpClient ktorHttpClient() {
      return ktorHttpClientProvider.get();
    }

    @Override
    public ReviewAnalytics reviewAnalytics() {
      return reviewAnalyticsImplProvider.get();
    }

    @Override
    public AdvertDetailsLauncher advertDetailsLauncher() {
      return advertDetailsLauncherProvider.get();
    }

    /**
     * Empty: nothing disables the fragment getContext fix, so detached fragments return null.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public void injectApplication(Application application) {
      injectApplication2(application);
    }

    @Override
    public void injectBootOrShutdownReceiver(BootOrShutdownReceiver bootOrShutdownReceiver) {
      injectBootOrShutdownReceiver2(bootOrShutdownReceiver);
    }

    public final Application injectApplication2(Application instance) {
      Application_MembersInjector.injectYandexAdQueue(instance, provideYandexAdQueueProvider.get());
      Application_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      Application_MembersInjector.injectServerTimeProvider(instance, serverTimeProvider.get());
      Application_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
      return instance;
    }

    public final BootOrShutdownReceiver injectBootOrShutdownReceiver2(BootOrShutdownReceiver instance) {
      BootOrShutdownReceiver_MembersInjector.injectServerTimeProvider(instance, serverTimeProvider.get());
      return instance;
    }
  }

  // Fragment-level component: wires view model factories and presenters from the
  // singleton and activity scopes.
  public static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
    /**
     * Shared source for resource access, the token provider and the location and VIN navigators.
     * The field is final, so every fragment injected through this component reads from the same
     * singleton component.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * Must be set before initialize4 runs, because that method reads its providers.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Parent activity component. It is final, so this fragment component stays bound to the
     * activity component it was created under for its whole life. Lookups that are not injections,
     * such as the view model factory below, are answered through it.
     */
    public final ActivityCImpl activityCImpl;

    /**
     * Assigned by a field initializer, which runs before the constructor body, so this self
     * reference is already non-null when the initialize steps run.
     */
    public final FragmentCImpl fragmentCImpl = this;

    /**
     * These two providers differ only in the state type argument, and the trailing 2 is all that
     * separates the names. Match them by generic type, not by name.
     */
    public Provider<com.syverix.core.UIStateManager<EmongoliaAuthState>> uIStateManagerProvider;

    /**
     * This holds the second state manager, over EmongoliaInfoState, and it is kept apart from
     * uIStateManagerProvider.
     */
    public Provider<com.syverix.core.UIStateManager<EmongoliaInfoState>> uIStateManagerProvider2;

    /**
     * Separate from permissionsRepository() below. That method builds its own instance and never
     * goes through this provider.
     */
    public Provider<PermissionsRepository> permissionsRepositoryProvider;

    /**
     * This field is set only in initialize3, as the repository passed to the payments view model
     * factory.
     */
    public Provider<PaymentsRepository> paymentsRepositoryProvider;

    public PublishAdvertInteractor_Factory publishAdvertInteractorProvider;

    /**
     * This is read in initialize5 as an argument to MenuViewModel_Factory.create but is never
     * assigned there. It must already be set before initialize5 runs, or the menu factory is built
     * with null.
     */
    public Provider<MenuInteractor> menuInteractorProvider;

    /**
     * A plain provider with no assisted Factory wrapper. It is built through PresenterModule
     * instead of a constructor factory.
     */
    public Provider<FavoriteListPresenter> provideFavoriteListPresenterProvider;

    public SearchPresenter_Factory searchPresenterProvider;

    public SelectCategoryPresenter_Factory selectCategoryPresenterProvider;

    public VerifyPhoneViewModel_Factory verifyPhoneViewModelProvider;

    public VerifyDeleteCodeViewModel_Factory verifyDeleteCodeViewModelProvider;

    public RoomViewModel_Factory roomViewModelProvider;

    public MyPackagesViewModel_Factory myPackagesViewModelProvider;

    public Provider<PaymentCodePresenter> paymentCodePresenterProvider;

    public SettingsViewModel_Factory settingsViewModelProvider;

    public Provider<PaymentPhonePresenter> paymentPhonePresenterProvider;

    public PaymentsListViewModel_Factory paymentsListViewModelProvider;

    public RecommendationViewModel_Factory recommendationViewModelProvider;

    public PaymentsContainerViewModel_Factory paymentsContainerViewModelProvider;

    public UploadVideoViewModel_Factory uploadVideoViewModelProvider;

    public ReplenishingWalletViewModel_Factory replenishingWalletViewModelProvider;

    /**
     * Unlike the factory providers above, these three presenter providers are passed to fragments
     * as Provider objects rather than resolved through get() here.
     */
    public Provider<QPayPaymentInstructionPresenter> qPayPaymentInstructionPresenterProvider;

    public ImeiFlowViewModel_Factory imeiFlowViewModelProvider;

    public LocationFlowViewModel_Factory locationFlowViewModelProvider;

    public SimilarDealsViewModel_Factory similarDealsViewModelProvider;

    public ListingSurveyViewModel_Factory listingSurveyViewModelProvider;

    public ListingMapboxViewModel_Factory listingMapboxViewModelProvider;

    public ListingPresenter_Factory listingPresenterProvider;

    public RealEstateStatisticViewModel_Factory realEstateStatisticViewModelProvider;

    public WriteUsViewModel_Factory writeUsViewModelProvider;

    public NewBuildingCardViewModel_Factory newBuildingCardViewModelProvider;

    public SelectLanguageViewModel_Factory selectLanguageViewModelProvider;

    public VinFlowViewModel_Factory vinFlowViewModelProvider;

    public PersonalAdCardViewModel_Factory personalAdCardViewModelProvider;

    public MapPointViewModel_Factory mapPointViewModelProvider;

    public MenuViewModel_Factory menuViewModelProvider;

    public NewBuildingSellerDetailsViewModel_Factory newBuildingSellerDetailsViewModelProvider;

    public NewBuildingListViewModel_Factory newBuildingListViewModelProvider;

    public NewBuildingFeaturesViewModel_Factory newBuildingFeaturesViewModelProvider;

    public NewBuildingsMapViewModel_Factory newBuildingsMapViewModelProvider;

    public PersonalListViewModel_Factory personalListViewModelProvider;

    public NotificationsViewModel_Factory notificationsViewModelProvider;

    public PublishAdvertPresenter_Factory publishAdvertPresenterProvider;

    public PublishAdvertRedesignViewModel_Factory publishAdvertRedesignViewModelProvider;

    public TopicViewModel_Factory topicViewModelProvider;

    public LocationFilterViewModel_Factory locationFilterViewModelProvider;

    public PostAdBduiViewModel_Factory postAdBduiViewModelProvider;

    public UploadImagesViewModel_Factory uploadImagesViewModelProvider;

    public PostAdFinalStepBduiViewModel_Factory postAdFinalStepBduiViewModelProvider;

    public VinOnboardingViewModel_Factory vinOnboardingViewModelProvider;

    public VinImagesViewModel_Factory vinImagesViewModelProvider;

    public PersonalStatisticsViewModel_Factory personalStatisticsViewModelProvider;

    public SearchViewModel_Factory searchViewModelProvider;

    public HomeEvaluationReportViewModel_Factory homeEvaluationReportViewModelProvider;

    public HomeEvaluationFeatureStateViewModel_Factory homeEvaluationFeatureStateViewModelProvider;

    public HomeEvaluationQuestionStateViewModel_Factory homeEvaluationQuestionStateViewModelProvider;

    public FloorPlanFlowViewModel_Factory floorPlanFlowViewModelProvider;

    public HomeEvaluationReachedMaxReportsCountViewModel_Factory homeEvaluationReachedMaxReportsCountViewModelProvider;

    public HomeEvaluationSelectScreenViewModel_Factory homeEvaluationSelectScreenViewModelProvider;

    public HomeEvaluationUserInfoStateViewModel_Factory homeEvaluationUserInfoStateViewModelProvider;

    public HomeEvaluationTrustedExpertViewModel_Factory homeEvaluationTrustedExpertViewModelProvider;

    /**
     * fragmentParam is handed to the initialize steps and not kept as a field here.
     */
    public FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      // Every provider and factory field above stays null until the initialize step that assigns
      // it has run. Nothing should read them until initialize6 has returned.
      initialize(fragmentParam);
      initialize2(fragmentParam);
      initialize3(fragmentParam);
      initialize4(fragmentParam);
      initialize5(fragmentParam);
      initialize6(fragmentParam);

    }

    /**
     * Builds a new repository on every call with no caching. Each presenter that calls this gets
     * its own instance around the API service taken from the singleton component.
     */
    public PermissionsRepository permissionsRepository() {
      return new PermissionsRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    /**
     * Returns a new presenter on each call. Every provider .get() here is evaluated once, at
     * construction, so the presenter keeps whatever instance the provider handed out at that
     * moment. PostAdAnalyticsHelper is created fresh per presenter, so none is shared with the
     * sub-category presenter.
     */
    public AdCategoryPresenter adCategoryPresenter() {
      return new AdCategoryPresenter(singletonCImpl.resourceManager(), activityCImpl.advertInteractor(), singletonCImpl.categoryInteractorImpl(), permissionsRepository(), singletonCImpl.profileInteractorImpl(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.eventTracker(), new PostAdAnalyticsHelper());
    }

    /**
     * Takes the same eight dependencies in the same order as adCategoryPresenter, each freshly
     * resolved. That includes a separate PermissionsRepository and PostAdAnalyticsHelper.
     */
    public AdSubCategoryPresenter adSubCategoryPresenter() {
      return new AdSubCategoryPresenter(singletonCImpl.resourceManager(), activityCImpl.advertInteractor(), singletonCImpl.categoryInteractorImpl(), permissionsRepository(), singletonCImpl.profileInteractorImpl(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.eventTracker(), new PostAdAnalyticsHelper());
    }

    /**
     * Unlike the category presenters, this one needs no advert interactor, profile interactor or
     * permissions repository. It works from category data, the common repository and feature
     * toggles.
     */
    public AdDescriptionPresenter adDescriptionPresenter() {
      return new AdDescriptionPresenter(singletonCImpl.categoryInteractorImpl(), singletonCImpl.commonRepository(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.eventTracker(), singletonCImpl.featureToggleProviderImplProvider.get());
    }

    /**
     * Mixes singleton-scoped dependencies with settings and city interactors taken from the
     * hosting activity's component.
     */
    public AdFinalStepPresenter adFinalStepPresenter() {
      return new AdFinalStepPresenter(singletonCImpl.resourceManager(), singletonCImpl.featureToggleProviderImplProvider.get(), singletonCImpl.profileInteractorImpl(), singletonCImpl.categoryInteractorImpl(), singletonCImpl.commonRepository(), activityCImpl.settingsInteractor(), activityCImpl.cityInteractor(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.eventTracker());
    }

    public AdFloorPlanPresenter adFloorPlanPresenter() {
      return new AdFloorPlanPresenter(singletonCImpl.profileInteractorImpl(), singletonCImpl.categoryInteractorImpl(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.resourceManager(), singletonCImpl.commonRepository(), singletonCImpl.eventTracker(), singletonCImpl.featureToggleProviderImplProvider.get());
    }

    public AdImeiPresenter adImeiPresenter() {
      return new AdImeiPresenter(singletonCImpl.commonRepository(), singletonCImpl.eventTracker(), singletonCImpl.featureToggleProviderImplProvider.get());
    }

    /**
     * Advert and settings interactors come from the activity component. The rest are resolved from
     * the singleton component at creation time.
     */
    public AdPairStepPresenter adPairStepPresenter() {
      return new AdPairStepPresenter(singletonCImpl.profileInteractorImpl(), singletonCImpl.categoryInteractorImpl(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.commonRepository(), singletonCImpl.eventTracker(), activityCImpl.advertInteractor(), activityCImpl.settingsInteractor(), singletonCImpl.featureToggleProviderImplProvider.get());
    }

    public AdAddPhotoPresenter adAddPhotoPresenter() {
      return new AdAddPhotoPresenter(activityCImpl.advertInteractor(), singletonCImpl.profileInteractorImpl(), singletonCImpl.categoryInteractorImpl(), activityCImpl.settingsInteractor(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.resourceManager(), singletonCImpl.commonRepository(), singletonCImpl.eventTracker(), singletonCImpl.featureToggleProviderImplProvider.get());
    }

    public AdPricePresenter adPricePresenter() {
      // The only presenter here that takes the activity's currency interactor.
      return new AdPricePresenter(singletonCImpl.resourceManager(), singletonCImpl.featureToggleProviderImplProvider.get(), singletonCImpl.profileInteractorImpl(), activityCImpl.currencyInteractor(), singletonCImpl.categoryInteractorImpl(), singletonCImpl.commonRepository(), activityCImpl.settingsInteractor(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.eventTracker());
    }

    public AdRubricPresenter adRubricPresenter() {
      return new AdRubricPresenter(singletonCImpl.resourceManager(), activityCImpl.advertInteractor(), singletonCImpl.eventTracker(), singletonCImpl.profileInteractorImpl(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.commonRepository(), singletonCImpl.featureToggleProviderImplProvider.get());
    }

    public AdSuggestPresenter adSuggestPresenter() {
      return new AdSuggestPresenter(singletonCImpl.commonRepository(), singletonCImpl.eventTracker(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.featureToggleProviderImplProvider.get());
    }

    public AdVideoPresenter adVideoPresenter() {
      // The only presenter here that takes the content resolver, resolved through the singleton
      // provider when the presenter is built.
      return new AdVideoPresenter(singletonCImpl.contentResolverProvider.get(), singletonCImpl.resourceManager(), activityCImpl.advertInteractor(), singletonCImpl.categoryInteractorImpl(), activityCImpl.settingsInteractor(), singletonCImpl.profileInteractorImpl(), singletonCImpl.commonRepository(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.eventTracker(), singletonCImpl.featureToggleProviderImplProvider.get());
    }

    public AdVinPresenter adVinPresenter() {
      // The only presenter here that takes the VIN repository from the singleton component.
      return new AdVinPresenter(singletonCImpl.commonRepository(), singletonCImpl.eventTracker(), singletonCImpl.featureToggleProviderImplProvider.get(), singletonCImpl.vinRepositoryImpl(), singletonCImpl.provideSchedulerProvider.get());
    }

    public ErrorHandler errorHandler() {
      // Receives the application context, not the fragment or activity, so the handler holds no
      // reference to this fragment's lifecycle owner. A new handler is built on each call.
      return new ErrorHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.resourceManager(), singletonCImpl.eventTracker());
    }

    public ChatFactory chatFactory() {
      // Builds a new ChatFactory per call. The preference manager is fetched from the singleton
      // provider when the factory is created, not when it is later used.
      return new ChatFactory(singletonCImpl.prefManagerProvider.get());
    }

    public AllCategoriesViewModel_Factory allCategoriesViewModelProvider;

    public DeveloperCardViewModel_Factory developerCardViewModelProvider;

    public DocumentVerificationViewModel_Factory documentVerificationViewModelProvider;

    public EmailSendingViewModel_Factory emailSendingViewModelProvider;

    public EmongoliaAuthViewModel_Factory emongoliaAuthViewModelProvider;

    public EmongoliaInfoViewModel_Factory emongoliaInfoViewModelProvider;

    /**
     * The factoryProviderN fields each wrap the *_Factory field of the same view model. The number
     * suffix only orders them and says nothing about the view model.
     */
    public Provider<LocationFlowViewModel.Factory> factoryProvider13;

    public Provider<DocumentVerificationViewModel.Factory> factoryProvider14;

    public Provider<UploadVideoViewModel.Factory> factoryProvider15;

    public Provider<VinFlowViewModel.Factory> factoryProvider16;

    public Provider<DeveloperCardViewModel.Factory> factoryProvider17;

    public Provider<EmongoliaAuthViewModel.Factory> factoryProvider18;

    public Provider<EmongoliaInfoViewModel.Factory> factoryProvider19;

    public Provider<LocationFilterViewModel.Factory> factoryProvider20;

    public Provider<NewBuildingListViewModel.Factory> factoryProvider21;

    public Provider<NewBuildingCardViewModel.Factory> factoryProvider22;

    public Provider<EmailSendingViewModel.Factory> factoryProvider23;

    public Provider<NewBuildingFeaturesViewModel.Factory> factoryProvider24;

    public Provider<NewBuildingsMapViewModel.Factory> factoryProvider25;

    public Provider<NewBuildingSellerDetailsViewModel.Factory> factoryProvider26;

    public Provider<WriteUsViewModel.Factory> factoryProvider27;

    public Provider<PaymentsContainerViewModel.Factory> factoryProvider28;

    public Provider<PersonalStatisticsViewModel.Factory> factoryProvider29;

    public Provider<SearchViewModel.Factory> factoryProvider30;

    public Provider<SimilarDealsViewModel.Factory> factoryProvider31;

    public Provider<RealEstateStatisticViewModel.Factory> factoryProvider32;

    public Provider<VinImagesViewModel.Factory> factoryProvider33;

    public Provider<VinOnboardingViewModel.Factory> factoryProvider34;

    public Provider<AllCategoriesViewModel.Factory> factoryProvider35;

    public Provider<MapPointViewModel.Factory> factoryProvider36;

    /**
     * This method assigns factoryProvider13 to factoryProvider24 along with their backing
     * *_Factory fields. It reads singletonCImpl, which must already be non-null when it is called.
     */
    /**
     * First step of the fragment wiring: the home-evaluation and post-ad flow view models. It runs
     * before initialize2, which wraps locationFlowViewModelProvider assigned here.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void initialize(final Fragment fragmentParam) {
      this.factoryProvider = HomeEvaluationFeatureStateViewModel_Factory_Impl.createFactoryProvider(this.homeEvaluationFeatureStateViewModelProvider = HomeEvaluationFeatureStateViewModel_Factory.create((Provider) singletonCImpl.homeEvaluationRepositoryImplProvider, singletonCImpl.eventTrackerProvider, singletonCImpl.prefManagerProvider));
      this.factoryProvider2 = HomeEvaluationReachedMaxReportsCountViewModel_Factory_Impl.createFactoryProvider(this.homeEvaluationReachedMaxReportsCountViewModelProvider = HomeEvaluationReachedMaxReportsCountViewModel_Factory.create());
      this.factoryProvider3 = HomeEvaluationSelectScreenViewModel_Factory_Impl.createFactoryProvider(this.homeEvaluationSelectScreenViewModelProvider = HomeEvaluationSelectScreenViewModel_Factory.create((Provider) singletonCImpl.homeEvaluationReportRepositoryImplProvider, (Provider) singletonCImpl.settingsRepositoryImplProvider));
      this.factoryProvider4 = HomeEvaluationQuestionStateViewModel_Factory_Impl.createFactoryProvider(this.homeEvaluationQuestionStateViewModelProvider = HomeEvaluationQuestionStateViewModel_Factory.create((Provider) singletonCImpl.homeEvaluationRepositoryImplProvider, singletonCImpl.eventTrackerProvider));
      this.factoryProvider5 = HomeEvaluationReportViewModel_Factory_Impl.createFactoryProvider(this.homeEvaluationReportViewModelProvider = HomeEvaluationReportViewModel_Factory.create((Provider) singletonCImpl.homeEvaluationReportRepositoryImplProvider, (Provider) singletonCImpl.settingsRepositoryImplProvider, singletonCImpl.eventTrackerProvider, singletonCImpl.provideDispatcherProvider, (Provider) singletonCImpl.featureToggleProviderImplProvider));
      this.factoryProvider6 = HomeEvaluationTrustedExpertViewModel_Factory_Impl.createFactoryProvider(this.homeEvaluationTrustedExpertViewModelProvider = HomeEvaluationTrustedExpertViewModel_Factory.create((Provider) singletonCImpl.homeEvaluationTrustedExpertsRepositoryImplProvider, singletonCImpl.eventTrackerProvider));
      this.factoryProvider7 = HomeEvaluationUserInfoStateViewModel_Factory_Impl.createFactoryProvider(this.homeEvaluationUserInfoStateViewModelProvider = HomeEvaluationUserInfoStateViewModel_Factory.create(singletonCImpl.eventTrackerProvider, (Provider) singletonCImpl.profileInteractorImplProvider, (Provider) singletonCImpl.homeEvaluationRepositoryImplProvider));
      this.factoryProvider8 = PostAdBduiViewModel_Factory_Impl.createFactoryProvider(this.postAdBduiViewModelProvider = PostAdBduiViewModel_Factory.create((Provider) singletonCImpl.postAdRepositoryImplProvider, (Provider) singletonCImpl.resourceManagerProvider, singletonCImpl.provideDispatcherProvider, (Provider) singletonCImpl.postAdAnalyticsImplProvider));
      this.factoryProvider9 = PostAdFinalStepBduiViewModel_Factory_Impl.createFactoryProvider(this.postAdFinalStepBduiViewModelProvider = PostAdFinalStepBduiViewModel_Factory.create((Provider) singletonCImpl.postAdRepositoryImplProvider, (Provider) singletonCImpl.resourceManagerProvider, (Provider) singletonCImpl.fileManagerProvider, singletonCImpl.provideDispatcherProvider, (Provider) singletonCImpl.postAdAnalyticsImplProvider));
      this.factoryProvider10 = FloorPlanFlowViewModel_Factory_Impl.createFactoryProvider(this.floorPlanFlowViewModelProvider = FloorPlanFlowViewModel_Factory.create((Provider) singletonCImpl.resourceManagerProvider, (Provider) singletonCImpl.postAdRepositoryImplProvider, singletonCImpl.provideDispatcherProvider, (Provider) singletonCImpl.postAdAnalyticsImplProvider));
      this.factoryProvider11 = UploadImagesViewModel_Factory_Impl.createFactoryProvider(this.uploadImagesViewModelProvider = UploadImagesViewModel_Factory.create((Provider) singletonCImpl.resourceManagerProvider, (Provider) singletonCImpl.postAdRepositoryImplProvider, (Provider) singletonCImpl.fileManagerProvider, singletonCImpl.provideDispatcherProvider, (Provider) singletonCImpl.postAdAnalyticsImplProvider));
      this.factoryProvider12 = ImeiFlowViewModel_Factory_Impl.createFactoryProvider(this.imeiFlowViewModelProvider = ImeiFlowViewModel_Factory.create((Provider) singletonCImpl.postAdRepositoryImplProvider, (Provider) singletonCImpl.resourceManagerProvider, singletonCImpl.provideDispatcherProvider, (Provider) singletonCImpl.postAdAnalyticsImplProvider));
      // Only the raw factory is kept here; initialize2 wraps it into factoryProvider13.
      this.locationFlowViewModelProvider = LocationFlowViewModel_Factory.create((Provider) singletonCImpl.postAdRepositoryImplProvider, (Provider) singletonCImpl.resourceManagerProvider, singletonCImpl.provideDispatcherProvider, (Provider) singletonCImpl.postAdAnalyticsImplProvider);
    }

    public final void initialize2(final Fragment fragmentParam) {
      // This is the only line here that wraps a view model factory it does not create.
      // locationFlowViewModelProvider must already be assigned before this method runs, because
      // its current value is captured when factoryProvider13 is built.
      this.factoryProvider13 = LocationFlowViewModel_Factory_Impl.createFactoryProvider(locationFlowViewModelProvider);
      // Each *_Factory field is assigned inside the call that wraps it. The field and
      // factoryProvider14 therefore always refer to the same instance, and neither can be set
      // without the other.
      this.factoryProvider14 = DocumentVerificationViewModel_Factory_Impl.createFactoryProvider(this.documentVerificationViewModelProvider = DocumentVerificationViewModel_Factory.create((Provider) singletonCImpl.postAdRepositoryImplProvider, singletonCImpl.provideDispatcherProvider, (Provider) singletonCImpl.resourceManagerProvider, (Provider) singletonCImpl.postAdAnalyticsImplProvider));
      this.factoryProvider15 = UploadVideoViewModel_Factory_Impl.createFactoryProvider(this.uploadVideoViewModelProvider = UploadVideoViewModel_Factory.create((Provider) singletonCImpl.postAdRepositoryImplProvider, (Provider) singletonCImpl.resourceManagerProvider, (Provider) singletonCImpl.fileManagerProvider, singletonCImpl.provideDispatcherProvider, (Provider) singletonCImpl.postAdAnalyticsImplProvider));
      this.factoryProvider16 = VinFlowViewModel_Factory_Impl.createFactoryProvider(this.vinFlowViewModelProvider = VinFlowViewModel_Factory.create((Provider) singletonCImpl.postAdRepositoryImplProvider, (Provider) singletonCImpl.resourceManagerProvider, singletonCImpl.provideDispatcherProvider, (Provider) singletonCImpl.postAdAnalyticsImplProvider));
      this.factoryProvider17 = DeveloperCardViewModel_Factory_Impl.createFactoryProvider(this.developerCardViewModelProvider = DeveloperCardViewModel_Factory.create((Provider) singletonCImpl.newBuildingRepositoryImplProvider, (Provider) singletonCImpl.systemProviderImplProvider, (Provider) singletonCImpl.resourceManagerProvider, (Provider) singletonCImpl.featureToggleProviderImplProvider));
      // The state manager provider is stored in its field and also passed on as the factory type.
      UIStateManager_Factory factory = (UIStateManager_Factory) (this.uIStateManagerProvider = UIStateManager_Factory.create(EmongoliaAuthState_Factory.create()));
      // This takes the state manager factory created just above. Moving this line above the state
      // manager line would leave the Auth view model without its state source.
      this.factoryProvider18 = EmongoliaAuthViewModel_Factory_Impl.createFactoryProvider(this.emongoliaAuthViewModelProvider = EmongoliaAuthViewModel_Factory.create(factory, (Provider) singletonCImpl.emongoliaRepositoryImplProvider, singletonCImpl.prefManagerProvider, singletonCImpl.provideDispatcherProvider));
      // The Info screen gets its own state manager provider over EmongoliaInfoState. It does not
      // share the Auth one, so the two view models never share state.
      UIStateManager_Factory infoFactory = (UIStateManager_Factory) (this.uIStateManagerProvider2 = UIStateManager_Factory.create(EmongoliaInfoState_Factory.create()));
      this.factoryProvider19 = EmongoliaInfoViewModel_Factory_Impl.createFactoryProvider(this.emongoliaInfoViewModelProvider = EmongoliaInfoViewModel_Factory.create(infoFactory, (Provider) singletonCImpl.emongoliaRepositoryImplProvider, (Provider) singletonCImpl.settingsRepositoryImplProvider, singletonCImpl.prefManagerProvider, singletonCImpl.provideDispatcherProvider));
      // The location filter view model takes its repository, resources and dispatcher from the
      // singleton component only.
      this.factoryProvider20 = LocationFilterViewModel_Factory_Impl.createFactoryProvider(this.locationFilterViewModelProvider = LocationFilterViewModel_Factory.create((Provider) singletonCImpl.locationFilterRepositoryImplProvider, (Provider) singletonCImpl.resourceManagerProvider, singletonCImpl.provideDispatcherProvider));
      this.factoryProvider21 = NewBuildingListViewModel_Factory_Impl.createFactoryProvider(this.newBuildingListViewModelProvider = NewBuildingListViewModel_Factory.create((Provider) singletonCImpl.newBuildingRepositoryImplProvider, (Provider) singletonCImpl.resourceManagerProvider, singletonCImpl.eventTrackerProvider, singletonCImpl.prefManagerProvider, (Provider) singletonCImpl.featureToggleProviderImplProvider));
      this.factoryProvider22 = NewBuildingCardViewModel_Factory_Impl.createFactoryProvider(this.newBuildingCardViewModelProvider = NewBuildingCardViewModel_Factory.create(singletonCImpl.prefManagerProvider, (Provider) singletonCImpl.newBuildingRepositoryImplProvider, (Provider) singletonCImpl.resourceManagerProvider, (Provider) singletonCImpl.systemProviderImplProvider, singletonCImpl.eventTrackerProvider, (Provider) singletonCImpl.featureToggleProviderImplProvider));
      // Email sending needs only the event tracker and its repository, both taken from the
      // singleton component.
      this.factoryProvider23 = EmailSendingViewModel_Factory_Impl.createFactoryProvider(this.emailSendingViewModelProvider = EmailSendingViewModel_Factory.create(singletonCImpl.eventTrackerProvider, (Provider) singletonCImpl.emailSendingRepositoryImplProvider));
      this.factoryProvider24 = NewBuildingFeaturesViewModel_Factory_Impl.createFactoryProvider(this.newBuildingFeaturesViewModelProvider = NewBuildingFeaturesViewModel_Factory.create((Provider) singletonCImpl.featureToggleProviderImplProvider, singletonCImpl.eventTrackerProvider));
    }

    /**
     * This method continues the wiring from initialize2. It reads only the two parent components
     * and fields it assigns itself.
     */
    public final void initialize3(final Fragment fragmentParam) {
      this.factoryProvider25 = NewBuildingsMapViewModel_Factory_Impl.createFactoryProvider(this.newBuildingsMapViewModelProvider = NewBuildingsMapViewModel_Factory.create((Provider) singletonCImpl.newBuildingRepositoryImplProvider, singletonCImpl.eventTrackerProvider, singletonCImpl.prefManagerProvider, singletonCImpl.provideDispatcherProvider));
      this.factoryProvider26 = NewBuildingSellerDetailsViewModel_Factory_Impl.createFactoryProvider(this.newBuildingSellerDetailsViewModelProvider = NewBuildingSellerDetailsViewModel_Factory.create((Provider) singletonCImpl.systemProviderImplProvider, singletonCImpl.eventTrackerProvider, singletonCImpl.prefManagerProvider));
      // WriteUs takes the new building repository and resource manager, with no dispatcher passed
      // in.
      this.factoryProvider27 = WriteUsViewModel_Factory_Impl.createFactoryProvider(this.writeUsViewModelProvider = WriteUsViewModel_Factory.create((Provider) singletonCImpl.newBuildingRepositoryImplProvider, (Provider) singletonCImpl.resourceManagerProvider));
      // PaymentsRepository is built here from the singleton's payments API service rather than
      // taken from singletonCImpl, so this component owns its own repository provider. The field
      // is assigned inside the expression, so it is set before the view model factory receives the
      // same instance.
      this.factoryProvider28 = PaymentsContainerViewModel_Factory_Impl.createFactoryProvider(this.paymentsContainerViewModelProvider = PaymentsContainerViewModel_Factory.create(this.paymentsRepositoryProvider = PaymentsRepository_Factory.create(singletonCImpl.providePaymentsApiServiceProvider), PaymentsUIMapper_Factory.create(), singletonCImpl.provideDispatcherProvider));
      this.factoryProvider29 = PersonalStatisticsViewModel_Factory_Impl.createFactoryProvider(this.personalStatisticsViewModelProvider = PersonalStatisticsViewModel_Factory.create((Provider) singletonCImpl.personalStatisticsRepositoryImplProvider, (Provider) singletonCImpl.resourceManagerProvider, singletonCImpl.provideDispatcherProvider));
      // This is the only view model here that depends on the activity component. activityCImpl
      // must be set before initialize3 runs, or its advertInteractorProvider cannot be read.
      this.factoryProvider30 = SearchViewModel_Factory_Impl.createFactoryProvider(this.searchViewModelProvider = SearchViewModel_Factory.create((Provider) singletonCImpl.newBuildingRepositoryImplProvider, activityCImpl.advertInteractorProvider, (Provider) singletonCImpl.resourceManagerProvider));
      this.factoryProvider31 = SimilarDealsViewModel_Factory_Impl.createFactoryProvider(this.similarDealsViewModelProvider = SimilarDealsViewModel_Factory.create((Provider) singletonCImpl.resourceManagerProvider, (Provider) singletonCImpl.newBuildingRepositoryImplProvider));
      this.factoryProvider32 = RealEstateStatisticViewModel_Factory_Impl.createFactoryProvider(this.realEstateStatisticViewModelProvider = RealEstateStatisticViewModel_Factory.create((Provider) singletonCImpl.resourceManagerProvider, (Provider) singletonCImpl.newBuildingRepositoryImplProvider));
      // This view model takes the singleton scheduler provider, while most others here take
      // provideDispatcherProvider. Swapping one for the other changes which threading source it
      // gets.
      this.factoryProvider33 = VinImagesViewModel_Factory_Impl.createFactoryProvider(this.vinImagesViewModelProvider = VinImagesViewModel_Factory.create(singletonCImpl.commonRepositoryProvider, (Provider) singletonCImpl.vinRepositoryImplProvider, singletonCImpl.provideSchedulerProvider, (Provider) singletonCImpl.resourceManagerProvider));
      // VinOnboardingViewModel_Factory.create takes no arguments, so this factory pulls nothing
      // from either parent component.
      this.factoryProvider34 = VinOnboardingViewModel_Factory_Impl.createFactoryProvider(this.vinOnboardingViewModelProvider = VinOnboardingViewModel_Factory.create());
      this.factoryProvider35 = AllCategoriesViewModel_Factory_Impl.createFactoryProvider(this.allCategoriesViewModelProvider = AllCategoriesViewModel_Factory.create(singletonCImpl.categoryRepositoryProvider, (Provider) singletonCImpl.resourceManagerProvider, singletonCImpl.prefManagerProvider, singletonCImpl.eventTrackerProvider));
      // MapPointViewModel_Factory.create takes no arguments, so nothing from either parent
      // component is needed here.
      this.factoryProvider36 = MapPointViewModel_Factory_Impl.createFactoryProvider(this.mapPointViewModelProvider = MapPointViewModel_Factory.create());
    }

    public AdvertDetailRedesignViewModel_Factory advertDetailRedesignViewModelProvider;

    public ComplainViewModel_Factory complainViewModelProvider;

    /**
     * Shared by the publish presenter and the redesigned publish view model. Both get a factory
     * for the interactor rather than a ready instance.
     */
    public Provider<PublishAdvertInteractor.Factory> factoryProvider37;

    /**
     * The factory providers below are read with get() inside the inject methods. They must be
     * assigned before any fragment is injected, or the call fails with a NullPointerException.
     */
    public Provider<PublishAdvertPresenter.Factory> factoryProvider38;

    public Provider<PublishAdvertRedesignViewModel.Factory> factoryProvider39;

    public Provider<AdvertDetailRedesignViewModel.Factory> factoryProvider40;

    public Provider<SelectCategoryPresenter.Factory> factoryProvider41;

    public Provider<RoomViewModel.Factory> factoryProvider42;

    public Provider<ComplainViewModel.Factory> factoryProvider43;

    public Provider<SearchPresenter.Factory> factoryProvider44;

    public Provider<FiltersViewModel.Factory> factoryProvider45;

    /**
     * These provider fields are not final and are not assigned in the code shown. Each must hold a
     * non-null Provider before the matching inject method runs, because those methods call get()
     * on it directly. A null field makes that call throw a NullPointerException.
     */
    public Provider<ListingPresenter.Factory> factoryProvider46;

    public Provider<ListingMapboxViewModel.Factory> factoryProvider47;

    public FiltersViewModel_Factory filtersViewModelProvider;

    /**
     * Every field read here must already be set, in this order: a provider passed as an argument
     * is read at that moment, so a null field would be passed as null. The raw (Provider) casts
     * let providers of implementation classes be passed where another provider type is declared;
     * the annotation silences the unchecked warnings this raises.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void initialize4(final Fragment fragmentParam) {
      // Storing the factory does not build any dependency yet. Each provider is resolved only when
      // an instance is requested.
      this.publishAdvertInteractorProvider = PublishAdvertInteractor_Factory.create(activityCImpl.cityInteractorProvider, (Provider) singletonCImpl.categoryInteractorImplProvider, activityCImpl.advertInteractorProvider, activityCImpl.paymentInteractorProvider, (Provider) singletonCImpl.profileInteractorImplProvider, singletonCImpl.provideSchedulerProvider, singletonCImpl.eventTrackerProvider);
      // Must come before the next two assignments, which receive this field's current value.
      this.factoryProvider37 = PublishAdvertInteractor_Factory_Impl.createFactoryProvider(publishAdvertInteractorProvider);
      // Takes factoryProvider37, so it must run after the assignment above.
      this.publishAdvertPresenterProvider = PublishAdvertPresenter_Factory.create(factoryProvider37, activityCImpl.cityInteractorProvider, (Provider) singletonCImpl.categoryInteractorImplProvider, activityCImpl.advertInteractorProvider, activityCImpl.currencyRepositoryProvider, activityCImpl.paymentInteractorProvider, (Provider) singletonCImpl.profileInteractorImplProvider, singletonCImpl.provideRouterProvider, singletonCImpl.provideSchedulerProvider, singletonCImpl.eventTrackerProvider);
      this.factoryProvider38 = PublishAdvertPresenter_Factory_Impl.createFactoryProvider(publishAdvertPresenterProvider);
      // Takes the same factoryProvider37 as the presenter above, so it must also stay after that
      // assignment.
      this.publishAdvertRedesignViewModelProvider = PublishAdvertRedesignViewModel_Factory.create(factoryProvider37, (Provider) singletonCImpl.profileInteractorImplProvider, activityCImpl.paymentInteractorProvider, singletonCImpl.eventTrackerProvider, (Provider) singletonCImpl.resourceManagerProvider, singletonCImpl.provideDispatcherProvider);
      this.factoryProvider39 = PublishAdvertRedesignViewModel_Factory_Impl.createFactoryProvider(publishAdvertRedesignViewModelProvider);
      // Assigned here because the advert detail view model below takes it. Moving it later would
      // pass null.
      this.menuInteractorProvider = MenuInteractor_Factory.create(singletonCImpl.prefManagerProvider);
      // The mapper gets a new factory from create() rather than a stored field. This is the only
      // activity-retained provider used in this method.
      this.advertDetailRedesignViewModelProvider = AdvertDetailRedesignViewModel_Factory.create((Provider) singletonCImpl.recommendationRepositoryImplProvider, singletonCImpl.translateRepositoryProvider, (Provider) singletonCImpl.remoteAdvertRepositoryImplProvider, AdvertDetailViewItemMapper_Factory.create(), activityCImpl.advertInteractorProvider, singletonCImpl.liteAdInteractorProvider, (Provider) singletonCImpl.profileInteractorImplProvider, activityCImpl.settingsInteractorProvider, activityCImpl.claimRepositoryProvider, singletonCImpl.prefManagerProvider, activityRetainedCImpl.provideSellerConversationRepositoryProvider, singletonCImpl.eventTrackerProvider, menuInteractorProvider, (Provider) singletonCImpl.resourceManagerProvider, (Provider) singletonCImpl.categoryInteractorImplProvider, activityCImpl.cityInteractorProvider, singletonCImpl.searchSessionHolderProvider, singletonCImpl.recommendationSessionHolderProvider, (Provider) singletonCImpl.featureToggleProviderImplProvider, (Provider) singletonCImpl.reviewAnalyticsImplProvider, singletonCImpl.provideContextProvider, singletonCImpl.provideYandexAdQueueProvider, singletonCImpl.provideDispatcherProvider);
      this.factoryProvider40 = AdvertDetailRedesignViewModel_Factory_Impl.createFactoryProvider(advertDetailRedesignViewModelProvider);
      // Must stay ahead of both the select-category presenter and the room view model. They share
      // this one provider.
      this.permissionsRepositoryProvider = PermissionsRepository_Factory.create(singletonCImpl.provideApiServiceProvider);
      this.selectCategoryPresenterProvider = SelectCategoryPresenter_Factory.create((Provider) singletonCImpl.categoryInteractorImplProvider, singletonCImpl.provideSchedulerProvider, (Provider) singletonCImpl.resourceManagerProvider, singletonCImpl.systemMessageNotifierProvider, permissionsRepositoryProvider, (Provider) singletonCImpl.profileInteractorImplProvider);
      this.factoryProvider41 = SelectCategoryPresenter_Factory_Impl.createFactoryProvider(selectCategoryPresenterProvider);
      // Reuses permissionsRepositoryProvider from above instead of creating a second one.
      this.roomViewModelProvider = RoomViewModel_Factory.create(singletonCImpl.roomItemFactoryProvider, singletonCImpl.commonRepositoryProvider, permissionsRepositoryProvider, (Provider) singletonCImpl.profileInteractorImplProvider, (Provider) singletonCImpl.resourceManagerProvider, singletonCImpl.provideSchedulerProvider, (Provider) singletonCImpl.settingsRepositoryImplProvider);
      this.factoryProvider42 = RoomViewModel_Factory_Impl.createFactoryProvider(roomViewModelProvider);
      this.complainViewModelProvider = ComplainViewModel_Factory.create((Provider) singletonCImpl.chatRepositoryImplProvider, (Provider) singletonCImpl.resourceManagerProvider);
      this.factoryProvider43 = ComplainViewModel_Factory_Impl.createFactoryProvider(complainViewModelProvider);
      // This provider is stored as is and has no createFactoryProvider step.
      this.provideFavoriteListPresenterProvider = PresenterModule_ProvideFavoriteListPresenterFactory.create(singletonCImpl.provideApiServiceProvider, (Provider) singletonCImpl.categoryInteractorImplProvider, singletonCImpl.liteAdInteractorProvider, singletonCImpl.prefManagerProvider);
      // Takes the author navigator from the activity component, so each activity supplies its own.
      this.searchPresenterProvider = SearchPresenter_Factory.create(singletonCImpl.provideSchedulerProvider, singletonCImpl.provideContextProvider, singletonCImpl.savedSearchInteractorProvider, singletonCImpl.eventTrackerProvider, activityCImpl.bindAuthorNavigatorProvider);
      this.factoryProvider44 = SearchPresenter_Factory_Impl.createFactoryProvider(searchPresenterProvider);
      this.filtersViewModelProvider = FiltersViewModel_Factory.create((Provider) singletonCImpl.categoryInteractorImplProvider, singletonCImpl.adsInteractorProvider, singletonCImpl.categoryRepositoryProvider, activityCImpl.cityInteractorProvider, activityCImpl.settingsInteractorProvider, (Provider) singletonCImpl.resourceManagerProvider, singletonCImpl.provideDispatcherProvider, singletonCImpl.prefManagerProvider);
      this.factoryProvider45 = FiltersViewModel_Factory_Impl.createFactoryProvider(filtersViewModelProvider);
      // The last argument is the activity provider, so listings are tied to the hosting activity.
      this.listingPresenterProvider = ListingPresenter_Factory.create(singletonCImpl.savedSearchInteractorProvider, (Provider) singletonCImpl.categoryInteractorImplProvider, singletonCImpl.adsInteractorProvider, singletonCImpl.liteAdInteractorProvider, activityCImpl.cityInteractorProvider, singletonCImpl.locationInteractorProvider, singletonCImpl.provideSchedulerProvider, singletonCImpl.prefManagerProvider, singletonCImpl.eventTrackerProvider, singletonCImpl.searchSessionHolderProvider, (Provider) singletonCImpl.featureToggleProviderImplProvider, activityCImpl.settingsInteractorProvider, (Provider) activityCImpl.activityProvider);
      this.factoryProvider46 = ListingPresenter_Factory_Impl.createFactoryProvider(listingPresenterProvider);
      this.listingMapboxViewModelProvider = ListingMapboxViewModel_Factory.create((Provider) singletonCImpl.resourceManagerProvider, singletonCImpl.eventTrackerProvider);
      this.factoryProvider47 = ListingMapboxViewModel_Factory_Impl.createFactoryProvider(listingMapboxViewModelProvider);
    }

    /**
     * These provider fields are not final and stay null until initialize5 or initialize6 assigns
     * them. Any read before both methods have run sees null.
     */
    public AddNewPhoneViewModel_Factory addNewPhoneViewModelProvider;

    public BillingScreenViewModel_Factory billingScreenViewModelProvider;

    public DeactivateAdvertViewModel_Factory deactivateAdvertViewModelProvider;

    public DeactivateStepAdvertViewModel_Factory deactivateStepAdvertViewModelProvider;

    /**
     * Each factoryProviderNN wraps the matching *_Factory field below it. The
     * Impl.createFactoryProvider call receives that field's current value, so it is only usable if
     * the *_Factory was assigned first.
     */
    public Provider<ListingSurveyViewModel.Factory> factoryProvider48;

    public Provider<MenuViewModel.Factory> factoryProvider49;

    public Provider<MyPackagesViewModel.Factory> factoryProvider50;

    public Provider<BillingScreenViewModel.Factory> factoryProvider51;

    public Provider<PaymentsListViewModel.Factory> factoryProvider52;

    public Provider<ReplenishingWalletViewModel.Factory> factoryProvider53;

    public Provider<DeactivateAdvertViewModel.Factory> factoryProvider54;

    public Provider<DeactivateStepAdvertViewModel.Factory> factoryProvider55;

    public Provider<PersonalAdCardViewModel.Factory> factoryProvider56;

    public Provider<PersonalListViewModel.Factory> factoryProvider57;

    public Provider<RecommendationViewModel.Factory> factoryProvider58;

    /**
     * Factory providers for the view models, read by the inject*2 methods above. Each is
     * dereferenced with get() on every injection.
     */
    public Provider<AddNewPhoneViewModel.Factory> factoryProvider59;

    public Provider<VerifyPhoneViewModel.Factory> factoryProvider60;

    public Provider<VerifyDeleteCodeViewModel.Factory> factoryProvider61;

    public Provider<NotificationsViewModel.Factory> factoryProvider62;

    public Provider<TopicViewModel.Factory> factoryProvider63;

    public Provider<SelectLanguageViewModel.Factory> factoryProvider64;

    public Provider<SettingsViewModel.Factory> factoryProvider65;

    /**
     * Builds the view model factories for listing survey, menu, packages, billing, payments,
     * wallet, deactivation, personal ads and recommendations, plus three presenter providers.
     * Within each pair the *_Factory.create line must come before its createFactoryProvider line.
     * Swapping them would wrap a null or stale factory.
     */
    public final void initialize5(final Fragment fragmentParam) {
      // The raw (Provider) casts switch off generic checking. The object each cast provider
      // supplies must be assignable to the parameter type create expects. A mismatch compiles but
      // fails with ClassCastException only when the view model is built.
      this.listingSurveyViewModelProvider = ListingSurveyViewModel_Factory.create((Provider) singletonCImpl.surveyRepositoryImplProvider, singletonCImpl.prefManagerProvider);
      this.factoryProvider48 = ListingSurveyViewModel_Factory_Impl.createFactoryProvider(listingSurveyViewModelProvider);
      // Arguments are positional and must follow the parameter order of
      // MenuViewModel_Factory.create. Several are raw-cast Providers, so swapping two of them
      // would still compile.
      this.menuViewModelProvider = MenuViewModel_Factory.create(singletonCImpl.provideSchedulerProvider, (Provider) singletonCImpl.profileInteractorImplProvider, singletonCImpl.deviceInteractorProvider, singletonCImpl.liteAdInteractorProvider, menuInteractorProvider, activityCImpl.settingsInteractorProvider, (Provider) singletonCImpl.personalRepositoryImplProvider, singletonCImpl.prefManagerProvider, (Provider) singletonCImpl.systemProviderImplProvider, (Provider) singletonCImpl.resourceManagerProvider, singletonCImpl.eventTrackerProvider, (Provider) singletonCImpl.fileManagerProvider, (Provider) singletonCImpl.featureToggleProviderImplProvider, activityRetainedCImpl.provideAppPreferencesProvider, activityRetainedCImpl.provideRepositoryProvider);
      this.factoryProvider49 = MenuViewModel_Factory_Impl.createFactoryProvider(menuViewModelProvider);
      // MyPackages and the later coroutine-based view models receive provideDispatcherProvider.
      // Menu, billing and wallet receive provideSchedulerProvider instead.
      this.myPackagesViewModelProvider = MyPackagesViewModel_Factory.create((Provider) singletonCImpl.myPackagesRepositoryImplProvider, (Provider) singletonCImpl.systemProviderImplProvider, (Provider) singletonCImpl.resourceManagerProvider, singletonCImpl.prefManagerProvider, (Provider) singletonCImpl.featureToggleProviderImplProvider, singletonCImpl.provideDispatcherProvider);
      this.factoryProvider50 = MyPackagesViewModel_Factory_Impl.createFactoryProvider(myPackagesViewModelProvider);
      // Presenters get a plain Provider with no createFactoryProvider wrapper. Callers obtain them
      // with get() instead of through a nested Factory type.
      this.qPayPaymentInstructionPresenterProvider = QPayPaymentInstructionPresenter_Factory.create(activityCImpl.paymentInteractorProvider);
      // Billing, payments list, wallet and the payment presenters share
      // activityCImpl.paymentInteractorProvider or currencyRepositoryProvider. Replacing the
      // activity component therefore affects all of them together.
      this.billingScreenViewModelProvider = BillingScreenViewModel_Factory.create(activityCImpl.paymentInteractorProvider, activityCImpl.currencyRepositoryProvider, (Provider) singletonCImpl.profileInteractorImplProvider, singletonCImpl.provideSchedulerProvider, singletonCImpl.eventTrackerProvider);
      this.factoryProvider51 = BillingScreenViewModel_Factory_Impl.createFactoryProvider(billingScreenViewModelProvider);
      this.paymentsListViewModelProvider = PaymentsListViewModel_Factory.create(activityCImpl.currencyRepositoryProvider, (Provider) singletonCImpl.profileRepositoryImplProvider, (Provider) singletonCImpl.remotePaymentRepositoryImplProvider, (Provider) singletonCImpl.systemProviderImplProvider, singletonCImpl.provideSchedulerProvider, (Provider) singletonCImpl.resourceManagerProvider, singletonCImpl.eventTrackerProvider);
      this.factoryProvider52 = PaymentsListViewModel_Factory_Impl.createFactoryProvider(paymentsListViewModelProvider);
      this.replenishingWalletViewModelProvider = ReplenishingWalletViewModel_Factory.create((Provider) singletonCImpl.remotePaymentRepositoryImplProvider, activityCImpl.currencyRepositoryProvider, (Provider) singletonCImpl.profileInteractorImplProvider, singletonCImpl.provideSchedulerProvider, (Provider) singletonCImpl.resourceManagerProvider, (Provider) singletonCImpl.systemProviderImplProvider, singletonCImpl.eventTrackerProvider);
      this.factoryProvider53 = ReplenishingWalletViewModel_Factory_Impl.createFactoryProvider(replenishingWalletViewModelProvider);
      this.paymentCodePresenterProvider = PaymentCodePresenter_Factory.create((Provider) singletonCImpl.profileInteractorImplProvider, activityCImpl.currencyRepositoryProvider, activityCImpl.paymentInteractorProvider, singletonCImpl.provideSchedulerProvider, singletonCImpl.eventTrackerProvider);
      this.paymentPhonePresenterProvider = PaymentPhonePresenter_Factory.create(singletonCImpl.prefManagerProvider, activityCImpl.paymentInteractorProvider, activityCImpl.settingsInteractorProvider);
      this.deactivateAdvertViewModelProvider = DeactivateAdvertViewModel_Factory.create(activityCImpl.advertInteractorProvider);
      this.factoryProvider54 = DeactivateAdvertViewModel_Factory_Impl.createFactoryProvider(deactivateAdvertViewModelProvider);
      // The survey repository provider is also passed to the listing survey factory above, so both
      // view models draw from the same provider object.
      this.deactivateStepAdvertViewModelProvider = DeactivateStepAdvertViewModel_Factory.create((Provider) singletonCImpl.surveyRepositoryImplProvider);
      this.factoryProvider55 = DeactivateStepAdvertViewModel_Factory_Impl.createFactoryProvider(deactivateStepAdvertViewModelProvider);
      // Eleven positional arguments drawn from all three parent components.
      // provideSellerCabinetRepositoryProvider comes from activityRetainedCImpl, not from the
      // activity.
      this.personalAdCardViewModelProvider = PersonalAdCardViewModel_Factory.create((Provider) singletonCImpl.profileInteractorImplProvider, activityCImpl.paymentInteractorProvider, activityCImpl.settingsInteractorProvider, (Provider) singletonCImpl.categoryInteractorImplProvider, activityCImpl.advertInteractorProvider, activityCImpl.cityInteractorProvider, singletonCImpl.eventTrackerProvider, (Provider) singletonCImpl.locationFilterRepositoryImplProvider, (Provider) singletonCImpl.personalStatisticsRepositoryImplProvider, activityRetainedCImpl.provideSellerCabinetRepositoryProvider, singletonCImpl.provideDispatcherProvider);
      this.factoryProvider56 = PersonalAdCardViewModel_Factory_Impl.createFactoryProvider(personalAdCardViewModelProvider);
      this.personalListViewModelProvider = PersonalListViewModel_Factory.create((Provider) singletonCImpl.personalRepositoryImplProvider, (Provider) singletonCImpl.resourceManagerProvider, activityCImpl.advertInteractorProvider, singletonCImpl.provideDispatcherProvider);
      this.factoryProvider57 = PersonalListViewModel_Factory_Impl.createFactoryProvider(personalListViewModelProvider);
      this.recommendationViewModelProvider = RecommendationViewModel_Factory.create((Provider) singletonCImpl.recommendationRepositoryImplProvider, singletonCImpl.liteAdInteractorProvider, singletonCImpl.eventTrackerProvider, activityCImpl.cityInteractorProvider, singletonCImpl.recommendationSessionHolderProvider, (Provider) singletonCImpl.featureToggleProviderImplProvider, singletonCImpl.provideDispatcherProvider);
      this.factoryProvider58 = RecommendationViewModel_Factory_Impl.createFactoryProvider(recommendationViewModelProvider);
    }

    /**
     * Second half of the same setup, covering phone add and verify, delete-code verification,
     * notifications, topics, language and settings. It follows the same ordering rule: each
     * *_Factory is assigned before the line that wraps it.
     */
    public final void initialize6(final Fragment fragmentParam) {
      // The add-phone, verify-phone, delete-code, language and settings view models all receive
      // the same settingsRepositoryImplProvider.
      this.addNewPhoneViewModelProvider = AddNewPhoneViewModel_Factory.create((Provider) singletonCImpl.settingsRepositoryImplProvider);
      this.factoryProvider59 = AddNewPhoneViewModel_Factory_Impl.createFactoryProvider(addNewPhoneViewModelProvider);
      this.verifyPhoneViewModelProvider = VerifyPhoneViewModel_Factory.create((Provider) singletonCImpl.settingsRepositoryImplProvider);
      this.factoryProvider60 = VerifyPhoneViewModel_Factory_Impl.createFactoryProvider(verifyPhoneViewModelProvider);
      this.verifyDeleteCodeViewModelProvider = VerifyDeleteCodeViewModel_Factory.create((Provider) singletonCImpl.settingsRepositoryImplProvider);
      this.factoryProvider61 = VerifyDeleteCodeViewModel_Factory_Impl.createFactoryProvider(verifyDeleteCodeViewModelProvider);
      // activityCImpl.notificationProvider ties the notifications view model to the activity
      // component, while its repository comes from the singleton.
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create((Provider) singletonCImpl.notificationsRepositoryImplProvider, activityCImpl.notificationProvider, singletonCImpl.eventTrackerProvider, (Provider) singletonCImpl.resourceManagerProvider, singletonCImpl.provideDispatcherProvider);
      this.factoryProvider62 = NotificationsViewModel_Factory_Impl.createFactoryProvider(notificationsViewModelProvider);
      this.topicViewModelProvider = TopicViewModel_Factory.create((Provider) singletonCImpl.notificationsRepositoryImplProvider, (Provider) singletonCImpl.resourceManagerProvider, singletonCImpl.eventTrackerProvider, singletonCImpl.provideDispatcherProvider);
      this.factoryProvider63 = TopicViewModel_Factory_Impl.createFactoryProvider(topicViewModelProvider);
      // serverTimeProvider is passed only to the language view model in this method.
      this.selectLanguageViewModelProvider = SelectLanguageViewModel_Factory.create(singletonCImpl.prefManagerProvider, (Provider) singletonCImpl.settingsRepositoryImplProvider, singletonCImpl.provideSchedulerProvider, singletonCImpl.serverTimeProvider);
      this.factoryProvider64 = SelectLanguageViewModel_Factory_Impl.createFactoryProvider(selectLanguageViewModelProvider);
      // emongoliaRepositoryImplProvider is used only by the settings view model in this method.
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(activityCImpl.settingsInteractorProvider, (Provider) singletonCImpl.settingsRepositoryImplProvider, (Provider) singletonCImpl.profileInteractorImplProvider, singletonCImpl.prefManagerProvider, (Provider) singletonCImpl.emongoliaRepositoryImplProvider, singletonCImpl.provideDispatcherProvider);
      this.factoryProvider65 = SettingsViewModel_Factory_Impl.createFactoryProvider(settingsViewModelProvider);
    }

    /**
     * Required override of FragmentC. All the work is delegated to
     * injectHomeEvaluationFeatureStateFragment2, so any change to how this fragment is injected
     * belongs there.
     */
    @Override
    public void injectHomeEvaluationFeatureStateFragment(
        HomeEvaluationFeatureStateFragment homeEvaluationFeatureStateFragment) {
      injectHomeEvaluationFeatureStateFragment2(homeEvaluationFeatureStateFragment);
    }

    /**
     * Home evaluation screens start here. Each call passes the instance through unchanged. What
     * actually gets set on this sheet is decided in the 2 helper, so a new injected member is
     * added there, not in this override.
     */
    @Override
    public void injectHomeEvaluationReachedMaxReportsCountBottomSheet(
        HomeEvaluationReachedMaxReportsCountBottomSheet homeEvaluationReachedMaxReportsCountBottomSheet) {
      injectHomeEvaluationReachedMaxReportsCountBottomSheet2(homeEvaluationReachedMaxReportsCountBottomSheet);
    }

    @Override
    public void injectHomeEvaluationSelectScreenBottomSheet(
        HomeEvaluationSelectScreenBottomSheet homeEvaluationSelectScreenBottomSheet) {
      injectHomeEvaluationSelectScreenBottomSheet2(homeEvaluationSelectScreenBottomSheet);
    }

    @Override
    public void injectHomeEvaluationQuestionStateFragment(HomeEvaluationQuestionStateFragment homeEvaluationQuestionStateFragment) {
      injectHomeEvaluationQuestionStateFragment2(homeEvaluationQuestionStateFragment);
    }

    @Override
    public void injectHomeEvaluationReportFragment(HomeEvaluationReportFragment homeEvaluationReportFragment) {
      injectHomeEvaluationReportFragment2(homeEvaluationReportFragment);
    }

    @Override
    public void injectHomeEvaluationTrustedExpertBottomSheet(
        HomeEvaluationTrustedExpertBottomSheet homeEvaluationTrustedExpertBottomSheet) {
      injectHomeEvaluationTrustedExpertBottomSheet2(homeEvaluationTrustedExpertBottomSheet);
    }

    @Override
    public void injectHomeEvaluationUserInfoStateFragment(HomeEvaluationUserInfoStateFragment homeEvaluationUserInfoStateFragment) {
      injectHomeEvaluationUserInfoStateFragment2(homeEvaluationUserInfoStateFragment);
    }

    /**
     * Post-ad flow fragments from com.syverix.postad.internal. A new flow fragment needs its own
     * override with this one-call shape and its own 2 helper. Nothing here routes one fragment's
     * injection through another's.
     */
    @Override
    public void injectPostAdBduiFragment(PostAdBduiFragment postAdBduiFragment) {
      injectPostAdBduiFragment2(postAdBduiFragment);
    }

    @Override
    public void injectPostAdFinalStepBduiFragment(PostAdFinalStepBduiFragment postAdFinalStepBduiFragment) {
      injectPostAdFinalStepBduiFragment2(postAdFinalStepBduiFragment);
    }

    @Override
    public void injectFloorPlanFlowFragment(FloorPlanFlowFragment floorPlanFlowFragment) {
      injectFloorPlanFlowFragment2(floorPlanFlowFragment);
    }

    @Override
    public void injectUploadImagesFlowFragment(UploadImagesFlowFragment uploadImagesFlowFragment) {
      injectUploadImagesFlowFragment2(uploadImagesFlowFragment);
    }

    @Override
    public void injectImeiFlowFragment(ImeiFlowFragment imeiFlowFragment) {
      injectImeiFlowFragment2(imeiFlowFragment);
    }

    @Override
    public void injectLocationFlowFragment(LocationFlowFragment locationFlowFragment) {
      injectLocationFlowFragment2(locationFlowFragment);
    }

    @Override
    public void injectDocumentVerificationFragment(DocumentVerificationFragment documentVerificationFragment) {
      // Document verification here belongs to the post-ad flow. DocsVerificationSheetFragment
      // further down has a separate entry and a separate helper, and neither calls the other.
      injectDocumentVerificationFragment2(documentVerificationFragment);
    }

    @Override
    public void injectUploadVideoFlowFragment(UploadVideoFlowFragment uploadVideoFlowFragment) {
      injectUploadVideoFlowFragment2(uploadVideoFlowFragment);
    }

    @Override
    public void injectVinFlowFragment(VinFlowFragment vinFlowFragment) {
      injectVinFlowFragment2(vinFlowFragment);
    }

    /**
     * Screens from com.syverix.presentation, through the new building, search, statistics and VIN
     * packages. They are kept together only because their type names sort together.
     */
    @Override
    public void injectDeveloperCardFragment(DeveloperCardFragment developerCardFragment) {
      injectDeveloperCardFragment2(developerCardFragment);
    }

    @Override
    public void injectEmongoliaAuthSheetFragment(EmongoliaAuthSheetFragment emongoliaAuthSheetFragment) {
      injectEmongoliaAuthSheetFragment2(emongoliaAuthSheetFragment);
    }

    @Override
    public void injectEmongoliaInfoSheetFragment(EmongoliaInfoSheetFragment emongoliaInfoSheetFragment) {
      injectEmongoliaInfoSheetFragment2(emongoliaInfoSheetFragment);
    }

    @Override
    public void injectLocationFilterFragment(LocationFilterFragment locationFilterFragment) {
      injectLocationFilterFragment2(locationFilterFragment);
    }

    @Override
    public void injectNewBuildingListFragment(NewBuildingListFragment newBuildingListFragment) {
      injectNewBuildingListFragment2(newBuildingListFragment);
    }

    /**
     * The new building bottom sheets are injected on their own entries. Showing one from
     * NewBuildingCardFragment does not reuse the card's injection.
     */
    @Override
    public void injectBrochuresBottomSheetFragment(BrochuresBottomSheetFragment brochuresBottomSheetFragment) {
      injectBrochuresBottomSheetFragment2(brochuresBottomSheetFragment);
    }

    @Override
    public void injectDeveloperContactsBottomSheetFragment(
        DeveloperContactsBottomSheetFragment developerContactsBottomSheetFragment) {
      injectDeveloperContactsBottomSheetFragment2(developerContactsBottomSheetFragment);
    }

    @Override
    public void injectAgentsContactsBottomSheetFragment(AgentsContactsBottomSheetFragment agentsContactsBottomSheetFragment) {
      injectAgentsContactsBottomSheetFragment2(agentsContactsBottomSheetFragment);
    }

    @Override
    public void injectNewBuildingCardFragment(NewBuildingCardFragment newBuildingCardFragment) {
      injectNewBuildingCardFragment2(newBuildingCardFragment);
    }

    @Override
    public void injectEmailSendingFragment(EmailSendingFragment emailSendingFragment) {
      injectEmailSendingFragment2(emailSendingFragment);
    }

    @Override
    public void injectNewBuildingFeaturesFragment(NewBuildingFeaturesFragment newBuildingFeaturesFragment) {
      injectNewBuildingFeaturesFragment2(newBuildingFeaturesFragment);
    }

    @Override
    public void injectNewBuildingsMapFragment(NewBuildingsMapFragment newBuildingsMapFragment) {
      injectNewBuildingsMapFragment2(newBuildingsMapFragment);
    }

    @Override
    public void injectNewBuildingSellerDetailsFragment(NewBuildingSellerDetailsFragment newBuildingSellerDetailsFragment) {
      injectNewBuildingSellerDetailsFragment2(newBuildingSellerDetailsFragment);
    }

    @Override
    public void injectWriteUsFragment(WriteUsFragment writeUsFragment) {
      injectWriteUsFragment2(writeUsFragment);
    }

    @Override
    public void injectPaymentsContainerFragment(PaymentsContainerFragment paymentsContainerFragment) {
      injectPaymentsContainerFragment2(paymentsContainerFragment);
    }

    @Override
    public void injectPersonalStatisticsFragment(PersonalStatisticsFragment personalStatisticsFragment) {
      injectPersonalStatisticsFragment2(personalStatisticsFragment);
    }

    @Override
    public void injectNotificationDialogFragment(NotificationDialogFragment notificationDialogFragment) {
      injectNotificationDialogFragment2(notificationDialogFragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    @Override
    public void injectSimilarDealsFragment(SimilarDealsFragment similarDealsFragment) {
      injectSimilarDealsFragment2(similarDealsFragment);
    }

    @Override
    public void injectRealEstateStatisticFragment(RealEstateStatisticFragment realEstateStatisticFragment) {
      injectRealEstateStatisticFragment2(realEstateStatisticFragment);
    }

    @Override
    public void injectVinImagesFragment(VinImagesFragment vinImagesFragment) {
      injectVinImagesFragment2(vinImagesFragment);
    }

    @Override
    public void injectVinOnboardingFragment(VinOnboardingFragment vinOnboardingFragment) {
      injectVinOnboardingFragment2(vinOnboardingFragment);
    }

    /**
     * Profile reviews, publish promo, seller card and seller cabinet come from separate
     * com.syverix modules but go through this same fragment component.
     */
    @Override
    public void injectProfileReviewsFragment(ProfileReviewsFragment profileReviewsFragment) {
      injectProfileReviewsFragment2(profileReviewsFragment);
    }

    @Override
    public void injectPublishPromoFragment(PublishPromoFragment publishPromoFragment) {
      injectPublishPromoFragment2(publishPromoFragment);
    }

    @Override
    public void injectSellerCardFragment(SellerCardFragment sellerCardFragment) {
      injectSellerCardFragment2(sellerCardFragment);
    }

    @Override
    public void injectSellerCabinetFragment(SellerCabinetFragment sellerCabinetFragment) {
      injectSellerCabinetFragment2(sellerCabinetFragment);
    }

    /**
     * This is not an injection. The fragment does not build its own factory and returns what the
     * activity component returns. View models that a fragment requests from Hilt are therefore
     * resolved the same way as the activity's. Returning a different factory here would split the
     * two lookups.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * From here on the types live under tj.somon.somontj.
     */
    @Override
    public void injectAllCategoriesFragment(AllCategoriesFragment allCategoriesFragment) {
      injectAllCategoriesFragment2(allCategoriesFragment);
    }

    @Override
    public void injectMapPointFragment(MapPointFragment mapPointFragment) {
      injectMapPointFragment2(mapPointFragment);
    }

    /**
     * Create-advert steps. Each step fragment is injected separately when it attaches, so moving
     * between steps gives every step its own call here. Nothing carries over from one step's
     * injection to the next.
     */
    @Override
    public void injectAdCategoryFragment(AdCategoryFragment adCategoryFragment) {
      injectAdCategoryFragment2(adCategoryFragment);
    }

    @Override
    public void injectAdSubCategoryFragment(AdSubCategoryFragment adSubCategoryFragment) {
      injectAdSubCategoryFragment2(adSubCategoryFragment);
    }

    @Override
    public void injectAdDescriptionFragment(AdDescriptionFragment adDescriptionFragment) {
      injectAdDescriptionFragment2(adDescriptionFragment);
    }

    @Override
    public void injectAdFinalStepFragment(AdFinalStepFragment adFinalStepFragment) {
      injectAdFinalStepFragment2(adFinalStepFragment);
    }

    @Override
    public void injectAdFloorPlanFragment(AdFloorPlanFragment adFloorPlanFragment) {
      injectAdFloorPlanFragment2(adFloorPlanFragment);
    }

    @Override
    public void injectAdImeiFragment(AdImeiFragment adImeiFragment) {
      injectAdImeiFragment2(adImeiFragment);
    }

    /**
     * ScannerFragment sits next to the IMEI step only because it shares the package. It has its
     * own entry and is not injected through AdImeiFragment.
     */
    @Override
    public void injectScannerFragment(ScannerFragment scannerFragment) {
      injectScannerFragment2(scannerFragment);
    }

    @Override
    public void injectAdPairStepFragment(AdPairStepFragment adPairStepFragment) {
      injectAdPairStepFragment2(adPairStepFragment);
    }

    @Override
    public void injectAdAddPhotoFragment(AdAddPhotoFragment adAddPhotoFragment) {
      injectAdAddPhotoFragment2(adAddPhotoFragment);
    }

    @Override
    public void injectAdPriceFragment(AdPriceFragment adPriceFragment) {
      injectAdPriceFragment2(adPriceFragment);
    }

    @Override
    public void injectAdRubricFragment(AdRubricFragment adRubricFragment) {
      injectAdRubricFragment2(adRubricFragment);
    }

    @Override
    public void injectAdSuggestFragment(AdSuggestFragment adSuggestFragment) {
      injectAdSuggestFragment2(adSuggestFragment);
    }

    @Override
    public void injectAdVideoFragment(AdVideoFragment adVideoFragment) {
      injectAdVideoFragment2(adVideoFragment);
    }

    @Override
    public void injectAdVinFragment(AdVinFragment adVinFragment) {
      injectAdVinFragment2(adVinFragment);
    }

    /**
     * Both the original and the redesigned publish screens have entries. Either one can be
     * attached and injected independently of the other.
     */
    @Override
    public void injectPublishAdvertFragment(PublishAdvertFragment publishAdvertFragment) {
      injectPublishAdvertFragment2(publishAdvertFragment);
    }

    @Override
    public void injectDocsVerificationSheetFragment(DocsVerificationSheetFragment docsVerificationSheetFragment) {
      injectDocsVerificationSheetFragment2(docsVerificationSheetFragment);
    }

    @Override
    public void injectPublishAdvertRedesignFragment(PublishAdvertRedesignFragment publishAdvertRedesignFragment) {
      injectPublishAdvertRedesignFragment2(publishAdvertRedesignFragment);
    }

    /**
     * Only the redesigned advert detail screen is injected through this component.
     */
    @Override
    public void injectAdvertDetailRedesignFragment(AdvertDetailRedesignFragment advertDetailRedesignFragment) {
      injectAdvertDetailRedesignFragment2(advertDetailRedesignFragment);
    }

    /**
     * Category selection has both a flow fragment and its inner fragments. The flow and each child
     * are injected by separate calls when each attaches.
     */
    @Override
    public void injectCategoriesFlowFragment(CategoriesFlowFragment categoriesFlowFragment) {
      injectCategoriesFlowFragment2(categoriesFlowFragment);
    }

    @Override
    public void injectMainSearchFragment(MainSearchFragment mainSearchFragment) {
      injectMainSearchFragment2(mainSearchFragment);
    }

    @Override
    public void injectSelectCategoryFlowFragment(SelectCategoryFlowFragment selectCategoryFlowFragment) {
      injectSelectCategoryFlowFragment2(selectCategoryFlowFragment);
    }

    @Override
    public void injectSelectCategoryFragment(SelectCategoryFragment selectCategoryFragment) {
      injectSelectCategoryFragment2(selectCategoryFragment);
    }

    /**
     * Chat room, translate and complain sheets. The two sheets are injected on their own entries,
     * not through RoomFragment.
     */
    @Override
    public void injectRoomFragment(RoomFragment roomFragment) {
      injectRoomFragment2(roomFragment);
    }

    @Override
    public void injectTranslateBottomSheetFragment(TranslateBottomSheetFragment translateBottomSheetFragment) {
      injectTranslateBottomSheetFragment2(translateBottomSheetFragment);
    }

    @Override
    public void injectComplainBottomSheetDialogFragment(ComplainBottomSheetDialogFragment complainBottomSheetDialogFragment) {
      injectComplainBottomSheetDialogFragment2(complainBottomSheetDialogFragment);
    }

    @Override
    public void injectChoosePlaceFragment(ChoosePlaceFragment choosePlaceFragment) {
      injectChoosePlaceFragment2(choosePlaceFragment);
    }

    @Override
    public void injectCreditApplicationBottomSheet(CreditApplicationBottomSheet creditApplicationBottomSheet) {
      injectCreditApplicationBottomSheet2(creditApplicationBottomSheet);
    }

    @Override
    public void injectDesignSystemFragment(DesignSystemFragment designSystemFragment) {
      injectDesignSystemFragment2(designSystemFragment);
    }

    /**
     * Favorites flow, its tab and its two lists are each injected separately. A child attached
     * inside the flow fragment still goes through its own override here.
     */
    @Override
    public void injectFavoriteFlowFragment(FavoriteFlowFragment favoriteFlowFragment) {
      injectFavoriteFlowFragment2(favoriteFlowFragment);
    }

    @Override
    public void injectFavoriteTabFragment(FavoriteTabFragment favoriteTabFragment) {
      injectFavoriteTabFragment2(favoriteTabFragment);
    }

    @Override
    public void injectFavoriteListFragment(FavoriteListFragment favoriteListFragment) {
      injectFavoriteListFragment2(favoriteListFragment);
    }

    @Override
    public void injectSavedSearchFragment(SavedSearchFragment savedSearchFragment) {
      injectSavedSearchFragment2(savedSearchFragment);
    }

    @Override
    public void injectFiltersFragment(FiltersFragment filtersFragment) {
      injectFiltersFragment2(filtersFragment);
    }

    @Override
    public void injectFuelMapFragment(FuelMapFragment fuelMapFragment) {
      injectFuelMapFragment2(fuelMapFragment);
    }

    @Override
    public void injectHomeComposeFragment(HomeComposeFragment homeComposeFragment) {
      injectHomeComposeFragment2(homeComposeFragment);
    }

    /**
     * DebugFragment and DesignSystemFragment are injected like any other screen. Nothing in this
     * component restricts them to a particular build.
     */
    @Override
    public void injectDebugFragment(DebugFragment debugFragment) {
      injectDebugFragment2(debugFragment);
    }

    @Override
    public void injectSplashFragment(SplashFragment splashFragment) {
      injectSplashFragment2(splashFragment);
    }

    /**
     * Line and grid listing share a package but have distinct entries and distinct helpers.
     */
    @Override
    public void injectLineListingFragment(LineListingFragment lineListingFragment) {
      injectLineListingFragment2(lineListingFragment);
    }

    @Override
    public void injectListingFragment(ListingFragment listingFragment) {
      injectListingFragment2(listingFragment);
    }

    @Override
    public void injectMapAdvertBottomSheetFragment(MapAdvertBottomSheetFragment mapAdvertBottomSheetFragment) {
      injectMapAdvertBottomSheetFragment2(mapAdvertBottomSheetFragment);
    }

    @Override
    public void injectAuthorFragment(AuthorFragment authorFragment) {
      injectAuthorFragment2(authorFragment);
    }

    /**
     * Last entry. The map listing and MapAdvertBottomSheetFragment above are injected
     * independently of each other.
     */
    @Override
    public void injectListingMapboxFragment(ListingMapboxFragment listingMapboxFragment) {
      injectListingMapboxFragment2(listingMapboxFragment);
    }

    /**
     * These providers are public and not final, so they are assigned after construction. Each one
     * must be set before its matching helper runs, because the helper calls get() on it with no
     * null check.
     */
    public Provider<HomeEvaluationFeatureStateViewModel.Factory> factoryProvider;

    public Provider<FloorPlanFlowViewModel.Factory> factoryProvider10;

    public Provider<UploadImagesViewModel.Factory> factoryProvider11;

    public Provider<ImeiFlowViewModel.Factory> factoryProvider12;

    public Provider<HomeEvaluationReachedMaxReportsCountViewModel.Factory> factoryProvider2;

    public Provider<HomeEvaluationSelectScreenViewModel.Factory> factoryProvider3;

    public Provider<HomeEvaluationQuestionStateViewModel.Factory> factoryProvider4;

    public Provider<HomeEvaluationReportViewModel.Factory> factoryProvider5;

    public Provider<HomeEvaluationTrustedExpertViewModel.Factory> factoryProvider6;

    public Provider<HomeEvaluationUserInfoStateViewModel.Factory> factoryProvider7;

    public Provider<PostAdBduiViewModel.Factory> factoryProvider8;

    public Provider<PostAdFinalStepBduiViewModel.Factory> factoryProvider9;

    /**
     * Each override below only forwards to the helper with the same name plus a 2 suffix. The
     * interface method is void, so the instance the helper returns is dropped.
     */
    @Override
    public void injectChangeThemeBottomSheetFragment(
        ChangeThemeBottomSheetFragment changeThemeBottomSheetFragment) {
      injectChangeThemeBottomSheetFragment2(changeThemeBottomSheetFragment);
    }

    @Override
    public void injectListingSurveySheetFragment(
        ListingSurveySheetFragment listingSurveySheetFragment) {
      injectListingSurveySheetFragment2(listingSurveySheetFragment);
    }

    @Override
    public void injectChangeNameDialogFragment(ChangeNameDialogFragment changeNameDialogFragment) {
      injectChangeNameDialogFragment2(changeNameDialogFragment);
    }

    @Override
    public void injectLogInFragment(LogInFragment logInFragment) {
      injectLogInFragment2(logInFragment);
    }

    @Override
    public void injectLogInVerifyFragment(LogInVerifyFragment logInVerifyFragment) {
      injectLogInVerifyFragment2(logInVerifyFragment);
    }

    @Override
    public void injectPinCodeCreateCommonFragment(
        PinCodeCreateCommonFragment pinCodeCreateCommonFragment) {
      injectPinCodeCreateCommonFragment2(pinCodeCreateCommonFragment);
    }

    @Override
    public void injectMainFlowFragment(MainFlowFragment mainFlowFragment) {
      injectMainFlowFragment2(mainFlowFragment);
    }

    @Override
    public void injectMenuFragment(MenuFragment menuFragment) {
      injectMenuFragment2(menuFragment);
    }

    @Override
    public void injectMyPackagesFragment(MyPackagesFragment myPackagesFragment) {
      injectMyPackagesFragment2(myPackagesFragment);
    }

    @Override
    public void injectOfferDetailsBottomSheetFragment(
        OfferDetailsBottomSheetFragment offerDetailsBottomSheetFragment) {
      injectOfferDetailsBottomSheetFragment2(offerDetailsBottomSheetFragment);
    }

    @Override
    public void injectPaymentsFragment(PaymentsFragment paymentsFragment) {
      injectPaymentsFragment2(paymentsFragment);
    }

    @Override
    public void injectPaymentInstructionFragment(
        PaymentInstructionFragment paymentInstructionFragment) {
      injectPaymentInstructionFragment2(paymentInstructionFragment);
    }

    @Override
    public void injectQPayPaymentInstructionFragment(
        QPayPaymentInstructionFragment qPayPaymentInstructionFragment) {
      injectQPayPaymentInstructionFragment2(qPayPaymentInstructionFragment);
    }

    @Override
    public void injectBillingScreenFragment(BillingScreenFragment billingScreenFragment) {
      injectBillingScreenFragment2(billingScreenFragment);
    }

    @Override
    public void injectPaymentsListFragment(PaymentsListFragment paymentsListFragment) {
      injectPaymentsListFragment2(paymentsListFragment);
    }

    @Override
    public void injectReplenishingWalletFragment(
        ReplenishingWalletFragment replenishingWalletFragment) {
      injectReplenishingWalletFragment2(replenishingWalletFragment);
    }

    @Override
    public void injectPaymentCodeFragment(PaymentCodeFragment paymentCodeFragment) {
      injectPaymentCodeFragment2(paymentCodeFragment);
    }

    @Override
    public void injectPaymentPhoneFragment(PaymentPhoneFragment paymentPhoneFragment) {
      injectPaymentPhoneFragment2(paymentPhoneFragment);
    }

    @Override
    public void injectPersonalCabinetFragment(PersonalCabinetFragment personalCabinetFragment) {
      injectPersonalCabinetFragment2(personalCabinetFragment);
    }

    @Override
    public void injectDeactivateAdvertSheetFragment(
        DeactivateAdvertSheetFragment deactivateAdvertSheetFragment) {
      injectDeactivateAdvertSheetFragment2(deactivateAdvertSheetFragment);
    }

    @Override
    public void injectDeactivateStepSheetFragment(
        DeactivateStepSheetFragment deactivateStepSheetFragment) {
      injectDeactivateStepSheetFragment2(deactivateStepSheetFragment);
    }

    @Override
    public void injectPersonalAdCardFragment(PersonalAdCardFragment personalAdCardFragment) {
      injectPersonalAdCardFragment2(personalAdCardFragment);
    }

    @Override
    public void injectPersonalAdListFragment(PersonalAdListFragment personalAdListFragment) {
      injectPersonalAdListFragment2(personalAdListFragment);
    }

    @Override
    public void injectRecommendationDialogFragment(
        RecommendationDialogFragment recommendationDialogFragment) {
      injectRecommendationDialogFragment2(recommendationDialogFragment);
    }

    @Override
    public void injectProfileEditFragment(ProfileEditFragment profileEditFragment) {
      injectProfileEditFragment2(profileEditFragment);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    @Override
    public void injectRemoveAccountFragment(RemoveAccountFragment removeAccountFragment) {
      injectRemoveAccountFragment2(removeAccountFragment);
    }

    @Override
    public void injectAddNewPhoneFragment(AddNewPhoneFragment addNewPhoneFragment) {
      injectAddNewPhoneFragment2(addNewPhoneFragment);
    }

    @Override
    public void injectVerifyPhoneFragment(VerifyPhoneFragment verifyPhoneFragment) {
      injectVerifyPhoneFragment2(verifyPhoneFragment);
    }

    @Override
    public void injectVerifyDeleteCodeFragment(VerifyDeleteCodeFragment verifyDeleteCodeFragment) {
      injectVerifyDeleteCodeFragment2(verifyDeleteCodeFragment);
    }

    @Override
    public void injectNotificationsFragment(NotificationsFragment notificationsFragment) {
      injectNotificationsFragment2(notificationsFragment);
    }

    @Override
    public void injectTopicBottomSheetFragment(TopicBottomSheetFragment topicBottomSheetFragment) {
      injectTopicBottomSheetFragment2(topicBottomSheetFragment);
    }

    @Override
    public void injectSelectLanguageDialog(SelectLanguageDialog selectLanguageDialog) {
      injectSelectLanguageDialog2(selectLanguageDialog);
    }

    @Override
    public void injectSelectLanguageFragment(SelectLanguageFragment selectLanguageFragment) {
      injectSelectLanguageFragment2(selectLanguageFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    /**
     * Every helper returns the instance it was given, so a caller can inject and use the fragment
     * in one expression. get() runs on each injection, so the fragment receives whatever the
     * provider yields at that moment rather than a factory cached in this component.
     */
    public final HomeEvaluationFeatureStateFragment injectHomeEvaluationFeatureStateFragment2(
        HomeEvaluationFeatureStateFragment instance) {
      HomeEvaluationFeatureStateFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
      return instance;
    }

    public final HomeEvaluationReachedMaxReportsCountBottomSheet injectHomeEvaluationReachedMaxReportsCountBottomSheet2(
        HomeEvaluationReachedMaxReportsCountBottomSheet instance) {
      HomeEvaluationReachedMaxReportsCountBottomSheet_MembersInjector.injectFactory(instance, factoryProvider2.get());
      return instance;
    }

    public final HomeEvaluationSelectScreenBottomSheet injectHomeEvaluationSelectScreenBottomSheet2(
        HomeEvaluationSelectScreenBottomSheet instance) {
      HomeEvaluationSelectScreenBottomSheet_MembersInjector.injectFactory(instance, factoryProvider3.get());
      return instance;
    }

    public final HomeEvaluationQuestionStateFragment injectHomeEvaluationQuestionStateFragment2(
        HomeEvaluationQuestionStateFragment instance) {
      HomeEvaluationQuestionStateFragment_MembersInjector.injectFactory(instance, factoryProvider4.get());
      return instance;
    }

    public final HomeEvaluationReportFragment injectHomeEvaluationReportFragment2(
        HomeEvaluationReportFragment instance) {
      HomeEvaluationReportFragment_MembersInjector.injectFactory(instance, factoryProvider5.get());
      return instance;
    }

    public final HomeEvaluationTrustedExpertBottomSheet injectHomeEvaluationTrustedExpertBottomSheet2(
        HomeEvaluationTrustedExpertBottomSheet instance) {
      HomeEvaluationTrustedExpertBottomSheet_MembersInjector.injectFactory(instance, factoryProvider6.get());
      return instance;
    }

    public final HomeEvaluationUserInfoStateFragment injectHomeEvaluationUserInfoStateFragment2(
        HomeEvaluationUserInfoStateFragment instance) {
      HomeEvaluationUserInfoStateFragment_MembersInjector.injectFactory(instance, factoryProvider7.get());
      return instance;
    }

    /**
     * This fragment takes a navigator in addition to its factory. The navigator is built inline
     * rather than taken from a provider.
     */
    public final PostAdBduiFragment injectPostAdBduiFragment2(PostAdBduiFragment instance) {
      PostAdBduiFragment_MembersInjector.injectFactory(instance, factoryProvider8.get());
      // A new navigator object is created on every injection. Two fragment instances therefore
      // never share one, and this component keeps no reference to it.
      PostAdBduiFragment_MembersInjector.injectPublishedAdvertNavigator(instance, new PublishedAdvertNavigatorImpl());
      return instance;
    }

    /**
     * Three members are set here. The factory comes from a provider, while the settings launcher
     * and navigator are built inline.
     */
    public final PostAdFinalStepBduiFragment injectPostAdFinalStepBduiFragment2(
        PostAdFinalStepBduiFragment instance) {
      PostAdFinalStepBduiFragment_MembersInjector.injectFactory(instance, factoryProvider9.get());
      // The launcher and the navigator on the next line are two separate new objects per
      // injection. A recreated fragment gets fresh ones and not the ones its previous instance
      // held.
      PostAdFinalStepBduiFragment_MembersInjector.injectAppSettingLauncher(instance, new AppSettingsLauncherImpl());
      PostAdFinalStepBduiFragment_MembersInjector.injectPublishedAdvertNavigator(instance, new PublishedAdvertNavigatorImpl());
      return instance;
    }

    /**
     * The factory comes from this component's provider. The resource access comes from the
     * singleton component.
     */
    public final FloorPlanFlowFragment injectFloorPlanFlowFragment2(FloorPlanFlowFragment instance) {
      FloorPlanFlowFragment_MembersInjector.injectFactory(instance, factoryProvider10.get());
      // resourceManager() is called on the singleton component once per injection, not stored in
      // this component.
      FloorPlanFlowFragment_MembersInjector.injectResources(instance, singletonCImpl.resourceManager());
      return instance;
    }

    /**
     * Same shape as the floor plan helper: a factory plus resource access from the singleton
     * component.
     */
    public final UploadImagesFlowFragment injectUploadImagesFlowFragment2(
        UploadImagesFlowFragment instance) {
      UploadImagesFlowFragment_MembersInjector.injectFactory(instance, factoryProvider11.get());
      UploadImagesFlowFragment_MembersInjector.injectResources(instance, singletonCImpl.resourceManager());
      return instance;
    }

    /**
     * The settings launcher is created inline per injection, as in the final step and video
     * helpers.
     */
    public final ImeiFlowFragment injectImeiFlowFragment2(ImeiFlowFragment instance) {
      ImeiFlowFragment_MembersInjector.injectFactory(instance, factoryProvider12.get());
      ImeiFlowFragment_MembersInjector.injectAppSettingLauncher(instance, new AppSettingsLauncherImpl());
      return instance;
    }

    /**
     * Here the navigator is assigned before the factory, unlike most helpers. Each call sets a
     * different member of the fragment.
     */
    public final LocationFlowFragment injectLocationFlowFragment2(LocationFlowFragment instance) {
      // Unlike the inline published-advert navigator, this one comes from a provider held by the
      // singleton component. Whether it is shared depends on that provider's binding.
      LocationFlowFragment_MembersInjector.injectLocationFlowNavigator(instance, singletonCImpl.bindLocationFlowNavigatorProvider.get());
      LocationFlowFragment_MembersInjector.injectFactory(instance, factoryProvider13.get());
      return instance;
    }

    /**
     * This fragment receives a token provider in addition to its factory. Both are read when
     * injection happens.
     */
    public final DocumentVerificationFragment injectDocumentVerificationFragment2(
        DocumentVerificationFragment instance) {
      DocumentVerificationFragment_MembersInjector.injectFactory(instance, factoryProvider14.get());
      // tokenProvider is a field of the singleton component, and get() runs on each injection. A
      // fragment created later receives whatever that provider yields at that time.
      DocumentVerificationFragment_MembersInjector.injectTokenProvider(instance, singletonCImpl.tokenProvider.get());
      return instance;
    }

    /**
     * Every upload video fragment gets its own settings launcher object.
     */
    public final UploadVideoFlowFragment injectUploadVideoFlowFragment2(UploadVideoFlowFragment instance) {
      UploadVideoFlowFragment_MembersInjector.injectFactory(instance, factoryProvider15.get());
      UploadVideoFlowFragment_MembersInjector.injectAppSettingLauncher(instance, new AppSettingsLauncherImpl());
      return instance;
    }

    /**
     * As with the location flow, the navigator is set first and comes from the singleton
     * component's provider.
     */
    public final VinFlowFragment injectVinFlowFragment2(VinFlowFragment instance) {
      // bindVinFlowNavigatorImplProvider supplies the navigator. The navigator's concrete type and
      // lifetime are decided by that provider, not here.
      VinFlowFragment_MembersInjector.injectFlowNavigator(instance, singletonCImpl.bindVinFlowNavigatorImplProvider.get());
      VinFlowFragment_MembersInjector.injectFactory(instance, factoryProvider16.get());
      return instance;
    }

    /**
     * Only the view model factory is injected. No singleton dependency is read.
     */
    public final DeveloperCardFragment injectDeveloperCardFragment2(DeveloperCardFragment instance) {
      DeveloperCardFragment_MembersInjector.injectFactory(instance, factoryProvider17.get());
      return instance;
    }

    public final DeveloperContactsBottomSheetFragment injectDeveloperContactsBottomSheetFragment2(
        DeveloperContactsBottomSheetFragment instance) {
      DeveloperContactsBottomSheetFragment_MembersInjector.injectSystemProvider(instance, singletonCImpl.systemProviderImpl());
      DeveloperContactsBottomSheetFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      DeveloperContactsBottomSheetFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      return instance;
    }

    public final AgentsContactsBottomSheetFragment injectAgentsContactsBottomSheetFragment2(
        AgentsContactsBottomSheetFragment instance) {
      AgentsContactsBottomSheetFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    public final NewBuildingSellerDetailsFragment injectNewBuildingSellerDetailsFragment2(
        NewBuildingSellerDetailsFragment instance) {
      NewBuildingSellerDetailsFragment_MembersInjector.injectFactory(instance, factoryProvider26.get());
      return instance;
    }

    public final NotificationDialogFragment injectNotificationDialogFragment2(NotificationDialogFragment instance) {
      NotificationDialogFragment_MembersInjector.injectNotificationProvider(instance, activityCImpl.notificationProvider());
      return instance;
    }

    /**
     * Only the view model factory is injected, from the last numbered provider.
     */
    public final EmongoliaAuthSheetFragment injectEmongoliaAuthSheetFragment2(
        EmongoliaAuthSheetFragment instance) {
      EmongoliaAuthSheetFragment_MembersInjector.injectFactory(instance, factoryProvider18.get());
      return instance;
    }

    /**
     * BaseAdFragment members are injected first, then AdPriceFragment's own. The other ad-step
     * fragments below follow the same order.
     */
    public final AdPriceFragment injectAdPriceFragment2(AdPriceFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdPriceFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      AdPriceFragment_MembersInjector.injectFeatureToggleProvider(instance, singletonCImpl.featureToggleProviderImplProvider.get());
      // The presenter comes from this component's own method on every injection, not from a stored
      // provider field.
      AdPriceFragment_MembersInjector.injectIgnoredPresenter(instance, adPricePresenter());
      return instance;
    }

    /**
     * The order of presenter and router differs from the price step, but each member is set
     * independently, so the order carries no dependency.
     */
    public final AdRubricFragment injectAdRubricFragment2(AdRubricFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdRubricFragment_MembersInjector.injectIgnoredPresenter(instance, adRubricPresenter());
      AdRubricFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      AdRubricFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    public final AdSuggestFragment injectAdSuggestFragment2(AdSuggestFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdSuggestFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      AdSuggestFragment_MembersInjector.injectIgnoredPresenter(instance, adSuggestPresenter());
      return instance;
    }

    public final AdVideoFragment injectAdVideoFragment2(AdVideoFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdVideoFragment_MembersInjector.injectIgnoredPresenter(instance, adVideoPresenter());
      AdVideoFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    public final AdVinFragment injectAdVinFragment2(AdVinFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdVinFragment_MembersInjector.injectIgnoredPresenter(instance, adVinPresenter());
      AdVinFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    /**
     * Only the presenter factory is injected. The fragment itself must create the presenter, which
     * lets per-screen arguments be passed to the factory.
     */
    public final PublishAdvertFragment injectPublishAdvertFragment2(PublishAdvertFragment instance) {
      PublishAdvertFragment_MembersInjector.injectPresenterFactory(instance, factoryProvider38.get());
      return instance;
    }

    public final DocsVerificationSheetFragment injectDocsVerificationSheetFragment2(DocsVerificationSheetFragment instance) {
      DocsVerificationSheetFragment_MembersInjector.injectTokenProvider(instance, singletonCImpl.tokenProvider.get());
      return instance;
    }

    /**
     * The fragment gets a factory, not a view model. Building the view model with its runtime
     * arguments is left to the fragment.
     */
    public final PublishAdvertRedesignFragment injectPublishAdvertRedesignFragment2(PublishAdvertRedesignFragment instance) {
      PublishAdvertRedesignFragment_MembersInjector.injectFactory(instance, factoryProvider39.get());
      return instance;
    }

    /**
     * The view model factory comes from a field provider. The remaining members mix singleton
     * bindings with an activity-level author navigator.
     */
    public final AdvertDetailRedesignFragment injectAdvertDetailRedesignFragment2(AdvertDetailRedesignFragment instance) {
      AdvertDetailRedesignFragment_MembersInjector.injectFactory(instance, factoryProvider40.get());
      AdvertDetailRedesignFragment_MembersInjector.injectAdvertDetailsLauncher(instance, singletonCImpl.advertDetailsLauncherProvider.get());
      AdvertDetailRedesignFragment_MembersInjector.injectAuthorNavigator(instance, activityCImpl.bindAuthorNavigatorProvider.get());
      AdvertDetailRedesignFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      AdvertDetailRedesignFragment_MembersInjector.injectSystemProvider(instance, singletonCImpl.systemProviderImpl());
      AdvertDetailRedesignFragment_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
      return instance;
    }

    /**
     * FlowFragment's navigator holder is injected before the subclass router. The other flow
     * fragments in this class use the same pattern.
     */
    public final CategoriesFlowFragment injectCategoriesFlowFragment2(CategoriesFlowFragment instance) {
      FlowFragment_MembersInjector.injectNavigatorHolder(instance, singletonCImpl.provideNavigatorHolderProvider.get());
      CategoriesFlowFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    /**
     * DoubleCheck.lazy wraps the provider. The factory is not requested until the fragment first
     * calls get(), and that Lazy then returns the same cached value on later calls.
     */
    public final MainSearchFragment injectMainSearchFragment2(MainSearchFragment instance) {
      MainSearchFragment_MembersInjector.injectFactory(instance, DoubleCheck.lazy((Provider) singletonCImpl.viewModelFactoryProvider));
      MainSearchFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      MainSearchFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      MainSearchFragment_MembersInjector.injectSavedSearchInteractor(instance, singletonCImpl.savedSearchInteractor());
      return instance;
    }

    public final SelectCategoryFlowFragment injectSelectCategoryFlowFragment2(SelectCategoryFlowFragment instance) {
      FlowFragment_MembersInjector.injectNavigatorHolder(instance, singletonCImpl.provideNavigatorHolderProvider.get());
      SelectCategoryFlowFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    public final SelectCategoryFragment injectSelectCategoryFragment2(SelectCategoryFragment instance) {
      SelectCategoryFragment_MembersInjector.injectPresenterFactory(instance, factoryProvider41.get());
      return instance;
    }

    public final RoomFragment injectRoomFragment2(RoomFragment instance) {
      RoomFragment_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
      RoomFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      // A new ChatActionFactory is created for every injection, so no two RoomFragment instances
      // share one.
      RoomFragment_MembersInjector.injectChatActionFactory(instance, new ChatActionFactory());
      RoomFragment_MembersInjector.injectFactory(instance, factoryProvider42.get());
      return instance;
    }

    /**
     * The view model factory is lazy here as well, so creating the sheet does not resolve the
     * factory.
     */
    public final TranslateBottomSheetFragment injectTranslateBottomSheetFragment2(TranslateBottomSheetFragment instance) {
      TranslateBottomSheetFragment_MembersInjector.injectFactory(instance, DoubleCheck.lazy((Provider) singletonCImpl.viewModelFactoryProvider));
      TranslateBottomSheetFragment_MembersInjector.injectTranslateRepository(instance, singletonCImpl.translateRepository());
      return instance;
    }

    public final ComplainBottomSheetDialogFragment injectComplainBottomSheetDialogFragment2(ComplainBottomSheetDialogFragment instance) {
      ComplainBottomSheetDialogFragment_MembersInjector.injectFactory(instance, factoryProvider43.get());
      return instance;
    }

    /**
     * City and settings interactors come from the activity component, while the schedulers come
     * from the singleton graph.
     */
    public final ChoosePlaceFragment injectChoosePlaceFragment2(ChoosePlaceFragment instance) {
      ChoosePlaceFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      ChoosePlaceFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      ChoosePlaceFragment_MembersInjector.injectSchedulers(instance, singletonCImpl.provideSchedulerProvider.get());
      return instance;
    }

    /**
     * Every network-related member here comes from the singleton component, so this sheet uses the
     * same HTTP client, server address and token provider as the rest of that graph.
     */
    public final CreditApplicationBottomSheet injectCreditApplicationBottomSheet2(CreditApplicationBottomSheet instance) {
      CreditApplicationBottomSheet_MembersInjector.injectOkHttpClient(instance, singletonCImpl.okhttpClientProvider.get());
      CreditApplicationBottomSheet_MembersInjector.injectServerAddressProvider(instance, singletonCImpl.serverAddressProvider.get());
      CreditApplicationBottomSheet_MembersInjector.injectTokenProvider(instance, singletonCImpl.tokenProvider.get());
      CreditApplicationBottomSheet_MembersInjector.injectLanguageProvider(instance, singletonCImpl.languageProvider());
      return instance;
    }

    /**
     * A new PostAdFeatureImpl is built for every injection, not taken from a provider.
     */
    public final DesignSystemFragment injectDesignSystemFragment2(DesignSystemFragment instance) {
      DesignSystemFragment_MembersInjector.injectPostAdFeature(instance, new PostAdFeatureImpl());
      return instance;
    }

    public final FavoriteFlowFragment injectFavoriteFlowFragment2(FavoriteFlowFragment instance) {
      FlowFragment_MembersInjector.injectNavigatorHolder(instance, singletonCImpl.provideNavigatorHolderProvider.get());
      FavoriteFlowFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    public final FavoriteTabFragment injectFavoriteTabFragment2(FavoriteTabFragment instance) {
      FavoriteTabFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    /**
     * The provider itself is injected rather than a presenter. The fragment decides when, and how
     * many times, to ask for one.
     */
    public final FavoriteListFragment injectFavoriteListFragment2(FavoriteListFragment instance) {
      FavoriteListFragment_MembersInjector.injectPresenterProvider(instance, provideFavoriteListPresenterProvider);
      FavoriteListFragment_MembersInjector.injectAuthorNavigator(instance, activityCImpl.bindAuthorNavigatorProvider.get());
      FavoriteListFragment_MembersInjector.injectAdvertDetailsLauncher(instance, singletonCImpl.advertDetailsLauncherProvider.get());
      FavoriteListFragment_MembersInjector.injectFeatureToggleProvider(instance, singletonCImpl.featureToggleProviderImplProvider.get());
      FavoriteListFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    /**
     * Only a factory is injected. Creating the presenter is left to the fragment.
     */
    public final SavedSearchFragment injectSavedSearchFragment2(SavedSearchFragment instance) {
      SavedSearchFragment_MembersInjector.injectPresenterFactory(instance, factoryProvider44.get());
      return instance;
    }

    public final FiltersFragment injectFiltersFragment2(FiltersFragment instance) {
      FiltersFragment_MembersInjector.injectFactory(instance, factoryProvider45.get());
      return instance;
    }

    /**
     * The fuel prices UI component is taken from the activity-retained component, so its lifetime
     * is not bound to this fragment.
     */
    public final FuelMapFragment injectFuelMapFragment2(FuelMapFragment instance) {
      FuelMapFragment_MembersInjector.injectUiComponent(instance, activityRetainedCImpl.provideFuelPricesUiComponentProvider.get());
      return instance;
    }

    /**
     * Stories and fuel prices UI components come from the activity-retained component. The deal
     * dialog use case and author navigator come from the activity component. Everything else is
     * singleton-level.
     */
    public final HomeComposeFragment injectHomeComposeFragment2(HomeComposeFragment instance) {
      HomeComposeFragment_MembersInjector.injectDealDialogUseCase(instance, activityCImpl.getDealDialogUseCase());
      HomeComposeFragment_MembersInjector.injectAuthorNavigator(instance, activityCImpl.bindAuthorNavigatorProvider.get());
      HomeComposeFragment_MembersInjector.injectAdvertDetailsLauncher(instance, singletonCImpl.advertDetailsLauncherProvider.get());
      HomeComposeFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      // This is the same activity-retained provider that FuelMapFragment uses for fuel prices,
      // next to a separate one for stories.
      HomeComposeFragment_MembersInjector.injectStoriesUiComponent(instance, activityRetainedCImpl.provideStoriesUiComponentProvider.get());
      HomeComposeFragment_MembersInjector.injectPromoStoriesSessionGate(instance, singletonCImpl.promoStoriesSessionGateProvider.get());
      HomeComposeFragment_MembersInjector.injectFuelPricesUiComponent(instance, activityRetainedCImpl.provideFuelPricesUiComponentProvider.get());
      HomeComposeFragment_MembersInjector.injectSystemProvider(instance, singletonCImpl.systemProviderImpl());
      return instance;
    }

    public final DebugFragment injectDebugFragment2(DebugFragment instance) {
      DebugFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      DebugFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      return instance;
    }

    /**
     * Router, preference manager and device interactor are all singleton-level, so nothing here
     * depends on the current activity.
     */
    public final SplashFragment injectSplashFragment2(SplashFragment instance) {
      SplashFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      SplashFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      SplashFragment_MembersInjector.injectDeviceInteractor(instance, singletonCImpl.deviceInteractor());
      return instance;
    }

    /**
     * Every member belongs to the CategorySupportListingFragment base class. LineListingFragment
     * has no injected members of its own.
     */
    public final LineListingFragment injectLineListingFragment2(LineListingFragment instance) {
      // The member is named for a Yandex ad manager but is filled from the provider named
      // provideYandexAdQueueProvider.
      CategorySupportListingFragment_MembersInjector.injectYandexAdManager(instance, singletonCImpl.provideYandexAdQueueProvider.get());
      CategorySupportListingFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      CategorySupportListingFragment_MembersInjector.injectAdsInteractor(instance, singletonCImpl.adsInteractorProvider.get());
      CategorySupportListingFragment_MembersInjector.injectSavedSearchInteractor(instance, singletonCImpl.savedSearchInteractor());
      CategorySupportListingFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      CategorySupportListingFragment_MembersInjector.injectSearchSessionHolder(instance, singletonCImpl.searchSessionHolderProvider.get());
      CategorySupportListingFragment_MembersInjector.injectFeatureToggleProvider(instance, singletonCImpl.featureToggleProviderImplProvider.get());
      return instance;
    }

    /**
     * Every inject method has the same contract. It takes an already constructed fragment, assigns
     * its injected members through the matching MembersInjector, and returns the same instance.
     * The instance must not be null, because the injector writes into it.
     */
    public final OfferDetailsBottomSheetFragment injectOfferDetailsBottomSheetFragment2(
        OfferDetailsBottomSheetFragment instance) {
      OfferDetailsBottomSheetFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    /**
     * Eight members are set, one per call. Each call assigns only its named member, so reordering
     * the calls changes only the order in which the providers are asked for values.
     */
    public final ListingFragment injectListingFragment2(ListingFragment instance) {
      // Each get() runs at injection time, so the factory object is resolved before the fragment
      // uses it. Only the factory exists at this point; the presenter is built later through it.
      ListingFragment_MembersInjector.injectPresenterFactory(instance, factoryProvider46.get());
      // The author navigator comes from the activity component, which ties this injected value to
      // the fragment's current host activity.
      ListingFragment_MembersInjector.injectAuthorNavigator(instance, activityCImpl.bindAuthorNavigatorProvider.get());
      ListingFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      ListingFragment_MembersInjector.injectAdvertDetailsLauncher(instance, singletonCImpl.advertDetailsLauncherProvider.get());
      // This comes from the activity-retained component, the Hilt scope that outlives an activity
      // recreated on a configuration change. The fragment can therefore receive the same stories
      // component after such a recreation.
      ListingFragment_MembersInjector.injectStoriesUiComponent(instance, activityRetainedCImpl.provideStoriesUiComponentProvider.get());
      // Some dependencies come from methods such as eventTracker() rather than from a stored
      // provider's get(). Whether the same object is returned on each call is decided inside those
      // methods.
      ListingFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      ListingFragment_MembersInjector.injectFeedbackManager(instance, singletonCImpl.feedbackManagerImpl());
      ListingFragment_MembersInjector.injectFeatureToggleProvider(instance, singletonCImpl.featureToggleProviderImplProvider.get());
      return instance;
    }

    public final MapAdvertBottomSheetFragment injectMapAdvertBottomSheetFragment2(
        MapAdvertBottomSheetFragment instance) {
      MapAdvertBottomSheetFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      MapAdvertBottomSheetFragment_MembersInjector.injectAuthorNavigator(instance, activityCImpl.bindAuthorNavigatorProvider.get());
      return instance;
    }

    public final AuthorFragment injectAuthorFragment2(AuthorFragment instance) {
      AuthorFragment_MembersInjector.injectAdvertDetailsLauncher(instance, singletonCImpl.advertDetailsLauncherProvider.get());
      return instance;
    }

    /**
     * The language provider is resolved from the singleton component, so every map fragment shares
     * the singleton scope's view of it.
     */
    public final ListingMapboxFragment injectListingMapboxFragment2(ListingMapboxFragment instance) {
      ListingMapboxFragment_MembersInjector.injectFactory(instance, factoryProvider47.get());
      ListingMapboxFragment_MembersInjector.injectLanguageProvider(instance, singletonCImpl.languageProvider());
      return instance;
    }

    public final ChangeThemeBottomSheetFragment injectChangeThemeBottomSheetFragment2(
        ChangeThemeBottomSheetFragment instance) {
      ChangeThemeBottomSheetFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      return instance;
    }

    public final ListingSurveySheetFragment injectListingSurveySheetFragment2(
        ListingSurveySheetFragment instance) {
      ListingSurveySheetFragment_MembersInjector.injectFactory(instance, factoryProvider48.get());
      ListingSurveySheetFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      return instance;
    }

    public final ChangeNameDialogFragment injectChangeNameDialogFragment2(ChangeNameDialogFragment instance) {
      ChangeNameDialogFragment_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      ChangeNameDialogFragment_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
      ChangeNameDialogFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    public final LogInFragment injectLogInFragment2(LogInFragment instance) {
      LogInFragment_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      // errorHandler() is called without a component prefix, so it belongs to this fragment
      // component, not to a parent.
      LogInFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
      LogInFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      LogInFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      return instance;
    }

    public final LogInVerifyFragment injectLogInVerifyFragment2(LogInVerifyFragment instance) {
      LogInVerifyFragment_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      LogInVerifyFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
      LogInVerifyFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    public final PinCodeCreateCommonFragment injectPinCodeCreateCommonFragment2(
        PinCodeCreateCommonFragment instance) {
      PinCodeCreateCommonFragment_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      PinCodeCreateCommonFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
      return instance;
    }

    public final MainFlowFragment injectMainFlowFragment2(MainFlowFragment instance) {
      MainFlowFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      MainFlowFragment_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      MainFlowFragment_MembersInjector.injectSystemMessageNotifier(instance, singletonCImpl.systemMessageNotifierProvider.get());
      MainFlowFragment_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
      MainFlowFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      // chatFactory() is likewise resolved at fragment level, unlike the other members injected
      // here.
      MainFlowFragment_MembersInjector.injectChatFactory(instance, chatFactory());
      // Settings are supplied through the activity component, so MainFlowFragment depends on all
      // three parent scopes at once.
      MainFlowFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      MainFlowFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      MainFlowFragment_MembersInjector.injectPostAdLauncher(instance, singletonCImpl.postAdLauncherProvider.get());
      MainFlowFragment_MembersInjector.injectReviewSheetController(instance, singletonCImpl.reviewRequestSheetControllerProvider.get());
      MainFlowFragment_MembersInjector.injectAdvertDetailsLauncher(instance, singletonCImpl.advertDetailsLauncherProvider.get());
      MainFlowFragment_MembersInjector.injectFeatureToggleProvider(instance, singletonCImpl.featureToggleProviderImplProvider.get());
      return instance;
    }

    /**
     * MenuFragment receives the singleton resource manager through its injectResources member.
     */
    public final MenuFragment injectMenuFragment2(MenuFragment instance) {
      MenuFragment_MembersInjector.injectFactory(instance, factoryProvider49.get());
      MenuFragment_MembersInjector.injectResources(instance, singletonCImpl.resourceManager());
      return instance;
    }

    public final MyPackagesFragment injectMyPackagesFragment2(MyPackagesFragment instance) {
      MyPackagesFragment_MembersInjector.injectFactory(instance, factoryProvider50.get());
      return instance;
    }

    public final PaymentsFragment injectPaymentsFragment2(PaymentsFragment instance) {
      PaymentsFragment_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
      PaymentsFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    public final PaymentInstructionFragment injectPaymentInstructionFragment2(
        PaymentInstructionFragment instance) {
      PaymentInstructionFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    public final QPayPaymentInstructionFragment injectQPayPaymentInstructionFragment2(
        QPayPaymentInstructionFragment instance) {
      // The Provider itself is handed over, not an instance, so no presenter is built while
      // injecting. One is built only when the fragment calls get(). Whether repeated get() calls
      // return one presenter or several depends on how qPayPaymentInstructionPresenterProvider was
      // bound, not on this method.
      QPayPaymentInstructionFragment_MembersInjector.injectPresenterProvider(instance, qPayPaymentInstructionPresenterProvider);
      return instance;
    }

    public final BillingScreenFragment injectBillingScreenFragment2(BillingScreenFragment instance) {
      BillingScreenFragment_MembersInjector.injectFactory(instance, factoryProvider51.get());
      BillingScreenFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    public final PaymentsListFragment injectPaymentsListFragment2(PaymentsListFragment instance) {
      PaymentsListFragment_MembersInjector.injectFactory(instance, factoryProvider52.get());
      PaymentsListFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    public final ReplenishingWalletFragment injectReplenishingWalletFragment2(
        ReplenishingWalletFragment instance) {
      ReplenishingWalletFragment_MembersInjector.injectFactory(instance, factoryProvider53.get());
      return instance;
    }

    public final PaymentCodeFragment injectPaymentCodeFragment2(PaymentCodeFragment instance) {
      // Same as the QPay instruction screen: the fragment receives the Provider and decides when a
      // PaymentCodePresenter gets built. Turning this into paymentCodePresenterProvider.get()
      // would build the presenter during injection instead.
      PaymentCodeFragment_MembersInjector.injectPresenterProvider(instance, paymentCodePresenterProvider);
      return instance;
    }

    public final PaymentPhoneFragment injectPaymentPhoneFragment2(PaymentPhoneFragment instance) {
      // The PaymentPhoneFragment receives the Provider unresolved, so presenter construction waits
      // until the fragment asks for it.
      PaymentPhoneFragment_MembersInjector.injectPresenterProvider(instance, paymentPhonePresenterProvider);
      return instance;
    }

    public final PersonalCabinetFragment injectPersonalCabinetFragment2(PersonalCabinetFragment instance) {
      PersonalCabinetFragment_MembersInjector.injectPersonalRepository(instance, singletonCImpl.personalRepositoryImpl());
      PersonalCabinetFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    public final DeactivateAdvertSheetFragment injectDeactivateAdvertSheetFragment2(
        DeactivateAdvertSheetFragment instance) {
      DeactivateAdvertSheetFragment_MembersInjector.injectFactory(instance, factoryProvider54.get());
      return instance;
    }

    public final DeactivateStepSheetFragment injectDeactivateStepSheetFragment2(
        DeactivateStepSheetFragment instance) {
      DeactivateStepSheetFragment_MembersInjector.injectFactory(instance, factoryProvider55.get());
      return instance;
    }

    /**
     * Here the factory is injected after the launcher and feedback manager. Order among these
     * calls has no effect on the result, since each assigns a separate member.
     */
    public final PersonalAdCardFragment injectPersonalAdCardFragment2(PersonalAdCardFragment instance) {
      PersonalAdCardFragment_MembersInjector.injectFeedbackManager(instance, singletonCImpl.feedbackManagerImpl());
      PersonalAdCardFragment_MembersInjector.injectAdvertDetailsLauncher(instance, singletonCImpl.advertDetailsLauncherProvider.get());
      PersonalAdCardFragment_MembersInjector.injectFactory(instance, factoryProvider56.get());
      return instance;
    }

    public final PersonalAdListFragment injectPersonalAdListFragment2(PersonalAdListFragment instance) {
      PersonalAdListFragment_MembersInjector.injectFactory(instance, factoryProvider57.get());
      PersonalAdListFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      PersonalAdListFragment_MembersInjector.injectPostAdLauncher(instance, singletonCImpl.postAdLauncherProvider.get());
      return instance;
    }

    public final RecommendationDialogFragment injectRecommendationDialogFragment2(
        RecommendationDialogFragment instance) {
      // The app launcher and the author navigator both come from the activity component. The
      // advert details launcher comes from the singleton component.
      RecommendationDialogFragment_MembersInjector.injectAppLauncher(instance, activityCImpl.appLauncher());
      RecommendationDialogFragment_MembersInjector.injectAdvertDetailsLauncher(instance, singletonCImpl.advertDetailsLauncherProvider.get());
      RecommendationDialogFragment_MembersInjector.injectAuthorNavigator(instance, activityCImpl.bindAuthorNavigatorProvider.get());
      RecommendationDialogFragment_MembersInjector.injectFactory(instance, factoryProvider58.get());
      return instance;
    }

    /**
     * This repeats the ProfileFragment wiring and adds a settings repository. Keep the two methods
     * in step when a shared dependency changes.
     */
    public final ProfileEditFragment injectProfileEditFragment2(ProfileEditFragment instance) {
      ProfileEditFragment_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      // The scheduler comes from a singleton provider, so every fragment injected with it shares
      // the singleton scope's instance.
      ProfileEditFragment_MembersInjector.injectSchedulers(instance, singletonCImpl.provideSchedulerProvider.get());
      // City lookups come from the activity component, so the interactor is bound to the
      // fragment's host activity, not to the application.
      ProfileEditFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      ProfileEditFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      ProfileEditFragment_MembersInjector.injectSettingsRepository(instance, singletonCImpl.settingsRepositoryImpl());
      ProfileEditFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
      ProfileEditFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    /**
     * Same dependencies as ProfileEditFragment minus the settings repository.
     */
    public final ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      ProfileFragment_MembersInjector.injectSchedulers(instance, singletonCImpl.provideSchedulerProvider.get());
      ProfileFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      ProfileFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      ProfileFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
      ProfileFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    /**
     * Only the profile interactor and event tracker are supplied. Any other member of this
     * fragment is left as its own initializer set it.
     */
    public final RemoveAccountFragment injectRemoveAccountFragment2(RemoveAccountFragment instance) {
      RemoveAccountFragment_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      RemoveAccountFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    /**
     * These four fragments have no members to inject, so the call does nothing.
     */
    @Override
    public void injectNewCategoriesFlowFragment(NewCategoriesFlowFragment newCategoriesFlowFragment) {
    }

    @Override
    public void injectSourceChooserFragment(SourceChooserFragment sourceChooserFragment) {
    }

    @Override
    public void injectReviewFlowFragment(ReviewFlowFragment reviewFlowFragment) {
    }

    @Override
    public void injectHomeEvaluationFlowFragment(HomeEvaluationFlowFragment homeEvaluationFlowFragment) {
    }

    /**
     * Each inject*2 method sets the members on the given instance and returns that same instance
     * so callers can chain. A fresh factory is requested from the provider on every call.
     */
    public final AddNewPhoneFragment injectAddNewPhoneFragment2(AddNewPhoneFragment instance) {
      AddNewPhoneFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      AddNewPhoneFragment_MembersInjector.injectFactory(instance, factoryProvider59.get());
      return instance;
    }

    public final VerifyPhoneFragment injectVerifyPhoneFragment2(VerifyPhoneFragment instance) {
      VerifyPhoneFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      VerifyPhoneFragment_MembersInjector.injectFactory(instance, factoryProvider60.get());
      return instance;
    }

    public final VerifyDeleteCodeFragment injectVerifyDeleteCodeFragment2(VerifyDeleteCodeFragment instance) {
      VerifyDeleteCodeFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      VerifyDeleteCodeFragment_MembersInjector.injectFactory(instance, factoryProvider61.get());
      return instance;
    }

    public final NotificationsFragment injectNotificationsFragment2(NotificationsFragment instance) {
      NotificationsFragment_MembersInjector.injectFactory(instance, factoryProvider62.get());
      return instance;
    }

    public final TopicBottomSheetFragment injectTopicBottomSheetFragment2(
        TopicBottomSheetFragment instance) {
      TopicBottomSheetFragment_MembersInjector.injectFactory(instance, factoryProvider63.get());
      // The only fragment here that also receives the deeplink processor, taken from the
      // application component.
      TopicBottomSheetFragment_MembersInjector.injectInternalDeeplinkProcessor(instance, singletonCImpl.internalDeeplinkProcessorImpl());
      return instance;
    }

    public final SelectLanguageDialog injectSelectLanguageDialog2(SelectLanguageDialog instance) {
      // Both values come from application-wide providers, so this dialog shares them with every
      // other consumer of the singleton component.
      SelectLanguageDialog_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      SelectLanguageDialog_MembersInjector.injectServerTimeProvider(instance, singletonCImpl.serverTimeProvider.get());
      return instance;
    }

    public final SelectLanguageFragment injectSelectLanguageFragment2(SelectLanguageFragment instance) {
      SelectLanguageFragment_MembersInjector.injectFactory(instance, factoryProvider64.get());
      return instance;
    }

    public final SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      SettingsFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      SettingsFragment_MembersInjector.injectFactory(instance, factoryProvider65.get());
      // The notification provider comes from the activity-level component, not the application
      // one, so it belongs to the host activity.
      SettingsFragment_MembersInjector.injectNotificationProvider(instance, activityCImpl.notificationProvider());
      return instance;
    }


    public final EmongoliaInfoSheetFragment injectEmongoliaInfoSheetFragment2(EmongoliaInfoSheetFragment instance) {
      EmongoliaInfoSheetFragment_MembersInjector.injectFactory(instance, factoryProvider19.get());
      return instance;
    }

    public final LocationFilterFragment injectLocationFilterFragment2(LocationFilterFragment instance) {
      LocationFilterFragment_MembersInjector.injectFactory(instance, factoryProvider20.get());
      return instance;
    }

    public final NewBuildingListFragment injectNewBuildingListFragment2(NewBuildingListFragment instance) {
      NewBuildingListFragment_MembersInjector.injectFactory(instance, factoryProvider21.get());
      return instance;
    }

    public final BrochuresBottomSheetFragment injectBrochuresBottomSheetFragment2(BrochuresBottomSheetFragment instance) {
      BrochuresBottomSheetFragment_MembersInjector.injectSystemProvider(instance, singletonCImpl.systemProviderImpl());
      return instance;
    }

    public final NewBuildingCardFragment injectNewBuildingCardFragment2(NewBuildingCardFragment instance) {
      NewBuildingCardFragment_MembersInjector.injectFactory(instance, factoryProvider22.get());
      return instance;
    }

    public final EmailSendingFragment injectEmailSendingFragment2(EmailSendingFragment instance) {
      EmailSendingFragment_MembersInjector.injectFactory(instance, factoryProvider23.get());
      return instance;
    }

    public final NewBuildingFeaturesFragment injectNewBuildingFeaturesFragment2(NewBuildingFeaturesFragment instance) {
      NewBuildingFeaturesFragment_MembersInjector.injectFactory(instance, factoryProvider24.get());
      return instance;
    }

    public final NewBuildingsMapFragment injectNewBuildingsMapFragment2(NewBuildingsMapFragment instance) {
      NewBuildingsMapFragment_MembersInjector.injectFactory(instance, factoryProvider25.get());
      NewBuildingsMapFragment_MembersInjector.injectLanguageProvider(instance, singletonCImpl.languageProvider());
      return instance;
    }

    public final WriteUsFragment injectWriteUsFragment2(WriteUsFragment instance) {
      WriteUsFragment_MembersInjector.injectFactory(instance, factoryProvider27.get());
      return instance;
    }

    public final PaymentsContainerFragment injectPaymentsContainerFragment2(PaymentsContainerFragment instance) {
      PaymentsContainerFragment_MembersInjector.injectFactory(instance, factoryProvider28.get());
      return instance;
    }

    public final PersonalStatisticsFragment injectPersonalStatisticsFragment2(PersonalStatisticsFragment instance) {
      PersonalStatisticsFragment_MembersInjector.injectFactory(instance, factoryProvider29.get());
      return instance;
    }

    public final SearchFragment injectSearchFragment2(SearchFragment instance) {
      SearchFragment_MembersInjector.injectFactory(instance, factoryProvider30.get());
      return instance;
    }

    public final SimilarDealsFragment injectSimilarDealsFragment2(SimilarDealsFragment instance) {
      SimilarDealsFragment_MembersInjector.injectFactory(instance, factoryProvider31.get());
      return instance;
    }

    public final RealEstateStatisticFragment injectRealEstateStatisticFragment2(RealEstateStatisticFragment instance) {
      RealEstateStatisticFragment_MembersInjector.injectFactory(instance, factoryProvider32.get());
      return instance;
    }

    public final VinImagesFragment injectVinImagesFragment2(VinImagesFragment instance) {
      VinImagesFragment_MembersInjector.injectFactory(instance, factoryProvider33.get());
      return instance;
    }

    public final VinOnboardingFragment injectVinOnboardingFragment2(VinOnboardingFragment instance) {
      VinOnboardingFragment_MembersInjector.injectFactory(instance, factoryProvider34.get());
      return instance;
    }

    public final ProfileReviewsFragment injectProfileReviewsFragment2(ProfileReviewsFragment instance) {
      ProfileReviewsFragment_MembersInjector.injectRepository(instance, activityRetainedCImpl.provideRepositoryProvider.get());
      ProfileReviewsFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.profileReviewsAnalyticsImplProvider.get());
      ProfileReviewsFragment_MembersInjector.injectNavigator(instance, activityCImpl.profileReviewsNavigatorImplProvider.get());
      ProfileReviewsFragment_MembersInjector.injectLoadingErrorStrings(instance, activityRetainedCImpl.provideLoadingErrorStringsProvider.get());
      return instance;
    }

    public final PublishPromoFragment injectPublishPromoFragment2(PublishPromoFragment instance) {
      PublishPromoFragment_MembersInjector.injectUiComponent(instance, activityRetainedCImpl.providePublishPromoUiComponentProvider.get());
      PublishPromoFragment_MembersInjector.injectHost(instance, activityCImpl.publishPromoHostImplProvider.get());
      return instance;
    }

    public final SellerCardFragment injectSellerCardFragment2(SellerCardFragment instance) {
      SellerCardFragment_MembersInjector.injectSellerCardAnalytics(instance, singletonCImpl.sellerCardAnalyticsImplProvider.get());
      SellerCardFragment_MembersInjector.injectFeatureToggleProvider(instance, singletonCImpl.featureToggleProviderImplProvider.get());
      SellerCardFragment_MembersInjector.injectAnonymousFavoriteService(instance, singletonCImpl.bindAnonymousFavoriteServiceProvider.get());
      return instance;
    }

    public final SellerCabinetFragment injectSellerCabinetFragment2(SellerCabinetFragment instance) {
      SellerCabinetFragment_MembersInjector.injectUiComponent(instance, activityRetainedCImpl.provideSellerCabinetUiComponentProvider.get());
      SellerCabinetFragment_MembersInjector.injectNavigator(instance, activityCImpl.sellerCabinetNavigatorImplProvider.get());
      return instance;
    }

    public final AllCategoriesFragment injectAllCategoriesFragment2(AllCategoriesFragment instance) {
      AllCategoriesFragment_MembersInjector.injectFactory(instance, factoryProvider35.get());
      return instance;
    }

    public final MapPointFragment injectMapPointFragment2(MapPointFragment instance) {
      MapPointFragment_MembersInjector.injectFactory(instance, factoryProvider36.get());
      return instance;
    }

    public final AdCategoryFragment injectAdCategoryFragment2(AdCategoryFragment instance) {
      BaseCategoryFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      BaseCategoryFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      BaseCategoryFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      AdCategoryFragment_MembersInjector.injectIgnorePresenter(instance, adCategoryPresenter());
      return instance;
    }

    public final AdSubCategoryFragment injectAdSubCategoryFragment2(AdSubCategoryFragment instance) {
      BaseCategoryFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      BaseCategoryFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      BaseCategoryFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      AdSubCategoryFragment_MembersInjector.injectIgnorePresenter(instance, adSubCategoryPresenter());
      return instance;
    }

    public final AdDescriptionFragment injectAdDescriptionFragment2(AdDescriptionFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdDescriptionFragment_MembersInjector.injectIgnoredPresenter(instance, adDescriptionPresenter());
      AdDescriptionFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    public final AdFinalStepFragment injectAdFinalStepFragment2(AdFinalStepFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdFinalStepFragment_MembersInjector.injectIgnoredPresenter(instance, adFinalStepPresenter());
      AdFinalStepFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    public final AdFloorPlanFragment injectAdFloorPlanFragment2(AdFloorPlanFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdFloorPlanFragment_MembersInjector.injectIgnoredPresenter(instance, adFloorPlanPresenter());
      AdFloorPlanFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    public final AdImeiFragment injectAdImeiFragment2(AdImeiFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdImeiFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      AdImeiFragment_MembersInjector.injectIgnoredPresenter(instance, adImeiPresenter());
      return instance;
    }

    public final ScannerFragment injectScannerFragment2(ScannerFragment instance) {
      ScannerFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    public final AdPairStepFragment injectAdPairStepFragment2(AdPairStepFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdPairStepFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      AdPairStepFragment_MembersInjector.injectIgnoredPresenter(instance, adPairStepPresenter());
      return instance;
    }

    public final AdAddPhotoFragment injectAdAddPhotoFragment2(AdAddPhotoFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdAddPhotoFragment_MembersInjector.injectIgnoredPresenter(instance, adAddPhotoPresenter());
      AdAddPhotoFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }
  }

  /**
   * Collects the modules for the application-wide component. Only applicationContextModule must be
   * supplied; every other module falls back to a fresh default instance in build().
   */
  public static final class Builder {
    public ApiServiceModule apiServiceModule;

    public AppModule appModule;

    public ApplicationContextModule applicationContextModule;

    public CoreNetworkModule coreNetworkModule;

    public DatabaseModule databaseModule;

    public NavigationModule navigationModule;

    public NetworkModule networkModule;

    public ProvidersModule providersModule;

    /**
     * Private, so builders can only be created from inside this class.
     */
    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Fails fast with a NullPointerException here, instead of leaving the missing value to be
      // found later in build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * The public module fields may be set directly before this call; any left null are replaced
     * with a new no-argument instance. Calling build() twice on one builder reuses the same module
     * objects in two separate component instances.
     */
    public Application_HiltComponents.SingletonC build() {
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (providersModule == null) {
        this.providersModule = new ProvidersModule();
      }
      // Throws IllegalStateException when applicationContextModule() was never called. No default
      // is possible, because that module wraps the running Context.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (coreNetworkModule == null) {
        this.coreNetworkModule = new CoreNetworkModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // The argument order follows the SingletonCImpl constructor, not the field order above:
      // providersModule comes before applicationContextModule. Keep the two in step when adding a
      // module.
      return new SingletonCImpl(apiServiceModule, appModule, providersModule, applicationContextModule, coreNetworkModule, databaseModule, navigationModule, networkModule);
    }
  }

  /**
   * One builder per fragment injection. It carries the parent components through unchanged; only
   * the fragment is supplied per call.
   */
  public static final class FragmentCBuilder implements Application_HiltComponents.FragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityCImpl activityCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Fragment fragment;

    public FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejects null immediately with a NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public Application_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment() was not called before build().
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Holds bindings that live as long as the activity-retained scope, which survives configuration
   * changes of one activity.
   */
  public static final class ActivityRetainedCImpl extends Application_HiltComponents.ActivityRetainedC {
    public final SingletonCImpl singletonCImpl;

    /**
     * This self-reference is kept as a field so it can be handed to ActivityCBuilder as the parent
     * component.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    public Provider<PaymentInteractor> paymentInteractorProvider;

    /**
     * Four separate HttpClient providers are kept in this class. They share a type, so only the
     * field name tells them apart; do not swap one for another.
     */
    public Provider<HttpClient> provideHttpClientProvider;

    public Provider<RemotePaymentRepositoryImpl> remotePaymentRepositoryImplProvider;

    public Provider<SellerCabinetAppPreferences> sellerCabinetAppPreferencesProvider;

    public Provider<SellerCabinetRepository> provideSellerCabinetRepositoryProvider;

    public Provider<PublishPromoAnalyticsImpl> publishPromoAnalyticsImplProvider;

    public Provider<MultiselectSessionParams> provideSessionParamsProvider;

    public Provider<PromoPriceFormat> providePromoPriceFormatProvider;

    /**
     * Written fully qualified because the imported DataComponent already refers to the cars
     * multiselect one.
     */
    public Provider<com.syverix.advertdetails.data.di.DataComponent> provideDataComponentProvider;

    public Provider<PublishPromoRepository> providePublishPromoRepositoryProvider;

    public Provider<PublishPromoPaymentController> publishPromoPaymentControllerProvider;

    public Provider<LoadingErrorStrings> provideLoadingErrorStringsProvider;

    public Provider<AppPreferences> provideAppPreferencesProvider;

    public Provider<RecommendationRepository> provideRecommendationRepositoryProvider;

    public Provider<AdvertDetailRepository> provideAdvertDetailRepositoryProvider;

    public Provider<AdvertDetailsComponent> provideAdvertDetailsComponentProvider;

    public Provider<SellerConversationRepository> provideSellerConversationRepositoryProvider;

    public Provider<HttpClient> provideKtorHttpClientProvider;

    public Provider<CarsCatalogRepository> provideCarsCatalogRepositoryProvider;

    public Provider<DataComponent> provideCarsDataComponentProvider;

    public Provider<CarsMultiselectComponent> provideCarsMultiselectComponentProvider;

    public Provider<HttpClient> provideKtorHttpClientProvider2;

    public Provider<ProfileReviewsRepository> provideRepositoryProvider;

    public Provider<ProfileReviewsDataComponent> provideDataComponentProvider2;

    public Provider<SellerCardSheetTexts> provideSellerCardSheetTextsProvider;

    public Provider<HttpClient> providePublishPromoKtorHttpClientProvider;

    public Provider<HttpClient> provideSellerCabinetKtorHttpClientProvider;

    public Provider<FuelPricesDataComponent> provideFuelPricesDataComponentProvider;

    public Provider<FuelPricesUiComponent> provideFuelPricesUiComponentProvider;

    public Provider<StoriesCacheStorage> provideStoriesCacheStorageProvider;

    public Provider<StoriesViewedStorage> provideStoriesViewedStorageProvider;

    public Provider<StoriesAnalyticsTracker> provideStoriesAnalyticsTrackerProvider;

    public Provider<PromoStoriesRepository> providePromoStoriesRepositoryProvider;

    public Provider<StoriesRepository> provideStoriesRepositoryProvider;

    public Provider<StoriesDataComponent> provideStoriesDataComponentProvider;

    public Provider<StoriesFeatureFlagProvider> provideStoriesFeatureFlagProvider;

    public Provider<StoriesUiComponent> provideStoriesUiComponentProvider;

    public Provider<SellerCabinetStringProvider> provideSellerCabinetStringProvider;

    public Provider<SellerCabinetUiComponent> provideSellerCabinetUiComponentProvider;

    public Provider<PublishPromoUiComponent> providePublishPromoUiComponentProvider;

    /**
     * The constructor is private, so it is reached through ActivityRetainedCBuilder.build(), which
     * has already required a holder.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);
      // initialize2 has to run after initialize. It reads providePublishPromoRepositoryProvider,
      // provideLoadingErrorStringsProvider and provideActivityRetainedLifecycleProvider, and those
      // are only assigned in initialize. Swapping the two calls would pass null providers into
      // those factories.
      initialize2(savedStateHandleHolderParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck memoizes the result. The first get() builds the object and later calls return
      // that same instance, so every wrapped binding exists once per ActivityRetainedCImpl.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
      // The raw casts let a singleton provider typed to an implementation be passed where the
      // factory expects another Provider type. The class-level suppressions cover the resulting
      // unchecked and rawtypes warnings.
      this.provideSellerCardSheetTextsProvider = DoubleCheck.provider(KmpCommonModule_ProvideSellerCardSheetTextsFactory.create((Provider) singletonCImpl.resourceManagerProvider));
      // Each feature gets its own HttpClient provider, here and at 239, 244, 251 and 254, and each
      // is built from the singleton OkHttp client provider. These are separate cached clients, not
      // one shared instance, so a change to one feature's client does not reach the others.
      this.provideKtorHttpClientProvider = DoubleCheck.provider(KmpAdvertDetailsModule_ProvideKtorHttpClientFactory.create(singletonCImpl.okhttpClientProvider));
      this.provideDataComponentProvider = DoubleCheck.provider(KmpAdvertDetailsModule_ProvideDataComponentFactory.create(provideKtorHttpClientProvider, singletonCImpl.prefManagerProvider, singletonCImpl.serverAddressProvider));
      this.provideAdvertDetailRepositoryProvider = DoubleCheck.provider(KmpAdvertDetailsModule_ProvideAdvertDetailRepositoryFactory.create(provideDataComponentProvider));
      this.provideRecommendationRepositoryProvider = DoubleCheck.provider(KmpAdvertDetailsModule_ProvideRecommendationRepositoryFactory.create(provideDataComponentProvider));
      this.provideSellerConversationRepositoryProvider = DoubleCheck.provider(KmpAdvertDetailsModule_ProvideSellerConversationRepositoryFactory.create(singletonCImpl.commonRepositoryProvider));
      this.provideAdvertDetailsComponentProvider = DoubleCheck.provider(KmpAdvertDetailsModule_ProvideAdvertDetailsComponentFactory.create(provideAdvertDetailRepositoryProvider, provideRecommendationRepositoryProvider, provideSellerConversationRepositoryProvider));
      this.provideKtorHttpClientProvider2 = DoubleCheck.provider(KmpCarsMultiselectModule_ProvideKtorHttpClientFactory.create(singletonCImpl.okhttpClientProvider));
      this.provideSessionParamsProvider = DoubleCheck.provider(KmpCarsMultiselectModule_ProvideSessionParamsFactory.create());
      this.provideCarsDataComponentProvider = DoubleCheck.provider(KmpCarsMultiselectModule_ProvideCarsDataComponentFactory.create(provideKtorHttpClientProvider2, singletonCImpl.serverAddressProvider, provideSessionParamsProvider));
      this.provideCarsCatalogRepositoryProvider = DoubleCheck.provider(KmpCarsMultiselectModule_ProvideCarsCatalogRepositoryFactory.create(provideCarsDataComponentProvider, singletonCImpl.prefManagerProvider));
      this.provideCarsMultiselectComponentProvider = DoubleCheck.provider(KmpCarsMultiselectModule_ProvideCarsMultiselectComponentFactory.create(provideCarsCatalogRepositoryProvider));
      this.provideSellerCabinetKtorHttpClientProvider = DoubleCheck.provider(KmpSellerCabinetModule_ProvideSellerCabinetKtorHttpClientFactory.create(singletonCImpl.okhttpClientProvider));
      // This factory is not wrapped in DoubleCheck, so each get() makes a new
      // SellerCabinetAppPreferences. In this component it is read only by
      // provideAppPreferencesProvider, which is memoized, so at most one instance is made here.
      this.sellerCabinetAppPreferencesProvider = SellerCabinetAppPreferences_Factory.create(singletonCImpl.provideContextProvider);
      this.provideAppPreferencesProvider = DoubleCheck.provider(KmpSellerCabinetModule_ProvideAppPreferencesFactory.create(sellerCabinetAppPreferencesProvider));
      this.provideSellerCabinetRepositoryProvider = DoubleCheck.provider(KmpSellerCabinetModule_ProvideSellerCabinetRepositoryFactory.create(provideSellerCabinetKtorHttpClientProvider, singletonCImpl.serverAddressProvider, provideAppPreferencesProvider));
      this.provideSellerCabinetStringProvider = DoubleCheck.provider(KmpSellerCabinetModule_ProvideSellerCabinetStringProviderFactory.create((Provider) singletonCImpl.resourceManagerProvider));
      this.provideLoadingErrorStringsProvider = DoubleCheck.provider(KmpCommonModule_ProvideLoadingErrorStringsFactory.create((Provider) singletonCImpl.resourceManagerProvider));
      this.provideSellerCabinetUiComponentProvider = DoubleCheck.provider(KmpSellerCabinetModule_ProvideSellerCabinetUiComponentFactory.create(provideSellerCabinetRepositoryProvider, provideSellerCabinetStringProvider, (Provider) singletonCImpl.sellerCabinetAnalyticsImplProvider, (Provider) singletonCImpl.featureToggleProviderImplProvider, provideLoadingErrorStringsProvider, (Provider) singletonCImpl.promotionRecommendationAnalyticsImplProvider));
      this.provideHttpClientProvider = DoubleCheck.provider(KmpProfileReviewsModule_ProvideHttpClientFactory.create(singletonCImpl.okhttpClientProvider));
      this.provideDataComponentProvider2 = DoubleCheck.provider(KmpProfileReviewsModule_ProvideDataComponentFactory.create(provideHttpClientProvider, singletonCImpl.prefManagerProvider, singletonCImpl.serverAddressProvider));
      this.provideRepositoryProvider = DoubleCheck.provider(KmpProfileReviewsModule_ProvideRepositoryFactory.create(provideDataComponentProvider2));
      this.providePublishPromoKtorHttpClientProvider = DoubleCheck.provider(KmpPublishPromoModule_ProvidePublishPromoKtorHttpClientFactory.create(singletonCImpl.okhttpClientProvider));
      this.providePublishPromoRepositoryProvider = DoubleCheck.provider(KmpPublishPromoModule_ProvidePublishPromoRepositoryFactory.create(providePublishPromoKtorHttpClientProvider, singletonCImpl.serverAddressProvider));
    }

    @SuppressWarnings("unchecked")
    public final void initialize2(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // This is unwrapped, so each get() builds a new instance. Its only reader here is the
      // memoized providePublishPromoUiComponentProvider, so one instance is made per component.
      this.publishPromoAnalyticsImplProvider = PublishPromoAnalyticsImpl_Factory.create(singletonCImpl.sellerCabinetAnalyticsImplProvider, singletonCImpl.eventTrackerProvider);
      this.providePromoPriceFormatProvider = DoubleCheck.provider(KmpPublishPromoModule_ProvidePromoPriceFormatFactory.create(singletonCImpl.provideContextProvider));
      this.providePublishPromoUiComponentProvider = DoubleCheck.provider(KmpPublishPromoModule_ProvidePublishPromoUiComponentFactory.create(providePublishPromoRepositoryProvider, publishPromoAnalyticsImplProvider, provideLoadingErrorStringsProvider, providePromoPriceFormatProvider));
      // This chain is unwrapped: the repository is read only by paymentInteractorProvider, and
      // that provider is read only by publishPromoPaymentControllerProvider. The memoized
      // controller therefore causes one repository and one interactor per component.
      this.remotePaymentRepositoryImplProvider = RemotePaymentRepositoryImpl_Factory.create(singletonCImpl.providePaymentApiServiceProvider);
      this.paymentInteractorProvider = PaymentInteractor_Factory.create(remotePaymentRepositoryImplProvider, singletonCImpl.provideSchedulerProvider);
      // The controller receives the same memoized ActivityRetainedLifecycle that
      // getActivityRetainedLifecycle returns, so it observes this component's lifetime.
      this.publishPromoPaymentControllerProvider = DoubleCheck.provider(PublishPromoPaymentController_Factory.create((Provider) singletonCImpl.profileInteractorImplProvider, paymentInteractorProvider, singletonCImpl.eventTrackerProvider, singletonCImpl.provideDispatcherProvider, provideActivityRetainedLifecycleProvider));
      this.provideFuelPricesDataComponentProvider = DoubleCheck.provider(KmpFuelPricesModule_ProvideFuelPricesDataComponentFactory.create(singletonCImpl.okhttpClientProvider, singletonCImpl.prefManagerProvider));
      this.provideFuelPricesUiComponentProvider = DoubleCheck.provider(KmpFuelPricesModule_ProvideFuelPricesUiComponentFactory.create(provideFuelPricesDataComponentProvider));
      this.provideStoriesViewedStorageProvider = DoubleCheck.provider(KmpStoriesModule_ProvideStoriesViewedStorageFactory.create(singletonCImpl.provideContextProvider));
      this.provideStoriesCacheStorageProvider = DoubleCheck.provider(KmpStoriesModule_ProvideStoriesCacheStorageFactory.create(singletonCImpl.provideContextProvider));
      this.provideStoriesDataComponentProvider = DoubleCheck.provider(KmpStoriesModule_ProvideStoriesDataComponentFactory.create(singletonCImpl.okhttpClientProvider, provideStoriesViewedStorageProvider, provideStoriesCacheStorageProvider));
      this.provideStoriesRepositoryProvider = DoubleCheck.provider(KmpStoriesModule_ProvideStoriesRepositoryFactory.create(provideStoriesDataComponentProvider));
      this.providePromoStoriesRepositoryProvider = DoubleCheck.provider(KmpStoriesModule_ProvidePromoStoriesRepositoryFactory.create(provideStoriesDataComponentProvider));
      this.provideStoriesFeatureFlagProvider = DoubleCheck.provider(KmpStoriesModule_ProvideStoriesFeatureFlagProviderFactory.create((Provider) singletonCImpl.featureToggleProviderImplProvider));
      this.provideStoriesAnalyticsTrackerProvider = DoubleCheck.provider(KmpStoriesModule_ProvideStoriesAnalyticsTrackerFactory.create(singletonCImpl.eventTrackerProvider));
      // The deep link checker factory is passed unwrapped. It is resolved only when the stories UI
      // component is first built, and it has no separate cached instance here.
      this.provideStoriesUiComponentProvider = DoubleCheck.provider(KmpStoriesModule_ProvideStoriesUiComponentFactory.create(provideStoriesRepositoryProvider, providePromoStoriesRepositoryProvider, provideStoriesFeatureFlagProvider, provideStoriesAnalyticsTrackerProvider, KmpStoriesModule_ProvideStoryDeepLinkCheckerFactory.create()));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder. Every activity component built from it shares this
      // retained component and the singleton component as parents.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // This returns the same instance on every call because the provider is memoized. The first
      // call creates it.
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  // Builder for ActivityRetainedCImpl. savedStateHandleHolder must be set before build(). The
  // singleton component passed in becomes the parent of every component this builder makes.
  public static final class ActivityRetainedCBuilder implements Application_HiltComponents.ActivityRetainedC.Builder {
    public final SingletonCImpl singletonCImpl;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Null is rejected here with a NullPointerException, not deferred to build().
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public Application_HiltComponents.ActivityRetainedC build() {
      // This throws IllegalStateException if savedStateHandleHolder was never set, so a component
      // is never built without its holder.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  public static final class ActivityCImpl extends Application_HiltComponents.ActivityC {
    public Provider<Activity> activityProvider;

        /**
         * Provider fields stay null until the constructor's initialize calls assign them, so
         * nothing may read them before construction finishes.
         */
        public Provider<AdvertInteractor> advertInteractorProvider;

    public AppViewModel_Factory appViewModelProvider;

    public tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel_Factory authorViewModelProvider;

        public Provider<AuthorNavigator> bindAuthorNavigatorProvider;

        public Provider<SellerCardNavigator> bindSellerCardNavigatorProvider;

        public ChatViewModel_Factory chatViewModelProvider;

        public Provider<CityInteractor> cityInteractorProvider;

        public Provider<ClaimRepository> claimRepositoryProvider;

        public Provider<CurrencyRepository> currencyRepositoryProvider;

        public CvPresenter_Factory cvPresenterProvider;

        public EditVinViewModel_Factory editVinViewModelProvider;

        public Provider<MapBoxViewModel.Factory> factoryProvider;

        public Provider<AppViewModel.Factory> factoryProvider2;

        public Provider<EditVinViewModel.Factory> factoryProvider3;

        public Provider<ChatViewModel.Factory> factoryProvider4;

        public Provider<tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel.Factory> factoryProvider5;

        public Provider<CvPresenter.Factory> factoryProvider6;

        public Provider<FilterLocationViewModel.Factory> factoryProvider7;

        public Provider<FiltersViewModelV1.Factory> factoryProvider8;

        public Provider<GeoPointViewModel.Factory> factoryProvider9;

        public FilterLocationViewModel_Factory filterLocationViewModelProvider;

        public FiltersViewModelV1_Factory filtersViewModelV1Provider;

        public GeoPointViewModel_Factory geoPointViewModelProvider;

        public MapBoxViewModel_Factory mapBoxViewModelProvider;

        public Provider<NotificationProvider> notificationProvider;

        public Provider<PaymentInteractor> paymentInteractorProvider;

        public Provider<ProfileReviewsNavigatorImpl> profileReviewsNavigatorImplProvider;

        public Provider<FragmentActivity> provideFragmentActivityProvider;

        public Provider<PublishPromoHostImpl> publishPromoHostImplProvider;

        public Provider<RemoteCityRepository> remoteCityRepositoryProvider;

        public Provider<RemotePaymentRepositoryImpl> remotePaymentRepositoryImplProvider;

        public Provider<SellerCabinetNavigatorImpl> sellerCabinetNavigatorImplProvider;

        public Provider<SellerCardNavigatorImpl> sellerCardNavigatorImplProvider;

        public Provider<SettingsInteractor> settingsInteractorProvider;

        /**
         * Declared as a plain Provider, but it always holds the UIStateManager_Factory that
         * initialize casts back to its concrete type.
         */
        public Provider<com.syverix.core.UIStateManager<FilterLocationState>> uIStateManagerProvider;

        /**
         * Self-reference kept so nested bindings can reach this component through a final field.
         */
        public final ActivityCImpl activityCImpl = this;

        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                Activity activityParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            // The component references are assigned before initialize runs because initialize
            // reads providers from singletonCImpl at once; calling it earlier would dereference a
            // null field. initialize always runs before initialize2.
            initialize(activityParam);
            initialize2(activityParam);
        }

        /**
         * Maps each view model's lazy class-key name to the flag from its KeyModule.
         * ImmutableMap.Builder.build() throws IllegalArgumentException if two puts share a key, so
         * every key name must be distinct.
         */
        public ImmutableMap<String, Boolean> keySetMapOfClassOfObjectAndBooleanBuilder() {
            // The expected size of 15 matches the number of puts below. It only presizes the
            // builder, so adding an entry without raising it still works but may cost a resize.
            ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(15);
            builder.put(AdminChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(AdminChatViewModel_HiltModules.KeyModule.provide()));
            builder.put(AdsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(AdsViewModel_HiltModules.KeyModule.provide()));
            builder.put(AuthorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(AuthorViewModel_HiltModules.KeyModule.provide()));
            builder.put(ChatBannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(ChatBannerViewModel_HiltModules$KeyModule.provide()));
            builder.put(DealDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(DealDialogViewModel_HiltModules$KeyModule.provide()));
            builder.put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(HomeViewModel_HiltModules.KeyModule.provide()));
            builder.put(LaunchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(LaunchViewModel_HiltModules.KeyModule.provide()));
            builder.put(MainFlowViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(MainFlowViewModel_HiltModules.KeyModule.provide()));
            builder.put(NegativeReasonViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(NegativeReasonViewModel_HiltModules$KeyModule.provide()));
            builder.put(NotificationDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(NotificationDialogViewModel_HiltModules.KeyModule.provide()));
            builder.put(PersonalCabinetViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(PersonalCabinetViewModel_HiltModules.KeyModule.provide()));
            builder.put(RatingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(RatingViewModel_HiltModules$KeyModule.provide()));
            builder.put(ReviewRequestSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(ReviewRequestSheetViewModel_HiltModules$KeyModule.provide()));
            builder.put(SuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(SuccessViewModel_HiltModules$KeyModule.provide()));
            builder.put(SuperFiltersViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(SuperFiltersViewModel_HiltModules.KeyModule.provide()));
            return builder.build();
        }

        /**
         * Builds a new AppLauncher on every call; only its dependencies come from singleton-scoped
         * providers.
         */
        public AppLauncher appLauncher() {
            return new AppLauncher(singletonCImpl.provideRouterProvider.get(), singletonCImpl.systemMessageNotifierProvider.get(), singletonCImpl.resourceManager(), singletonCImpl.prefManagerProvider.get());
        }

        /**
         * Each call creates a new SettingsInteractor over a fresh settings repository obtained
         * from singletonCImpl.
         */
        public SettingsInteractor settingsInteractor() {
            return new SettingsInteractor(singletonCImpl.settingsRepositoryImpl(), singletonCImpl.provideSchedulerProvider.get());
        }

        /**
         * The application context is passed rather than the Activity.
         */
        public NotificationProvider notificationProvider() {
            return new NotificationProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
        }

        public GetDealDialogUseCase getDealDialogUseCase() {
            return new GetDealDialogUseCase(singletonCImpl.bindDealDialogRepositoryProvider.get());
        }

        public RemoteCityRepository remoteCityRepository() {
            return new RemoteCityRepository(singletonCImpl.provideApiServiceProvider.get());
        }

        public CityInteractor cityInteractor() {
            // Calls remoteCityRepository(), so every CityInteractor from this method owns a
            // separate repository instance.
            return new CityInteractor(singletonCImpl.localCityRepositoryImpl(), remoteCityRepository(), singletonCImpl.prefManagerProvider.get(), singletonCImpl.provideSchedulerProvider.get());
        }

        public AdvertInteractor advertInteractor() {
            // A new AdvertRepositoryImpl is created per call and never shared between interactors.
            return new AdvertInteractor(singletonCImpl.remoteAdvertRepositoryImpl(), new AdvertRepositoryImpl(), singletonCImpl.cloudinaryRepositoryImpl(), singletonCImpl.provideSchedulerProvider.get());
        }

        public RemotePaymentRepositoryImpl remotePaymentRepositoryImpl() {
            return new RemotePaymentRepositoryImpl(singletonCImpl.providePaymentApiServiceProvider.get());
        }

        public PaymentInteractor paymentInteractor() {
            // Each PaymentInteractor gets its own RemotePaymentRepositoryImpl through
            // remotePaymentRepositoryImpl().
            return new PaymentInteractor(remotePaymentRepositoryImpl(), singletonCImpl.provideSchedulerProvider.get());
        }

        public CurrencyRepository currencyRepository() {
            // A fresh CurrencyMapper is created for each repository.
            return new CurrencyRepository(singletonCImpl.provideApiCurrencyServiceProvider.get(), new CurrencyMapper());
        }

        public CurrencyInteractor currencyInteractor() {
            // Builds a new CurrencyRepository on every call via currencyRepository().
            return new CurrencyInteractor(singletonCImpl.provideSchedulerProvider.get(), currencyRepository(), singletonCImpl.prefManagerProvider.get());
        }

        public CategoryFlowLauncher categoryFlowLauncher() {
            return new CategoryFlowLauncher(singletonCImpl.provideRouterProvider.get());
        }

        public ClaimRepository claimRepository() {
            return new ClaimRepository(singletonCImpl.provideApiServiceProvider.get());
        }

        // First half of the activity-scoped provider wiring; initialize2 sets up the rest.
        @SuppressWarnings({"unchecked", "rawtypes"})
        public final void initialize(final Activity activityParam) {
            // The assignment inside the argument keeps the raw view-model factory in
            // mapBoxViewModelProvider while factoryProvider exposes it through the assisted
            // Factory interface. Later lines follow the same pattern.
            this.factoryProvider = MapBoxViewModel_Factory_Impl.createFactoryProvider(mapBoxViewModelProvider = MapBoxViewModel_Factory.create());
            // DoubleCheck makes the navigator a single lazily created instance for this activity
            // component. The inner sellerCardNavigatorImplProvider is stored unwrapped, so calling
            // get() on it directly builds a fresh navigator each time.
            this.bindSellerCardNavigatorProvider = DoubleCheck.provider((Provider) (sellerCardNavigatorImplProvider = SellerCardNavigatorImpl_Factory.create(singletonCImpl.prefManagerProvider, singletonCImpl.advertDetailsLauncherProvider)));
            this.bindAuthorNavigatorProvider = DoubleCheck.provider((Provider) AuthorNavigatorImpl_Factory.create());
            // The raw Provider casts bridge an implementation-typed provider to the interface type
            // the factory expects; the unchecked warnings they raise are suppressed on this
            // method.
            this.factoryProvider2 = AppViewModel_Factory_Impl.createFactoryProvider(appViewModelProvider = AppViewModel_Factory.create((Provider) singletonCImpl.settingsRepositoryImplProvider, singletonCImpl.prefManagerProvider, singletonCImpl.provideDispatcherProvider, ActionManager_Factory.create()));
            this.factoryProvider3 = EditVinViewModel_Factory_Impl.createFactoryProvider(editVinViewModelProvider = EditVinViewModel_Factory.create((Provider) singletonCImpl.vinRepositoryImplProvider, singletonCImpl.provideSchedulerProvider));
            this.factoryProvider4 = ChatViewModel_Factory_Impl.createFactoryProvider(chatViewModelProvider = ChatViewModel_Factory.create(singletonCImpl.prefManagerProvider, singletonCImpl.chatMessageFactoryProvider, (Provider) singletonCImpl.chatRepositoryImplProvider, singletonCImpl.categoryRepositoryProvider, (Provider) singletonCImpl.emongoliaRepositoryImplProvider, (Provider) singletonCImpl.settingsRepositoryImplProvider, singletonCImpl.eventTrackerProvider, singletonCImpl.provideSchedulerProvider, singletonCImpl.provideDispatcherProvider));
            this.factoryProvider5 = AuthorViewModel_Factory_Impl.createFactoryProvider(authorViewModelProvider = tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel_Factory.create(singletonCImpl.prefManagerProvider));
            this.factoryProvider6 = CvPresenter_Factory_Impl.createFactoryProvider(cvPresenterProvider = CvPresenter_Factory.create((Provider) singletonCImpl.profileInteractorImplProvider, singletonCImpl.eventTrackerProvider));
            // The cast relies on RemoteCityRepository_Factory.create returning that concrete type.
            // The same object is stored in the field and kept in the local, so
            // cityInteractorProvider and remoteCityRepositoryProvider share one factory.
            RemoteCityRepository_Factory remoteCityRepositoryFactory = (RemoteCityRepository_Factory) (remoteCityRepositoryProvider = RemoteCityRepository_Factory.create(singletonCImpl.provideApiServiceProvider));
            // Unscoped: each get() builds a new CityInteractor together with a new
            // RemoteCityRepository.
            this.cityInteractorProvider = CityInteractor_Factory.create((Provider) singletonCImpl.localCityRepositoryImplProvider, remoteCityRepositoryFactory, singletonCImpl.prefManagerProvider, singletonCImpl.provideSchedulerProvider);
            // Same pattern as the city repository: the field and the local hold one
            // UIStateManager_Factory. Because it is not wrapped in DoubleCheck, each view model
            // built through factoryProvider7 gets its own state manager rather than a shared one.
            UIStateManager_Factory uIStateManagerFactory = (UIStateManager_Factory) (uIStateManagerProvider = UIStateManager_Factory.create(FilterLocationState_Factory.create()));
            // cityInteractorProvider is passed by value here, so it must be assigned earlier in
            // this method; moving that assignment below this line would hand the factory a null
            // provider.
            this.factoryProvider7 = FilterLocationViewModel_Factory_Impl.createFactoryProvider(filterLocationViewModelProvider = FilterLocationViewModel_Factory.create(singletonCImpl.adsInteractorProvider, cityInteractorProvider, (Provider) singletonCImpl.settingsRepositoryImplProvider, (Provider) singletonCImpl.resourceManagerProvider, uIStateManagerFactory, singletonCImpl.prefManagerProvider, singletonCImpl.provideDispatcherProvider));
            this.factoryProvider8 = FiltersViewModelV1_Factory_Impl.createFactoryProvider(filtersViewModelV1Provider = FiltersViewModelV1_Factory.create(singletonCImpl.categoryRepositoryProvider, singletonCImpl.provideDispatcherProvider));
            this.factoryProvider9 = GeoPointViewModel_Factory_Impl.createFactoryProvider(geoPointViewModelProvider = GeoPointViewModel_Factory.create());
            AdvertRepositoryImpl_Factory advertRepositoryFactory = AdvertRepositoryImpl_Factory.create();
            // advertRepositoryFactory lives only in this method, and each AdvertInteractor built
            // here receives its own AdvertRepositoryImpl.
            this.advertInteractorProvider = AdvertInteractor_Factory.create((Provider) singletonCImpl.remoteAdvertRepositoryImplProvider, (Provider) advertRepositoryFactory, (Provider) singletonCImpl.cloudinaryRepositoryImplProvider, singletonCImpl.provideSchedulerProvider);
        }

        /**
         * Second half of the activity wiring: the activity instance itself and the bindings built
         * from it, then the repositories and interactors that screens of this activity share.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public final void initialize2(final Activity activityParam) {
            this.activityProvider = InstanceFactory.create(activityParam);
            this.provideFragmentActivityProvider = ActivityModule_ProvideFragmentActivityFactory.create(activityProvider);
            this.profileReviewsNavigatorImplProvider = ProfileReviewsNavigatorImpl_Factory.create(provideFragmentActivityProvider, singletonCImpl.advertDetailsLauncherProvider);
            this.sellerCabinetNavigatorImplProvider = SellerCabinetNavigatorImpl_Factory.create(activityProvider, singletonCImpl.eventTrackerProvider);
            this.publishPromoHostImplProvider = PublishPromoHostImpl_Factory.create(activityProvider, activityRetainedCImpl.publishPromoPaymentControllerProvider);
            this.claimRepositoryProvider = ClaimRepository_Factory.create(singletonCImpl.provideApiServiceProvider);
            this.currencyRepositoryProvider = CurrencyRepository_Factory.create(singletonCImpl.provideApiCurrencyServiceProvider, CurrencyMapper_Factory.create());
            this.notificationProvider = NotificationProvider_Factory.create(singletonCImpl.provideContextProvider);
            this.remotePaymentRepositoryImplProvider = RemotePaymentRepositoryImpl_Factory.create(singletonCImpl.providePaymentApiServiceProvider);
            this.paymentInteractorProvider = PaymentInteractor_Factory.create(remotePaymentRepositoryImplProvider, singletonCImpl.provideSchedulerProvider);
            this.settingsInteractorProvider = SettingsInteractor_Factory.create((Provider) singletonCImpl.settingsRepositoryImplProvider, singletonCImpl.provideSchedulerProvider);
        }

        /**
         * The view model keys are the lazy class-key names from keySetMapOfClassOfObjectAndBooleanBuilder.
         */
        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            return LazyClassKeyMap.<Boolean>of(keySetMapOfClassOfObjectAndBooleanBuilder());
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        /**
         * Fragments of this activity resolve their Hilt view models through the same factory.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public void injectImagesPreviewActivity(ImagesPreviewActivity imagesPreviewActivity) {
          injectImagesPreviewActivity2(imagesPreviewActivity);
        }

        @Override
        public void injectPostAdActivity(PostAdActivity postAdActivity) {
          injectPostAdActivity2(postAdActivity);
        }

        @Override
        public void injectMapboxActivity(MapboxActivity mapboxActivity) {
          injectMapboxActivity2(mapboxActivity);
        }

        @Override
        public void injectVinScannerActivity(VinScannerActivity vinScannerActivity) {
        }

        @Override
        public void injectSellerCardActivity(SellerCardActivity sellerCardActivity) {
          injectSellerCardActivity2(sellerCardActivity);
        }

        @Override
        public void injectAppActivity(AppActivity appActivity) {
          injectAppActivity2(appActivity);
        }

        @Override
        public void injectCreateNewAdActivity(CreateNewAdActivity createNewAdActivity) {
          injectCreateNewAdActivity2(createNewAdActivity);
        }

        @Override
        public void injectEditAdActivity(EditAdActivity editAdActivity) {
          injectEditAdActivity2(editAdActivity);
        }

        @Override
        public void injectFreeRiseAdActivity(FreeRiseAdActivity freeRiseAdActivity) {
          injectFreeRiseAdActivity2(freeRiseAdActivity);
        }

        @Override
        public void injectPaidRiseAdvertActivity(PaidRiseAdvertActivity paidRiseAdvertActivity) {
          injectPaidRiseAdvertActivity2(paidRiseAdvertActivity);
        }

        @Override
        public void injectPublishAdvertActivity(PublishAdvertActivity publishAdvertActivity) {
          injectPublishAdvertActivity2(publishAdvertActivity);
        }

        @Override
        public void injectEditAdVinActivity(EditAdVinActivity editAdVinActivity) {
          injectEditAdVinActivity2(editAdVinActivity);
        }

        @Override
        public void injectAdvertBaseActivity(AdvertBaseActivity advertBaseActivity) {
          injectAdvertBaseActivity2(advertBaseActivity);
        }

        @Override
        public void injectBaseActivity(BaseActivity baseActivity) {
          injectBaseActivity2(baseActivity);
        }

        @Override
        public void injectEditAdImagesActivity(EditAdImagesActivity editAdImagesActivity) {
          injectEditAdImagesActivity2(editAdImagesActivity);
        }

        @Override
        public void injectAdvertDetailKmpActivity(AdvertDetailKmpActivity advertDetailKmpActivity) {
          injectAdvertDetailKmpActivity2(advertDetailKmpActivity);
        }

        @Override
        public void injectAdvertDetailRedesignActivity(AdvertDetailRedesignActivity advertDetailRedesignActivity) {
          injectAdvertDetailRedesignActivity2(advertDetailRedesignActivity);
        }

        @Override
        public void injectCarsMultiselectActivity(CarsMultiselectActivity carsMultiselectActivity) {
          injectCarsMultiselectActivity2(carsMultiselectActivity);
        }

        @Override
        public void injectSelectCategoryActivity(SelectCategoryActivity selectCategoryActivity) {
          injectSelectCategoryActivity2(selectCategoryActivity);
        }

        @Override
        public void injectAdminMessagesActivity(AdminMessagesActivity adminMessagesActivity) {
          injectAdminMessagesActivity2(adminMessagesActivity);
        }

        @Override
        public void injectBannedChatUsersActivity(BannedChatUsersActivity bannedChatUsersActivity) {
          injectBannedChatUsersActivity2(bannedChatUsersActivity);
        }

        @Override
        public void injectChatMessagesActivity(ChatMessagesActivity chatMessagesActivity) {
          injectChatMessagesActivity2(chatMessagesActivity);
        }

        @Override
        public void injectAdActivity(AdActivity adActivity) {
          injectAdActivity2(adActivity);
        }

        @Override
        public void injectVideoViewActivity(VideoViewActivity videoViewActivity) {
          injectVideoViewActivity2(videoViewActivity);
        }

        @Override
        public void injectSendCVActivity(SendCVActivity sendCVActivity) {
          injectSendCVActivity2(sendCVActivity);
        }

        @Override
        public void injectFilterLocationActivity(FilterLocationActivity filterLocationActivity) {
          injectFilterLocationActivity2(filterLocationActivity);
        }

        @Override
        public void injectFiltersActivityV1(FiltersActivityV1 filtersActivityV1) {
          injectFiltersActivityV12(filtersActivityV1);
        }

        @Override
        public void injectFiltersActivity(FiltersActivity filtersActivity) {
        }

        @Override
        public void injectGeoPointMapActivity(GeoPointMapActivity geoPointMapActivity) {
          injectGeoPointMapActivity2(geoPointMapActivity);
        }

        @Override
        public void injectAuthorActivity(AuthorActivity authorActivity) {
          injectAuthorActivity2(authorActivity);
        }

        @Override
        public void injectLogInActivity(LogInActivity logInActivity) {
          injectLogInActivity2(logInActivity);
        }

        @Override
        public void injectNewPaymentActivity(NewPaymentActivity newPaymentActivity) {
          injectNewPaymentActivity2(newPaymentActivity);
        }

        @Override
        public void injectScoreFixHostActivity(ScoreFixHostActivity scoreFixHostActivity) {
          injectScoreFixHostActivity2(scoreFixHostActivity);
        }

        @Override
        public void injectRemoveAccountActivity(RemoveAccountActivity removeAccountActivity) {
          injectRemoveAccountActivity2(removeAccountActivity);
        }

        public final ImagesPreviewActivity injectImagesPreviewActivity2(ImagesPreviewActivity instance) {
          ImagesPreviewActivity_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
          return instance;
        }

        public final PostAdActivity injectPostAdActivity2(PostAdActivity instance) {
          PostAdActivity_MembersInjector.injectAnalytics(instance, singletonCImpl.postAdAnalyticsImplProvider.get());
          return instance;
        }

        public final MapboxActivity injectMapboxActivity2(MapboxActivity instance) {
          MapboxActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
          MapboxActivity_MembersInjector.injectLanguageProvider(instance, singletonCImpl.languageProvider());
          return instance;
        }

        public final SellerCardActivity injectSellerCardActivity2(SellerCardActivity instance) {
          SellerCardActivity_MembersInjector.injectNavigator(instance, bindSellerCardNavigatorProvider.get());
          SellerCardActivity_MembersInjector.injectSheetTexts(instance, activityRetainedCImpl.provideSellerCardSheetTextsProvider.get());
          return instance;
        }

        public final AppActivity injectAppActivity2(AppActivity instance) {
          AppActivity_MembersInjector.injectNavigationHolder(instance, singletonCImpl.provideNavigatorHolderProvider.get());
          AppActivity_MembersInjector.injectAppLauncher(instance, appLauncher());
          AppActivity_MembersInjector.injectSystemMessageNotifier(instance, singletonCImpl.systemMessageNotifierProvider.get());
          AppActivity_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
          AppActivity_MembersInjector.injectPushProcessor(instance, singletonCImpl.pushProcessorImplProvider.get());
          AppActivity_MembersInjector.injectDeepLinkProcessor(instance, singletonCImpl.deepLinkProcessorImplProvider.get());
          AppActivity_MembersInjector.injectSystemProvider(instance, singletonCImpl.systemProviderImpl());
          AppActivity_MembersInjector.injectAuthorNavigator(instance, bindAuthorNavigatorProvider.get());
          AppActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
          AppActivity_MembersInjector.injectSchedulers(instance, singletonCImpl.provideSchedulerProvider.get());
          AppActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          AppActivity_MembersInjector.injectNotificationProvider(instance, notificationProvider());
          AppActivity_MembersInjector.injectSettingsRepository(instance, singletonCImpl.remoteSettingsRepositoryImplProvider.get());
          AppActivity_MembersInjector.injectDealDialogUseCase(instance, getDealDialogUseCase());
          AppActivity_MembersInjector.injectAdvertDetailsLauncher(instance, singletonCImpl.advertDetailsLauncherProvider.get());
          AppActivity_MembersInjector.injectFactory(instance, factoryProvider2.get());
          return instance;
        }

        public final CreateNewAdActivity injectCreateNewAdActivity2(CreateNewAdActivity instance) {
          BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
          CreateNewAdActivity_MembersInjector.injectNavigatorHolder(instance, singletonCImpl.provideNavigatorHolderProvider.get());
          CreateNewAdActivity_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
          CreateNewAdActivity_MembersInjector.injectCityInteractor(instance, cityInteractor());
          CreateNewAdActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          return instance;
        }

        public final EditAdActivity injectEditAdActivity2(EditAdActivity instance) {
          BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
          EditAdActivity_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
          EditAdActivity_MembersInjector.injectMCategoryInteractor(instance, singletonCImpl.categoryInteractorImplProvider.get());
          EditAdActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
          EditAdActivity_MembersInjector.injectAdvertInteractor(instance, advertInteractorProvider.get());
          EditAdActivity_MembersInjector.injectCityInteractor(instance, cityInteractor());
          EditAdActivity_MembersInjector.injectSchedulers(instance, singletonCImpl.provideSchedulerProvider.get());
          EditAdActivity_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
          EditAdActivity_MembersInjector.injectPersonalRepository(instance, singletonCImpl.personalRepositoryImpl());
          EditAdActivity_MembersInjector.injectLocationFilterRepository(instance, singletonCImpl.locationFilterRepositoryImplProvider.get());
          EditAdActivity_MembersInjector.injectVinRepository(instance, singletonCImpl.vinRepositoryImplProvider.get());
          EditAdActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          EditAdActivity_MembersInjector.injectFeatureToggleProvider(instance, singletonCImpl.featureToggleProviderImplProvider.get());
          EditAdActivity_MembersInjector.injectAdvertDetailsLauncher(instance, singletonCImpl.advertDetailsLauncherProvider.get());
          return instance;
        }

        public final FreeRiseAdActivity injectFreeRiseAdActivity2(FreeRiseAdActivity instance) {
          BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
          FreeRiseAdActivity_MembersInjector.injectAdvertInteractor(instance, advertInteractorProvider.get());
          FreeRiseAdActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          FreeRiseAdActivity_MembersInjector.injectSchedulers(instance, singletonCImpl.provideSchedulerProvider.get());
          FreeRiseAdActivity_MembersInjector.injectServerTimeProvider(instance, singletonCImpl.serverTimeProvider.get());
          FreeRiseAdActivity_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
          FreeRiseAdActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
          return instance;
        }

        public final PaidRiseAdvertActivity injectPaidRiseAdvertActivity2(PaidRiseAdvertActivity instance) {
          BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
          PaidRiseAdvertActivity_MembersInjector.injectMProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
          PaidRiseAdvertActivity_MembersInjector.injectPaymentInteractor(instance, paymentInteractorProvider.get());
          PaidRiseAdvertActivity_MembersInjector.injectMCategoryInteractor(instance, singletonCImpl.categoryInteractorImplProvider.get());
          PaidRiseAdvertActivity_MembersInjector.injectMCurrencyInteractor(instance, currencyInteractor());
          PaidRiseAdvertActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
          PaidRiseAdvertActivity_MembersInjector.injectSchedulers(instance, singletonCImpl.provideSchedulerProvider.get());
          PaidRiseAdvertActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          return instance;
        }

        public final PublishAdvertActivity injectPublishAdvertActivity2(PublishAdvertActivity instance) {
          PublishAdvertActivity_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
          PublishAdvertActivity_MembersInjector.injectNavigationHolder(instance, singletonCImpl.provideNavigatorHolderProvider.get());
          PublishAdvertActivity_MembersInjector.injectFeatureToggleProvider(instance, singletonCImpl.featureToggleProviderImplProvider.get());
          return instance;
        }

        public final EditAdVinActivity injectEditAdVinActivity2(EditAdVinActivity instance) {
          EditAdVinActivity_MembersInjector.injectFactory(instance, factoryProvider3.get());
          return instance;
        }

        public final AdvertBaseActivity injectAdvertBaseActivity2(AdvertBaseActivity instance) {
          BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
          AdvertBaseActivity_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
          return instance;
        }

        public final BaseActivity injectBaseActivity2(BaseActivity instance) {
          BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
          return instance;
        }

        public final EditAdImagesActivity injectEditAdImagesActivity2(EditAdImagesActivity instance) {
          BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
          EditAdImagesActivity_MembersInjector.injectAdvertInteractor(instance, advertInteractorProvider.get());
          EditAdImagesActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
          EditAdImagesActivity_MembersInjector.injectSchedulers(instance, singletonCImpl.provideSchedulerProvider.get());
          return instance;
        }

        public final AdvertDetailKmpActivity injectAdvertDetailKmpActivity2(AdvertDetailKmpActivity instance) {
          AdvertDetailKmpActivity_MembersInjector.injectAdvertDetailsComponent(instance, activityRetainedCImpl.provideAdvertDetailsComponentProvider.get());
          AdvertDetailKmpActivity_MembersInjector.injectAuthorNavigator(instance, bindAuthorNavigatorProvider.get());
          AdvertDetailKmpActivity_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
          AdvertDetailKmpActivity_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
          return instance;
        }

        public final AdvertDetailRedesignActivity injectAdvertDetailRedesignActivity2(AdvertDetailRedesignActivity instance) {
          BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
          return instance;
        }

        public final CarsMultiselectActivity injectCarsMultiselectActivity2(CarsMultiselectActivity instance) {
          CarsMultiselectActivity_MembersInjector.injectComponent(instance, activityRetainedCImpl.provideCarsMultiselectComponentProvider.get());
          CarsMultiselectActivity_MembersInjector.injectSessionParams(instance, activityRetainedCImpl.provideSessionParamsProvider.get());
          return instance;
        }

        public final SelectCategoryActivity injectSelectCategoryActivity2(SelectCategoryActivity instance) {
          BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
          SelectCategoryActivity_MembersInjector.injectNavigationHolder(instance, singletonCImpl.provideNavigatorHolderProvider.get());
          SelectCategoryActivity_MembersInjector.injectCategoryFlowLauncher(instance, categoryFlowLauncher());
          SelectCategoryActivity_MembersInjector.injectSystemMessageNotifier(instance, singletonCImpl.systemMessageNotifierProvider.get());
          return instance;
        }

        public final AdminMessagesActivity injectAdminMessagesActivity2(AdminMessagesActivity instance) {
          BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
          AdminMessagesActivity_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
          AdminMessagesActivity_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
          AdminMessagesActivity_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
          AdminMessagesActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          return instance;
        }

        public final BannedChatUsersActivity injectBannedChatUsersActivity2(BannedChatUsersActivity instance) {
          BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
          BannedChatUsersActivity_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
          return instance;
        }

        public final ChatMessagesActivity injectChatMessagesActivity2(ChatMessagesActivity instance) {
          BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
          ChatMessagesActivity_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
          ChatMessagesActivity_MembersInjector.injectAdvertDetailsLauncher(instance, singletonCImpl.advertDetailsLauncherProvider.get());
          ChatMessagesActivity_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
          ChatMessagesActivity_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
          ChatMessagesActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          ChatMessagesActivity_MembersInjector.injectChatActionFactory(instance, new ChatActionFactory());
          ChatMessagesActivity_MembersInjector.injectFactory(instance, factoryProvider4.get());
          ChatMessagesActivity_MembersInjector.injectServerTimeProvider(instance, singletonCImpl.serverTimeProvider.get());
          ChatMessagesActivity_MembersInjector.injectAuthorNavigator(instance, bindAuthorNavigatorProvider.get());
          return instance;
        }

        public final AdActivity injectAdActivity2(AdActivity instance) {
          BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
          AdActivity_MembersInjector.injectFactory(instance, DoubleCheck.lazy((Provider) singletonCImpl.viewModelFactoryProvider));
          AdActivity_MembersInjector.injectMAdvertInteractor(instance, advertInteractorProvider.get());
          AdActivity_MembersInjector.injectCategoryRepository(instance, singletonCImpl.categoryRepositoryProvider.get());
          AdActivity_MembersInjector.injectAuthorNavigator(instance, bindAuthorNavigatorProvider.get());
          AdActivity_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
          AdActivity_MembersInjector.injectCategoryInteractor(instance, singletonCImpl.categoryInteractorImplProvider.get());
          AdActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
          AdActivity_MembersInjector.injectCityInteractor(instance, cityInteractor());
          AdActivity_MembersInjector.injectLiteAdInteractor(instance, singletonCImpl.liteAdInteractorProvider.get());
          AdActivity_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
          AdActivity_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
          AdActivity_MembersInjector.injectSchedulers(instance, singletonCImpl.provideSchedulerProvider.get());
          AdActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          AdActivity_MembersInjector.injectClaimRepository(instance, claimRepositoryProvider.get());
          AdActivity_MembersInjector.injectYandexAdQueue(instance, singletonCImpl.provideYandexAdQueueProvider.get());
          AdActivity_MembersInjector.injectSystemProvider(instance, singletonCImpl.systemProviderImpl());
          AdActivity_MembersInjector.injectLanguageProvider(instance, singletonCImpl.languageProvider());
          AdActivity_MembersInjector.injectServerTimeProvider(instance, singletonCImpl.serverTimeProvider.get());
          AdActivity_MembersInjector.injectAdvertDetailsLauncher(instance, singletonCImpl.advertDetailsLauncherProvider.get());
          AdActivity_MembersInjector.injectFeatureToggleProvider(instance, singletonCImpl.featureToggleProviderImplProvider.get());
          AdActivity_MembersInjector.injectAuthorFactory(instance, factoryProvider5.get());
          return instance;
        }

        public final VideoViewActivity injectVideoViewActivity2(VideoViewActivity instance) {
          VideoViewActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          return instance;
        }

        public final SendCVActivity injectSendCVActivity2(SendCVActivity instance) {
          BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
          SendCVActivity_MembersInjector.injectPresenterFactory(instance, factoryProvider6.get());
          SendCVActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          SendCVActivity_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
          return instance;
        }

        public final FilterLocationActivity injectFilterLocationActivity2(FilterLocationActivity instance) {
          BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
          FilterLocationActivity_MembersInjector.injectFactory(instance, factoryProvider7.get());
          FilterLocationActivity_MembersInjector.injectLanguageProvider(instance, singletonCImpl.languageProvider());
          FilterLocationActivity_MembersInjector.injectLocationFilterRepository(instance, singletonCImpl.locationFilterRepositoryImplProvider.get());
          return instance;
        }

        public final FiltersActivityV1 injectFiltersActivityV12(FiltersActivityV1 instance) {
          BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
          FiltersActivityV1_MembersInjector.injectFactory(instance, factoryProvider8.get());
          FiltersActivityV1_MembersInjector.injectCategoryInteractor(instance, singletonCImpl.categoryInteractorImplProvider.get());
          FiltersActivityV1_MembersInjector.injectCityInteractor(instance, cityInteractor());
          FiltersActivityV1_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
          FiltersActivityV1_MembersInjector.injectAdsInteractor(instance, singletonCImpl.adsInteractorProvider.get());
          FiltersActivityV1_MembersInjector.injectSchedulers(instance, singletonCImpl.provideSchedulerProvider.get());
          FiltersActivityV1_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          FiltersActivityV1_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
          return instance;
        }

        public final GeoPointMapActivity injectGeoPointMapActivity2(GeoPointMapActivity instance) {
          BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
          GeoPointMapActivity_MembersInjector.injectMapLanguageProvider(instance, singletonCImpl.languageProvider());
          GeoPointMapActivity_MembersInjector.injectFactory(instance, factoryProvider9.get());
          return instance;
        }

        public final AuthorActivity injectAuthorActivity2(AuthorActivity instance) {
          BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
          AuthorActivity_MembersInjector.injectSystemMessageNotifier(instance, singletonCImpl.systemMessageNotifierProvider.get());
          return instance;
        }

        public final LogInActivity injectLogInActivity2(LogInActivity instance) {
          BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
          LogInActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
          return instance;
        }

        public final NewPaymentActivity injectNewPaymentActivity2(NewPaymentActivity instance) {
          NewPaymentActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          return instance;
        }

        public final ScoreFixHostActivity injectScoreFixHostActivity2(ScoreFixHostActivity instance) {
          ScoreFixHostActivity_MembersInjector.injectUiComponent(instance, activityRetainedCImpl.provideSellerCabinetUiComponentProvider.get());
          ScoreFixHostActivity_MembersInjector.injectAnalytics(instance, singletonCImpl.sellerCabinetAnalyticsImplProvider.get());
          return instance;
        }

        public final RemoveAccountActivity injectRemoveAccountActivity2(RemoveAccountActivity instance) {
          BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
          RemoveAccountActivity_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
          RemoveAccountActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
          return instance;
        }
  }

  /**
   * One builder per activity. The activity must be given before build().
   */
  public static final class ActivityCBuilder implements Application_HiltComponents.ActivityC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Application_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * One builder per service. The service must be given before build().
   */
  public static final class ServiceCBuilder implements Application_HiltComponents.ServiceC.Builder {
    public final SingletonCImpl singletonCImpl;

    public Service service;

    public ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public Application_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * The graph of one service; it only injects, everything it hands out is singleton-level.
   */
  public static final class ServiceCImpl extends Application_HiltComponents.ServiceC {
    public final SingletonCImpl singletonCImpl;

    public final ServiceCImpl serviceCImpl = this;

    public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectPushListenerService(PushListenerService pushListenerService) {
      injectPushListenerService2(pushListenerService);
    }

    public final PushListenerService injectPushListenerService2(PushListenerService instance) {
      PushListenerService_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      PushListenerService_MembersInjector.injectRemoteSearchRepository(instance, singletonCImpl.remoteSearchRepository());
      PushListenerService_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      PushListenerService_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      return instance;
    }
  }

}
