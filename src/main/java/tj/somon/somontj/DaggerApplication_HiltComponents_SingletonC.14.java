package tj.somon.somontj;
import dagger.internal.Provider;
import tj.somon.somontj.ui.listing.ListingFragment;
import tj.somon.somontj.ui.listing.ListingFragment_MembersInjector;
import tj.somon.somontj.ui.listing.ListingPresenter;
import tj.somon.somontj.ui.listing.MapAdvertBottomSheetFragment;
import tj.somon.somontj.ui.listing.MapAdvertBottomSheetFragment_MembersInjector;
import tj.somon.somontj.ui.listing.author.AuthorFragment;
import tj.somon.somontj.ui.listing.author.AuthorFragment_MembersInjector;
import tj.somon.somontj.ui.listing.map.ListingMapboxFragment;
import tj.somon.somontj.ui.listing.map.ListingMapboxFragment_MembersInjector;
import tj.somon.somontj.ui.listing.map.ListingMapboxViewModel;
import tj.somon.somontj.ui.listing.modalviews.ChangeThemeBottomSheetFragment;
import tj.somon.somontj.ui.listing.modalviews.ChangeThemeBottomSheetFragment_MembersInjector;
import tj.somon.somontj.ui.listing.survey.ListingSurveySheetFragment;
import tj.somon.somontj.ui.listing.survey.ListingSurveySheetFragment_MembersInjector;
import tj.somon.somontj.ui.listing.survey.ListingSurveyViewModel;
import tj.somon.somontj.ui.login.ChangeNameDialogFragment;
import tj.somon.somontj.ui.login.ChangeNameDialogFragment_MembersInjector;
import tj.somon.somontj.ui.login.LogInFragment;
import tj.somon.somontj.ui.login.LogInFragment_MembersInjector;
import tj.somon.somontj.ui.login.LogInVerifyFragment;
import tj.somon.somontj.ui.login.LogInVerifyFragment_MembersInjector;
import tj.somon.somontj.ui.login.PinCodeCreateCommonFragment;
import tj.somon.somontj.ui.login.PinCodeCreateCommonFragment_MembersInjector;
import tj.somon.somontj.ui.main.MainFlowFragment;
import tj.somon.somontj.ui.main.MainFlowFragment_MembersInjector;
import tj.somon.somontj.ui.menu.MenuFragment;
import tj.somon.somontj.ui.menu.MenuFragment_MembersInjector;
import tj.somon.somontj.ui.menu.MenuViewModel;
import tj.somon.somontj.ui.mypackages.MyPackagesFragment;
import tj.somon.somontj.ui.mypackages.MyPackagesFragment_MembersInjector;
import tj.somon.somontj.ui.mypackages.MyPackagesViewModel;
import tj.somon.somontj.ui.offerdetails.OfferDetailsBottomSheetFragment;
import tj.somon.somontj.ui.offerdetails.OfferDetailsBottomSheetFragment_MembersInjector;
import tj.somon.somontj.ui.payment.PaymentsFragment;
import tj.somon.somontj.ui.payment.PaymentsFragment_MembersInjector;
import tj.somon.somontj.ui.payment.instruction.PaymentInstructionFragment;
import tj.somon.somontj.ui.payment.instruction.PaymentInstructionFragment_MembersInjector;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionFragment;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionFragment_MembersInjector;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionPresenter;
import tj.somon.somontj.ui.payment.main.billing.BillingScreenFragment;
import tj.somon.somontj.ui.payment.main.billing.BillingScreenFragment_MembersInjector;
import tj.somon.somontj.ui.payment.main.billing.BillingScreenViewModel;
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListFragment;
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListFragment_MembersInjector;
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListViewModel;
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletFragment;
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletFragment_MembersInjector;
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletViewModel;
import tj.somon.somontj.ui.payment.phone.PaymentCodeFragment;
import tj.somon.somontj.ui.payment.phone.PaymentCodeFragment_MembersInjector;
import tj.somon.somontj.ui.payment.phone.PaymentCodePresenter;
import tj.somon.somontj.ui.payment.phone.PaymentPhoneFragment;
import tj.somon.somontj.ui.payment.phone.PaymentPhoneFragment_MembersInjector;
import tj.somon.somontj.ui.payment.phone.PaymentPhonePresenter;
import tj.somon.somontj.ui.personal.PersonalCabinetFragment;
import tj.somon.somontj.ui.personal.PersonalCabinetFragment_MembersInjector;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertSheetFragment;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertSheetFragment_MembersInjector;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateStepSheetFragment;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateStepSheetFragment_MembersInjector;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel;
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardFragment;
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardFragment_MembersInjector;
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardViewModel;
import tj.somon.somontj.ui.personal.list.PersonalAdListFragment;
import tj.somon.somontj.ui.personal.list.PersonalAdListFragment_MembersInjector;
import tj.somon.somontj.ui.personal.list.PersonalListViewModel;
import tj.somon.somontj.ui.recommendation.RecommendationDialogFragment;
import tj.somon.somontj.ui.recommendation.RecommendationDialogFragment_MembersInjector;
import tj.somon.somontj.ui.recommendation.RecommendationViewModel;
import tj.somon.somontj.ui.settings.ProfileEditFragment;
import tj.somon.somontj.ui.settings.ProfileEditFragment_MembersInjector;
import tj.somon.somontj.ui.settings.ProfileFragment;
import tj.somon.somontj.ui.settings.ProfileFragment_MembersInjector;
import tj.somon.somontj.ui.settings.RemoveAccountFragment;
import tj.somon.somontj.ui.settings.RemoveAccountFragment_MembersInjector;

public final class DaggerApplication_HiltComponents_SingletonC {

  public static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
    /**
     * These provider fields are not final and are not assigned in the code shown. Each must hold a
     * non-null Provider before the matching inject method runs, because those methods call get()
     * on it directly. A null field makes that call throw a NullPointerException.
     */
    public Provider<ListingPresenter.Factory> factoryProvider46;

    public Provider<ListingMapboxViewModel.Factory> factoryProvider47;

    public Provider<ListingSurveyViewModel.Factory> factoryProvider48;

    /**
     * Unlike the factory providers above, these three presenter providers are passed to fragments
     * as Provider objects rather than resolved through get() here.
     */
    public Provider<QPayPaymentInstructionPresenter> qPayPaymentInstructionPresenterProvider;

    public Provider<PaymentCodePresenter> paymentCodePresenterProvider;

    public Provider<PaymentPhonePresenter> paymentPhonePresenterProvider;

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
     * The three parent components are fixed at construction. Every dependency this fragment
     * component does not own itself is fetched through one of them.
     */
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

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
  }
}
