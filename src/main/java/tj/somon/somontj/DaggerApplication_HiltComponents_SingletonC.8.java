package tj.somon.somontj;

import androidx.fragment.app.Fragment;
import com.syverix.core.UIStateManager_Factory;
import com.syverix.postad.internal.flows.location.LocationFlowViewModel;
import com.syverix.postad.internal.flows.location.LocationFlowViewModel_Factory;
import com.syverix.postad.internal.flows.location.LocationFlowViewModel_Factory_Impl;
import com.syverix.postad.internal.flows.verification.DocumentVerificationViewModel;
import com.syverix.postad.internal.flows.verification.DocumentVerificationViewModel_Factory;
import com.syverix.postad.internal.flows.verification.DocumentVerificationViewModel_Factory_Impl;
import com.syverix.postad.internal.flows.video.UploadVideoViewModel;
import com.syverix.postad.internal.flows.video.UploadVideoViewModel_Factory;
import com.syverix.postad.internal.flows.video.UploadVideoViewModel_Factory_Impl;
import com.syverix.postad.internal.flows.vin.VinFlowViewModel;
import com.syverix.postad.internal.flows.vin.VinFlowViewModel_Factory;
import com.syverix.postad.internal.flows.vin.VinFlowViewModel_Factory_Impl;
import com.syverix.presentation.developer.DeveloperCardViewModel;
import com.syverix.presentation.developer.DeveloperCardViewModel_Factory;
import com.syverix.presentation.developer.DeveloperCardViewModel_Factory_Impl;
import com.syverix.presentation.emongolia.EmongoliaAuthState;
import com.syverix.presentation.emongolia.EmongoliaAuthState_Factory;
import com.syverix.presentation.emongolia.EmongoliaAuthViewModel;
import com.syverix.presentation.emongolia.EmongoliaAuthViewModel_Factory;
import com.syverix.presentation.emongolia.EmongoliaAuthViewModel_Factory_Impl;
import com.syverix.presentation.emongolia.EmongoliaInfoState;
import com.syverix.presentation.emongolia.EmongoliaInfoState_Factory;
import com.syverix.presentation.emongolia.EmongoliaInfoViewModel;
import com.syverix.presentation.emongolia.EmongoliaInfoViewModel_Factory;
import com.syverix.presentation.emongolia.EmongoliaInfoViewModel_Factory_Impl;
import com.syverix.presentation.locationfilter.LocationFilterViewModel;
import com.syverix.presentation.locationfilter.LocationFilterViewModel_Factory;
import com.syverix.presentation.locationfilter.LocationFilterViewModel_Factory_Impl;
import com.syverix.presentation.newbuilding.NewBuildingListViewModel;
import com.syverix.presentation.newbuilding.NewBuildingListViewModel_Factory;
import com.syverix.presentation.newbuilding.NewBuildingListViewModel_Factory_Impl;
import com.syverix.presentation.newbuilding.card.NewBuildingCardViewModel;
import com.syverix.presentation.newbuilding.card.NewBuildingCardViewModel_Factory;
import com.syverix.presentation.newbuilding.card.NewBuildingCardViewModel_Factory_Impl;
import com.syverix.presentation.newbuilding.email_sending.EmailSendingViewModel;
import com.syverix.presentation.newbuilding.email_sending.EmailSendingViewModel_Factory;
import com.syverix.presentation.newbuilding.email_sending.EmailSendingViewModel_Factory_Impl;
import com.syverix.presentation.newbuilding.features.NewBuildingFeaturesViewModel;
import com.syverix.presentation.newbuilding.features.NewBuildingFeaturesViewModel_Factory;
import com.syverix.presentation.newbuilding.features.NewBuildingFeaturesViewModel_Factory_Impl;
import com.syverix.presentation.newbuilding.map.NewBuildingsMapViewModel;
import com.syverix.presentation.newbuilding.map.NewBuildingsMapViewModel_Factory;
import com.syverix.presentation.newbuilding.map.NewBuildingsMapViewModel_Factory_Impl;
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsViewModel;
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsViewModel_Factory;
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsViewModel_Factory_Impl;
import com.syverix.presentation.newbuilding.writeus.WriteUsViewModel;
import com.syverix.presentation.newbuilding.writeus.WriteUsViewModel_Factory;
import com.syverix.presentation.newbuilding.writeus.WriteUsViewModel_Factory_Impl;
import com.syverix.presentation.payments.PaymentsContainerViewModel;
import com.syverix.presentation.payments.PaymentsContainerViewModel_Factory;
import com.syverix.presentation.payments.PaymentsContainerViewModel_Factory_Impl;
import com.syverix.presentation.payments.PaymentsUIMapper_Factory;
import com.syverix.presentation.personal.statistics.PersonalStatisticsViewModel;
import com.syverix.presentation.personal.statistics.PersonalStatisticsViewModel_Factory;
import com.syverix.presentation.personal.statistics.PersonalStatisticsViewModel_Factory_Impl;
import com.syverix.presentation.search.SearchViewModel;
import com.syverix.presentation.search.SearchViewModel_Factory;
import com.syverix.presentation.search.SearchViewModel_Factory_Impl;
import com.syverix.presentation.simulardeals.SimilarDealsViewModel;
import com.syverix.presentation.simulardeals.SimilarDealsViewModel_Factory;
import com.syverix.presentation.simulardeals.SimilarDealsViewModel_Factory_Impl;
import com.syverix.presentation.statistic.RealEstateStatisticViewModel;
import com.syverix.presentation.statistic.RealEstateStatisticViewModel_Factory;
import com.syverix.presentation.statistic.RealEstateStatisticViewModel_Factory_Impl;
import com.syverix.presentation.vin.images.VinImagesViewModel;
import com.syverix.presentation.vin.images.VinImagesViewModel_Factory;
import com.syverix.presentation.vin.images.VinImagesViewModel_Factory_Impl;
import com.syverix.presentation.vin.onboarding.VinOnboardingViewModel;
import com.syverix.presentation.vin.onboarding.VinOnboardingViewModel_Factory;
import com.syverix.presentation.vin.onboarding.VinOnboardingViewModel_Factory_Impl;
import com.syverix.repository.payments.PaymentsRepository;
import com.syverix.repository.payments.PaymentsRepository_Factory;
import dagger.internal.Provider;
import tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesViewModel;
import tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesViewModel_Factory;
import tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesViewModel_Factory_Impl;
import tj.somon.somontj.newproject.presentation.map.MapPointViewModel;
import tj.somon.somontj.newproject.presentation.map.MapPointViewModel_Factory;
import tj.somon.somontj.newproject.presentation.map.MapPointViewModel_Factory_Impl;

