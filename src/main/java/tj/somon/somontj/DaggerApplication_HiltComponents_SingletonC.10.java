package tj.somon.somontj;

import androidx.fragment.app.Fragment;
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateFragment;
import dagger.internal.Provider;
import tj.somon.somontj.model.interactor.menu.MenuInteractor;
import tj.somon.somontj.ui.listing.survey.ListingSurveyViewModel;
import tj.somon.somontj.ui.listing.survey.ListingSurveyViewModel_Factory;
import tj.somon.somontj.ui.listing.survey.ListingSurveyViewModel_Factory_Impl;
import tj.somon.somontj.ui.menu.MenuViewModel;
import tj.somon.somontj.ui.menu.MenuViewModel_Factory;
import tj.somon.somontj.ui.menu.MenuViewModel_Factory_Impl;
import tj.somon.somontj.ui.mypackages.MyPackagesViewModel;
import tj.somon.somontj.ui.mypackages.MyPackagesViewModel_Factory;
import tj.somon.somontj.ui.mypackages.MyPackagesViewModel_Factory_Impl;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionPresenter;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionPresenter_Factory;
import tj.somon.somontj.ui.payment.main.billing.BillingScreenViewModel;
import tj.somon.somontj.ui.payment.main.billing.BillingScreenViewModel_Factory;
import tj.somon.somontj.ui.payment.main.billing.BillingScreenViewModel_Factory_Impl;
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListViewModel;
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListViewModel_Factory;
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListViewModel_Factory_Impl;
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletViewModel;
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletViewModel_Factory;
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletViewModel_Factory_Impl;
import tj.somon.somontj.ui.payment.phone.PaymentCodePresenter;
import tj.somon.somontj.ui.payment.phone.PaymentCodePresenter_Factory;
import tj.somon.somontj.ui.payment.phone.PaymentPhonePresenter;
import tj.somon.somontj.ui.payment.phone.PaymentPhonePresenter_Factory;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel_Factory;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel_Factory_Impl;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel_Factory;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel_Factory_Impl;
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardViewModel;
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardViewModel_Factory;
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardViewModel_Factory_Impl;
import tj.somon.somontj.ui.personal.list.PersonalListViewModel;
import tj.somon.somontj.ui.personal.list.PersonalListViewModel_Factory;
import tj.somon.somontj.ui.personal.list.PersonalListViewModel_Factory_Impl;
import tj.somon.somontj.ui.recommendation.RecommendationViewModel;
import tj.somon.somontj.ui.recommendation.RecommendationViewModel_Factory;
import tj.somon.somontj.ui.recommendation.RecommendationViewModel_Factory_Impl;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel_Factory;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel_Factory_Impl;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel_Factory;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel_Factory_Impl;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeViewModel;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeViewModel_Factory;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeViewModel_Factory_Impl;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsViewModel;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsViewModel_Factory;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsViewModel_Factory_Impl;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicViewModel;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicViewModel_Factory;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicViewModel_Factory_Impl;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel_Factory;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel_Factory_Impl;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel_Factory;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel_Factory_Impl;

public final class DaggerApplication_HiltComponents_SingletonC {

  /**
   * Fragment-level component. It reads shared dependencies from three parents: singletonCImpl
   * lives for the whole app, activityRetainedCImpl survives activity recreation, and activityCImpl
   * belongs to one activity. A view model built here can hold any of them, so the narrowest
   * lifetime among its dependencies sets how long its references stay valid.
   */
  public static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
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

    public Provider<AddNewPhoneViewModel.Factory> factoryProvider59;

    public Provider<VerifyPhoneViewModel.Factory> factoryProvider60;

    public Provider<VerifyDeleteCodeViewModel.Factory> factoryProvider61;

    public Provider<NotificationsViewModel.Factory> factoryProvider62;

    public Provider<TopicViewModel.Factory> factoryProvider63;

    public Provider<SelectLanguageViewModel.Factory> factoryProvider64;

    public Provider<SettingsViewModel.Factory> factoryProvider65;

    public ListingSurveyViewModel_Factory listingSurveyViewModelProvider;

    /**
     * This is read in initialize5 as an argument to MenuViewModel_Factory.create but is never
     * assigned there. It must already be set before initialize5 runs, or the menu factory is built
     * with null.
     */
    public Provider<MenuInteractor> menuInteractorProvider;

    public MenuViewModel_Factory menuViewModelProvider;

    public MyPackagesViewModel_Factory myPackagesViewModelProvider;

    public NotificationsViewModel_Factory notificationsViewModelProvider;

    public Provider<PaymentCodePresenter> paymentCodePresenterProvider;

    public Provider<PaymentPhonePresenter> paymentPhonePresenterProvider;

    public PaymentsListViewModel_Factory paymentsListViewModelProvider;

    public PersonalAdCardViewModel_Factory personalAdCardViewModelProvider;

    public PersonalListViewModel_Factory personalListViewModelProvider;

    public Provider<QPayPaymentInstructionPresenter> qPayPaymentInstructionPresenterProvider;

    public RecommendationViewModel_Factory recommendationViewModelProvider;

    public ReplenishingWalletViewModel_Factory replenishingWalletViewModelProvider;

    public SelectLanguageViewModel_Factory selectLanguageViewModelProvider;

    public SettingsViewModel_Factory settingsViewModelProvider;

    public TopicViewModel_Factory topicViewModelProvider;

    public VerifyDeleteCodeViewModel_Factory verifyDeleteCodeViewModelProvider;

    public VerifyPhoneViewModel_Factory verifyPhoneViewModelProvider;

    /**
     * The three parent components are final and are dereferenced on almost every line of the
     * initialize methods. They must be non-null before either method is called.
     */
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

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
  }
}
