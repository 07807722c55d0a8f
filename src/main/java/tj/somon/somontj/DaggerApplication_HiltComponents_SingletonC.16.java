package tj.somon.somontj;

import android.app.Activity;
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
import com.syverix.presentation.AppViewModel_Factory;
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
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;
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
import tj.somon.somontj.di.module.PublishPromoAnalyticsImpl;
import tj.somon.somontj.di.module.PublishPromoAnalyticsImpl_Factory;
import tj.somon.somontj.di.module.PublishPromoPaymentController;
import tj.somon.somontj.di.module.PublishPromoPaymentController_Factory;
import tj.somon.somontj.di.module.SellerCabinetAppPreferences;
import tj.somon.somontj.di.module.SellerCabinetAppPreferences_Factory;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor_Factory;
import tj.somon.somontj.domain.payments.repository.RemotePaymentRepositoryImpl;
import tj.somon.somontj.domain.payments.repository.RemotePaymentRepositoryImpl_Factory;

/**
 * Holds the component implementations and their builders. The suppressions cover the raw Provider
 * casts used when singleton providers are passed to feature factories.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class DaggerApplication_HiltComponents_SingletonC {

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

    public Provider<AdvertInteractor> advertInteractorProvider;

    public AppViewModel_Factory appViewModelProvider;

    public tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel_Factory authorViewModelProvider;
  }

  public static final class ActivityRetainedCImpl extends Application_HiltComponents.ActivityRetainedC {
    public final SingletonCImpl singletonCImpl;

    /**
     * This self-reference is kept as a field so it can be handed to ActivityCBuilder as the parent
     * component.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    public Provider<SellerCardSheetTexts> provideSellerCardSheetTextsProvider;

    public Provider<HttpClient> provideKtorHttpClientProvider;

    public Provider<com.syverix.advertdetails.data.di.DataComponent> provideDataComponentProvider;

    public Provider<AdvertDetailRepository> provideAdvertDetailRepositoryProvider;

    public Provider<RecommendationRepository> provideRecommendationRepositoryProvider;

    public Provider<SellerConversationRepository> provideSellerConversationRepositoryProvider;

    public Provider<AdvertDetailsComponent> provideAdvertDetailsComponentProvider;

    public Provider<HttpClient> provideKtorHttpClientProvider2;

    public Provider<MultiselectSessionParams> provideSessionParamsProvider;

    public Provider<DataComponent> provideCarsDataComponentProvider;

    public Provider<CarsCatalogRepository> provideCarsCatalogRepositoryProvider;

    public Provider<CarsMultiselectComponent> provideCarsMultiselectComponentProvider;

    public Provider<HttpClient> provideSellerCabinetKtorHttpClientProvider;

    public Provider<SellerCabinetAppPreferences> sellerCabinetAppPreferencesProvider;

    public Provider<AppPreferences> provideAppPreferencesProvider;

    public Provider<SellerCabinetRepository> provideSellerCabinetRepositoryProvider;

    public Provider<SellerCabinetStringProvider> provideSellerCabinetStringProvider;

    public Provider<LoadingErrorStrings> provideLoadingErrorStringsProvider;

    public Provider<SellerCabinetUiComponent> provideSellerCabinetUiComponentProvider;

    public Provider<HttpClient> provideHttpClientProvider;

    public Provider<ProfileReviewsDataComponent> provideDataComponentProvider2;

    public Provider<ProfileReviewsRepository> provideRepositoryProvider;

    public Provider<HttpClient> providePublishPromoKtorHttpClientProvider;

    public Provider<PublishPromoRepository> providePublishPromoRepositoryProvider;

    public Provider<PublishPromoAnalyticsImpl> publishPromoAnalyticsImplProvider;

    public Provider<PromoPriceFormat> providePromoPriceFormatProvider;

    public Provider<PublishPromoUiComponent> providePublishPromoUiComponentProvider;

    public Provider<RemotePaymentRepositoryImpl> remotePaymentRepositoryImplProvider;

    public Provider<PaymentInteractor> paymentInteractorProvider;

    public Provider<PublishPromoPaymentController> publishPromoPaymentControllerProvider;

    public Provider<FuelPricesDataComponent> provideFuelPricesDataComponentProvider;

    public Provider<FuelPricesUiComponent> provideFuelPricesUiComponentProvider;

    public Provider<StoriesViewedStorage> provideStoriesViewedStorageProvider;

    public Provider<StoriesCacheStorage> provideStoriesCacheStorageProvider;

    public Provider<StoriesDataComponent> provideStoriesDataComponentProvider;

    public Provider<StoriesRepository> provideStoriesRepositoryProvider;

    public Provider<PromoStoriesRepository> providePromoStoriesRepositoryProvider;

    public Provider<StoriesFeatureFlagProvider> provideStoriesFeatureFlagProvider;

    public Provider<StoriesAnalyticsTracker> provideStoriesAnalyticsTrackerProvider;

    public Provider<StoriesUiComponent> provideStoriesUiComponentProvider;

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
}
