package tj.somon.somontj;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import com.google.common.collect.ImmutableMap;
import com.syverix.advert.review.domain.usecase.GetDealDialogUseCase;
import com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerViewModel_HiltModules;
import com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogViewModel_HiltModules;
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonViewModel_HiltModules;
import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.advert.review.presentation.screen.rating.RatingViewModel_HiltModules;
import com.syverix.advert.review.presentation.screen.rating.RatingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.advert.review.presentation.screen.requestsheet.ReviewRequestSheetViewModel_HiltModules;
import com.syverix.advert.review.presentation.screen.requestsheet.ReviewRequestSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.advert.review.presentation.screen.success.SuccessViewModel_HiltModules;
import com.syverix.advert.review.presentation.screen.success.SuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.core.ActionManager_Factory;
import com.syverix.core.UIStateManager_Factory;
import com.syverix.core.providers.NotificationProvider;
import com.syverix.presentation.AppViewModel;
import com.syverix.presentation.AppViewModel_Factory;
import com.syverix.presentation.AppViewModel_Factory_Impl;
import com.syverix.presentation.map.MapBoxViewModel;
import com.syverix.presentation.map.MapBoxViewModel_Factory;
import com.syverix.presentation.map.MapBoxViewModel_Factory_Impl;
import com.syverix.presentation.search.NotificationDialogViewModel_HiltModules;
import com.syverix.presentation.search.NotificationDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.seller.card.internal.presentation.SellerCardNavigator;
import com.syverix.super_filters.presentation.SuperFiltersViewModel_HiltModules;
import com.syverix.super_filters.presentation.SuperFiltersViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import tj.somon.somontj.di.module.AuthorNavigatorImpl_Factory;
import tj.somon.somontj.di.module.ProfileReviewsNavigatorImpl;
import tj.somon.somontj.di.module.PublishPromoHostImpl;
import tj.somon.somontj.di.module.SellerCabinetNavigatorImpl;
import tj.somon.somontj.di.module.SellerCardNavigatorImpl;
import tj.somon.somontj.di.module.SellerCardNavigatorImpl_Factory;
import tj.somon.somontj.domain.CurrencyMapper;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor_Factory;
import tj.somon.somontj.domain.my.advert.repository.AdvertRepositoryImpl;
import tj.somon.somontj.domain.my.advert.repository.AdvertRepositoryImpl_Factory;
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.payments.repository.RemotePaymentRepositoryImpl;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor_Factory;
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor;
import tj.somon.somontj.model.repository.ClaimRepository;
import tj.somon.somontj.model.repository.city.RemoteCityRepository;
import tj.somon.somontj.model.repository.city.RemoteCityRepository_Factory;
import tj.somon.somontj.model.repository.currency.CurrencyRepository;
import tj.somon.somontj.presentation.AppLauncher;
import tj.somon.somontj.presentation.categoies.CategoryFlowLauncher;
import tj.somon.somontj.presentation.launch.LaunchViewModel_HiltModules;
import tj.somon.somontj.presentation.launch.LaunchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tj.somon.somontj.presentation.vin.EditVinViewModel;
import tj.somon.somontj.presentation.vin.EditVinViewModel_Factory;
import tj.somon.somontj.presentation.vin.EditVinViewModel_Factory_Impl;
import tj.somon.somontj.ui.chat.AdminChatViewModel_HiltModules;
import tj.somon.somontj.ui.chat.AdminChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tj.somon.somontj.ui.chat.user.ChatViewModel;
import tj.somon.somontj.ui.chat.user.ChatViewModel_Factory;
import tj.somon.somontj.ui.chat.user.ChatViewModel_Factory_Impl;
import tj.somon.somontj.ui.detail.cv.CvPresenter;
import tj.somon.somontj.ui.detail.cv.CvPresenter_Factory;
import tj.somon.somontj.ui.detail.cv.CvPresenter_Factory_Impl;
import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel_HiltModules;
import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel_Factory_Impl;
import tj.somon.somontj.ui.filter.FilterLocationState;
import tj.somon.somontj.ui.filter.FilterLocationState_Factory;
import tj.somon.somontj.ui.filter.viewmodel.FilterLocationViewModel;
import tj.somon.somontj.ui.filter.viewmodel.FilterLocationViewModel_Factory;
import tj.somon.somontj.ui.filter.viewmodel.FilterLocationViewModel_Factory_Impl;
import tj.somon.somontj.ui.filter.viewmodel.FiltersViewModelV1;
import tj.somon.somontj.ui.filter.viewmodel.FiltersViewModelV1_Factory;
import tj.somon.somontj.ui.filter.viewmodel.FiltersViewModelV1_Factory_Impl;
import tj.somon.somontj.ui.geopoint.viewmodel.GeoPointViewModel;
import tj.somon.somontj.ui.geopoint.viewmodel.GeoPointViewModel_Factory;
import tj.somon.somontj.ui.geopoint.viewmodel.GeoPointViewModel_Factory_Impl;
import tj.somon.somontj.ui.home.HomeViewModel_HiltModules;
import tj.somon.somontj.ui.home.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel_HiltModules;
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tj.somon.somontj.ui.main.MainFlowViewModel_HiltModules;
import tj.somon.somontj.ui.main.MainFlowViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tj.somon.somontj.ui.personal.PersonalCabinetViewModel_HiltModules;
import tj.somon.somontj.ui.personal.PersonalCabinetViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

