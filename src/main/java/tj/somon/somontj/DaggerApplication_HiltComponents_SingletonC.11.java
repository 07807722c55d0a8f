package tj.somon.somontj;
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

/**
 * Holds the component implementations nested under the application-wide singleton component.
 * FragmentCImpl is the fragment-level one. Any graph it reaches beyond its own helpers goes
 * through the activity component it keeps.
 */
public final class DaggerApplication_HiltComponents_SingletonC {

  /**
   * Fragment-level Hilt component. Hilt keeps one of these per entry-point fragment and calls the
   * matching inject method when that fragment attaches. Every inject override takes the concrete
   * fragment type and passes it straight to a helper of the same name ending in 2. The override
   * itself does no other work. Methods are ordered by the fully qualified name of the type they
   * take or return. That is why getHiltInternalFactoryFactory sits between the com.syverix and
   * tj.somon groups. Reordering them changes nothing at runtime.
   */
  public static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
    /**
     * Parent activity component. It is final, so this fragment component stays bound to the
     * activity component it was created under for its whole life. Lookups that are not injections,
     * such as the view model factory below, are answered through it.
     */
    public final ActivityCImpl activityCImpl;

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
  }
}
