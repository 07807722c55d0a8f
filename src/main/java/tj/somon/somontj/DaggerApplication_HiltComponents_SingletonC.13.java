package tj.somon.somontj;

import com.syverix.postad.internal.PostAdFeatureImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter;
import tj.somon.somontj.presentation.createadvert.base.BaseAdFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.price.AdPriceFragment;
import tj.somon.somontj.presentation.createadvert.price.AdPriceFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricFragment;
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestFragment;
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.video.AdVideoFragment;
import tj.somon.somontj.presentation.createadvert.video.AdVideoFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.vin.AdVinFragment;
import tj.somon.somontj.presentation.createadvert.vin.AdVinFragment_MembersInjector;
import tj.somon.somontj.presentation.favorites.list.FavoriteListPresenter;
import tj.somon.somontj.presentation.favorites.search.SearchPresenter;
import tj.somon.somontj.presentation.pay.PublishAdvertFragment;
import tj.somon.somontj.presentation.pay.PublishAdvertFragment_MembersInjector;
import tj.somon.somontj.presentation.pay.PublishAdvertPresenter;
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment;
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment_MembersInjector;
import tj.somon.somontj.presentation.pay.redesign.PublishAdvertRedesignFragment;
import tj.somon.somontj.presentation.pay.redesign.PublishAdvertRedesignFragment_MembersInjector;
import tj.somon.somontj.presentation.pay.redesign.PublishAdvertRedesignViewModel;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignFragment;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignFragment_MembersInjector;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignViewModel;
import tj.somon.somontj.ui.categories.CategoriesFlowFragment;
import tj.somon.somontj.ui.categories.CategoriesFlowFragment_MembersInjector;
import tj.somon.somontj.ui.categories.MainSearchFragment;
import tj.somon.somontj.ui.categories.MainSearchFragment_MembersInjector;
import tj.somon.somontj.ui.categories.select.SelectCategoryFlowFragment;
import tj.somon.somontj.ui.categories.select.SelectCategoryFlowFragment_MembersInjector;
import tj.somon.somontj.ui.categories.select.SelectCategoryFragment;
import tj.somon.somontj.ui.categories.select.SelectCategoryFragment_MembersInjector;
import tj.somon.somontj.ui.chat.common.ChatActionFactory;
import tj.somon.somontj.ui.chat.rooms.RoomFragment;
import tj.somon.somontj.ui.chat.rooms.RoomFragment_MembersInjector;
import tj.somon.somontj.ui.chat.rooms.RoomViewModel;
import tj.somon.somontj.ui.chat.translate.TranslateBottomSheetFragment;
import tj.somon.somontj.ui.chat.translate.TranslateBottomSheetFragment_MembersInjector;
import tj.somon.somontj.ui.chat.user.complain.ComplainBottomSheetDialogFragment;
import tj.somon.somontj.ui.chat.user.complain.ComplainBottomSheetDialogFragment_MembersInjector;
import tj.somon.somontj.ui.chat.user.complain.ComplainViewModel;
import tj.somon.somontj.ui.city.ChoosePlaceFragment;
import tj.somon.somontj.ui.city.ChoosePlaceFragment_MembersInjector;
import tj.somon.somontj.ui.creditapplication.CreditApplicationBottomSheet;
import tj.somon.somontj.ui.creditapplication.CreditApplicationBottomSheet_MembersInjector;
import tj.somon.somontj.ui.ds.DesignSystemFragment;
import tj.somon.somontj.ui.ds.DesignSystemFragment_MembersInjector;
import tj.somon.somontj.ui.favorites.FavoriteFlowFragment;
import tj.somon.somontj.ui.favorites.FavoriteFlowFragment_MembersInjector;
import tj.somon.somontj.ui.favorites.FavoriteTabFragment;
import tj.somon.somontj.ui.favorites.FavoriteTabFragment_MembersInjector;
import tj.somon.somontj.ui.favorites.list.FavoriteListFragment;
import tj.somon.somontj.ui.favorites.list.FavoriteListFragment_MembersInjector;
import tj.somon.somontj.ui.favorites.search.SavedSearchFragment;
import tj.somon.somontj.ui.favorites.search.SavedSearchFragment_MembersInjector;
import tj.somon.somontj.ui.filter.filterredesign.FiltersFragment;
import tj.somon.somontj.ui.filter.filterredesign.FiltersFragment_MembersInjector;
import tj.somon.somontj.ui.filter.filterredesign.FiltersViewModel;
import tj.somon.somontj.ui.fuelmap.FuelMapFragment;
import tj.somon.somontj.ui.fuelmap.FuelMapFragment_MembersInjector;
import tj.somon.somontj.ui.global.FlowFragment_MembersInjector;
import tj.somon.somontj.ui.home.HomeComposeFragment;
import tj.somon.somontj.ui.home.HomeComposeFragment_MembersInjector;
import tj.somon.somontj.ui.launch.DebugFragment;
import tj.somon.somontj.ui.launch.DebugFragment_MembersInjector;
import tj.somon.somontj.ui.launch.SplashFragment;
import tj.somon.somontj.ui.launch.SplashFragment_MembersInjector;
import tj.somon.somontj.ui.listing.CategorySupportListingFragment_MembersInjector;
import tj.somon.somontj.ui.listing.LineListingFragment;