public final class DaggerApplication_HiltComponents_SingletonC {

    /**
     * Holds the bindings that live as long as one Activity. Singleton-wide dependencies come from
     * singletonCImpl, which outlives this object.
     */
    public static final class ActivityCImpl extends Application_HiltComponents.ActivityC {

        /**
         * Provider fields stay null until the constructor's initialize calls assign them, so
         * nothing may read them before construction finishes.
         */
        public Provider<AdvertInteractor> advertInteractorProvider;

        public AppViewModel_Factory appViewModelProvider;

        public tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel_Factory authorViewModelProvider;

        public Provider<AuthorNavigator> bindAuthorNavigatorProvider;

        public Provider<SellerCardNavigator> bindSellerCardNavigatorProvider;

        public ChatViewModel_Factory chatViewModelProvider;

        public Provider<CityInteractor> cityInteractorProvider;

        public Provider<ClaimRepository> claimRepositoryProvider;

        public Provider<CurrencyRepository> currencyRepositoryProvider;

        public CvPresenter_Factory cvPresenterProvider;

        public EditVinViewModel_Factory editVinViewModelProvider;

        public Provider<MapBoxViewModel.Factory> factoryProvider;

        public Provider<AppViewModel.Factory> factoryProvider2;

        public Provider<EditVinViewModel.Factory> factoryProvider3;

        public Provider<ChatViewModel.Factory> factoryProvider4;

        public Provider<tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel.Factory> factoryProvider5;

        public Provider<CvPresenter.Factory> factoryProvider6;

        public Provider<FilterLocationViewModel.Factory> factoryProvider7;

        public Provider<FiltersViewModelV1.Factory> factoryProvider8;

        public Provider<GeoPointViewModel.Factory> factoryProvider9;

        public FilterLocationViewModel_Factory filterLocationViewModelProvider;

        public FiltersViewModelV1_Factory filtersViewModelV1Provider;

        public GeoPointViewModel_Factory geoPointViewModelProvider;

        public MapBoxViewModel_Factory mapBoxViewModelProvider;

        public Provider<NotificationProvider> notificationProvider;

        public Provider<PaymentInteractor> paymentInteractorProvider;

        public Provider<ProfileReviewsNavigatorImpl> profileReviewsNavigatorImplProvider;

        public Provider<FragmentActivity> provideFragmentActivityProvider;

        public Provider<PublishPromoHostImpl> publishPromoHostImplProvider;

        public Provider<RemoteCityRepository> remoteCityRepositoryProvider;

        public Provider<RemotePaymentRepositoryImpl> remotePaymentRepositoryImplProvider;

