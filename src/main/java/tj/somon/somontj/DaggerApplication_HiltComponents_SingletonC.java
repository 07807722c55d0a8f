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
import tj.somon.somontj.statistic.BrimeLioAnalytics;
import tj.somon.somontj.statistic.profilereviews.ProfileReviewsAnalyticsImpl;
import tj.somon.somontj.ui.categories.viewmodel.MainSearchViewModel;
import tj.somon.somontj.ui.chat.common.ChatMessageFactory;
import tj.somon.somontj.ui.home.PromoStoriesSessionGate;
import tj.somon.somontj.workers.CategoriesWorker_AssistedFactory;
import tj.somon.somontj.workers.CategoriesWorker_Factory;
import tj.somon.somontj.workers.DeviceInfoUploadWorker_AssistedFactory;
import tj.somon.somontj.workers.DeviceInfoUploadWorker_Factory;

/**
 * Component tree for the application, holding the singleton graph and the per-ViewModel graph
 * built from it.
 */
public final class DaggerApplication_HiltComponents_SingletonC {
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
    public Provider<AdsInteractor> adsInteractorProvider;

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
     * The worker factory is kept alongside its assisted factory provider, which WorkManager-style
     * creation asks for by worker class.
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

    public Provider<BrimeLioAnalytics> brimeLioAnalyticsProvider;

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
  }
}
