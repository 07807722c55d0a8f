/*
 * Declares the dependency-injection components for the app under Dagger Hilt: one abstract class
 * per scope, and for every scope below the singleton a Builder interface and an empty
 * builder-module interface. Each component implements Hilt's matching component interface, plus
 * injector interfaces for the Android classes it serves and entry points that let code outside the
 * graph pull objects from it. The builder entry points chain the scopes together. SingletonC hands
 * out ActivityRetainedC and ServiceC builders, ActivityRetainedC hands out ActivityC builders, and
 * ActivityC hands out FragmentC builders, so an activity's component is built from its retained
 * one and a fragment's from its activity's. ViewModelC is reached separately through the
 * HiltViewModelFactory entry points, and the two view-level components carry no injectors.
 */
package tj.somon.somontj;

import com.syverix.advert.review.analytics.ReviewAnalyticsEntryPoint;
import com.syverix.advert.review.presentation.ReviewFlowFragment_GeneratedInjector;
import com.syverix.core.network.KtorClientEntryPoint;
import com.syverix.coreui.ImagesPreviewActivity_GeneratedInjector;
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateFragment_GeneratedInjector;
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationFlowFragment_GeneratedInjector;
import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountBottomSheet_GeneratedInjector;
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenBottomSheet_GeneratedInjector;
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateFragment_GeneratedInjector;
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportFragment_GeneratedInjector;
import com.syverix.home_evaluation.trusted_experts.presentation.HomeEvaluationTrustedExpertBottomSheet_GeneratedInjector;
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateFragment_GeneratedInjector;
import com.syverix.postad.internal.PostAdActivity_GeneratedInjector;
import com.syverix.postad.internal.flows.bdui.PostAdBduiFragment_GeneratedInjector;
import com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiFragment_GeneratedInjector;
import com.syverix.postad.internal.flows.floorplan.FloorPlanFlowFragment_GeneratedInjector;
import com.syverix.postad.internal.flows.images.UploadImagesFlowFragment_GeneratedInjector;
import com.syverix.postad.internal.flows.imei.ImeiFlowFragment_GeneratedInjector;
import com.syverix.postad.internal.flows.location.LocationFlowFragment_GeneratedInjector;
import com.syverix.postad.internal.flows.verification.DocumentVerificationFragment_GeneratedInjector;
import com.syverix.postad.internal.flows.video.UploadVideoFlowFragment_GeneratedInjector;
import com.syverix.postad.internal.flows.vin.VinFlowFragment_GeneratedInjector;
import com.syverix.presentation.developer.DeveloperCardFragment_GeneratedInjector;
import com.syverix.presentation.emongolia.EmongoliaAuthSheetFragment_GeneratedInjector;
import com.syverix.presentation.emongolia.EmongoliaInfoSheetFragment_GeneratedInjector;
import com.syverix.presentation.locationfilter.LocationFilterFragment_GeneratedInjector;
import com.syverix.presentation.map.MapboxActivity_GeneratedInjector;
import com.syverix.presentation.newbuilding.NewBuildingListFragment_GeneratedInjector;
import com.syverix.presentation.newbuilding.bottomsheets.BrochuresBottomSheetFragment_GeneratedInjector;
import com.syverix.presentation.newbuilding.bottomsheets.DeveloperContactsBottomSheetFragment_GeneratedInjector;
import com.syverix.presentation.newbuilding.bottomsheets.agents_contacts.AgentsContactsBottomSheetFragment_GeneratedInjector;
import com.syverix.presentation.newbuilding.card.NewBuildingCardFragment_GeneratedInjector;
import com.syverix.presentation.newbuilding.email_sending.EmailSendingFragment_GeneratedInjector;
import com.syverix.presentation.newbuilding.features.NewBuildingFeaturesFragment_GeneratedInjector;
import com.syverix.presentation.newbuilding.map.NewBuildingsMapFragment_GeneratedInjector;
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsFragment_GeneratedInjector;
import com.syverix.presentation.newbuilding.writeus.WriteUsFragment_GeneratedInjector;
import com.syverix.presentation.payments.PaymentsContainerFragment_GeneratedInjector;
import com.syverix.presentation.personal.statistics.PersonalStatisticsFragment_GeneratedInjector;
import com.syverix.presentation.search.NotificationDialogFragment_GeneratedInjector;
import com.syverix.presentation.search.SearchFragment_GeneratedInjector;
import com.syverix.presentation.simulardeals.SimilarDealsFragment_GeneratedInjector;
import com.syverix.presentation.statistic.RealEstateStatisticFragment_GeneratedInjector;
import com.syverix.presentation.vin.VinScannerActivity_GeneratedInjector;
import com.syverix.presentation.vin.images.VinImagesFragment_GeneratedInjector;
import com.syverix.presentation.vin.onboarding.VinOnboardingFragment_GeneratedInjector;
import com.syverix.profilereviews.ui.ProfileReviewsFragment_GeneratedInjector;
import com.syverix.publishpromo.ui.PublishPromoFragment_GeneratedInjector;
import com.syverix.seller.card.internal.presentation.SellerCardActivity_GeneratedInjector;
import com.syverix.seller.card.internal.presentation.SellerCardFragment_GeneratedInjector;
import com.syverix.sellercabinet.ui.SellerCabinetFragment_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import tj.somon.somontj.cloudMessaging.PushListenerService_GeneratedInjector;
import tj.somon.somontj.newproject.presentation.NewCategoriesFlowFragment_GeneratedInjector;
import tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesFragment_GeneratedInjector;
import tj.somon.somontj.newproject.presentation.map.MapPointFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.category.AdCategoryFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.category.subcategory.AdSubCategoryFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.description.AdDescriptionFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.floorplan.AdFloorPlanFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.imei.AdImeiFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.imei.ScannerFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.price.AdPriceFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.video.AdVideoFragment_GeneratedInjector;
import tj.somon.somontj.presentation.createadvert.vin.AdVinFragment_GeneratedInjector;
import tj.somon.somontj.presentation.pay.PublishAdvertActivity_GeneratedInjector;
import tj.somon.somontj.presentation.pay.PublishAdvertFragment_GeneratedInjector;
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment_GeneratedInjector;
import tj.somon.somontj.presentation.pay.redesign.PublishAdvertRedesignFragment_GeneratedInjector;
import tj.somon.somontj.presentation.vin.EditAdVinActivity_GeneratedInjector;
import tj.somon.somontj.ui.AdvertBaseActivity_GeneratedInjector;
import tj.somon.somontj.ui.BaseActivity_GeneratedInjector;
import tj.somon.somontj.ui.EditAdImagesActivity_GeneratedInjector;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailKmpActivity_GeneratedInjector;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignActivity_GeneratedInjector;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignFragment_GeneratedInjector;
import tj.somon.somontj.ui.carsmultiselect.CarsMultiselectActivity_GeneratedInjector;
import tj.somon.somontj.ui.categories.CategoriesFlowFragment_GeneratedInjector;
import tj.somon.somontj.ui.categories.MainSearchFragment_GeneratedInjector;
import tj.somon.somontj.ui.categories.select.SelectCategoryActivity_GeneratedInjector;
import tj.somon.somontj.ui.categories.select.SelectCategoryFlowFragment_GeneratedInjector;
import tj.somon.somontj.ui.categories.select.SelectCategoryFragment_GeneratedInjector;
import tj.somon.somontj.ui.chat.AdminMessagesActivity_GeneratedInjector;
import tj.somon.somontj.ui.chat.banned.BannedChatUsersActivity_GeneratedInjector;
import tj.somon.somontj.ui.chat.common.ChatLinkMovementMethod;
import tj.somon.somontj.ui.chat.rooms.RoomFragment_GeneratedInjector;
import tj.somon.somontj.ui.chat.translate.TranslateBottomSheetFragment_GeneratedInjector;
import tj.somon.somontj.ui.chat.user.ChatMessagesActivity_GeneratedInjector;
import tj.somon.somontj.ui.chat.user.complain.ComplainBottomSheetDialogFragment_GeneratedInjector;
import tj.somon.somontj.ui.city.ChoosePlaceFragment_GeneratedInjector;
import tj.somon.somontj.ui.creditapplication.CreditApplicationBottomSheet_GeneratedInjector;
import tj.somon.somontj.ui.detail.AdActivity_GeneratedInjector;
import tj.somon.somontj.ui.detail.VideoViewActivity_GeneratedInjector;
import tj.somon.somontj.ui.detail.cv.SendCVActivity_GeneratedInjector;
import tj.somon.somontj.ui.ds.DesignSystemFragment_GeneratedInjector;
import tj.somon.somontj.ui.favorites.FavoriteFlowFragment_GeneratedInjector;
import tj.somon.somontj.ui.favorites.FavoriteTabFragment_GeneratedInjector;
import tj.somon.somontj.ui.favorites.list.FavoriteListFragment_GeneratedInjector;
import tj.somon.somontj.ui.favorites.search.SavedSearchFragment_GeneratedInjector;
import tj.somon.somontj.ui.filter.FilterLocationActivity_GeneratedInjector;
import tj.somon.somontj.ui.filter.FiltersActivityV1_GeneratedInjector;
import tj.somon.somontj.ui.filter.filterredesign.FiltersActivity_GeneratedInjector;
import tj.somon.somontj.ui.filter.filterredesign.FiltersFragment_GeneratedInjector;
import tj.somon.somontj.ui.fuelmap.FuelMapFragment_GeneratedInjector;
import tj.somon.somontj.ui.geopoint.GeoPointMapActivity_GeneratedInjector;
import tj.somon.somontj.ui.home.HomeComposeFragment_GeneratedInjector;
import tj.somon.somontj.ui.launch.DebugFragment_GeneratedInjector;
import tj.somon.somontj.ui.launch.SplashFragment_GeneratedInjector;
import tj.somon.somontj.ui.listing.LineListingFragment_GeneratedInjector;
import tj.somon.somontj.ui.listing.ListingFragment_GeneratedInjector;
import tj.somon.somontj.ui.listing.MapAdvertBottomSheetFragment_GeneratedInjector;
import tj.somon.somontj.ui.listing.author.AuthorActivity_GeneratedInjector;
import tj.somon.somontj.ui.listing.author.AuthorFragment_GeneratedInjector;
import tj.somon.somontj.ui.listing.map.ListingMapboxFragment_GeneratedInjector;
import tj.somon.somontj.ui.listing.modalviews.ChangeThemeBottomSheetFragment_GeneratedInjector;
import tj.somon.somontj.ui.listing.survey.ListingSurveySheetFragment_GeneratedInjector;
import tj.somon.somontj.ui.login.ChangeNameDialogFragment_GeneratedInjector;
import tj.somon.somontj.ui.login.LogInActivity_GeneratedInjector;
import tj.somon.somontj.ui.login.LogInFragment_GeneratedInjector;
import tj.somon.somontj.ui.login.LogInVerifyFragment_GeneratedInjector;
import tj.somon.somontj.ui.login.PinCodeCreateCommonFragment_GeneratedInjector;
import tj.somon.somontj.ui.main.MainFlowFragment_GeneratedInjector;
import tj.somon.somontj.ui.menu.MenuFragment_GeneratedInjector;
import tj.somon.somontj.ui.mypackages.MyPackagesFragment_GeneratedInjector;
import tj.somon.somontj.ui.offerdetails.OfferDetailsBottomSheetFragment_GeneratedInjector;
import tj.somon.somontj.ui.payment.NewPaymentActivity_GeneratedInjector;
import tj.somon.somontj.ui.payment.PaymentsFragment_GeneratedInjector;
import tj.somon.somontj.ui.payment.instruction.PaymentInstructionFragment_GeneratedInjector;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionFragment_GeneratedInjector;
import tj.somon.somontj.ui.payment.main.billing.BillingScreenFragment_GeneratedInjector;
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListFragment_GeneratedInjector;
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletFragment_GeneratedInjector;
import tj.somon.somontj.ui.payment.phone.PaymentCodeFragment_GeneratedInjector;
import tj.somon.somontj.ui.payment.phone.PaymentPhoneFragment_GeneratedInjector;
import tj.somon.somontj.ui.personal.PersonalCabinetFragment_GeneratedInjector;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertSheetFragment_GeneratedInjector;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateStepSheetFragment_GeneratedInjector;
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardFragment_GeneratedInjector;
import tj.somon.somontj.ui.personal.detail.score.ScoreFixHostActivity_GeneratedInjector;
import tj.somon.somontj.ui.personal.list.PersonalAdListFragment_GeneratedInjector;
import tj.somon.somontj.ui.recommendation.RecommendationDialogFragment_GeneratedInjector;
import tj.somon.somontj.ui.settings.ProfileEditFragment_GeneratedInjector;
import tj.somon.somontj.ui.settings.ProfileFragment_GeneratedInjector;
import tj.somon.somontj.ui.settings.RemoveAccountActivity_GeneratedInjector;
import tj.somon.somontj.ui.settings.RemoveAccountFragment_GeneratedInjector;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneFragment_GeneratedInjector;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneFragment_GeneratedInjector;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeFragment_GeneratedInjector;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsFragment_GeneratedInjector;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicBottomSheetFragment_GeneratedInjector;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageDialog_GeneratedInjector;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageFragment_GeneratedInjector;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsFragment_GeneratedInjector;
import tj.somon.somontj.utils.BootOrShutdownReceiver_GeneratedInjector;

