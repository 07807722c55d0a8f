package tj.somon.somontj;

import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateFragment;
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateFragment_MembersInjector;
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateViewModel;
import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountBottomSheet;
import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountBottomSheet_MembersInjector;
import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountViewModel;
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenBottomSheet;
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenBottomSheet_MembersInjector;
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenViewModel;
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateFragment;
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateFragment_MembersInjector;
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateViewModel;
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportFragment;
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportFragment_MembersInjector;
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportViewModel;
import com.syverix.home_evaluation.trusted_experts.presentation.HomeEvaluationTrustedExpertBottomSheet;
import com.syverix.home_evaluation.trusted_experts.presentation.HomeEvaluationTrustedExpertBottomSheet_MembersInjector;
import com.syverix.home_evaluation.trusted_experts.presentation.HomeEvaluationTrustedExpertViewModel;
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateFragment;
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateFragment_MembersInjector;
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateViewModel;
import com.syverix.postad.internal.flows.bdui.PostAdBduiFragment;
import com.syverix.postad.internal.flows.bdui.PostAdBduiFragment_MembersInjector;
import com.syverix.postad.internal.flows.bdui.PostAdBduiViewModel;
import com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiFragment;
import com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiFragment_MembersInjector;
import com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiViewModel;
import com.syverix.postad.internal.flows.floorplan.FloorPlanFlowFragment;
import com.syverix.postad.internal.flows.floorplan.FloorPlanFlowFragment_MembersInjector;
import com.syverix.postad.internal.flows.floorplan.FloorPlanFlowViewModel;
import com.syverix.postad.internal.flows.images.UploadImagesFlowFragment;
import com.syverix.postad.internal.flows.images.UploadImagesFlowFragment_MembersInjector;
import com.syverix.postad.internal.flows.images.UploadImagesViewModel;
import com.syverix.postad.internal.flows.imei.ImeiFlowFragment;
import com.syverix.postad.internal.flows.imei.ImeiFlowFragment_MembersInjector;
import com.syverix.postad.internal.flows.imei.ImeiFlowViewModel;
import com.syverix.postad.internal.flows.location.LocationFlowFragment;
import com.syverix.postad.internal.flows.location.LocationFlowFragment_MembersInjector;
import com.syverix.postad.internal.flows.location.LocationFlowViewModel;
import com.syverix.postad.internal.flows.verification.DocumentVerificationFragment;
import com.syverix.postad.internal.flows.verification.DocumentVerificationFragment_MembersInjector;
import com.syverix.postad.internal.flows.verification.DocumentVerificationViewModel;
import com.syverix.postad.internal.flows.video.UploadVideoFlowFragment;
import com.syverix.postad.internal.flows.video.UploadVideoFlowFragment_MembersInjector;
import com.syverix.postad.internal.flows.video.UploadVideoViewModel;
import com.syverix.postad.internal.flows.vin.VinFlowFragment;
import com.syverix.postad.internal.flows.vin.VinFlowFragment_MembersInjector;
import com.syverix.postad.internal.flows.vin.VinFlowViewModel;
import com.syverix.presentation.developer.DeveloperCardFragment;
import com.syverix.presentation.developer.DeveloperCardFragment_MembersInjector;
import com.syverix.presentation.developer.DeveloperCardViewModel;
import com.syverix.presentation.emongolia.EmongoliaAuthSheetFragment;
import com.syverix.presentation.emongolia.EmongoliaAuthSheetFragment_MembersInjector;
import com.syverix.presentation.emongolia.EmongoliaAuthViewModel;
import dagger.internal.Provider;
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

/**
 * Outer holder for the component implementations. FragmentCImpl is nested as a static class, so it
 * needs no instance of this outer class.
 */
public final class DaggerApplication_HiltComponents_SingletonC {

  /*
   * Fragment component: forwards each fragment injection request to its matching helper and
   * hands over the view model factories and shared singleton dependencies those helpers need.
   */
  public static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
    /**
     * These providers are public and not final, so they are assigned after construction. Each one
     * must be set before its matching helper runs, because the helper calls get() on it with no
     * null check.
     */
    public Provider<HomeEvaluationFeatureStateViewModel.Factory> factoryProvider;

    public Provider<FloorPlanFlowViewModel.Factory> factoryProvider10;

    public Provider<UploadImagesViewModel.Factory> factoryProvider11;

    public Provider<ImeiFlowViewModel.Factory> factoryProvider12;

    public Provider<LocationFlowViewModel.Factory> factoryProvider13;

    public Provider<DocumentVerificationViewModel.Factory> factoryProvider14;

    public Provider<UploadVideoViewModel.Factory> factoryProvider15;

    public Provider<VinFlowViewModel.Factory> factoryProvider16;

    public Provider<DeveloperCardViewModel.Factory> factoryProvider17;

    public Provider<EmongoliaAuthViewModel.Factory> factoryProvider18;

    public Provider<HomeEvaluationReachedMaxReportsCountViewModel.Factory> factoryProvider2;

    public Provider<HomeEvaluationSelectScreenViewModel.Factory> factoryProvider3;

    public Provider<HomeEvaluationQuestionStateViewModel.Factory> factoryProvider4;

    public Provider<HomeEvaluationReportViewModel.Factory> factoryProvider5;

    public Provider<HomeEvaluationTrustedExpertViewModel.Factory> factoryProvider6;

    public Provider<HomeEvaluationUserInfoStateViewModel.Factory> factoryProvider7;

    public Provider<PostAdBduiViewModel.Factory> factoryProvider8;

    public Provider<PostAdFinalStepBduiViewModel.Factory> factoryProvider9;

    /**
     * Shared source for resource access, the token provider and the location and VIN navigators.
     * The field is final, so every fragment injected through this component reads from the same
     * singleton component.
     */
    public final SingletonCImpl singletonCImpl;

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

    /**
     * Only the view model factory is injected, from the last numbered provider.
     */
    public final EmongoliaAuthSheetFragment injectEmongoliaAuthSheetFragment2(
        EmongoliaAuthSheetFragment instance) {
      EmongoliaAuthSheetFragment_MembersInjector.injectFactory(instance, factoryProvider18.get());
      return instance;
    }
  }
}