public final class DaggerApplication_HiltComponents_SingletonC {

  /**
   * Fragment-level component. Each inject method fills fields on a fragment that already exists
   * and returns that same instance. Wider-scoped dependencies come through the three parent
   * component references, never from fields of this class alone.
   */
  public static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
    /**
     * The factory providers below are read with get() inside the inject methods. They must be
     * assigned before any fragment is injected, or the call fails with a NullPointerException.
     */
    public Provider<PublishAdvertPresenter.Factory> factoryProvider38;

    public Provider<PublishAdvertRedesignViewModel.Factory> factoryProvider39;

    public Provider<AdvertDetailRedesignViewModel.Factory> factoryProvider40;

    public Provider<SelectCategoryPresenter.Factory> factoryProvider41;

    public Provider<RoomViewModel.Factory> factoryProvider42;

    public Provider<ComplainViewModel.Factory> factoryProvider43;

    public Provider<SearchPresenter.Factory> factoryProvider44;

    public Provider<FiltersViewModel.Factory> factoryProvider45;

    /**
     * Unlike the factory providers, this one is handed to the fragment as a provider, not resolved
     * here.
     */
    public Provider<FavoriteListPresenter> provideFavoriteListPresenterProvider;

    /**
     * The parent components are final and set once, so every fragment injected through this
     * instance shares the same singleton, activity-retained and activity graphs.
     */
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * BaseAdFragment members are injected first, then AdPriceFragment's own. The other ad-step
     * fragments below follow the same order.
     */
    public final AdPriceFragment injectAdPriceFragment2(AdPriceFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdPriceFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      AdPriceFragment_MembersInjector.injectFeatureToggleProvider(instance, singletonCImpl.featureToggleProviderImplProvider.get());
      // The presenter comes from this component's own method on every injection, not from a stored
      // provider field.
      AdPriceFragment_MembersInjector.injectIgnoredPresenter(instance, adPricePresenter());
      return instance;
    }

