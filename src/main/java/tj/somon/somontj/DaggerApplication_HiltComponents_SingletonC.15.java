package tj.somon.somontj;

import androidx.fragment.app.Fragment;
import com.syverix.advert.review.presentation.ReviewFlowFragment;
import com.syverix.advertdetails.domain.repository.AdvertDetailRepository;
import com.syverix.advertdetails.domain.repository.RecommendationRepository;
import com.syverix.advertdetails.domain.repository.SellerConversationRepository;
import com.syverix.advertdetails.ui.di.AdvertDetailsComponent;
import com.syverix.carsmultiselect.data.di.DataComponent;
import com.syverix.carsmultiselect.data.di.MultiselectSessionParams;
import com.syverix.carsmultiselect.domain.repository.CarsCatalogRepository;
import com.syverix.carsmultiselect.ui.di.CarsMultiselectComponent;
import com.syverix.core.network.CoreNetworkModule;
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
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;
import tj.somon.somontj.di.module.ApiServiceModule;
import tj.somon.somontj.di.module.AppModule;
import tj.somon.somontj.di.module.DatabaseModule;
import tj.somon.somontj.di.module.NavigationModule;
import tj.somon.somontj.di.module.NetworkModule;
import tj.somon.somontj.di.module.ProvidersModule;
import tj.somon.somontj.di.module.PublishPromoAnalyticsImpl;
import tj.somon.somontj.di.module.PublishPromoPaymentController;
import tj.somon.somontj.di.module.SellerCabinetAppPreferences;
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.payments.repository.RemotePaymentRepositoryImpl;
import tj.somon.somontj.newproject.presentation.NewCategoriesFlowFragment;
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneFragment;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneFragment;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeFragment;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeViewModel;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsFragment;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsViewModel;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicBottomSheetFragment;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicBottomSheetFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicViewModel;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageDialog;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageDialog_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageFragment;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsFragment;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel;

/**
 * Root of the object graph. The nested fragment and activity-retained components keep direct
 * references to their parent components, so a child can always reach application-wide bindings but
 * never the other way round.
 */
public final class DaggerApplication_HiltComponents_SingletonC {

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
   * Injects one fragment. Only the application and activity components are kept; the retained
   * component and the fragment itself are accepted but not stored.
   */
  public static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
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
     * Self reference, so code that expects a component field can point at this instance.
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
     * The saved-state holder is passed only to the initialize calls and is not kept as a field.
     */
    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      // Set before the initialize calls because they run inside the constructor, where the only
      // fields already assigned are this one and the self reference above.
      this.singletonCImpl = singletonCImpl;

      // The provider fields are filled in two passes. They stay null until both calls return, so
      // keep this order and do not read a provider in between.
      initialize(savedStateHandleHolderParam);
      initialize2(savedStateHandleHolderParam);

    }

  }
}