public final class DaggerApplication_HiltComponents_SingletonC {

  /**
   * This is the fragment-level component. For each view model it keeps a *_Factory field and a
   * Provider of that view model's Factory type, and the Provider is built from the *_Factory
   * field. Both kinds of field stay null until the initialize methods assign them.
   */
  public static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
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

    public LocationFilterViewModel_Factory locationFilterViewModelProvider;

    public LocationFlowViewModel_Factory locationFlowViewModelProvider;

    public MapPointViewModel_Factory mapPointViewModelProvider;

    public NewBuildingCardViewModel_Factory newBuildingCardViewModelProvider;

    public NewBuildingFeaturesViewModel_Factory newBuildingFeaturesViewModelProvider;

    public NewBuildingListViewModel_Factory newBuildingListViewModelProvider;

    public NewBuildingSellerDetailsViewModel_Factory newBuildingSellerDetailsViewModelProvider;

    public NewBuildingsMapViewModel_Factory newBuildingsMapViewModelProvider;

    public PaymentsContainerViewModel_Factory paymentsContainerViewModelProvider;

    /**
     * This field is set only in initialize3, as the repository passed to the payments view model
     * factory.
     */
    public Provider<PaymentsRepository> paymentsRepositoryProvider;

    public PersonalStatisticsViewModel_Factory personalStatisticsViewModelProvider;

    public RealEstateStatisticViewModel_Factory realEstateStatisticViewModelProvider;

    public SearchViewModel_Factory searchViewModelProvider;

    public SimilarDealsViewModel_Factory similarDealsViewModelProvider;

    /**
     * This field holds the state manager for EmongoliaAuthState, and initialize2 reads it back as
     * a UIStateManager_Factory. Any other Provider stored here would fail that cast.
     */
    public Provider<com.syverix.core.UIStateManager<EmongoliaAuthState>> uIStateManagerProvider;

    /**
     * This holds the second state manager, over EmongoliaInfoState, and it is kept apart from
     * uIStateManagerProvider.
     */
    public Provider<com.syverix.core.UIStateManager<EmongoliaInfoState>> uIStateManagerProvider2;

    public UploadVideoViewModel_Factory uploadVideoViewModelProvider;

    public VinFlowViewModel_Factory vinFlowViewModelProvider;

    public VinImagesViewModel_Factory vinImagesViewModelProvider;

    public VinOnboardingViewModel_Factory vinOnboardingViewModelProvider;

    public WriteUsViewModel_Factory writeUsViewModelProvider;

    /**
     * This is the parent singleton component. All shared repositories, dispatchers and trackers in
     * the initialize methods are read from it.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * This is the parent activity component. Among the lines here, only the search view model
     * reads from it.
     */
    public final ActivityCImpl activityCImpl;

    /**
     * This method assigns factoryProvider13 to factoryProvider24 along with their backing
     * *_Factory fields. It reads singletonCImpl, which must already be non-null when it is called.
     */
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
  }
}