    /**
     * The order of presenter and router differs from the price step, but each member is set
     * independently, so the order carries no dependency.
     */
    public final AdRubricFragment injectAdRubricFragment2(AdRubricFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdRubricFragment_MembersInjector.injectIgnoredPresenter(instance, adRubricPresenter());
      AdRubricFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      AdRubricFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    public final AdSuggestFragment injectAdSuggestFragment2(AdSuggestFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdSuggestFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      AdSuggestFragment_MembersInjector.injectIgnoredPresenter(instance, adSuggestPresenter());
      return instance;
    }

    public final AdVideoFragment injectAdVideoFragment2(AdVideoFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdVideoFragment_MembersInjector.injectIgnoredPresenter(instance, adVideoPresenter());
      AdVideoFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    public final AdVinFragment injectAdVinFragment2(AdVinFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdVinFragment_MembersInjector.injectIgnoredPresenter(instance, adVinPresenter());
      AdVinFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    /**
     * Only the presenter factory is injected. The fragment itself must create the presenter, which
     * lets per-screen arguments be passed to the factory.
     */
    public final PublishAdvertFragment injectPublishAdvertFragment2(PublishAdvertFragment instance) {
      PublishAdvertFragment_MembersInjector.injectPresenterFactory(instance, factoryProvider38.get());
      return instance;
    }

    public final DocsVerificationSheetFragment injectDocsVerificationSheetFragment2(DocsVerificationSheetFragment instance) {
      DocsVerificationSheetFragment_MembersInjector.injectTokenProvider(instance, singletonCImpl.tokenProvider.get());
      return instance;
    }

    /**
     * The fragment gets a factory, not a view model. Building the view model with its runtime
     * arguments is left to the fragment.
     */
    public final PublishAdvertRedesignFragment injectPublishAdvertRedesignFragment2(PublishAdvertRedesignFragment instance) {
      PublishAdvertRedesignFragment_MembersInjector.injectFactory(instance, factoryProvider39.get());
      return instance;
    }

    /**
     * The view model factory comes from a field provider. The remaining members mix singleton
     * bindings with an activity-level author navigator.
     */
    public final AdvertDetailRedesignFragment injectAdvertDetailRedesignFragment2(AdvertDetailRedesignFragment instance) {
      AdvertDetailRedesignFragment_MembersInjector.injectFactory(instance, factoryProvider40.get());
      AdvertDetailRedesignFragment_MembersInjector.injectAdvertDetailsLauncher(instance, singletonCImpl.advertDetailsLauncherProvider.get());
      AdvertDetailRedesignFragment_MembersInjector.injectAuthorNavigator(instance, activityCImpl.bindAuthorNavigatorProvider.get());
      AdvertDetailRedesignFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      AdvertDetailRedesignFragment_MembersInjector.injectSystemProvider(instance, singletonCImpl.systemProviderImpl());
      AdvertDetailRedesignFragment_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
      return instance;
    }

    /**
     * FlowFragment's navigator holder is injected before the subclass router. The other flow
     * fragments in this class use the same pattern.
     */
    public final CategoriesFlowFragment injectCategoriesFlowFragment2(CategoriesFlowFragment instance) {
      FlowFragment_MembersInjector.injectNavigatorHolder(instance, singletonCImpl.provideNavigatorHolderProvider.get());
      CategoriesFlowFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    /**
     * DoubleCheck.lazy wraps the provider. The factory is not requested until the fragment first
     * calls get(), and that Lazy then returns the same cached value on later calls.
     */
    public final MainSearchFragment injectMainSearchFragment2(MainSearchFragment instance) {
      MainSearchFragment_MembersInjector.injectFactory(instance, DoubleCheck.lazy(singletonCImpl.viewModelFactoryProvider));
      MainSearchFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      MainSearchFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      MainSearchFragment_MembersInjector.injectSavedSearchInteractor(instance, singletonCImpl.savedSearchInteractor());
      return instance;
    }

    public final SelectCategoryFlowFragment injectSelectCategoryFlowFragment2(SelectCategoryFlowFragment instance) {
      FlowFragment_MembersInjector.injectNavigatorHolder(instance, singletonCImpl.provideNavigatorHolderProvider.get());
      SelectCategoryFlowFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    public final SelectCategoryFragment injectSelectCategoryFragment2(SelectCategoryFragment instance) {
      SelectCategoryFragment_MembersInjector.injectPresenterFactory(instance, factoryProvider41.get());
      return instance;
    }

    public final RoomFragment injectRoomFragment2(RoomFragment instance) {
      RoomFragment_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
      RoomFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      // A new ChatActionFactory is created for every injection, so no two RoomFragment instances
      // share one.
      RoomFragment_MembersInjector.injectChatActionFactory(instance, new ChatActionFactory());
      RoomFragment_MembersInjector.injectFactory(instance, factoryProvider42.get());
      return instance;
    }

    /**
     * The view model factory is lazy here as well, so creating the sheet does not resolve the
     * factory.
     */
    public final TranslateBottomSheetFragment injectTranslateBottomSheetFragment2(TranslateBottomSheetFragment instance) {
      TranslateBottomSheetFragment_MembersInjector.injectFactory(instance, DoubleCheck.lazy(singletonCImpl.viewModelFactoryProvider));
      TranslateBottomSheetFragment_MembersInjector.injectTranslateRepository(instance, singletonCImpl.translateRepository());
      return instance;
    }

    public final ComplainBottomSheetDialogFragment injectComplainBottomSheetDialogFragment2(ComplainBottomSheetDialogFragment instance) {
      ComplainBottomSheetDialogFragment_MembersInjector.injectFactory(instance, factoryProvider43.get());
      return instance;
    }

    /**
     * City and settings interactors come from the activity component, while the schedulers come
     * from the singleton graph.
     */
    public final ChoosePlaceFragment injectChoosePlaceFragment2(ChoosePlaceFragment instance) {
      ChoosePlaceFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      ChoosePlaceFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      ChoosePlaceFragment_MembersInjector.injectSchedulers(instance, singletonCImpl.provideSchedulerProvider.get());
      return instance;
    }

    /**
     * Every network-related member here comes from the singleton component, so this sheet uses the
     * same HTTP client, server address and token provider as the rest of that graph.
     */
    public final CreditApplicationBottomSheet injectCreditApplicationBottomSheet2(CreditApplicationBottomSheet instance) {
      CreditApplicationBottomSheet_MembersInjector.injectOkHttpClient(instance, singletonCImpl.okhttpClientProvider.get());
      CreditApplicationBottomSheet_MembersInjector.injectServerAddressProvider(instance, singletonCImpl.serverAddressProvider.get());
      CreditApplicationBottomSheet_MembersInjector.injectTokenProvider(instance, singletonCImpl.tokenProvider.get());
      CreditApplicationBottomSheet_MembersInjector.injectLanguageProvider(instance, singletonCImpl.languageProvider());
      return instance;
    }

    /**
     * A new PostAdFeatureImpl is built for every injection, not taken from a provider.
     */
    public final DesignSystemFragment injectDesignSystemFragment2(DesignSystemFragment instance) {
      DesignSystemFragment_MembersInjector.injectPostAdFeature(instance, new PostAdFeatureImpl());
      return instance;
    }

    public final FavoriteFlowFragment injectFavoriteFlowFragment2(FavoriteFlowFragment instance) {
      FlowFragment_MembersInjector.injectNavigatorHolder(instance, singletonCImpl.provideNavigatorHolderProvider.get());
      FavoriteFlowFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    public final FavoriteTabFragment injectFavoriteTabFragment2(FavoriteTabFragment instance) {
      FavoriteTabFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    /**
     * The provider itself is injected rather than a presenter. The fragment decides when, and how
     * many times, to ask for one.
     */
    public final FavoriteListFragment injectFavoriteListFragment2(FavoriteListFragment instance) {
      FavoriteListFragment_MembersInjector.injectPresenterProvider(instance, provideFavoriteListPresenterProvider);
      FavoriteListFragment_MembersInjector.injectAuthorNavigator(instance, activityCImpl.bindAuthorNavigatorProvider.get());
      FavoriteListFragment_MembersInjector.injectAdvertDetailsLauncher(instance, singletonCImpl.advertDetailsLauncherProvider.get());
      FavoriteListFragment_MembersInjector.injectFeatureToggleProvider(instance, singletonCImpl.featureToggleProviderImplProvider.get());
      FavoriteListFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    /**
     * Only a factory is injected. Creating the presenter is left to the fragment.
     */
    public final SavedSearchFragment injectSavedSearchFragment2(SavedSearchFragment instance) {
      SavedSearchFragment_MembersInjector.injectPresenterFactory(instance, factoryProvider44.get());
      return instance;
    }

    public final FiltersFragment injectFiltersFragment2(FiltersFragment instance) {
      FiltersFragment_MembersInjector.injectFactory(instance, factoryProvider45.get());
      return instance;
    }

    /**
     * The fuel prices UI component is taken from the activity-retained component, so its lifetime
     * is not bound to this fragment.
     */
    public final FuelMapFragment injectFuelMapFragment2(FuelMapFragment instance) {
      FuelMapFragment_MembersInjector.injectUiComponent(instance, activityRetainedCImpl.provideFuelPricesUiComponentProvider.get());
      return instance;
    }

    /**
     * Stories and fuel prices UI components come from the activity-retained component. The deal
     * dialog use case and author navigator come from the activity component. Everything else is
     * singleton-level.
     */
    public final HomeComposeFragment injectHomeComposeFragment2(HomeComposeFragment instance) {
      HomeComposeFragment_MembersInjector.injectDealDialogUseCase(instance, activityCImpl.getDealDialogUseCase());
      HomeComposeFragment_MembersInjector.injectAuthorNavigator(instance, activityCImpl.bindAuthorNavigatorProvider.get());
      HomeComposeFragment_MembersInjector.injectAdvertDetailsLauncher(instance, singletonCImpl.advertDetailsLauncherProvider.get());
      HomeComposeFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      // This is the same activity-retained provider that FuelMapFragment uses for fuel prices,
      // next to a separate one for stories.
      HomeComposeFragment_MembersInjector.injectStoriesUiComponent(instance, activityRetainedCImpl.provideStoriesUiComponentProvider.get());
      HomeComposeFragment_MembersInjector.injectPromoStoriesSessionGate(instance, singletonCImpl.promoStoriesSessionGateProvider.get());
      HomeComposeFragment_MembersInjector.injectFuelPricesUiComponent(instance, activityRetainedCImpl.provideFuelPricesUiComponentProvider.get());
      HomeComposeFragment_MembersInjector.injectSystemProvider(instance, singletonCImpl.systemProviderImpl());
      return instance;
    }

    public final DebugFragment injectDebugFragment2(DebugFragment instance) {
      DebugFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      DebugFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      return instance;
    }

    /**
     * Router, preference manager and device interactor are all singleton-level, so nothing here
     * depends on the current activity.
     */
    public final SplashFragment injectSplashFragment2(SplashFragment instance) {
      SplashFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      SplashFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      SplashFragment_MembersInjector.injectDeviceInteractor(instance, singletonCImpl.deviceInteractor());
      return instance;
    }

    /**
     * Every member belongs to the CategorySupportListingFragment base class. LineListingFragment
     * has no injected members of its own.
     */
    public final LineListingFragment injectLineListingFragment2(LineListingFragment instance) {
      // The member is named for a Yandex ad manager but is filled from the provider named
      // provideYandexAdQueueProvider.
      CategorySupportListingFragment_MembersInjector.injectYandexAdManager(instance, singletonCImpl.provideYandexAdQueueProvider.get());
      CategorySupportListingFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      CategorySupportListingFragment_MembersInjector.injectAdsInteractor(instance, singletonCImpl.adsInteractorProvider.get());
      CategorySupportListingFragment_MembersInjector.injectSavedSearchInteractor(instance, singletonCImpl.savedSearchInteractor());
      CategorySupportListingFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      CategorySupportListingFragment_MembersInjector.injectSearchSessionHolder(instance, singletonCImpl.searchSessionHolderProvider.get());
      CategorySupportListingFragment_MembersInjector.injectFeatureToggleProvider(instance, singletonCImpl.featureToggleProviderImplProvider.get());
      return instance;
    }
  }
}
