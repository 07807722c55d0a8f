package tj.somon.somontj;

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
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;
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

public final class DaggerApplication_HiltComponents_SingletonC {

  // Fragment-level component: wires view model factories and presenters from the
  // singleton and activity scopes.
  public static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
    /**
     * Parent components this fragment component reads from. The constructor assigns them before
     * any initialize step, so code run from those steps can dereference them.
     */
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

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

    public Provider<com.syverix.core.UIStateManager<EmongoliaInfoState>> uIStateManagerProvider2;

    /**
     * Separate from permissionsRepository() below. That method builds its own instance and never
     * goes through this provider.
     */
    public Provider<PermissionsRepository> permissionsRepositoryProvider;

    public Provider<PaymentsRepository> paymentsRepositoryProvider;

    public PublishAdvertInteractor_Factory publishAdvertInteractorProvider;

    public Provider<MenuInteractor> menuInteractorProvider;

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

  }
}
