package tj.somon.somontj;

import androidx.fragment.app.Fragment;
import dagger.internal.Provider;
import tj.somon.somontj.model.interactor.menu.MenuInteractor;
import tj.somon.somontj.model.interactor.menu.MenuInteractor_Factory;
import tj.somon.somontj.model.repository.PermissionsRepository;
import tj.somon.somontj.model.repository.PermissionsRepository_Factory;
import tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter;
import tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter_Factory;
import tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter_Factory_Impl;
import tj.somon.somontj.presentation.favorites.list.FavoriteListPresenter;
import tj.somon.somontj.presentation.favorites.list.PresenterModule_ProvideFavoriteListPresenterFactory;
import tj.somon.somontj.presentation.favorites.search.SearchPresenter;
import tj.somon.somontj.presentation.favorites.search.SearchPresenter_Factory;
import tj.somon.somontj.presentation.favorites.search.SearchPresenter_Factory_Impl;
import tj.somon.somontj.presentation.pay.PublishAdvertInteractor;
import tj.somon.somontj.presentation.pay.PublishAdvertInteractor_Factory;
import tj.somon.somontj.presentation.pay.PublishAdvertInteractor_Factory_Impl;
import tj.somon.somontj.presentation.pay.PublishAdvertPresenter;
import tj.somon.somontj.presentation.pay.PublishAdvertPresenter_Factory;
import tj.somon.somontj.presentation.pay.PublishAdvertPresenter_Factory_Impl;
import tj.somon.somontj.presentation.pay.redesign.PublishAdvertRedesignViewModel;
import tj.somon.somontj.presentation.pay.redesign.PublishAdvertRedesignViewModel_Factory;
import tj.somon.somontj.presentation.pay.redesign.PublishAdvertRedesignViewModel_Factory_Impl;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignViewModel;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignViewModel_Factory;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignViewModel_Factory_Impl;
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewItemMapper_Factory;
import tj.somon.somontj.ui.chat.rooms.RoomViewModel;
import tj.somon.somontj.ui.chat.rooms.RoomViewModel_Factory;
import tj.somon.somontj.ui.chat.rooms.RoomViewModel_Factory_Impl;
import tj.somon.somontj.ui.chat.user.complain.ComplainViewModel;
import tj.somon.somontj.ui.chat.user.complain.ComplainViewModel_Factory;
import tj.somon.somontj.ui.chat.user.complain.ComplainViewModel_Factory_Impl;
import tj.somon.somontj.ui.filter.filterredesign.FiltersViewModel;
import tj.somon.somontj.ui.filter.filterredesign.FiltersViewModel_Factory;
import tj.somon.somontj.ui.filter.filterredesign.FiltersViewModel_Factory_Impl;
import tj.somon.somontj.ui.listing.ListingPresenter;
import tj.somon.somontj.ui.listing.ListingPresenter_Factory;
import tj.somon.somontj.ui.listing.ListingPresenter_Factory_Impl;
import tj.somon.somontj.ui.listing.map.ListingMapboxViewModel;
import tj.somon.somontj.ui.listing.map.ListingMapboxViewModel_Factory;
import tj.somon.somontj.ui.listing.map.ListingMapboxViewModel_Factory_Impl;

// Wires fragment-scoped presenters and view models to the singleton and
// activity scoped providers they depend on.
public final class DaggerApplication_HiltComponents_SingletonC {
  /**
   * Holds the per-fragment providers. They are built from providers already held by the singleton,
   * activity-retained and activity components.
   */
  public static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
    /**
     * Must be set before initialize4 runs, because that method reads its providers.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * Must be set before initialize4 runs, because that method reads its providers.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Must be set before initialize4 runs, because that method reads its providers.
     */
    public final ActivityCImpl activityCImpl;

    public AdvertDetailRedesignViewModel_Factory advertDetailRedesignViewModelProvider;

    public ComplainViewModel_Factory complainViewModelProvider;

    /**
     * Shared by the publish presenter and the redesigned publish view model. Both get a factory
     * for the interactor rather than a ready instance.
     */
    public Provider<PublishAdvertInteractor.Factory> factoryProvider37;

    public Provider<PublishAdvertPresenter.Factory> factoryProvider38;

    public Provider<PublishAdvertRedesignViewModel.Factory> factoryProvider39;

    public Provider<AdvertDetailRedesignViewModel.Factory> factoryProvider40;

    public Provider<SelectCategoryPresenter.Factory> factoryProvider41;

    public Provider<RoomViewModel.Factory> factoryProvider42;

    public Provider<ComplainViewModel.Factory> factoryProvider43;

    public Provider<SearchPresenter.Factory> factoryProvider44;

    public Provider<FiltersViewModel.Factory> factoryProvider45;

    public Provider<ListingPresenter.Factory> factoryProvider46;

    public Provider<ListingMapboxViewModel.Factory> factoryProvider47;