        public Provider<SellerCabinetNavigatorImpl> sellerCabinetNavigatorImplProvider;

        public Provider<SellerCardNavigatorImpl> sellerCardNavigatorImplProvider;

        public Provider<SettingsInteractor> settingsInteractorProvider;

        /**
         * Declared as a plain Provider, but it always holds the UIStateManager_Factory that
         * initialize casts back to its concrete type.
         */
        public Provider<com.syverix.core.UIStateManager<FilterLocationState>> uIStateManagerProvider;

        /**
         * Self-reference kept so nested bindings can reach this component through a final field.
         */
        public final ActivityCImpl activityCImpl = this;

        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                Activity activityParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            // The component references are assigned before initialize runs because initialize
            // reads providers from singletonCImpl at once; calling it earlier would dereference a
            // null field. initialize always runs before initialize2.
            initialize(activityParam);
            initialize2(activityParam);
        }

        /**
         * Maps each view model's lazy class-key name to the flag from its KeyModule.
         * ImmutableMap.Builder.build() throws IllegalArgumentException if two puts share a key, so
         * every key name must be distinct.
         */
        public ImmutableMap<String, Boolean> keySetMapOfClassOfObjectAndBooleanBuilder() {
            // The expected size of 15 matches the number of puts below. It only presizes the
            // builder, so adding an entry without raising it still works but may cost a resize.
            ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(15);
            builder.put(AdminChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(AdminChatViewModel_HiltModules.KeyModule.provide()));
            builder.put(AdsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(AdsViewModel_HiltModules.KeyModule.provide()));
            builder.put(AuthorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(AuthorViewModel_HiltModules.KeyModule.provide()));
            builder.put(ChatBannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(ChatBannerViewModel_HiltModules.KeyModule.provide()));
            builder.put(DealDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(DealDialogViewModel_HiltModules.KeyModule.provide()));
            builder.put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(HomeViewModel_HiltModules.KeyModule.provide()));
            builder.put(LaunchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(LaunchViewModel_HiltModules.KeyModule.provide()));
            builder.put(MainFlowViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(MainFlowViewModel_HiltModules.KeyModule.provide()));
            builder.put(NegativeReasonViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(NegativeReasonViewModel_HiltModules.KeyModule.provide()));
            builder.put(NotificationDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(NotificationDialogViewModel_HiltModules.KeyModule.provide()));
            builder.put(PersonalCabinetViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(PersonalCabinetViewModel_HiltModules.KeyModule.provide()));
            builder.put(RatingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(RatingViewModel_HiltModules.KeyModule.provide()));
            builder.put(ReviewRequestSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(ReviewRequestSheetViewModel_HiltModules.KeyModule.provide()));
            builder.put(SuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(SuccessViewModel_HiltModules.KeyModule.provide()));
            builder.put(SuperFiltersViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                    Boolean.valueOf(SuperFiltersViewModel_HiltModules.KeyModule.provide()));
            return builder.build();
        }

        /**
         * Builds a new AppLauncher on every call; only its dependencies come from singleton-scoped
         * providers.
         */
        public AppLauncher appLauncher() {
            return new AppLauncher(singletonCImpl.provideRouterProvider.get(), singletonCImpl.systemMessageNotifierProvider.get(), singletonCImpl.resourceManager(), singletonCImpl.prefManagerProvider.get());
        }

        /**
         * Each call creates a new SettingsInteractor over a fresh settings repository obtained
         * from singletonCImpl.
         */
        public SettingsInteractor settingsInteractor() {
            return new SettingsInteractor(singletonCImpl.settingsRepositoryImpl(), singletonCImpl.provideSchedulerProvider.get());
        }

        /**
         * The application context is passed rather than the Activity.
         */
        public NotificationProvider notificationProvider() {
            return new NotificationProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
        }

        public GetDealDialogUseCase getDealDialogUseCase() {
            return new GetDealDialogUseCase(singletonCImpl.bindDealDialogRepositoryProvider.get());
        }

        public RemoteCityRepository remoteCityRepository() {
            return new RemoteCityRepository(singletonCImpl.provideApiServiceProvider.get());
        }

        public CityInteractor cityInteractor() {
            // Calls remoteCityRepository(), so every CityInteractor from this method owns a
            // separate repository instance.
            return new CityInteractor(singletonCImpl.localCityRepositoryImpl(), remoteCityRepository(), singletonCImpl.prefManagerProvider.get(), singletonCImpl.provideSchedulerProvider.get());
        }

        public AdvertInteractor advertInteractor() {
            // A new AdvertRepositoryImpl is created per call and never shared between interactors.
            return new AdvertInteractor(singletonCImpl.remoteAdvertRepositoryImpl(), new AdvertRepositoryImpl(), singletonCImpl.cloudinaryRepositoryImpl(), singletonCImpl.provideSchedulerProvider.get());
        }

        public RemotePaymentRepositoryImpl remotePaymentRepositoryImpl() {
            return new RemotePaymentRepositoryImpl(singletonCImpl.providePaymentApiServiceProvider.get());
        }

        public PaymentInteractor paymentInteractor() {
            // Each PaymentInteractor gets its own RemotePaymentRepositoryImpl through
            // remotePaymentRepositoryImpl().
            return new PaymentInteractor(remotePaymentRepositoryImpl(), singletonCImpl.provideSchedulerProvider.get());
        }

        public CurrencyRepository currencyRepository() {
            // A fresh CurrencyMapper is created for each repository.
            return new CurrencyRepository(singletonCImpl.provideApiCurrencyServiceProvider.get(), new CurrencyMapper());
        }

        public CurrencyInteractor currencyInteractor() {
            // Builds a new CurrencyRepository on every call via currencyRepository().
            return new CurrencyInteractor(singletonCImpl.provideSchedulerProvider.get(), currencyRepository(), singletonCImpl.prefManagerProvider.get());
        }

        public CategoryFlowLauncher categoryFlowLauncher() {
            return new CategoryFlowLauncher(singletonCImpl.provideRouterProvider.get());
        }

        public ClaimRepository claimRepository() {
            return new ClaimRepository(singletonCImpl.provideApiServiceProvider.get());
        }

        // First half of the activity-scoped provider wiring; initialize2 sets up the rest.
        @SuppressWarnings({"unchecked", "rawtypes"})
        public final void initialize(final Activity activityParam) {
            // The assignment inside the argument keeps the raw view-model factory in
            // mapBoxViewModelProvider while factoryProvider exposes it through the assisted
            // Factory interface. Later lines follow the same pattern.
            this.factoryProvider = MapBoxViewModel_Factory_Impl.createFactoryProvider(mapBoxViewModelProvider = MapBoxViewModel_Factory.create());
            // DoubleCheck makes the navigator a single lazily created instance for this activity
            // component. The inner sellerCardNavigatorImplProvider is stored unwrapped, so calling
            // get() on it directly builds a fresh navigator each time.
            this.bindSellerCardNavigatorProvider = DoubleCheck.provider(sellerCardNavigatorImplProvider = SellerCardNavigatorImpl_Factory.create(singletonCImpl.prefManagerProvider, singletonCImpl.advertDetailsLauncherProvider));
            this.bindAuthorNavigatorProvider = DoubleCheck.provider(AuthorNavigatorImpl_Factory.create());
            // The raw Provider casts bridge an implementation-typed provider to the interface type
            // the factory expects; the unchecked warnings they raise are suppressed on this
            // method.
            this.factoryProvider2 = AppViewModel_Factory_Impl.createFactoryProvider(appViewModelProvider = AppViewModel_Factory.create((Provider) singletonCImpl.settingsRepositoryImplProvider, singletonCImpl.prefManagerProvider, singletonCImpl.provideDispatcherProvider, ActionManager_Factory.create()));
            this.factoryProvider3 = EditVinViewModel_Factory_Impl.createFactoryProvider(editVinViewModelProvider = EditVinViewModel_Factory.create((Provider) singletonCImpl.vinRepositoryImplProvider, singletonCImpl.provideSchedulerProvider));
            this.factoryProvider4 = ChatViewModel_Factory_Impl.createFactoryProvider(chatViewModelProvider = ChatViewModel_Factory.create(singletonCImpl.prefManagerProvider, singletonCImpl.chatMessageFactoryProvider, (Provider) singletonCImpl.chatRepositoryImplProvider, singletonCImpl.categoryRepositoryProvider, (Provider) singletonCImpl.emongoliaRepositoryImplProvider, (Provider) singletonCImpl.settingsRepositoryImplProvider, singletonCImpl.eventTrackerProvider, singletonCImpl.provideSchedulerProvider, singletonCImpl.provideDispatcherProvider));
            this.factoryProvider5 = AuthorViewModel_Factory_Impl.createFactoryProvider(authorViewModelProvider = tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel_Factory.create(singletonCImpl.prefManagerProvider));
            this.factoryProvider6 = CvPresenter_Factory_Impl.createFactoryProvider(cvPresenterProvider = CvPresenter_Factory.create((Provider) singletonCImpl.profileInteractorImplProvider, singletonCImpl.eventTrackerProvider));
            // The cast relies on RemoteCityRepository_Factory.create returning that concrete type.
            // The same object is stored in the field and kept in the local, so
            // cityInteractorProvider and remoteCityRepositoryProvider share one factory.
            RemoteCityRepository_Factory remoteCityRepositoryFactory = (RemoteCityRepository_Factory) (remoteCityRepositoryProvider = RemoteCityRepository_Factory.create(singletonCImpl.provideApiServiceProvider));
            // Unscoped: each get() builds a new CityInteractor together with a new
            // RemoteCityRepository.
            this.cityInteractorProvider = CityInteractor_Factory.create((Provider) singletonCImpl.localCityRepositoryImplProvider, remoteCityRepositoryFactory, singletonCImpl.prefManagerProvider, singletonCImpl.provideSchedulerProvider);
            // Same pattern as the city repository: the field and the local hold one
            // UIStateManager_Factory. Because it is not wrapped in DoubleCheck, each view model
            // built through factoryProvider7 gets its own state manager rather than a shared one.
            UIStateManager_Factory uIStateManagerFactory = (UIStateManager_Factory) (uIStateManagerProvider = UIStateManager_Factory.create(FilterLocationState_Factory.create()));
            // cityInteractorProvider is passed by value here, so it must be assigned earlier in
            // this method; moving that assignment below this line would hand the factory a null
            // provider.
            this.factoryProvider7 = FilterLocationViewModel_Factory_Impl.createFactoryProvider(filterLocationViewModelProvider = FilterLocationViewModel_Factory.create(singletonCImpl.adsInteractorProvider, cityInteractorProvider, (Provider) singletonCImpl.settingsRepositoryImplProvider, (Provider) singletonCImpl.resourceManagerProvider, uIStateManagerFactory, singletonCImpl.prefManagerProvider, singletonCImpl.provideDispatcherProvider));
            this.factoryProvider8 = FiltersViewModelV1_Factory_Impl.createFactoryProvider(filtersViewModelV1Provider = FiltersViewModelV1_Factory.create(singletonCImpl.categoryRepositoryProvider, singletonCImpl.provideDispatcherProvider));
            this.factoryProvider9 = GeoPointViewModel_Factory_Impl.createFactoryProvider(geoPointViewModelProvider = GeoPointViewModel_Factory.create());
            AdvertRepositoryImpl_Factory advertRepositoryFactory = AdvertRepositoryImpl_Factory.create();
            // advertRepositoryFactory lives only in this method, and each AdvertInteractor built
            // here receives its own AdvertRepositoryImpl.
            this.advertInteractorProvider = AdvertInteractor_Factory.create((Provider) singletonCImpl.remoteAdvertRepositoryImplProvider, (Provider) advertRepositoryFactory, (Provider) singletonCImpl.cloudinaryRepositoryImplProvider, singletonCImpl.provideSchedulerProvider);
        }
    }

}