/**
 * Serves only as a namespace: every component and module type is a nested static member, so other
 * code refers to them as Application_HiltComponents.FragmentC,
 * Application_HiltComponents.SingletonC and so on.
 */
public final class Application_HiltComponents {
  /**
   * The private, empty constructor stops code outside this class from creating the holder, leaving
   * only its nested types to be used.
   */
  private Application_HiltComponents() {}

  /**
   * Has no members, so on its own it adds nothing to the view-with-fragment level; it only gives
   * that level a named module type beside ViewWithFragmentC.
   */
  public interface ViewWithFragmentCBuilderModule {
  }

  /**
   * Component for views attached inside a fragment. It implements only GeneratedComponent and
   * lists no injector interfaces, so no view class is field-injected through it.
   */
  public abstract static class ViewWithFragmentC implements GeneratedComponent {
    /**
     * Unlike the fragment, activity, retained, view-model and service builders, this one extends
     * no Hilt builder base and declares no methods, so it offers no build step of its own.
     */
    public interface Builder {
    }
  }

  /**
   * Has no members, so by itself it adds nothing to FragmentC's graph.
   */
  public interface FragmentCBuilderModule {
  }

  /**
   * Fragment-scoped component. Besides FragmentComponent, it implements one _GeneratedInjector
   * interface for each injectable fragment, bottom sheet or dialog, taken from both the library
   * packages and this app's packages. Its implementation must therefore supply every dependency
   * those classes request. A fragment whose injector is not listed here cannot be field-injected
   * through FragmentC, so adding an injected fragment means adding its injector to this list.
   * DefaultViewModelFactories.FragmentEntryPoint lets each fragment fetch the ViewModel factory it
   * uses by default.
   */
  public abstract static class FragmentC implements ReviewFlowFragment_GeneratedInjector,
      HomeEvaluationFeatureStateFragment_GeneratedInjector,
      HomeEvaluationFlowFragment_GeneratedInjector,
      HomeEvaluationReachedMaxReportsCountBottomSheet_GeneratedInjector,
      HomeEvaluationSelectScreenBottomSheet_GeneratedInjector,
      HomeEvaluationQuestionStateFragment_GeneratedInjector,
      HomeEvaluationReportFragment_GeneratedInjector,
      HomeEvaluationTrustedExpertBottomSheet_GeneratedInjector,
      HomeEvaluationUserInfoStateFragment_GeneratedInjector,
      PostAdBduiFragment_GeneratedInjector,
      PostAdFinalStepBduiFragment_GeneratedInjector,
      FloorPlanFlowFragment_GeneratedInjector,
      UploadImagesFlowFragment_GeneratedInjector,
      ImeiFlowFragment_GeneratedInjector,
      LocationFlowFragment_GeneratedInjector,
      DocumentVerificationFragment_GeneratedInjector,
      UploadVideoFlowFragment_GeneratedInjector,
      VinFlowFragment_GeneratedInjector,
      DeveloperCardFragment_GeneratedInjector,
      EmongoliaAuthSheetFragment_GeneratedInjector,
      EmongoliaInfoSheetFragment_GeneratedInjector,
      LocationFilterFragment_GeneratedInjector,
      NewBuildingListFragment_GeneratedInjector,
      BrochuresBottomSheetFragment_GeneratedInjector,
      DeveloperContactsBottomSheetFragment_GeneratedInjector,
      AgentsContactsBottomSheetFragment_GeneratedInjector,
      NewBuildingCardFragment_GeneratedInjector,
      EmailSendingFragment_GeneratedInjector,
      NewBuildingFeaturesFragment_GeneratedInjector,
      NewBuildingsMapFragment_GeneratedInjector,
      NewBuildingSellerDetailsFragment_GeneratedInjector,
      WriteUsFragment_GeneratedInjector,
      PaymentsContainerFragment_GeneratedInjector,
      PersonalStatisticsFragment_GeneratedInjector,
      NotificationDialogFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SimilarDealsFragment_GeneratedInjector,
      RealEstateStatisticFragment_GeneratedInjector,
      VinImagesFragment_GeneratedInjector,
      VinOnboardingFragment_GeneratedInjector,
      ProfileReviewsFragment_GeneratedInjector,
      PublishPromoFragment_GeneratedInjector,
      SellerCardFragment_GeneratedInjector,
      SellerCabinetFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent,
      NewCategoriesFlowFragment_GeneratedInjector,
      AllCategoriesFragment_GeneratedInjector,
      MapPointFragment_GeneratedInjector,
      AdCategoryFragment_GeneratedInjector,
      AdSubCategoryFragment_GeneratedInjector,
      AdDescriptionFragment_GeneratedInjector,
      AdFinalStepFragment_GeneratedInjector,
      AdFloorPlanFragment_GeneratedInjector,
      AdImeiFragment_GeneratedInjector,
      ScannerFragment_GeneratedInjector,
      AdPairStepFragment_GeneratedInjector,
      AdAddPhotoFragment_GeneratedInjector,
      SourceChooserFragment_GeneratedInjector,
      AdPriceFragment_GeneratedInjector,
      AdRubricFragment_GeneratedInjector,
      AdSuggestFragment_GeneratedInjector,
      AdVideoFragment_GeneratedInjector,
      AdVinFragment_GeneratedInjector,
      PublishAdvertFragment_GeneratedInjector,
      DocsVerificationSheetFragment_GeneratedInjector,
      PublishAdvertRedesignFragment_GeneratedInjector,
      AdvertDetailRedesignFragment_GeneratedInjector,
      CategoriesFlowFragment_GeneratedInjector,
      MainSearchFragment_GeneratedInjector,
      SelectCategoryFlowFragment_GeneratedInjector,
      SelectCategoryFragment_GeneratedInjector,
      RoomFragment_GeneratedInjector,
      TranslateBottomSheetFragment_GeneratedInjector,
      ComplainBottomSheetDialogFragment_GeneratedInjector,
      ChoosePlaceFragment_GeneratedInjector,
      CreditApplicationBottomSheet_GeneratedInjector,
      DesignSystemFragment_GeneratedInjector,
      FavoriteFlowFragment_GeneratedInjector,
      FavoriteTabFragment_GeneratedInjector,
      FavoriteListFragment_GeneratedInjector,
      SavedSearchFragment_GeneratedInjector,
      FiltersFragment_GeneratedInjector,
      FuelMapFragment_GeneratedInjector,
      HomeComposeFragment_GeneratedInjector,
      DebugFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      LineListingFragment_GeneratedInjector,
      ListingFragment_GeneratedInjector,
      MapAdvertBottomSheetFragment_GeneratedInjector,
      AuthorFragment_GeneratedInjector,
      ListingMapboxFragment_GeneratedInjector,
      ChangeThemeBottomSheetFragment_GeneratedInjector,
      ListingSurveySheetFragment_GeneratedInjector,
      ChangeNameDialogFragment_GeneratedInjector,
      LogInFragment_GeneratedInjector,
      LogInVerifyFragment_GeneratedInjector,
      PinCodeCreateCommonFragment_GeneratedInjector,
      MainFlowFragment_GeneratedInjector,
      MenuFragment_GeneratedInjector,
      MyPackagesFragment_GeneratedInjector,
      OfferDetailsBottomSheetFragment_GeneratedInjector,
      PaymentsFragment_GeneratedInjector,
      PaymentInstructionFragment_GeneratedInjector,
      QPayPaymentInstructionFragment_GeneratedInjector,
      BillingScreenFragment_GeneratedInjector,
      PaymentsListFragment_GeneratedInjector,
      ReplenishingWalletFragment_GeneratedInjector,
      PaymentCodeFragment_GeneratedInjector,
      PaymentPhoneFragment_GeneratedInjector,
      PersonalCabinetFragment_GeneratedInjector,
      DeactivateAdvertSheetFragment_GeneratedInjector,
      DeactivateStepSheetFragment_GeneratedInjector,
      PersonalAdCardFragment_GeneratedInjector,
      PersonalAdListFragment_GeneratedInjector,
      RecommendationDialogFragment_GeneratedInjector,
      ProfileEditFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      RemoveAccountFragment_GeneratedInjector,
      AddNewPhoneFragment_GeneratedInjector,
      VerifyPhoneFragment_GeneratedInjector,
      VerifyDeleteCodeFragment_GeneratedInjector,
      NotificationsFragment_GeneratedInjector,
      TopicBottomSheetFragment_GeneratedInjector,
      SelectLanguageDialog_GeneratedInjector,
      SelectLanguageFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector {
    // Inherits Hilt's FragmentComponentBuilder contract, which takes the fragment instance before
    // build. ActivityC exposes this builder through FragmentComponentBuilderEntryPoint, so
    // FragmentComponentManager builds each fragment's own FragmentC on top of the owning
    // activity's component.
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no members, so on its own it adds nothing to the view level served by ViewC.
   */
  public interface ViewCBuilderModule {
  }

  /**
   * Component for views hosted directly by an activity. Like ViewWithFragmentC, it implements only
   * GeneratedComponent and lists no injectors, so no view class is injected through it.
   */
  public abstract static class ViewC implements GeneratedComponent {
    /**
     * Extends no Hilt builder base and declares no methods, the same shape as
     * ViewWithFragmentC.Builder.
     */
    public interface Builder {
    }
  }

  /**
   * Has no members, so by itself it contributes nothing to ViewModelC.
   */
  public interface ViewModelCBuilderModule {
  }

  /**
   * ViewModel-scoped component with no injector interfaces. ViewModels reach it only through
   * HiltViewModelFactory.ViewModelFactoriesEntryPoint, which HiltViewModelFactory uses to look up
   * the ViewModel providers once a ViewModelC has been built for a given ViewModel.
   */
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Extends ViewModelComponentBuilder, which takes the ViewModel's SavedStateHandle before
     * build. ActivityC's wrapped ActivityCreatorEntryPoint is the route by which
     * HiltViewModelFactory obtains this builder.
     */
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Has no members, so by itself it contributes nothing to ActivityC.
   */
  public interface ActivityCBuilderModule {
  }

  /**
   * Activity-scoped component that implements an injector for each injectable activity from the
   * library packages and this app. An activity whose injector is absent from this list cannot be
   * field-injected through ActivityC. Three entry points serve the lower scopes.
   * DefaultViewModelFactories.ActivityEntryPoint supplies the activity's default ViewModel
   * factory. The wrapped ActivityCreatorEntryPoint gives HiltViewModelFactory a ViewModelC
   * builder. FragmentComponentBuilderEntryPoint gives FragmentComponentManager the FragmentC
   * builder.
   */
  public abstract static class ActivityC implements ImagesPreviewActivity_GeneratedInjector,
      PostAdActivity_GeneratedInjector,
      MapboxActivity_GeneratedInjector,
      VinScannerActivity_GeneratedInjector,
      SellerCardActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      AppActivity_GeneratedInjector,
      CreateNewAdActivity_GeneratedInjector,
      EditAdActivity_GeneratedInjector,
      FreeRiseAdActivity_GeneratedInjector,
      PaidRiseAdvertActivity_GeneratedInjector,
      PublishAdvertActivity_GeneratedInjector,
      EditAdVinActivity_GeneratedInjector,
      AdvertBaseActivity_GeneratedInjector,
      BaseActivity_GeneratedInjector,
      EditAdImagesActivity_GeneratedInjector,
      AdvertDetailKmpActivity_GeneratedInjector,
      AdvertDetailRedesignActivity_GeneratedInjector,
      CarsMultiselectActivity_GeneratedInjector,
      SelectCategoryActivity_GeneratedInjector,
      AdminMessagesActivity_GeneratedInjector,
      BannedChatUsersActivity_GeneratedInjector,
      ChatMessagesActivity_GeneratedInjector,
      AdActivity_GeneratedInjector,
      VideoViewActivity_GeneratedInjector,
      SendCVActivity_GeneratedInjector,
      FilterLocationActivity_GeneratedInjector,
      FiltersActivityV1_GeneratedInjector,
      FiltersActivity_GeneratedInjector,
      GeoPointMapActivity_GeneratedInjector,
      AuthorActivity_GeneratedInjector,
      LogInActivity_GeneratedInjector,
      NewPaymentActivity_GeneratedInjector,
      ScoreFixHostActivity_GeneratedInjector,
      RemoveAccountActivity_GeneratedInjector {
    // Extends ActivityComponentBuilder, which takes the Activity before build. ActivityRetainedC's
    // ActivityComponentBuilderEntryPoint returns this builder, so every ActivityC is created as a
    // child of the retained component for that activity.
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Has no members, so by itself it contributes nothing to ActivityRetainedC.
   */
  public interface ActivityRetainedCBuilderModule {
  }

  /**
   * Component that outlives an activity's configuration changes and sits between SingletonC and
   * ActivityC. It lists no injectors. It hands ActivityComponentManager the ActivityC builder, and
   * through the wrapped lifecycle entry point it exposes the ActivityRetainedLifecycle, so
   * retained objects can be notified when the owning activity finishes for good.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Extends ActivityRetainedComponentBuilder. SingletonC's wrapped builder entry point returns
     * this builder, so each retained component is created directly from the application-wide
     * graph.
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Has no members, so by itself it contributes nothing to ServiceC.
   */
  public interface ServiceCBuilderModule {
  }

  /**
   * Service-scoped component that lists one injector, for PushListenerService, so that is the only
   * service field-injected through it. Adding another injected service means adding its injector
   * to this list.
   */
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent,
      PushListenerService_GeneratedInjector {
    /**
     * Extends ServiceComponentBuilder, which takes the Service before build. SingletonC exposes
     * this builder through ServiceComponentBuilderEntryPoint, so ServiceC's parent is the
     * application graph itself rather than any activity scope.
     */
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Singleton
  public abstract static class SingletonC implements ReviewAnalyticsEntryPoint,
      KtorClientEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      Application_GeneratedInjector,
      ChatLinkMovementMethod.ChatLinkMovementMethodEntryPoint,
      BootOrShutdownReceiver_GeneratedInjector {
  }
}