    public FiltersViewModel_Factory filtersViewModelProvider;

    public ListingMapboxViewModel_Factory listingMapboxViewModelProvider;

    public ListingPresenter_Factory listingPresenterProvider;

    public Provider<MenuInteractor> menuInteractorProvider;

    public Provider<PermissionsRepository> permissionsRepositoryProvider;

    /**
     * A plain provider with no assisted Factory wrapper. It is built through PresenterModule
     * instead of a constructor factory.
     */
    public Provider<FavoriteListPresenter> provideFavoriteListPresenterProvider;

    public PublishAdvertInteractor_Factory publishAdvertInteractorProvider;

    public PublishAdvertPresenter_Factory publishAdvertPresenterProvider;

    public PublishAdvertRedesignViewModel_Factory publishAdvertRedesignViewModelProvider;

    public RoomViewModel_Factory roomViewModelProvider;

    public SearchPresenter_Factory searchPresenterProvider;

    public SelectCategoryPresenter_Factory selectCategoryPresenterProvider;

    /**
     * Every field read here must already be set, in this order: a provider passed as an argument
     * is read at that moment, so a null field would be passed as null. The raw (Provider) casts
     * let providers of implementation classes be passed where another provider type is declared;
     * the annotation silences the unchecked warnings this raises.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void initialize4(final Fragment fragmentParam) {
      // Storing the factory does not build any dependency yet. Each provider is resolved only when
      // an instance is requested.
      this.publishAdvertInteractorProvider = PublishAdvertInteractor_Factory.create(activityCImpl.cityInteractorProvider, (Provider) singletonCImpl.categoryInteractorImplProvider, activityCImpl.advertInteractorProvider, activityCImpl.paymentInteractorProvider, (Provider) singletonCImpl.profileInteractorImplProvider, singletonCImpl.provideSchedulerProvider, singletonCImpl.eventTrackerProvider);
      // Must come before the next two assignments, which receive this field's current value.
      this.factoryProvider37 = PublishAdvertInteractor_Factory_Impl.createFactoryProvider(publishAdvertInteractorProvider);
      // Takes factoryProvider37, so it must run after the assignment above.
      this.publishAdvertPresenterProvider = PublishAdvertPresenter_Factory.create(factoryProvider37, activityCImpl.cityInteractorProvider, (Provider) singletonCImpl.categoryInteractorImplProvider, activityCImpl.advertInteractorProvider, activityCImpl.currencyRepositoryProvider, activityCImpl.paymentInteractorProvider, (Provider) singletonCImpl.profileInteractorImplProvider, singletonCImpl.provideRouterProvider, singletonCImpl.provideSchedulerProvider, singletonCImpl.eventTrackerProvider);
      this.factoryProvider38 = PublishAdvertPresenter_Factory_Impl.createFactoryProvider(publishAdvertPresenterProvider);
      // Takes the same factoryProvider37 as the presenter above, so it must also stay after that
      // assignment.
      this.publishAdvertRedesignViewModelProvider = PublishAdvertRedesignViewModel_Factory.create(factoryProvider37, (Provider) singletonCImpl.profileInteractorImplProvider, activityCImpl.paymentInteractorProvider, singletonCImpl.eventTrackerProvider, (Provider) singletonCImpl.resourceManagerProvider, singletonCImpl.provideDispatcherProvider);
      this.factoryProvider39 = PublishAdvertRedesignViewModel_Factory_Impl.createFactoryProvider(publishAdvertRedesignViewModelProvider);
      // Assigned here because the advert detail view model below takes it. Moving it later would
      // pass null.
      this.menuInteractorProvider = MenuInteractor_Factory.create(singletonCImpl.prefManagerProvider);
      // The mapper gets a new factory from create() rather than a stored field. This is the only
      // activity-retained provider used in this method.
      this.advertDetailRedesignViewModelProvider = AdvertDetailRedesignViewModel_Factory.create((Provider) singletonCImpl.recommendationRepositoryImplProvider, singletonCImpl.translateRepositoryProvider, (Provider) singletonCImpl.remoteAdvertRepositoryImplProvider, AdvertDetailViewItemMapper_Factory.create(), activityCImpl.advertInteractorProvider, singletonCImpl.liteAdInteractorProvider, (Provider) singletonCImpl.profileInteractorImplProvider, activityCImpl.settingsInteractorProvider, activityCImpl.claimRepositoryProvider, singletonCImpl.prefManagerProvider, activityRetainedCImpl.provideSellerConversationRepositoryProvider, singletonCImpl.eventTrackerProvider, menuInteractorProvider, (Provider) singletonCImpl.resourceManagerProvider, (Provider) singletonCImpl.categoryInteractorImplProvider, activityCImpl.cityInteractorProvider, singletonCImpl.searchSessionHolderProvider, singletonCImpl.recommendationSessionHolderProvider, (Provider) singletonCImpl.featureToggleProviderImplProvider, (Provider) singletonCImpl.reviewAnalyticsImplProvider, singletonCImpl.provideContextProvider, singletonCImpl.provideYandexAdQueueProvider, singletonCImpl.provideDispatcherProvider);
      this.factoryProvider40 = AdvertDetailRedesignViewModel_Factory_Impl.createFactoryProvider(advertDetailRedesignViewModelProvider);
      // Must stay ahead of both the select-category presenter and the room view model. They share
      // this one provider.
      this.permissionsRepositoryProvider = PermissionsRepository_Factory.create(singletonCImpl.provideApiServiceProvider);
      this.selectCategoryPresenterProvider = SelectCategoryPresenter_Factory.create((Provider) singletonCImpl.categoryInteractorImplProvider, singletonCImpl.provideSchedulerProvider, (Provider) singletonCImpl.resourceManagerProvider, singletonCImpl.systemMessageNotifierProvider, permissionsRepositoryProvider, (Provider) singletonCImpl.profileInteractorImplProvider);
      this.factoryProvider41 = SelectCategoryPresenter_Factory_Impl.createFactoryProvider(selectCategoryPresenterProvider);
      // Reuses permissionsRepositoryProvider from above instead of creating a second one.
      this.roomViewModelProvider = RoomViewModel_Factory.create(singletonCImpl.roomItemFactoryProvider, singletonCImpl.commonRepositoryProvider, permissionsRepositoryProvider, (Provider) singletonCImpl.profileInteractorImplProvider, (Provider) singletonCImpl.resourceManagerProvider, singletonCImpl.provideSchedulerProvider, (Provider) singletonCImpl.settingsRepositoryImplProvider);
      this.factoryProvider42 = RoomViewModel_Factory_Impl.createFactoryProvider(roomViewModelProvider);
      this.complainViewModelProvider = ComplainViewModel_Factory.create((Provider) singletonCImpl.chatRepositoryImplProvider, (Provider) singletonCImpl.resourceManagerProvider);
      this.factoryProvider43 = ComplainViewModel_Factory_Impl.createFactoryProvider(complainViewModelProvider);
      // This provider is stored as is and has no createFactoryProvider step.
      this.provideFavoriteListPresenterProvider = PresenterModule_ProvideFavoriteListPresenterFactory.create(singletonCImpl.provideApiServiceProvider, (Provider) singletonCImpl.categoryInteractorImplProvider, singletonCImpl.liteAdInteractorProvider, singletonCImpl.prefManagerProvider);
      // Takes the author navigator from the activity component, so each activity supplies its own.
      this.searchPresenterProvider = SearchPresenter_Factory.create(singletonCImpl.provideSchedulerProvider, singletonCImpl.provideContextProvider, singletonCImpl.savedSearchInteractorProvider, singletonCImpl.eventTrackerProvider, activityCImpl.bindAuthorNavigatorProvider);
      this.factoryProvider44 = SearchPresenter_Factory_Impl.createFactoryProvider(searchPresenterProvider);
      this.filtersViewModelProvider = FiltersViewModel_Factory.create((Provider) singletonCImpl.categoryInteractorImplProvider, singletonCImpl.adsInteractorProvider, singletonCImpl.categoryRepositoryProvider, activityCImpl.cityInteractorProvider, activityCImpl.settingsInteractorProvider, (Provider) singletonCImpl.resourceManagerProvider, singletonCImpl.provideDispatcherProvider, singletonCImpl.prefManagerProvider);
      this.factoryProvider45 = FiltersViewModel_Factory_Impl.createFactoryProvider(filtersViewModelProvider);
      // The last argument is the activity provider, so listings are tied to the hosting activity.
      this.listingPresenterProvider = ListingPresenter_Factory.create(singletonCImpl.savedSearchInteractorProvider, (Provider) singletonCImpl.categoryInteractorImplProvider, singletonCImpl.adsInteractorProvider, singletonCImpl.liteAdInteractorProvider, activityCImpl.cityInteractorProvider, singletonCImpl.locationInteractorProvider, singletonCImpl.provideSchedulerProvider, singletonCImpl.prefManagerProvider, singletonCImpl.eventTrackerProvider, singletonCImpl.searchSessionHolderProvider, (Provider) singletonCImpl.featureToggleProviderImplProvider, activityCImpl.settingsInteractorProvider, (Provider) activityCImpl.activityProvider);
      this.factoryProvider46 = ListingPresenter_Factory_Impl.createFactoryProvider(listingPresenterProvider);
      this.listingMapboxViewModelProvider = ListingMapboxViewModel_Factory.create((Provider) singletonCImpl.resourceManagerProvider, singletonCImpl.eventTrackerProvider);
      this.factoryProvider47 = ListingMapboxViewModel_Factory_Impl.createFactoryProvider(listingMapboxViewModelProvider);
    }
  }
}
