/*
 * Assembles the legacy AppComponent graph. Builder.build() takes the application's Hilt
 * SingletonCImpl and two optional modules, the constructor stores the Hilt component, and
 * initialize() then wires the provider fields. Each public inject method hands an activity,
 * fragment, presenter or service to a private helper, which sets its fields through the matching
 * MembersInjector calls. Most values come from the Hilt component's providers or methods, while a
 * handful of private helpers construct interactors, repositories and launchers anew on each call.
 * Eight child-component builders produce nested components that hold this parent and add
 * per-screen inputs such as an advert id, a view or a removal type. Among the fields assigned in
 * initialize(), only provideCreateAdDependenciesProvider and provideLocalNavigationHolderProvider
 * are wrapped in DoubleCheck, so those two are the objects each component instance owns.
 */
package tj.somon.somontj.di;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import tj.somon.somontj.AppActivity;
import tj.somon.somontj.Application_HiltComponents;
import tj.somon.somontj.DaggerApplication_HiltComponents_SingletonC;
import tj.somon.somontj.EditAdActivity;
import tj.somon.somontj.EditAdActivity_MembersInjector;
import tj.somon.somontj.FreeRiseAdActivity;
import tj.somon.somontj.FreeRiseAdActivity_MembersInjector;
import tj.somon.somontj.PaidRiseAdvertActivity;
import tj.somon.somontj.PaidRiseAdvertActivity_MembersInjector;
import tj.somon.somontj.ReportActivity;
import tj.somon.somontj.ReportActivity_MembersInjector;
import tj.somon.somontj.cloudMessaging.PushListenerService;
import tj.somon.somontj.cloudMessaging.PushListenerService_MembersInjector;
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker;
import tj.somon.somontj.di.advert.detail.AdComponent;
import tj.somon.somontj.di.advert.detail.cv.CVComponent;
import tj.somon.somontj.di.advert.detail.cv.CVModule;
import tj.somon.somontj.di.advert.detail.cv.CVModule_GetModelFactory;
import tj.somon.somontj.di.advert.detail.cv.CVModule_ProvidePresenterFactory;
import tj.somon.somontj.di.module.LocalNavigationModule;
import tj.somon.somontj.di.module.LocalNavigationModule_ProvideLocalNavigationHolderFactory;
import tj.somon.somontj.di.my.advert.common.CommonAdComponent;
import tj.somon.somontj.di.my.advert.detail.AdDetailComponent;
import tj.somon.somontj.di.my.advert.history.HistoryAdComponent;
import tj.somon.somontj.di.my.remove.RemoveActivityComponent;
import tj.somon.somontj.di.my.remove.RemoveComponent;
import tj.somon.somontj.di.payment.PaymentComponent;
import tj.somon.somontj.domain.CurrencyMapper;
import tj.somon.somontj.domain.CurrencyMapper_Factory;
import tj.somon.somontj.domain.entity.MyAdvert;
import tj.somon.somontj.domain.entity.Profile;
import tj.somon.somontj.domain.favorites.searches.RemoteSearchRepository;
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.payments.repository.RemotePaymentRepositoryImpl;
import tj.somon.somontj.domain.profile.ProfileInteractorImpl;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor_Factory;
import tj.somon.somontj.domain.settings.repository.SettingsRepositoryImpl;
import tj.somon.somontj.favorite.FavoritesUploadWorker;
import tj.somon.somontj.favorite.SavedSearchWorker;
import tj.somon.somontj.model.data.room.RoomAppDatabase;
import tj.somon.somontj.model.interactor.ads.AdsInteractor;
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractorImpl;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor;
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor_Factory;
import tj.somon.somontj.model.interactor.launch.DeviceInteractor;
import tj.somon.somontj.model.interactor.menu.MenuInteractor;
import tj.somon.somontj.model.repository.PermissionsRepository_Factory;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.repository.city.RemoteCityRepository;
import tj.somon.somontj.model.repository.currency.CurrencyRepository;
import tj.somon.somontj.model.repository.currency.CurrencyRepository_Factory;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.ResourceManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.model.system.message.SystemMessageNotifier;
import tj.somon.somontj.presentation.categoies.Category;
import tj.somon.somontj.presentation.categoies.CategoryFlowLauncher;
import tj.somon.somontj.presentation.categoies.CategoryPresenter;
import tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter;
import tj.somon.somontj.presentation.common.ViewModelFactory;
import tj.somon.somontj.presentation.createadvert.base.CommonAdDetailPresenter;
import tj.somon.somontj.presentation.createadvert.di.CreateAdDependencies;
import tj.somon.somontj.presentation.createadvert.di.FeatureApiCreateAd;
import tj.somon.somontj.presentation.createadvert.di.FeatureCreateAdModule;
import tj.somon.somontj.presentation.createadvert.di.FeatureCreateAdModule_ProvideCreateAdDependenciesFactory;
import tj.somon.somontj.presentation.createadvert.di.FeatureCreateAdModule_ProvideCreateAdFeatureFactory;
import tj.somon.somontj.presentation.createadvert.panorama.AddPanoramaFragment;
import tj.somon.somontj.presentation.createadvert.panorama.AddPanoramaFragment_MembersInjector;
import tj.somon.somontj.presentation.favorites.list.FavoriteListPresenter;
import tj.somon.somontj.presentation.favorites.search.SearchPresenter;
import tj.somon.somontj.presentation.launch.LaunchPresenter;
import tj.somon.somontj.presentation.launch.LaunchPresenter_MembersInjector;
import tj.somon.somontj.presentation.listing.author.AuthorFlowLauncher;
import tj.somon.somontj.presentation.listing.author.AuthorPresenter;
import tj.somon.somontj.presentation.listing.author.AuthorPresenter_MembersInjector;
import tj.somon.somontj.presentation.main.MainPresenter;
import tj.somon.somontj.presentation.menu.MenuPresenter;
import tj.somon.somontj.presentation.menu.MenuPresenter_MembersInjector;
import tj.somon.somontj.presentation.my.advert.delete.RemovePresenter;
import tj.somon.somontj.presentation.my.advert.detail.AdDetailView;
import tj.somon.somontj.presentation.my.advert.detail.DetailPresenter;
import tj.somon.somontj.presentation.my.advert.detail.GeneralAdDetailView;
import tj.somon.somontj.presentation.my.advert.history.AdHistoryView;
import tj.somon.somontj.presentation.my.advert.history.HistoryPresenter;
import tj.somon.somontj.presentation.pay.PublishAdvertActivity;
import tj.somon.somontj.presentation.pay.PublishAdvertActivity_MembersInjector;
import tj.somon.somontj.presentation.pay.PublishAdvertFragment;
import tj.somon.somontj.retrofit.ApiService;
import tj.somon.somontj.retrofit.MainScreenApiService;
import tj.somon.somontj.retrofit.PaymentApiService;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.AdvertBaseActivity;
import tj.somon.somontj.ui.AdvertBaseActivity_MembersInjector;
import tj.somon.somontj.ui.BaseActivity;
import tj.somon.somontj.ui.BaseActivity_MembersInjector;
import tj.somon.somontj.ui.EditAdImagesActivity;
import tj.somon.somontj.ui.EditAdImagesActivity_MembersInjector;
import tj.somon.somontj.ui.MapActivity;
import tj.somon.somontj.ui.MapActivity_MembersInjector;
import tj.somon.somontj.ui.categories.CategoriesFlowFragment;
import tj.somon.somontj.ui.categories.CategoriesFlowFragment_MembersInjector;
import tj.somon.somontj.ui.categories.CategoriesFragment;
import tj.somon.somontj.ui.categories.CategoriesFragment_MembersInjector;
import tj.somon.somontj.ui.categories.MainSearchFragment;
import tj.somon.somontj.ui.categories.MainSearchFragment_MembersInjector;
import tj.somon.somontj.ui.categories.select.SelectCategoryActivity;
import tj.somon.somontj.ui.categories.select.SelectCategoryActivity_MembersInjector;
import tj.somon.somontj.ui.categories.select.SelectCategoryFlowFragment;
import tj.somon.somontj.ui.categories.select.SelectCategoryFlowFragment_MembersInjector;
import tj.somon.somontj.ui.chat.AdminMessagesActivity;
import tj.somon.somontj.ui.chat.AdminMessagesActivity_MembersInjector;
import tj.somon.somontj.ui.chat.banned.BannedChatUsersActivity;
import tj.somon.somontj.ui.chat.banned.BannedChatUsersActivity_MembersInjector;
import tj.somon.somontj.ui.chat.common.ChatActionFactory;
import tj.somon.somontj.ui.chat.rooms.RoomFragment;
import tj.somon.somontj.ui.chat.rooms.RoomFragment_MembersInjector;
import tj.somon.somontj.ui.chat.rooms.RoomViewModel;
import tj.somon.somontj.ui.chat.rooms.RoomViewModel_Factory;
import tj.somon.somontj.ui.chat.rooms.RoomViewModel_Factory_Impl;
import tj.somon.somontj.ui.chat.translate.TranslateBottomSheetFragment;
import tj.somon.somontj.ui.chat.translate.TranslateBottomSheetFragment_MembersInjector;
import tj.somon.somontj.ui.chat.user.ChatMessagesActivity;
import tj.somon.somontj.ui.chat.user.ChatMessagesActivity_MembersInjector;
import tj.somon.somontj.ui.chat.user.ChatViewModel;
import tj.somon.somontj.ui.chat.user.ChatViewModel_Factory;
import tj.somon.somontj.ui.chat.user.ChatViewModel_Factory_Impl;
import tj.somon.somontj.ui.city.ChoosePlaceActivity;
import tj.somon.somontj.ui.city.ChoosePlaceActivity_MembersInjector;
import tj.somon.somontj.ui.city.ChoosePlaceFragment;
import tj.somon.somontj.ui.city.ChoosePlaceFragment_MembersInjector;
import tj.somon.somontj.ui.detail.AdActivity;
import tj.somon.somontj.ui.detail.AdActivity_MembersInjector;
import tj.somon.somontj.ui.detail.VideoViewActivity;
import tj.somon.somontj.ui.detail.VideoViewActivity_MembersInjector;
import tj.somon.somontj.ui.detail.cv.CvMVP;
import tj.somon.somontj.ui.detail.cv.CvPresenter;
import tj.somon.somontj.ui.detail.cv.SendCVActivity;
import tj.somon.somontj.ui.detail.cv.SendCVActivity_MembersInjector;
import tj.somon.somontj.ui.error.ErrorHandler;
import tj.somon.somontj.ui.favorites.FavoriteFlowFragment;
import tj.somon.somontj.ui.favorites.FavoriteFlowFragment_MembersInjector;
import tj.somon.somontj.ui.favorites.FavoriteTabFragment;
import tj.somon.somontj.ui.favorites.FavoriteTabFragment_MembersInjector;
import tj.somon.somontj.ui.favorites.search.SavedSearchFragment;
import tj.somon.somontj.ui.favorites.search.SavedSearchFragment_MembersInjector;
import tj.somon.somontj.ui.filter.FilterLocationActivity;
import tj.somon.somontj.ui.filter.FilterLocationActivity_MembersInjector;
import tj.somon.somontj.ui.filter.FiltersActivity;
import tj.somon.somontj.ui.filter.FiltersActivity_MembersInjector;
import tj.somon.somontj.ui.global.FlowFragment_MembersInjector;
import tj.somon.somontj.ui.launch.DebugFragment;
import tj.somon.somontj.ui.launch.DebugFragment_MembersInjector;
import tj.somon.somontj.ui.launch.SplashFragment;
import tj.somon.somontj.ui.launch.SplashFragment_MembersInjector;
import tj.somon.somontj.ui.listing.CategorySupportListingFragment_MembersInjector;
import tj.somon.somontj.ui.listing.LineListingFragment;
import tj.somon.somontj.ui.listing.ListingFragment;
import tj.somon.somontj.ui.listing.ListingFragment_MembersInjector;
import tj.somon.somontj.ui.listing.ListingPresenter;
import tj.somon.somontj.ui.listing.author.AuthorActivity;
import tj.somon.somontj.ui.listing.author.AuthorActivity_MembersInjector;
import tj.somon.somontj.ui.listing.author.AuthorFlowFragment;
import tj.somon.somontj.ui.listing.author.AuthorFlowFragment_MembersInjector;
import tj.somon.somontj.ui.login.ChangeNameDialogFragment;
import tj.somon.somontj.ui.login.ChangeNameDialogFragment_MembersInjector;
import tj.somon.somontj.ui.login.LogInActivity;
import tj.somon.somontj.ui.login.LogInActivity_MembersInjector;
import tj.somon.somontj.ui.login.LogInFragment;
import tj.somon.somontj.ui.login.LogInFragment_MembersInjector;
import tj.somon.somontj.ui.login.LogInPinCodeFragment;
import tj.somon.somontj.ui.login.LogInVerifyCallCodeFragment;
import tj.somon.somontj.ui.login.LogInVerifyFragment;
import tj.somon.somontj.ui.login.LogInVerifyFragment_MembersInjector;
import tj.somon.somontj.ui.login.LogInVerifySmsCodeFragment;
import tj.somon.somontj.ui.login.PinCodeCreateCommonFragment;
import tj.somon.somontj.ui.login.PinCodeCreateCommonFragment_MembersInjector;
import tj.somon.somontj.ui.login.PinCodeCreateFragment;
import tj.somon.somontj.ui.login.PinCodeCreateReenterFragment;
import tj.somon.somontj.ui.main.MainFlowFragment;
import tj.somon.somontj.ui.main.MainFlowFragment_MembersInjector;
import tj.somon.somontj.ui.menu.MenuFlowFragment;
import tj.somon.somontj.ui.menu.MenuFragment;
import tj.somon.somontj.ui.menu.MenuFragment_MembersInjector;
import tj.somon.somontj.ui.payment.NewPaymentActivity;
import tj.somon.somontj.ui.payment.NewPaymentActivity_MembersInjector;
import tj.somon.somontj.ui.payment.PaymentsFragment;
import tj.somon.somontj.ui.payment.PaymentsFragment_MembersInjector;
import tj.somon.somontj.ui.payment.instruction.PaymentInstructionFragment;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionFragment;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionFragment_MembersInjector;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionPresenter;
import tj.somon.somontj.ui.payment.main.PaymentMainFragment;
import tj.somon.somontj.ui.payment.main.PaymentMainFragment_MembersInjector;
import tj.somon.somontj.ui.payment.main.PaymentMainPresenter;
import tj.somon.somontj.ui.payment.phone.PaymentCodeFragment;
import tj.somon.somontj.ui.payment.phone.PaymentCodeFragment_MembersInjector;
import tj.somon.somontj.ui.payment.phone.PaymentCodePresenter;
import tj.somon.somontj.ui.payment.phone.PaymentPhoneFragment;
import tj.somon.somontj.ui.payment.phone.PaymentPhoneFragment_MembersInjector;
import tj.somon.somontj.ui.payment.phone.PaymentPhonePresenter;
import tj.somon.somontj.ui.personal.list.PersonalAdListFragment;
import tj.somon.somontj.ui.personal.PersonalCabinetFragment;
import tj.somon.somontj.ui.personal.PersonalCabinetFragment_MembersInjector;
import tj.somon.somontj.ui.personal.detail.AdHistoryFragment;
import tj.somon.somontj.ui.personal.detail.AdHistoryFragment_MembersInjector;
import tj.somon.somontj.ui.personal.detail.DetailFragment;
import tj.somon.somontj.ui.personal.detail.DetailFragment_MembersInjector;
import tj.somon.somontj.ui.personal.detail.GeneralAdDetailFragment;
import tj.somon.somontj.ui.personal.detail.GeneralAdDetailFragment_MembersInjector;
import tj.somon.somontj.ui.personal.detail.RemoveActivity;
import tj.somon.somontj.ui.personal.detail.RemoveActivity_MembersInjector;
import tj.somon.somontj.ui.personal.detail.RemoveFlowFragment;
import tj.somon.somontj.ui.personal.detail.RemoveFlowFragment_MembersInjector;
import tj.somon.somontj.ui.settings.ProfileEditFragment;
import tj.somon.somontj.ui.settings.ProfileEditFragment_MembersInjector;
import tj.somon.somontj.ui.settings.ProfileFragment;
import tj.somon.somontj.ui.settings.ProfileFragment_MembersInjector;
import tj.somon.somontj.ui.settings.RemoveAccountActivity;
import tj.somon.somontj.ui.settings.RemoveAccountActivity_MembersInjector;
import tj.somon.somontj.ui.settings.RemoveAccountFragment;
import tj.somon.somontj.ui.settings.RemoveAccountFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneFragment;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel_Factory;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel_Factory_Impl;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneFragment;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel_Factory;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel_Factory_Impl;
import tj.somon.somontj.ui.settings.presentation.notification.NotificationFragment;
import tj.somon.somontj.ui.settings.presentation.notification.NotificationFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.notification.NotificationViewModel;
import tj.somon.somontj.ui.settings.presentation.notification.NotificationViewModel_Factory;
import tj.somon.somontj.ui.settings.presentation.notification.NotificationViewModel_Factory_Impl;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsFragment;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel_Factory;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel_Factory_Impl;
import tj.somon.somontj.workers.CategoriesWorker;
import tj.somon.somontj.workers.DeviceInfoUploadWorker;

/**
 * The legacy object graph, for the screens that still inject themselves through AppComponent. It
 * depends on the application's Hilt singleton component: every singleton comes from there. A
 * binding wrapped in DoubleCheck.provider here is created once per DaggerAppComponent instance, on
 * its first get(); the private helper methods below build a new object on each call unless they
 * return a Hilt singleton. The raw types and unchecked casts appear where a provider of an
 * implementation type is passed to a parameter typed with its interface.
 */
@SuppressWarnings({"rawtypes", "unchecked", "UnnecessaryLocalVariable"})
public final class DaggerAppComponent implements AppComponent {
    // Handed to every child-component builder, which passes it on to the child it builds. Children
    // reach back through it for helpers such as eventTracker() and for provider fields such as
    // provideLocalNavigationHolderProvider, so a child always sees the objects wired by this
    // instance's initialize() and never those of another AppComponent.
    private final DaggerAppComponent appComponent = this;

    // Every binding the legacy graph shares with the Hilt graph is taken from the application's
    // SingletonCImpl, so both graphs hand out the same singletons (one PrefManager, one
    // EventTracker, one Router and NavigatorHolder).
    private final DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    // Every provider field stays null until initialize() assigns it.
    private Provider<Context> contextProvider;
    // Holds the same provider object as the Hilt component. Only AuthorPresenter injection reads
    // this field, calling get() once per presenter; the city and room repositories read the Hilt
    // component's field directly instead.
    private Provider<ApiService> provideApiServiceProvider;
    // Source of the PaymentApiService for remotePaymentRepositoryImpl(). Every PaymentInteractor
    // built here wraps a new repository around whatever service this provider returns.
    private Provider<PaymentApiService> providePaymentApiServiceProvider;
    private Provider<MainScreenApiService> provideStartApiServiceProvider;
    private Provider<String> getCurrencyProvider;
    // The scheduler source handed to interactors, presenters and screens. The settings and city
    // helpers read the same provider straight from singletonCImpl, and initialize() copies that
    // provider into this field, so both routes reach one provider object.
    private Provider<SchedulersProvider> provideSchedulerProvider;
    private Provider<RoomAppDatabase> getProvider;
    // Read by the create-ad dependencies and by CVComponent's model provider. The
    // commonRepository() helper does not use it; it calls the Hilt component's method directly.
    private Provider<CommonRepository> commonRepositoryProvider;
    // Shared through the Hilt component's provider: categoryPresenter(), FiltersActivity and
    // LineListingFragment all call get() on it rather than constructing an AdsInteractor
    // themselves.
    private Provider<AdsInteractor> adsInteractorProvider;
    // Never read with get() directly. Each injection wraps it in DoubleCheck.lazy, so a screen's
    // ViewModelFactory is requested from the Hilt side only when that screen first calls get() on
    // its own Lazy.
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    // Copied from the Hilt component in initialize(). In Cicerone, commands sent to the Router are
    // applied by the navigator currently set on the NavigatorHolder, so every screen here that
    // navigates or sets a navigator works through this one pair of providers.
    private Provider<Router> provideRouterProvider;
    private Provider<NavigatorHolder> provideNavigatorHolderProvider;
    // Cached per component: its first get() runs the create-ad module method once, and
    // provideCreateAdFeatureProvider reads that single result on every call.
    private Provider<CreateAdDependencies> provideCreateAdDependenciesProvider;
    // Unscoped: each get() calls the create-ad module's feature method again, always passing the
    // one cached dependencies object.
    private Provider<FeatureApiCreateAd> provideCreateAdFeatureProvider;
    // Holds the providers for ChatViewModel's injected constructor arguments. Screens never
    // receive it directly, only the assisted ChatViewModel.Factory that
    // chatViewModelFactoryProvider builds over it.
    private ChatViewModel_Factory chatViewModelProvider;
    private Provider<ChatViewModel.Factory> chatViewModelFactoryProvider;
    private RoomViewModel_Factory roomViewModelProvider;
    private Provider<RoomViewModel.Factory> roomViewModelFactoryProvider;
    // An unscoped factory: each get() builds a new SettingsInteractor over the Hilt component's
    // SettingsRepositoryImpl provider and scheduler provider. It feeds the create-ad dependencies
    // and every SettingsViewModel.
    private Provider<SettingsInteractor> settingsInteractorProvider;
    private SettingsViewModel_Factory settingsViewModelProvider;
    private Provider<SettingsViewModel.Factory> settingsViewModelFactoryProvider;
    private NotificationViewModel_Factory notificationViewModelProvider;
    private Provider<NotificationViewModel.Factory> notificationViewModelFactoryProvider;
    private AddNewPhoneViewModel_Factory addNewPhoneViewModelProvider;
    private Provider<AddNewPhoneViewModel.Factory> addNewPhoneViewModelFactoryProvider;
    private VerifyPhoneViewModel_Factory verifyPhoneViewModelProvider;
    private Provider<VerifyPhoneViewModel.Factory> verifyPhoneViewModelFactoryProvider;
    // Wrapped in DoubleCheck, so every child component made from this instance receives the same
    // LocalCiceroneHolder. That includes separate CommonAd, Remove and RemoveActivity components.
    // A second AppComponent gets a holder of its own.
    private Provider<LocalCiceroneHolder> provideLocalNavigationHolderProvider;

    // Private, so Builder.build() is the only way in. build() guarantees the Hilt component is
    // non-null and both modules exist before initialize() passes them to factories.
    private DaggerAppComponent(
            DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImplParam,
            LocalNavigationModule localNavigationModuleParam,
            FeatureCreateAdModule featureCreateAdModuleParam) {
        // Must be stored before initialize() runs, because every assignment in initialize() reads
        // singletonCImpl's fields. Reversing the two steps would throw a NullPointerException on
        // the first of them.
        this.singletonCImpl = singletonCImplParam;
        initialize(localNavigationModuleParam, featureCreateAdModuleParam);
    }

    // Each builder produces a component of its own; the singletons come from the Hilt component
    // it is given, so they are shared with every other component over the same application.
    public static Builder builder() {
        // Returns a fresh Builder with no Hilt component set; singletonC(...) must be called on it
        // before build().
        return new Builder();
    }

    // The helpers below hand out the Hilt graph's instances where that graph holds one, and
    // otherwise build the object the way the Hilt activity component does.
    private EventTracker eventTracker() {
        // Delegates on every call. Many injectors below call it twice, once for the BaseActivity
        // layer and once for the screen's own field, and each call asks the Hilt component again.
        return singletonCImpl.eventTracker();
    }

    private PrefManager prefManager() {
        // Goes through the provider's get() on each call, so the result follows whatever scoping
        // that provider applies.
        return singletonCImpl.prefManagerProvider.get();
    }

    private ProfileInteractorImpl profileInteractorImpl() {
        return singletonCImpl.profileInteractorImpl();
    }

    private SettingsRepositoryImpl settingsRepositoryImpl() {
        return singletonCImpl.settingsRepositoryImpl();
    }

    // The interactor is new per call; the repository under it is the shared singleton.
    private SettingsInteractor settingsInteractor() {
        // Built inline here, while settingsInteractorProvider goes through
        // SettingsInteractor_Factory. Both routes pass the Hilt component's SettingsRepositoryImpl
        // and scheduler provider, so they produce equivalent objects.
        return new SettingsInteractor(singletonCImpl.settingsRepositoryImpl(), singletonCImpl.provideSchedulerProvider.get());
    }

    private AdvertInteractor advertInteractor() {
        return singletonCImpl.advertInteractor();
    }

    private ResourceManager resourceManager() {
        return singletonCImpl.resourceManager();
    }

    private CategoryInteractorImpl categoryInteractorImpl() {
        return singletonCImpl.categoryInteractorImpl();
    }

    private RemoteCityRepository remoteCityRepository() {
        // New per call. Only cityInteractor() calls it, so each remote city repository belongs to
        // exactly one CityInteractor.
        return new RemoteCityRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    // Calls remoteCityRepository(), so every CityInteractor from this method owns a new remote
    // repository over the single ApiService.
    private CityInteractor cityInteractor() {
        return new CityInteractor(singletonCImpl.localCityRepositoryImpl(), remoteCityRepository(), singletonCImpl.prefManagerProvider.get(), singletonCImpl.provideSchedulerProvider.get());
    }

    private LiteAdInteractor liteAdInteractor() {
        return singletonCImpl.liteAdInteractor();
    }

    private CommonRepository commonRepository() {
        return singletonCImpl.commonRepository();
    }

    private RemoteSearchRepository remoteSearchRepository() {
        return singletonCImpl.remoteSearchRepository();
    }

    // Receives the application context, not the fragment or activity, so the handler holds no
    // screen.
    private ErrorHandler errorHandler() {
        // Reads contextProvider, so it may only run after initialize(). Every injector that needs
        // an ErrorHandler calls it afresh, so the login, pin-code and profile fragments never
        // share one.
        return new ErrorHandler(contextProvider.get(), resourceManager(), eventTracker());
    }

    private DeviceInteractor deviceInteractor() {
        return singletonCImpl.deviceInteractor();
    }

    private CategoryFlowLauncher categoryFlowLauncher() {
        // A new launcher per call, but each one holds the Router from the shared provider.
        // Launching a category flow from any of them therefore reaches the same Router.
        return new CategoryFlowLauncher(provideRouterProvider.get());
    }

    private AuthorFlowLauncher authorFlowLauncher() {
        return new AuthorFlowLauncher(provideRouterProvider.get());
    }

    private RemotePaymentRepositoryImpl remotePaymentRepositoryImpl() {
        // New per call over the PaymentApiService provider; paymentInteractor() is its only
        // caller.
        return new RemotePaymentRepositoryImpl(providePaymentApiServiceProvider.get());
    }

    private PaymentInteractor paymentInteractor() {
        // Each call builds two objects. CommonAdDetailPresenter, PaidRiseAdvertActivity and each
        // of the four payment presenters therefore get their own PaymentInteractor, each with its
        // own RemotePaymentRepositoryImpl.
        return new PaymentInteractor(remotePaymentRepositoryImpl(), provideSchedulerProvider.get());
    }

    private CurrencyRepository currencyRepository() {
        // Takes the currency API service from the Hilt component and a new CurrencyMapper, so each
        // call yields two new objects. PaymentCodePresenter receives one directly; every other
        // caller receives it inside a CurrencyInteractor.
        return new CurrencyRepository(singletonCImpl.provideApiCurrencyServiceProvider.get(), new CurrencyMapper());
    }

    private CurrencyInteractor currencyInteractor() {
        // Three new objects per call: the interactor, its CurrencyRepository and that repository's
        // CurrencyMapper. The create-ad dependencies build theirs through
        // CurrencyInteractor_Factory instead, from the same scheduler, currency-service and
        // PrefManager sources.
        return new CurrencyInteractor(provideSchedulerProvider.get(), currencyRepository(), prefManager());
    }

    private SavedSearchInteractor savedSearchInteractor() {
        return singletonCImpl.savedSearchInteractor();
    }

    private MenuInteractor menuInteractor() {
        // New per call over PrefManager; only MenuPresenter injection uses it.
        return new MenuInteractor(prefManager());
    }

    // AdsInteractor is the only collaborator here taken from a scoped provider, so every
    // CategoryPresenter shares it. The other interactors and the notifier are created fresh for
    // this presenter.
    private CategoryPresenter categoryPresenter() {
        // Worked count: one call constructs seven objects besides the presenter. They are a
        // SettingsInteractor, a CurrencyInteractor with its CurrencyRepository and CurrencyMapper,
        // a CityInteractor with its RemoteCityRepository, and a SystemMessageNotifier.
        return new CategoryPresenter(liteAdInteractor(), adsInteractorProvider.get(), settingsInteractor(), currencyInteractor(), categoryInteractorImpl(), cityInteractor(), new SystemMessageNotifier(), provideSchedulerProvider.get(), prefManager(), resourceManager());
    }

    // Order matters here. settingsInteractorProvider is assigned before the create-ad dependencies
    // and SettingsViewModel factories that take it. The router, navigator-holder and
    // common-repository fields are copied before the create-ad dependencies read them. Each
    // ViewModel factory is built before the assisted factory that wraps it. Moving an assignment
    // above one of its inputs would pass null into a factory.
    private void initialize(final LocalNavigationModule localNavigationModuleParam, final FeatureCreateAdModule featureCreateAdModuleParam) {
        // The copies share the Hilt component's provider objects rather than wrapping them, so
        // their scoping and instances are exactly those of the Hilt graph.
        this.contextProvider = singletonCImpl.provideContextProvider;
        this.provideApiServiceProvider = singletonCImpl.provideApiServiceProvider;
        this.providePaymentApiServiceProvider = singletonCImpl.providePaymentApiServiceProvider;
        this.provideStartApiServiceProvider = singletonCImpl.provideStartApiServiceProvider;
        this.getCurrencyProvider = singletonCImpl.getCurrencyProvider;
        this.provideSchedulerProvider = singletonCImpl.provideSchedulerProvider;
        this.getProvider = singletonCImpl.getProvider;
        this.commonRepositoryProvider = singletonCImpl.commonRepositoryProvider;
        this.adsInteractorProvider = singletonCImpl.adsInteractorProvider;
        this.viewModelFactoryProvider = singletonCImpl.viewModelFactoryProvider;
        this.provideRouterProvider = singletonCImpl.provideRouterProvider;
        this.provideNavigatorHolderProvider = singletonCImpl.provideNavigatorHolderProvider;
        this.settingsInteractorProvider = SettingsInteractor_Factory.create((Provider) singletonCImpl.settingsRepositoryImplProvider, singletonCImpl.provideSchedulerProvider);
        // The dependencies object is created once. Its module method runs on the first get() and
        // resolves these providers at that time, so whatever it keeps from them lives as long as
        // the component.
        this.provideCreateAdDependenciesProvider = DoubleCheck.provider(FeatureCreateAdModule_ProvideCreateAdDependenciesFactory.create(featureCreateAdModuleParam, (Provider) singletonCImpl.profileInteractorImplProvider, CurrencyInteractor_Factory.create(singletonCImpl.provideSchedulerProvider, CurrencyRepository_Factory.create(singletonCImpl.provideApiCurrencyServiceProvider, CurrencyMapper_Factory.create()), singletonCImpl.prefManagerProvider), (Provider) singletonCImpl.categoryInteractorImplProvider, settingsInteractorProvider, singletonCImpl.advertInteractorProvider, singletonCImpl.cityInteractorProvider, singletonCImpl.provideSchedulerProvider, (Provider) singletonCImpl.resourceManagerProvider, singletonCImpl.contentResolverProvider, provideRouterProvider, provideNavigatorHolderProvider, commonRepositoryProvider, singletonCImpl.eventTrackerProvider));
        // Left unscoped: the module's feature method runs on every get(), but always with the
        // single cached dependencies object.
        this.provideCreateAdFeatureProvider = FeatureCreateAdModule_ProvideCreateAdFeatureFactory.create(featureCreateAdModuleParam, provideCreateAdDependenciesProvider);
        // Every input is a Hilt-component provider and is resolved when a ChatViewModel is
        // created, not at this point.
        this.chatViewModelProvider = ChatViewModel_Factory.create(singletonCImpl.prefManagerProvider, singletonCImpl.chatMessageFactoryProvider, (Provider) singletonCImpl.chatRepositoryImplProvider, singletonCImpl.categoryRepositoryProvider, (Provider) singletonCImpl.emongoliaRepositoryImplProvider, (Provider) singletonCImpl.settingsRepositoryImplProvider, singletonCImpl.eventTrackerProvider, singletonCImpl.provideSchedulerProvider, singletonCImpl.provideDispatcherProvider);
        // Wraps the factory above as ChatViewModel.Factory. ChatMessagesActivity receives this
        // assisted factory and supplies the runtime arguments when it creates its ViewModel.
        this.chatViewModelFactoryProvider = ChatViewModel_Factory_Impl.createFactoryProvider(chatViewModelProvider);
        // Same wrapping for rooms. RoomFragment receives RoomViewModel.Factory.
        this.roomViewModelProvider = RoomViewModel_Factory.create(singletonCImpl.roomItemFactoryProvider, singletonCImpl.commonRepositoryProvider, PermissionsRepository_Factory.create(singletonCImpl.provideApiServiceProvider), (Provider) singletonCImpl.profileInteractorImplProvider, (Provider) singletonCImpl.resourceManagerProvider, singletonCImpl.provideSchedulerProvider, (Provider) singletonCImpl.settingsRepositoryImplProvider);
        this.roomViewModelFactoryProvider = RoomViewModel_Factory_Impl.createFactoryProvider(roomViewModelProvider);
        // All four settings-area ViewModels below read the same SettingsRepositoryImpl singleton.
        this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingsInteractorProvider, (Provider) singletonCImpl.settingsRepositoryImplProvider, (Provider) singletonCImpl.profileInteractorImplProvider, singletonCImpl.prefManagerProvider, (Provider) singletonCImpl.emongoliaRepositoryImplProvider, singletonCImpl.provideDispatcherProvider);
        this.settingsViewModelFactoryProvider = SettingsViewModel_Factory_Impl.createFactoryProvider(settingsViewModelProvider);
        // The notification, add-phone and verify-phone ViewModels each need only the
        // SettingsRepositoryImpl provider. Each pair below builds the ViewModel factory first and
        // then the assisted factory that the matching fragment receives.
        this.notificationViewModelProvider = NotificationViewModel_Factory.create((Provider) singletonCImpl.settingsRepositoryImplProvider);
        this.notificationViewModelFactoryProvider = NotificationViewModel_Factory_Impl.createFactoryProvider(notificationViewModelProvider);
        this.addNewPhoneViewModelProvider = AddNewPhoneViewModel_Factory.create((Provider) singletonCImpl.settingsRepositoryImplProvider);
        this.addNewPhoneViewModelFactoryProvider = AddNewPhoneViewModel_Factory_Impl.createFactoryProvider(addNewPhoneViewModelProvider);
        this.verifyPhoneViewModelProvider = VerifyPhoneViewModel_Factory.create((Provider) singletonCImpl.settingsRepositoryImplProvider);
        this.verifyPhoneViewModelFactoryProvider = VerifyPhoneViewModel_Factory_Impl.createFactoryProvider(verifyPhoneViewModelProvider);
        // One LocalCiceroneHolder per AppComponent, created on first use by a child component's
        // injection. The module instance comes from the Builder, which supplies a default one when
        // none was set.
        this.provideLocalNavigationHolderProvider = DoubleCheck.provider(LocalNavigationModule_ProvideLocalNavigationHolderFactory.create(localNavigationModuleParam));
    }

    public void inject(CategoryPresenter categoryPresenter) {
    }

    // Each call returns a new builder bound to this component; build() on it throws unless
    // cvModule(...) was called.
    public CVComponent.Builder cvComponentBuilder() {
        return new CVComponentBuilder(appComponent);
    }

    // Requires view, advertId, owner and history before build(). Each built component carries one
    // advert id and one history flag.
    public CommonAdComponent.Builder commonAdComponentBuilder() {
        return new CommonAdComponentBuilder(appComponent);
    }

    // Requires view, advert, owner, category and profile. The DetailPresenter built from them
    // draws on nothing else.
    public AdDetailComponent.Builder adDetailComponentBuilder() {
        return new AdDetailComponentBuilder(appComponent);
    }

    // Requires view, advert, category and profile before build().
    public HistoryAdComponent.Builder historyAdComponentBuilder() {
        return new HistoryAdComponentBuilder(appComponent);
    }

    // Needs no inputs. The resulting component only injects AdActivity, in the same way
    // inject(AdActivity) on this component does.
    public AdComponent.Builder adComponentBuilder() {
        return new AdComponentBuilder(appComponent);
    }

    // Needs no inputs; the payment component builds its presenters from this component's helpers.
    public PaymentComponent.Builder paymentComponentBuilder() {
        return new PaymentComponentBuilder(appComponent);
    }

    // RemoveComponent and RemoveActivityComponent take the same two inputs and build the same
    // objects.
    public RemoveComponent.Builder removeComponentBuilder() {
        return new RemoveComponentBuilder(appComponent);
    }

    public RemoveActivityComponent.Builder removeActivityComponentBuilder() {
        return new RemoveActivityComponentBuilder(appComponent);
    }

    // Every public inject method forwards to a private helper of the same name, which sets the
    // fields and returns the instance. The returned value is not used.
    public void inject(FreeRiseAdActivity freeRiseAdActivity) {
        injectFreeRiseAdActivity(freeRiseAdActivity);
    }

    // AdComponentImpl injects AdActivity with the same sequence of calls, so either route yields
    // an equally wired activity.
    public void inject(AdActivity adActivity) {
        injectAdActivity(adActivity);
    }

    public void inject(ReportActivity reportActivity) {
        injectReportActivity(reportActivity);
    }

    public void inject(MenuFlowFragment menuFlowFragment) {
    }

    public void inject(ChatMessagesActivity chatMessagesActivity) {
        injectChatMessagesActivity(chatMessagesActivity);
    }

    public void inject(RoomFragment roomFragment) {
        injectRoomFragment(roomFragment);
    }

    public void inject(ChangeNameDialogFragment changeNameDialogFragment) {
        injectChangeNameDialogFragment(changeNameDialogFragment);
    }

    public void inject(PushListenerService pushListenerService) {
        injectPushListenerService(pushListenerService);
    }

    public void inject(AdminMessagesActivity adminMessagesActivity) {
        injectAdminMessagesActivity(adminMessagesActivity);
    }

    // The helper sets nothing, so the presenter comes back as passed in. CVComponent is where a
    // CvPresenter is created, through CVModule with a model, a profile interactor and an event
    // tracker.
    public void inject(CvPresenter cvPresenter) {
        injectCvPresenter(cvPresenter);
    }

    public void inject(LogInVerifyFragment logInVerifyFragment) {
        injectLogInVerifyFragment(logInVerifyFragment);
    }

    public void inject(LogInActivity activity) {
        injectLogInActivity(activity);
    }

    public void inject(LogInFragment fragment) {
        injectLogInFragment(fragment);
    }

    // The SMS-code, call-code and pin-code login fragments all go through LogInVerifyFragment's
    // injector. They therefore receive the same three fields as LogInVerifyFragment, each with its
    // own new ErrorHandler.
    public void inject(LogInVerifySmsCodeFragment fragment) {
        injectLogInVerifySmsCodeFragment(fragment);
    }

    public void inject(LogInVerifyCallCodeFragment fragment) {
        injectLogInVerifyCallCodeFragment(fragment);
    }

    public void inject(PublishAdvertActivity activity) {
        injectPublishAdvertActivity(activity);
    }

    public void inject(AppActivity appActivity) {
        injectAppActivity(appActivity);
    }

    public void inject(SplashFragment splashFragment) {
        injectSplashFragment(splashFragment);
    }

    public void inject(SelectCategoryActivity selectCategoryActivity) {
        injectSelectCategoryActivity(selectCategoryActivity);
    }

    public void inject(CategoriesFlowFragment categoriesFlowFragment) {
        injectCategoriesFlowFragment(categoriesFlowFragment);
    }

    public void inject(SelectCategoryFlowFragment selectCategoryFlowFragment) {
        injectSelectCategoryFlowFragment(selectCategoryFlowFragment);
    }

    public void inject(FavoriteFlowFragment favoriteFlowFragment) {
        injectFavoriteFlowFragment(favoriteFlowFragment);
    }

    public void inject(FavoriteTabFragment favoriteTabFragment) {
        injectFavoriteTabFragment(favoriteTabFragment);
    }

    public void inject(DebugFragment debugFragment) {
        injectDebugFragment(debugFragment);
    }

    public void inject(MainFlowFragment mainFlowFragment) {
        injectMainFlowFragment(mainFlowFragment);
    }

    public void inject(AuthorFlowFragment authorFlowFragment) {
        injectAuthorFlowFragment(authorFlowFragment);
    }

    public void inject(AuthorActivity authorActivity) {
        injectAuthorActivity(authorActivity);
    }

    public void inject(FiltersActivity filtersActivity) {
        injectFiltersActivity(filtersActivity);
    }

    public void inject(PaidRiseAdvertActivity paidRiseAdvertActivity) {
        injectPaidRiseAdvertActivity(paidRiseAdvertActivity);
    }

    public void inject(ListingPresenter listingPresenter) {
        injectListingPresenter(listingPresenter);
    }

    public void inject(AuthorPresenter authorPresenter) {
        injectAuthorPresenter(authorPresenter);
    }

    // MainPresenter takes everything through its constructor, so there is nothing to inject.
    public void inject(MainPresenter mainPresenter) {
    }

    public void inject(SelectCategoryPresenter selectCategoryPresenter) {
        injectSelectCategoryPresenter(selectCategoryPresenter);
    }

    public void inject(MenuPresenter menuPresenter) {
        injectMenuPresenter(menuPresenter);
    }

    public void inject(LaunchPresenter launchPresenter) {
        injectLaunchPresenter(launchPresenter);
    }

    // SearchPresenter takes everything through its assisted constructor: nothing to inject.
    public void inject(SearchPresenter searchPresenter) {
    }

    public void inject(FavoriteListPresenter favoriteListPresenter) {
        injectFavoriteListPresenter(favoriteListPresenter);
    }

    public void inject(EditAdActivity editAdActivity) {
        injectEditAdActivity(editAdActivity);
    }

    public void inject(EditAdImagesActivity editAdImagesActivity) {
        injectEditAdImagesActivity(editAdImagesActivity);
    }

    public void inject(ListingFragment listingFragment) {
        injectListingFragment(listingFragment);
    }

    // The worker takes everything through its constructor, so there is nothing to inject.
    public void inject(DeviceInfoUploadWorker deviceInfoUploadWorker) {
    }

    // The worker takes everything through its constructor, so there is nothing to inject.
    public void inject(CategoriesWorker worker) {
    }

    // The worker takes everything through its constructor, so there is nothing to inject.
    public void inject(FavoritesUploadWorker worker) {
    }

    public void inject(LogInPinCodeFragment logInPinCodeFragment) {
        injectLogInPinCodeFragment(logInPinCodeFragment);
    }

    public void inject(PinCodeCreateFragment pinCodeCreateFragment) {
        injectPinCodeCreateFragment(pinCodeCreateFragment);
    }

    public void inject(PinCodeCreateCommonFragment pinCodeCreateCommonFragment) {
        injectPinCodeCreateCommonFragment(pinCodeCreateCommonFragment);
    }

    public void inject(PinCodeCreateReenterFragment pinCodeCreateCommonFragment) {
        injectPinCodeCreateReenterFragment(pinCodeCreateCommonFragment);
    }

    public void inject(ChoosePlaceActivity choosePlaceActivity) {
        injectChoosePlaceActivity(choosePlaceActivity);
    }

    public void inject(RemoveAccountActivity removeAccountActivity) {
        injectRemoveAccountActivity(removeAccountActivity);
    }

    public void inject(LineListingFragment fragment) {
        injectLineListingFragment(fragment);
    }

    public void inject(PushTokenUploadWorker pushTokenUploadWorker) {
        injectPushTokenUploadWorker(pushTokenUploadWorker);
    }

    public void inject(CategoriesFragment fragment) {
        injectCategoriesFragment(fragment);
    }

    public void inject(MainSearchFragment fragment) {
        injectMainSearchFragment(fragment);
    }

    public void inject(ProfileFragment fragment) {
        injectProfileFragment(fragment);
    }

    public void inject(RemoveAccountFragment fragment) {
        injectRemoveAccountFragment(fragment);
    }

    public void inject(FilterLocationActivity filterLocationActivity) {
        injectFilterLocationActivity(filterLocationActivity);
    }

    public void inject(PersonalAdListFragment fragment) {
        injectPersonalAdListFragment(fragment);
    }

    public void inject(AdvertBaseActivity activity) {
        injectAdvertBaseActivity(activity);
    }

    public void inject(BannedChatUsersActivity activity) {
        injectBannedChatUsersActivity(activity);
    }

    public void inject(PersonalCabinetFragment fragment) {
        injectPersonalCabinetFragment(fragment);
    }

    // The worker takes everything through its constructor, so there is nothing to inject.
    public void inject(SavedSearchWorker worker) {
    }

    public void inject(MapActivity activity) {
        injectMapActivity(activity);
    }

    public void inject(VideoViewActivity activity) {
        injectVideoViewActivity(activity);
    }

    public void inject(SavedSearchFragment fragment) {
        injectSavedSearchFragment(fragment);
    }

    public void inject(NewPaymentActivity activity) {
        injectNewPaymentActivity(activity);
    }

    // Injects only the BaseActivity layer. Java picks the inject overload by the argument's static
    // type, so passing a MapActivity held in a BaseActivity variable lands here and MapActivity's
    // own tracker field stays unset.
    public void inject(BaseActivity activity) {
        injectBaseActivity(activity);
    }

    public void inject(TranslateBottomSheetFragment bottomSheetFragment) {
        injectTranslateBottomSheetFragment(bottomSheetFragment);
    }

    public void inject(AddPanoramaFragment fragment) {
        injectAddPanoramaFragment(fragment);
    }

    public void inject(ProfileEditFragment fragment) {
        injectProfileEditFragment(fragment);
    }

    public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
    }

    public void inject(NotificationFragment fragment) {
        injectNotificationFragment(fragment);
    }

    public void inject(AddNewPhoneFragment fragment) {
        injectAddNewPhoneFragment(fragment);
    }

    public void inject(VerifyPhoneFragment fragment) {
        injectVerifyPhoneFragment(fragment);
    }

    public void inject(MenuFragment fragment) {
        injectMenuFragment(fragment);
    }

    public void inject(ChoosePlaceFragment fragment) {
        injectChoosePlaceFragment(fragment);
    }

    // Fills the BaseActivity layer first, then the activity's own fields. Among those,
    // settingsInteractor() builds a new SettingsInteractor for this activity, while the profile
    // and advert interactors are requested from the Hilt component.
    private FreeRiseAdActivity injectFreeRiseAdActivity(FreeRiseAdActivity instance) {
        BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        FreeRiseAdActivity_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
        FreeRiseAdActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
        FreeRiseAdActivity_MembersInjector.injectAdvertInteractor(instance, advertInteractor());
        FreeRiseAdActivity_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
        // The activity's own event tracker field gets the result of a second eventTracker() call,
        // apart from the one set on the BaseActivity layer.
        FreeRiseAdActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        return instance;
    }

    private AdActivity injectAdActivity(AdActivity instance) {
        BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        // DoubleCheck.lazy wraps the provider, so the ViewModelFactory is not requested until the
        // activity first calls get() on the Lazy. Later get() calls on the same Lazy return that
        // first result.
        AdActivity_MembersInjector.injectFactory(instance, DoubleCheck.lazy((Provider) viewModelFactoryProvider));
        AdActivity_MembersInjector.injectMAdvertInteractor(instance, advertInteractor());
        AdActivity_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
        AdActivity_MembersInjector.injectCategoryInteractor(instance, categoryInteractorImpl());
        AdActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
        // cityInteractor() builds a CityInteractor and a RemoteCityRepository for this activity
        // alone.
        AdActivity_MembersInjector.injectCityInteractor(instance, cityInteractor());
        AdActivity_MembersInjector.injectLiteAdInteractor(instance, liteAdInteractor());
        AdActivity_MembersInjector.injectCommonRepository(instance, commonRepository());
        AdActivity_MembersInjector.injectPrefManager(instance, prefManager());
        AdActivity_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
        AdActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        return instance;
    }

    private ReportActivity injectReportActivity(ReportActivity instance) {
        BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        ReportActivity_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
        ReportActivity_MembersInjector.injectCommonRepository(instance, commonRepository());
        ReportActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        return instance;
    }

    private ChatMessagesActivity injectChatMessagesActivity(ChatMessagesActivity instance) {
        BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        ChatMessagesActivity_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
        ChatMessagesActivity_MembersInjector.injectCommonRepository(instance, commonRepository());
        ChatMessagesActivity_MembersInjector.injectPrefManager(instance, prefManager());
        ChatMessagesActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        // ChatActionFactory is constructed directly with no arguments, one per injected screen.
        ChatMessagesActivity_MembersInjector.injectChatActionFactory(instance, new ChatActionFactory());
        // The assisted ChatViewModel.Factory. The activity passes its runtime arguments to it, and
        // the other constructor inputs come from the providers held in chatViewModelProvider.
        ChatMessagesActivity_MembersInjector.injectFactory(instance, chatViewModelFactoryProvider.get());
        return instance;
    }

    private RoomFragment injectRoomFragment(RoomFragment instance) {
        RoomFragment_MembersInjector.injectCommonRepository(instance, commonRepository());
        RoomFragment_MembersInjector.injectEventTracker(instance, eventTracker());
        RoomFragment_MembersInjector.injectChatActionFactory(instance, new ChatActionFactory());
        // The assisted RoomViewModel.Factory. Its other inputs are resolved when a RoomViewModel
        // is created, including a PermissionsRepository built over the API service provider.
        RoomFragment_MembersInjector.injectFactory(instance, roomViewModelFactoryProvider.get());
        return instance;
    }

    private ChangeNameDialogFragment injectChangeNameDialogFragment(ChangeNameDialogFragment instance) {
        ChangeNameDialogFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
        ChangeNameDialogFragment_MembersInjector.injectCommonRepository(instance, commonRepository());
        return instance;
    }

    private PushListenerService injectPushListenerService(PushListenerService instance) {
        // A service, not an activity, so only PushListenerService's own fields are set.
        PushListenerService_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
        PushListenerService_MembersInjector.injectRemoteSearchRepository(instance, remoteSearchRepository());
        PushListenerService_MembersInjector.injectEventTracker(instance, eventTracker());
        return instance;
    }

    private AdminMessagesActivity injectAdminMessagesActivity(AdminMessagesActivity instance) {
        BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        AdminMessagesActivity_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
        AdminMessagesActivity_MembersInjector.injectCommonRepository(instance, commonRepository());
        AdminMessagesActivity_MembersInjector.injectPrefManager(instance, prefManager());
        AdminMessagesActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        return instance;
    }

    private CvPresenter injectCvPresenter(CvPresenter instance) {
        return instance;
    }

    private LogInVerifyFragment injectLogInVerifyFragment(LogInVerifyFragment instance) {
        LogInVerifyFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
        // The ErrorHandler is new for each fragment, over the shared ResourceManager and
        // EventTracker.
        LogInVerifyFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
        LogInVerifyFragment_MembersInjector.injectEventTracker(instance, eventTracker());
        return instance;
    }

    private LogInActivity injectLogInActivity(LogInActivity instance) {
        BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        LogInActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
        return instance;
    }

    private LogInFragment injectLogInFragment(LogInFragment instance) {
        LogInFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
        // Besides the fields the verify fragments get, LogInFragment also receives PrefManager,
        // along with its own new ErrorHandler.
        LogInFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
        LogInFragment_MembersInjector.injectEventTracker(instance, eventTracker());
        LogInFragment_MembersInjector.injectPrefManager(instance, prefManager());
        return instance;
    }

    private LogInVerifySmsCodeFragment injectLogInVerifySmsCodeFragment(LogInVerifySmsCodeFragment instance) {
        LogInVerifyFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
        LogInVerifyFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
        LogInVerifyFragment_MembersInjector.injectEventTracker(instance, eventTracker());
        return instance;
    }

    private LogInVerifyCallCodeFragment injectLogInVerifyCallCodeFragment(LogInVerifyCallCodeFragment instance) {
        LogInVerifyFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
        LogInVerifyFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
        LogInVerifyFragment_MembersInjector.injectEventTracker(instance, eventTracker());
        return instance;
    }

    private PublishAdvertActivity injectPublishAdvertActivity(PublishAdvertActivity instance) {
        // Both values come from the Hilt component's providers: the same Router and
        // NavigatorHolder that the flow fragments and SelectCategoryActivity receive here.
        PublishAdvertActivity_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        PublishAdvertActivity_MembersInjector.injectNavigationHolder(instance, provideNavigatorHolderProvider.get());
        return instance;
    }

    private AppActivity injectAppActivity(AppActivity instance) {
        // AppActivity is a Hilt entry point: its activity component sets all of its fields. This
        // only makes sure that has happened; inject() does nothing the second time.
        instance.inject();
        return instance;
    }

    private SplashFragment injectSplashFragment(SplashFragment instance) {
        SplashFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        SplashFragment_MembersInjector.injectPrefManager(instance, prefManager());
        // A DeviceInteractor built here carries its own repositories over the shared PrefManager.
        SplashFragment_MembersInjector.injectDeviceInteractor(instance, deviceInteractor());
        return instance;
    }

    private SelectCategoryActivity injectSelectCategoryActivity(SelectCategoryActivity instance) {
        BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        // The activity receives both the NavigatorHolder and a CategoryFlowLauncher whose Router
        // comes from the same Hilt providers. Commands from the launcher can therefore reach the
        // navigator the activity sets.
        SelectCategoryActivity_MembersInjector.injectNavigationHolder(instance, provideNavigatorHolderProvider.get());
        SelectCategoryActivity_MembersInjector.injectCategoryFlowLauncher(instance, categoryFlowLauncher());
        // A new SystemMessageNotifier per injection. MainFlowFragment, AuthorActivity and
        // categoryPresenter() also construct their own, so no two of these share one.
        SelectCategoryActivity_MembersInjector.injectSystemMessageNotifier(instance, new SystemMessageNotifier());
        return instance;
    }

    private CategoriesFlowFragment injectCategoriesFlowFragment(CategoriesFlowFragment instance) {
        // Flow fragments get the NavigatorHolder through the ui.global FlowFragment injector, then
        // their own Router field. RemoveFlowFragment uses a different FlowFragment injector
        // further down.
        FlowFragment_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
        CategoriesFlowFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        return instance;
    }

    private SelectCategoryFlowFragment injectSelectCategoryFlowFragment(SelectCategoryFlowFragment instance) {
        FlowFragment_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
        SelectCategoryFlowFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        return instance;
    }

    private FavoriteFlowFragment injectFavoriteFlowFragment(FavoriteFlowFragment instance) {
        FlowFragment_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
        FavoriteFlowFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        return instance;
    }

    private FavoriteTabFragment injectFavoriteTabFragment(FavoriteTabFragment instance) {
        FavoriteTabFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        return instance;
    }

    private DebugFragment injectDebugFragment(DebugFragment instance) {
        DebugFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        DebugFragment_MembersInjector.injectPrefManager(instance, prefManager());
        return instance;
    }

    private MainFlowFragment injectMainFlowFragment(MainFlowFragment instance) {
        MainFlowFragment_MembersInjector.injectPrefManager(instance, prefManager());
        MainFlowFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
        MainFlowFragment_MembersInjector.injectSystemMessageNotifier(instance, new SystemMessageNotifier());
        MainFlowFragment_MembersInjector.injectCommonRepository(instance, commonRepository());
        MainFlowFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        return instance;
    }

    private AuthorFlowFragment injectAuthorFlowFragment(AuthorFlowFragment instance) {
        FlowFragment_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
        AuthorFlowFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        return instance;
    }

    private AuthorActivity injectAuthorActivity(AuthorActivity instance) {
        BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        AuthorActivity_MembersInjector.injectSystemMessageNotifier(instance, new SystemMessageNotifier());
        return instance;
    }

    private FiltersActivity injectFiltersActivity(FiltersActivity instance) {
        BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        // A new CityInteractor and a new SettingsInteractor for each FiltersActivity, while the
        // AdsInteractor comes from the shared provider.
        FiltersActivity_MembersInjector.injectCategoryInteractor(instance, categoryInteractorImpl());
        FiltersActivity_MembersInjector.injectCityInteractor(instance, cityInteractor());
        FiltersActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
        FiltersActivity_MembersInjector.injectAdsInteractor(instance, adsInteractorProvider.get());
        FiltersActivity_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
        FiltersActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        return instance;
    }

    // Injector layers run in superclass-first order: BaseActivity, then PaidRiseAdvertActivity's
    // own fields.
    private PaidRiseAdvertActivity injectPaidRiseAdvertActivity(PaidRiseAdvertActivity instance) {
        BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        PaidRiseAdvertActivity_MembersInjector.injectMProfileInteractor(instance, profileInteractorImpl());
        // paymentInteractor() and currencyInteractor() together build five new objects for this
        // activity: PaymentInteractor, RemotePaymentRepositoryImpl, CurrencyInteractor,
        // CurrencyRepository and CurrencyMapper. The SettingsInteractor injected after them is a
        // sixth.
        PaidRiseAdvertActivity_MembersInjector.injectPaymentInteractor(instance, paymentInteractor());
        PaidRiseAdvertActivity_MembersInjector.injectMCategoryInteractor(instance, categoryInteractorImpl());
        PaidRiseAdvertActivity_MembersInjector.injectMCurrencyInteractor(instance, currencyInteractor());
        PaidRiseAdvertActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
        PaidRiseAdvertActivity_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
        PaidRiseAdvertActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        return instance;
    }

    private ListingPresenter injectListingPresenter(ListingPresenter instance) {
        // Its dependencies now come through its constructor; nothing is left to inject.
        return instance;
    }

    private AuthorPresenter injectAuthorPresenter(AuthorPresenter instance) {
        // AuthorPresenter is injected field by field: the category, advert and lite-ad interactors
        // from the Hilt component, then the raw ApiService and a Context.
        AuthorPresenter_MembersInjector.injectMCategoryInteractor(instance, categoryInteractorImpl());
        AuthorPresenter_MembersInjector.injectAdvertInteractor(instance, advertInteractor());
        AuthorPresenter_MembersInjector.injectLiteAdInteractor(instance, liteAdInteractor());
        AuthorPresenter_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AuthorPresenter_MembersInjector.injectAContext(instance, contextProvider.get());
        return instance;
    }

    private SelectCategoryPresenter injectSelectCategoryPresenter(SelectCategoryPresenter instance) {
        return instance;
    }

    private MenuPresenter injectMenuPresenter(MenuPresenter instance) {
        // The MenuInteractor is new for each presenter; the schedulers and profile interactor come
        // from the Hilt component.
        MenuPresenter_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
        MenuPresenter_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
        MenuPresenter_MembersInjector.injectMenuInteractor(instance, menuInteractor());
        return instance;
    }

    private LaunchPresenter injectLaunchPresenter(LaunchPresenter instance) {
        LaunchPresenter_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
        LaunchPresenter_MembersInjector.injectDeviceInteractor(instance, deviceInteractor());
        LaunchPresenter_MembersInjector.injectResourceManager(instance, resourceManager());
        return instance;
    }

    private FavoriteListPresenter injectFavoriteListPresenter(FavoriteListPresenter instance) {
        // Its dependencies now come through its constructor; nothing is left to inject.
        return instance;
    }

    private EditAdActivity injectEditAdActivity(EditAdActivity instance) {
        BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        EditAdActivity_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
        // Wired like FreeRiseAdActivity with a city interactor and common repository added.
        // settingsInteractor() and cityInteractor() both build new objects for this activity.
        EditAdActivity_MembersInjector.injectMCategoryInteractor(instance, categoryInteractorImpl());
        EditAdActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
        EditAdActivity_MembersInjector.injectAdvertInteractor(instance, advertInteractor());
        EditAdActivity_MembersInjector.injectCityInteractor(instance, cityInteractor());
        EditAdActivity_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
        EditAdActivity_MembersInjector.injectCommonRepository(instance, commonRepository());
        EditAdActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        return instance;
    }

    private EditAdImagesActivity injectEditAdImagesActivity(EditAdImagesActivity instance) {
        BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        EditAdImagesActivity_MembersInjector.injectAdvertInteractor(instance, advertInteractor());
        EditAdImagesActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
        EditAdImagesActivity_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
        return instance;
    }

    private ListingFragment injectListingFragment(ListingFragment instance) {
        // Only PrefManager is injected into ListingFragment.
        ListingFragment_MembersInjector.injectPrefManager(instance, prefManager());
        return instance;
    }

    private LogInPinCodeFragment injectLogInPinCodeFragment(LogInPinCodeFragment instance) {
        LogInVerifyFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
        LogInVerifyFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
        LogInVerifyFragment_MembersInjector.injectEventTracker(instance, eventTracker());
        return instance;
    }

    private PinCodeCreateFragment injectPinCodeCreateFragment(PinCodeCreateFragment instance) {
        // PinCodeCreateFragment and PinCodeCreateReenterFragment both go through
        // PinCodeCreateCommonFragment's injector. Each receives the profile interactor and a new
        // ErrorHandler.
        PinCodeCreateCommonFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
        PinCodeCreateCommonFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
        return instance;
    }

    private PinCodeCreateCommonFragment injectPinCodeCreateCommonFragment(PinCodeCreateCommonFragment instance) {
        PinCodeCreateCommonFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
        PinCodeCreateCommonFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
        return instance;
    }

    private PinCodeCreateReenterFragment injectPinCodeCreateReenterFragment(PinCodeCreateReenterFragment instance) {
        PinCodeCreateCommonFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
        PinCodeCreateCommonFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
        return instance;
    }

    private ChoosePlaceActivity injectChoosePlaceActivity(ChoosePlaceActivity instance) {
        // Only ChoosePlaceActivity's own injector runs here. Its three fields are a new
        // CityInteractor, a new SettingsInteractor and the schedulers.
        ChoosePlaceActivity_MembersInjector.injectCityInteractor(instance, cityInteractor());
        ChoosePlaceActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
        ChoosePlaceActivity_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
        return instance;
    }

    private RemoveAccountActivity injectRemoveAccountActivity(RemoveAccountActivity instance) {
        BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        RemoveAccountActivity_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
        RemoveAccountActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        return instance;
    }

    private LineListingFragment injectLineListingFragment(LineListingFragment instance) {
        // Every LineListingFragment shares the application's single Yandex ad queue.
        CategorySupportListingFragment_MembersInjector.injectYandexAdManager(instance, singletonCImpl.provideYandexAdQueueProvider.get());
        CategorySupportListingFragment_MembersInjector.injectAdsInteractor(instance, adsInteractorProvider.get());
        CategorySupportListingFragment_MembersInjector.injectSavedSearchInteractor(instance, savedSearchInteractor());
        return instance;
    }

    private PushTokenUploadWorker injectPushTokenUploadWorker(PushTokenUploadWorker instance) {
        return instance;
    }

    private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
        // Each injection creates its own Lazy over the ViewModelFactory provider.
        CategoriesFragment_MembersInjector.injectFactory(instance, DoubleCheck.lazy((Provider) viewModelFactoryProvider));
        // categoryPresenter() runs on every injection. A recreated fragment therefore receives a
        // new presenter together with the seven new collaborators counted at categoryPresenter().
        CategoriesFragment_MembersInjector.injectIgnoredPresenter(instance, categoryPresenter());
        CategoriesFragment_MembersInjector.injectSavedSearchInteractor(instance, savedSearchInteractor());
        return instance;
    }

    private MainSearchFragment injectMainSearchFragment(MainSearchFragment instance) {
        MainSearchFragment_MembersInjector.injectFactory(instance, DoubleCheck.lazy((Provider) viewModelFactoryProvider));
        MainSearchFragment_MembersInjector.injectPrefManager(instance, prefManager());
        MainSearchFragment_MembersInjector.injectEventTracker(instance, eventTracker());
        MainSearchFragment_MembersInjector.injectSavedSearchInteractor(instance, savedSearchInteractor());
        return instance;
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
        // ProfileFragment receives a new CityInteractor, SettingsInteractor and ErrorHandler.
        // ProfileEditFragment gets the same set plus the settings repository.
        ProfileFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
        ProfileFragment_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
        ProfileFragment_MembersInjector.injectCityInteractor(instance, cityInteractor());
        ProfileFragment_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
        ProfileFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
        ProfileFragment_MembersInjector.injectEventTracker(instance, eventTracker());
        return instance;
    }

    private RemoveAccountFragment injectRemoveAccountFragment(RemoveAccountFragment instance) {
        RemoveAccountFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
        RemoveAccountFragment_MembersInjector.injectEventTracker(instance, eventTracker());
        return instance;
    }

    private FilterLocationActivity injectFilterLocationActivity(FilterLocationActivity instance) {
        // Only the BaseActivity layer is injected for FilterLocationActivity.
        BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        return instance;
    }

    private PersonalAdListFragment injectPersonalAdListFragment(PersonalAdListFragment instance) {
        // PersonalAdListFragment is a Hilt entry point: its fragment component sets its fields.
        // This only makes sure that has happened; inject() does nothing the second time.
        instance.inject();
        return instance;
    }

    private AdvertBaseActivity injectAdvertBaseActivity(AdvertBaseActivity instance) {
        BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        AdvertBaseActivity_MembersInjector.injectCommonRepository(instance, commonRepository());
        return instance;
    }

    private BannedChatUsersActivity injectBannedChatUsersActivity(BannedChatUsersActivity instance) {
        BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        BannedChatUsersActivity_MembersInjector.injectCommonRepository(instance, commonRepository());
        return instance;
    }

    private PersonalCabinetFragment injectPersonalCabinetFragment(PersonalCabinetFragment instance) {
        PersonalCabinetFragment_MembersInjector.injectEventTracker(instance, eventTracker());
        return instance;
    }

    private MapActivity injectMapActivity(MapActivity instance) {
        BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        MapActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        return instance;
    }

    private VideoViewActivity injectVideoViewActivity(VideoViewActivity instance) {
        VideoViewActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        return instance;
    }

    private SavedSearchFragment injectSavedSearchFragment(SavedSearchFragment instance) {
        return instance;
    }

    private NewPaymentActivity injectNewPaymentActivity(NewPaymentActivity instance) {
        NewPaymentActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        return instance;
    }

    private BaseActivity injectBaseActivity(BaseActivity instance) {
        BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
        return instance;
    }

    private TranslateBottomSheetFragment injectTranslateBottomSheetFragment(TranslateBottomSheetFragment instance) {
        TranslateBottomSheetFragment_MembersInjector.injectFactory(instance, DoubleCheck.lazy((Provider) viewModelFactoryProvider));
        // The fragment receives its own TranslateRepository, while TranslateViewModel gets another
        // one through the Hilt graph's ViewModel map.
        TranslateBottomSheetFragment_MembersInjector.injectTranslateRepository(instance, singletonCImpl.translateRepository());
        return instance;
    }

    private AddPanoramaFragment injectAddPanoramaFragment(AddPanoramaFragment instance) {
        // AddPanoramaFragment takes the shared Router, plus the category and advert interactors
        // from the Hilt component.
        AddPanoramaFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        AddPanoramaFragment_MembersInjector.injectCategoryInteractor(instance, categoryInteractorImpl());
        AddPanoramaFragment_MembersInjector.injectAdvertInteractor(instance, advertInteractor());
        return instance;
    }

    private ProfileEditFragment injectProfileEditFragment(ProfileEditFragment instance) {
        ProfileEditFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
        ProfileEditFragment_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
        ProfileEditFragment_MembersInjector.injectCityInteractor(instance, cityInteractor());
        ProfileEditFragment_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
        // The SettingsRepositoryImpl injected here is the same singleton that the
        // SettingsInteractor on the line above wraps.
        ProfileEditFragment_MembersInjector.injectSettingsRepository(instance, settingsRepositoryImpl());
        ProfileEditFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
        ProfileEditFragment_MembersInjector.injectEventTracker(instance, eventTracker());
        return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectEventTracker(instance, eventTracker());
        // The fragment receives the assisted ViewModel factory; each ViewModel created through it
        // reads the shared SettingsRepositoryImpl and ProfileInteractorImpl.
        SettingsFragment_MembersInjector.injectFactory(instance, settingsViewModelFactoryProvider.get());
        return instance;
    }

    private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
        NotificationFragment_MembersInjector.injectEventTracker(instance, eventTracker());
        // As with SettingsFragment, the fragment gets the assisted factory.
        // NotificationViewModel's only other input is the SettingsRepositoryImpl provider.
        NotificationFragment_MembersInjector.injectFactory(instance, notificationViewModelFactoryProvider.get());
        return instance;
    }

    private AddNewPhoneFragment injectAddNewPhoneFragment(AddNewPhoneFragment instance) {
        AddNewPhoneFragment_MembersInjector.injectEventTracker(instance, eventTracker());
        AddNewPhoneFragment_MembersInjector.injectFactory(instance, addNewPhoneViewModelFactoryProvider.get());
        return instance;
    }

    private VerifyPhoneFragment injectVerifyPhoneFragment(VerifyPhoneFragment instance) {
        VerifyPhoneFragment_MembersInjector.injectEventTracker(instance, eventTracker());
        VerifyPhoneFragment_MembersInjector.injectFactory(instance, verifyPhoneViewModelFactoryProvider.get());
        return instance;
    }

    private MenuFragment injectMenuFragment(MenuFragment instance) {
        return instance;
    }

    private ChoosePlaceFragment injectChoosePlaceFragment(ChoosePlaceFragment instance) {
        // The same three fields as ChoosePlaceActivity, with each interactor new for this
        // fragment.
        ChoosePlaceFragment_MembersInjector.injectCityInteractor(instance, cityInteractor());
        ChoosePlaceFragment_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
        ChoosePlaceFragment_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
        return instance;
    }

    // The Hilt singleton component is the only dependency that must be supplied. Every module is
    // default-constructed in build() if its setter was never called.
    public static final class Builder {
        /**
         * Null until singletonC(...) runs; build() refuses to proceed while it is still null.
         */
        private DaggerApplication_HiltComponents_SingletonC.SingletonCImpl singletonC;

        /**
         * Optional: if it is left null, build() substitutes a new default module.
         */
        private LocalNavigationModule localNavigationModule;

        private FeatureCreateAdModule featureCreateAdModule;

        private Builder() {
        }

        /**
         * Accepts the interface type but stores the implementation, because this component reads
         * SingletonCImpl's provider fields and helper methods directly.
         */
        public Builder singletonC(Application_HiltComponents.SingletonC singletonC) {
            // checkNotNull runs first, so null fails with a NullPointerException. A non-null
            // SingletonC that is not a SingletonCImpl then fails the cast with a
            // ClassCastException.
            this.singletonC = (DaggerApplication_HiltComponents_SingletonC.SingletonCImpl) Preconditions.checkNotNull(singletonC);
            return this;
        }

        public Builder localNavigationModule(LocalNavigationModule localNavigationModule) {
            this.localNavigationModule = Preconditions.checkNotNull(localNavigationModule);
            return this;
        }

        public Builder featureCreateAdModule(FeatureCreateAdModule featureCreateAdModule) {
            this.featureCreateAdModule = Preconditions.checkNotNull(featureCreateAdModule);
            return this;
        }

        /**
         * Calling build() twice yields two components over the same Hilt singletons; only the
         * local navigation holder and the create-ad dependencies are their own.
         */
        public AppComponent build() {
            // Throws IllegalStateException naming SingletonC if singletonC(...) was never called.
            Preconditions.checkBuilderRequirement(singletonC, Application_HiltComponents.SingletonC.class);
            // The default module is stored in the builder field, so a second build() from the same
            // builder reuses it instead of creating another. Each component still wraps it in its
            // own DoubleCheck provider.
            if (localNavigationModule == null) {
                this.localNavigationModule = new LocalNavigationModule();
            }
            if (featureCreateAdModule == null) {
                this.featureCreateAdModule = new FeatureCreateAdModule();
            }
            return new DaggerAppComponent(singletonC, localNavigationModule, featureCreateAdModule);
        }
    }

    // Collects the one required module. Calling build() without cvModule(...) throws an
    // IllegalStateException from the requirement check.
    private static final class CVComponentBuilder implements CVComponent.Builder {
        private final DaggerAppComponent appComponent;

        private CVModule cVModule;

        private CVComponentBuilder(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CVComponentBuilder cvModule(CVModule aModule) {
            this.cVModule = Preconditions.checkNotNull(aModule);
            return this;
        }

        @Override
        public CVComponent build() {
            Preconditions.checkBuilderRequirement(cVModule, CVModule.class);
            // Each build() creates an independent CVComponentImpl, so its cached model and
            // presenter are not shared with earlier ones.
            return new CVComponentImpl(appComponent, cVModule);
        }
    }

    // Child component for SendCVActivity that adds a cached model and presenter to what the parent
    // provides.
    private static final class CVComponentImpl implements CVComponent {
        private final DaggerAppComponent appComponent;

        private final CVComponentImpl cVComponentImpl = this;

        private Provider<CvMVP.Model> getModelProvider;

        private Provider<CvPresenter> providePresenterProvider;

        private CVComponentImpl(DaggerAppComponent appComponent, CVModule cVModuleParam) {
            this.appComponent = appComponent;

            initialize(cVModuleParam);

        }

        private void initialize(final CVModule cVModuleParam) {
            // The model reads the application Context and a CommonRepository from the Hilt graph.
            this.getModelProvider = DoubleCheck.provider(CVModule_GetModelFactory.create(cVModuleParam, appComponent.contextProvider, appComponent.commonRepositoryProvider));
            // Also cached per CVComponent. The presenter's module method receives
            // getModelProvider, so any model it takes from there is the same instance getModel()
            // returns.
            this.providePresenterProvider = DoubleCheck.provider(CVModule_ProvidePresenterFactory.create(cVModuleParam, getModelProvider, (Provider) appComponent.singletonCImpl.profileInteractorImplProvider, appComponent.singletonCImpl.eventTrackerProvider));
        }

        public void inject(SendCVActivity aActivity) {
            injectSendCVActivity(aActivity);
        }

        /**
         * Returns the instance cached by getModelProvider; the first call creates it.
         */
        public CvMVP.Model getModel() {
            return getModelProvider.get();
        }

        private SendCVActivity injectSendCVActivity(SendCVActivity instance) {
            BaseActivity_MembersInjector.injectEventTracker(instance, appComponent.eventTracker());
            SendCVActivity_MembersInjector.injectEventTracker(instance, appComponent.eventTracker());
            return instance;
        }
    }

    // Holds the four values CommonAdComponent needs. Each setter rejects null, and build() rejects
    // any value that was never set.
    private static final class CommonAdComponentBuilder implements CommonAdComponent.Builder {
        private final DaggerAppComponent appComponent;

        private GeneralAdDetailView view;

        private Integer advertId;

        private LifecycleOwner owner;

        private Boolean history;

        private CommonAdComponentBuilder(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CommonAdComponentBuilder view(GeneralAdDetailView aView) {
            this.view = Preconditions.checkNotNull(aView);
            return this;
        }

        @Override
        public CommonAdComponentBuilder advertId(int aAdId) {
            // The int argument is boxed before checkNotNull, so this check never fails:
            // advertId(42) stores Integer 42. The only way to end up with null is to skip the
            // setter, which build() reports as a missing Integer.
            this.advertId = Preconditions.checkNotNull(aAdId);
            return this;
        }

        @Override
        public CommonAdComponentBuilder owner(LifecycleOwner aLifecycleOwner) {
            this.owner = Preconditions.checkNotNull(aLifecycleOwner);
            return this;
        }

        @Override
        public CommonAdComponentBuilder history(boolean aHistory) {
            this.history = Preconditions.checkNotNull(aHistory);
            return this;
        }

        @Override
        public CommonAdComponent build() {
            Preconditions.checkBuilderRequirement(view, GeneralAdDetailView.class);
            Preconditions.checkBuilderRequirement(advertId, Integer.class);
            Preconditions.checkBuilderRequirement(owner, LifecycleOwner.class);
            Preconditions.checkBuilderRequirement(history, Boolean.class);
            return new CommonAdComponentImpl(appComponent, view, advertId, owner, history);
        }
    }

    // Keeps the view, advert id and history flag so it can build one CommonAdDetailPresenter per
    // injection. The presenter's service dependencies come from the parent's helpers.
    private static final class CommonAdComponentImpl implements CommonAdComponent {
        private final DaggerAppComponent appComponent;

        private final CommonAdComponentImpl commonAdComponentImpl = this;

        private final GeneralAdDetailView view;

        private final Integer advertId;

        private final Boolean history;

        private CommonAdComponentImpl(DaggerAppComponent appComponent, GeneralAdDetailView viewParam, Integer advertIdParam, LifecycleOwner ownerParam, Boolean historyParam) {
            this.appComponent = appComponent;

            this.view = viewParam;
            this.advertId = advertIdParam;
            this.history = historyParam;

        }

        private CommonAdDetailPresenter commonAdDetailPresenter() {
            // Each call builds a new presenter. Through the parent's helpers it also builds a new
            // PaymentInteractor with its repository and a new SettingsInteractor.
            return new CommonAdDetailPresenter(appComponent.advertInteractor(), view, appComponent.paymentInteractor(), appComponent.profileInteractorImpl(), appComponent.settingsInteractor(), appComponent.categoryInteractorImpl(), advertId, history);
        }

        public void inject(GeneralAdDetailFragment aAdDetailFragment) {
            injectGeneralAdDetailFragment(aAdDetailFragment);
        }

        private GeneralAdDetailFragment injectGeneralAdDetailFragment(GeneralAdDetailFragment instance) {
            GeneralAdDetailFragment_MembersInjector.injectMPresenter(instance, commonAdDetailPresenter());
            // The LocalCiceroneHolder is the parent's cached one. Every GeneralAdDetailFragment
            // injected through any CommonAdComponent of the same AppComponent therefore receives
            // the same holder.
            GeneralAdDetailFragment_MembersInjector.injectCiceroneHolder(instance, appComponent.provideLocalNavigationHolderProvider.get());
            GeneralAdDetailFragment_MembersInjector.injectEventTracker(instance, appComponent.eventTracker());
            return instance;
        }
    }

    // Five required inputs, each null-checked when set and checked for presence in build().
    private static final class AdDetailComponentBuilder implements AdDetailComponent.Builder {
        private final DaggerAppComponent appComponent;

        private AdDetailView view;

        private MyAdvert advert;

        private LifecycleOwner owner;

        private Category category;

        private Profile profile;

        private AdDetailComponentBuilder(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AdDetailComponentBuilder view(AdDetailView aView) {
            this.view = Preconditions.checkNotNull(aView);
            return this;
        }

        @Override
        public AdDetailComponentBuilder advert(MyAdvert aMyAdvert) {
            this.advert = Preconditions.checkNotNull(aMyAdvert);
            return this;
        }

        @Override
        public AdDetailComponentBuilder owner(LifecycleOwner aLifecycleOwner) {
            this.owner = Preconditions.checkNotNull(aLifecycleOwner);
            return this;
        }

        @Override
        public AdDetailComponentBuilder category(Category aCategory) {
            this.category = Preconditions.checkNotNull(aCategory);
            return this;
        }

        @Override
        public AdDetailComponentBuilder profile(Profile aProfile) {
            this.profile = Preconditions.checkNotNull(aProfile);
            return this;
        }

        @Override
        public AdDetailComponent build() {
            Preconditions.checkBuilderRequirement(view, AdDetailView.class);
            Preconditions.checkBuilderRequirement(advert, MyAdvert.class);
            Preconditions.checkBuilderRequirement(owner, LifecycleOwner.class);
            Preconditions.checkBuilderRequirement(category, Category.class);
            Preconditions.checkBuilderRequirement(profile, Profile.class);
            return new AdDetailComponentImpl(appComponent, view, advert, owner, category, profile);
        }
    }

    // Keeps the view, advert, category and profile from the builder and builds a DetailPresenter
    // from them for each DetailFragment it injects.
    private static final class AdDetailComponentImpl implements AdDetailComponent {
        private final DaggerAppComponent appComponent;

        private final AdDetailComponentImpl adDetailComponentImpl = this;

        private final AdDetailView view;

        private final MyAdvert advert;

        private final Category category;

        private final Profile profile;

        private AdDetailComponentImpl(DaggerAppComponent appComponent, AdDetailView viewParam, MyAdvert advertParam, LifecycleOwner ownerParam, Category categoryParam, Profile profileParam) {
            this.appComponent = appComponent;

            this.view = viewParam;
            this.advert = advertParam;
            this.category = categoryParam;
            this.profile = profileParam;

        }

        private DetailPresenter detailPresenter() {
            // Built only from the component's inputs, with no parent-graph service; each call
            // returns a new presenter.
            return new DetailPresenter(view, advert, category, profile);
        }

        public void inject(DetailFragment aAdDetailFragment) {
            injectDetailFragment(aAdDetailFragment);
        }

        private DetailFragment injectDetailFragment(DetailFragment instance) {
            DetailFragment_MembersInjector.injectMDetailPresenter(instance, detailPresenter());
            return instance;
        }
    }

    // Four required inputs. build() checks them in the order view, advert, category, profile and
    // throws an IllegalStateException naming the first one that was never set.
    private static final class HistoryAdComponentBuilder implements HistoryAdComponent.Builder {
        private final DaggerAppComponent appComponent;

        private AdHistoryView view;

        private MyAdvert advert;

        private Category category;

        private Profile profile;

        private HistoryAdComponentBuilder(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public HistoryAdComponentBuilder view(AdHistoryView aView) {
            this.view = Preconditions.checkNotNull(aView);
            return this;
        }

        @Override
        public HistoryAdComponentBuilder advert(MyAdvert aMyAdvert) {
            this.advert = Preconditions.checkNotNull(aMyAdvert);
            return this;
        }

        @Override
        public HistoryAdComponentBuilder category(Category aCategory) {
            this.category = Preconditions.checkNotNull(aCategory);
            return this;
        }

        @Override
        public HistoryAdComponentBuilder profile(Profile aProfile) {
            this.profile = Preconditions.checkNotNull(aProfile);
            return this;
        }

        @Override
        public HistoryAdComponent build() {
            Preconditions.checkBuilderRequirement(view, AdHistoryView.class);
            Preconditions.checkBuilderRequirement(advert, MyAdvert.class);
            Preconditions.checkBuilderRequirement(category, Category.class);
            Preconditions.checkBuilderRequirement(profile, Profile.class);
            return new HistoryAdComponentImpl(appComponent, view, advert, category, profile);
        }
    }

    // Builds a HistoryPresenter for each AdHistoryFragment from the stored advert and the parent's
    // AdvertInteractor.
    private static final class HistoryAdComponentImpl implements HistoryAdComponent {
        private final DaggerAppComponent appComponent;

        private final HistoryAdComponentImpl historyAdComponentImpl = this;

        private final MyAdvert advert;

        private HistoryAdComponentImpl(DaggerAppComponent appComponent, AdHistoryView viewParam, MyAdvert advertParam, Category categoryParam, Profile profileParam) {
            this.appComponent = appComponent;

            this.advert = advertParam;

        }

        private HistoryPresenter historyPresenter() {
            return new HistoryPresenter(appComponent.advertInteractor(), advert);
        }

        public void inject(AdHistoryFragment aHistoryFragment) {
            injectAdHistoryFragment(aHistoryFragment);
        }

        private AdHistoryFragment injectAdHistoryFragment(AdHistoryFragment instance) {
            AdHistoryFragment_MembersInjector.injectMHistoryPresenter(instance, historyPresenter());
            return instance;
        }
    }

    // Takes no inputs, so build() cannot fail; each call still creates a separate AdComponentImpl.
    private static final class AdComponentBuilder implements AdComponent.Builder {
        private final DaggerAppComponent appComponent;

        private AdComponentBuilder(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AdComponent build() {
            return new AdComponentImpl(appComponent);
        }
    }

    private static final class AdComponentImpl implements AdComponent {
        private final DaggerAppComponent appComponent;

        private final AdComponentImpl adComponentImpl = this;

        private AdComponentImpl(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;

        }

        public void inject(AdActivity aAdActivity) {
            injectAdActivity(aAdActivity);
        }

        /**
         * Mirrors the parent's injectAdActivity step for step, reaching every helper and provider
         * through appComponent.
         */
        private AdActivity injectAdActivity(AdActivity instance) {
            BaseActivity_MembersInjector.injectEventTracker(instance, appComponent.eventTracker());
            AdActivity_MembersInjector.injectFactory(instance, DoubleCheck.lazy((Provider) appComponent.viewModelFactoryProvider));
            AdActivity_MembersInjector.injectMAdvertInteractor(instance, appComponent.advertInteractor());
            AdActivity_MembersInjector.injectProfileInteractor(instance, appComponent.profileInteractorImpl());
            AdActivity_MembersInjector.injectCategoryInteractor(instance, appComponent.categoryInteractorImpl());
            AdActivity_MembersInjector.injectSettingsInteractor(instance, appComponent.settingsInteractor());
            AdActivity_MembersInjector.injectCityInteractor(instance, appComponent.cityInteractor());
            AdActivity_MembersInjector.injectLiteAdInteractor(instance, appComponent.liteAdInteractor());
            AdActivity_MembersInjector.injectCommonRepository(instance, appComponent.commonRepository());
            AdActivity_MembersInjector.injectPrefManager(instance, appComponent.prefManager());
            AdActivity_MembersInjector.injectSchedulers(instance, appComponent.provideSchedulerProvider.get());
            AdActivity_MembersInjector.injectEventTracker(instance, appComponent.eventTracker());
            return instance;
        }
    }

    // No inputs; every PaymentComponent built here draws on the parent in the same way.
    private static final class PaymentComponentBuilder implements PaymentComponent.Builder {
        private final DaggerAppComponent appComponent;

        private PaymentComponentBuilder(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public PaymentComponent build() {
            return new PaymentComponentImpl(appComponent);
        }
    }

    // Builds the payment screens' presenters from the parent's helpers, and each presenter method
    // constructs a new presenter on every call.
    private static final class PaymentComponentImpl implements PaymentComponent {
        private final DaggerAppComponent appComponent;

        private final PaymentComponentImpl paymentComponentImpl = this;

        private PaymentComponentImpl(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;

        }

        private PaymentMainPresenter paymentMainPresenter() {
            // Worked count: besides the presenter, one call builds a SettingsInteractor, a
            // PaymentInteractor with its RemotePaymentRepositoryImpl, and a CurrencyInteractor
            // with its CurrencyRepository and CurrencyMapper. That is six new objects in all.
            return new PaymentMainPresenter(appComponent.categoryInteractorImpl(), appComponent.advertInteractor(), appComponent.settingsInteractor(), appComponent.paymentInteractor(), appComponent.profileInteractorImpl(), appComponent.currencyInteractor(), appComponent.provideSchedulerProvider.get(), appComponent.eventTracker());
        }

        private PaymentPhonePresenter paymentPhonePresenter() {
            return new PaymentPhonePresenter(appComponent.prefManager(), appComponent.paymentInteractor(), appComponent.settingsInteractor());
        }

        private PaymentCodePresenter paymentCodePresenter() {
            // Takes a CurrencyRepository directly rather than a CurrencyInteractor, so this
            // presenter gets a repository with its own CurrencyMapper.
            return new PaymentCodePresenter(appComponent.profileInteractorImpl(), appComponent.currencyRepository(), appComponent.paymentInteractor(), appComponent.provideSchedulerProvider.get(), appComponent.eventTracker());
        }

        private QPayPaymentInstructionPresenter qPayPaymentInstructionPresenter() {
            return new QPayPaymentInstructionPresenter(appComponent.paymentInteractor());
        }

        public void inject(NewPaymentActivity activity) {
            injectNewPaymentActivity(activity);
        }

        public void inject(PaymentMainFragment fragment) {
            injectPaymentMainFragment(fragment);
        }

        public void inject(PaymentInstructionFragment fragment) {
        }

        public void inject(PaymentPhoneFragment fragment) {
            injectPaymentPhoneFragment(fragment);
        }

        public void inject(PaymentCodeFragment fragment) {
            injectPaymentCodeFragment(fragment);
        }

        public void inject(QPayPaymentInstructionFragment fragment) {
            injectQPayPaymentInstructionFragment(fragment);
        }

        public void inject(PublishAdvertFragment fragment) {
            injectPublishAdvertFragment(fragment);
        }

        public void inject(PaymentsFragment fragment) {
            injectPaymentsFragment(fragment);
        }

        private NewPaymentActivity injectNewPaymentActivity(NewPaymentActivity instance) {
            NewPaymentActivity_MembersInjector.injectEventTracker(instance, appComponent.eventTracker());
            return instance;
        }

        private PaymentMainFragment injectPaymentMainFragment(PaymentMainFragment instance) {
            // The main payment fragment gets a ready presenter at injection time. The phone, code
            // and QPay fragments get a provider instead.
            PaymentMainFragment_MembersInjector.injectIgnorePresenter(instance, paymentMainPresenter());
            PaymentMainFragment_MembersInjector.injectEventTracker(instance, appComponent.eventTracker());
            return instance;
        }

        private PaymentPhoneFragment injectPaymentPhoneFragment(PaymentPhoneFragment instance) {
            // The method reference acts as the provider. Each get() the fragment makes calls
            // paymentPhonePresenter() and so builds a new presenter with a new PaymentInteractor
            // and SettingsInteractor; two get() calls give two independent presenters.
            PaymentPhoneFragment_MembersInjector.injectPresenterProvider(instance, this::paymentPhonePresenter);
            return instance;
        }

        private PaymentCodeFragment injectPaymentCodeFragment(PaymentCodeFragment instance) {
            PaymentCodeFragment_MembersInjector.injectPresenterProvider(instance, this::paymentCodePresenter);
            return instance;
        }

        private QPayPaymentInstructionFragment injectQPayPaymentInstructionFragment(QPayPaymentInstructionFragment instance) {
            QPayPaymentInstructionFragment_MembersInjector.injectPresenterProvider(instance, this::qPayPaymentInstructionPresenter);
            return instance;
        }

        private PublishAdvertFragment injectPublishAdvertFragment(PublishAdvertFragment instance) {
            // PublishAdvertFragment is a Hilt entry point: its fragment component sets its
            // presenter factory. This only makes sure that has happened.
            instance.inject();
            return instance;
        }

        private PaymentsFragment injectPaymentsFragment(PaymentsFragment instance) {
            PaymentsFragment_MembersInjector.injectCommonRepository(instance, appComponent.commonRepository());
            PaymentsFragment_MembersInjector.injectEventTracker(instance, appComponent.eventTracker());
            return instance;
        }
    }

    // Holds the advert id and removal type. The id setter boxes its int, so only a skipped setter
    // trips the Integer requirement in build().
    private static final class RemoveComponentBuilder implements RemoveComponent.Builder {
        private final DaggerAppComponent appComponent;

        private Integer adId;

        private RemoveActivity.RemoveType typeRemove;

        private RemoveComponentBuilder(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RemoveComponentBuilder adId(int aAdId) {
            this.adId = Preconditions.checkNotNull(aAdId);
            return this;
        }

        @Override
        public RemoveComponentBuilder typeRemove(RemoveActivity.RemoveType aTypeRemove) {
            this.typeRemove = Preconditions.checkNotNull(aTypeRemove);
            return this;
        }

        @Override
        public RemoveComponent build() {
            Preconditions.checkBuilderRequirement(adId, Integer.class);
            Preconditions.checkBuilderRequirement(typeRemove, RemoveActivity.RemoveType.class);
            return new RemoveComponentImpl(appComponent, adId, typeRemove);
        }
    }

    // Builds a RemovePresenter for the flow fragment and sets the global navigation pair on
    // RemoveActivity.
    private static final class RemoveComponentImpl implements RemoveComponent {
        private final DaggerAppComponent appComponent;

        private final RemoveComponentImpl removeComponentImpl = this;

        private final Integer adId;

        private final RemoveActivity.RemoveType typeRemove;

        private RemoveComponentImpl(DaggerAppComponent appComponent, Integer adIdParam, RemoveActivity.RemoveType typeRemoveParam) {
            this.appComponent = appComponent;

            this.adId = adIdParam;
            this.typeRemove = typeRemoveParam;

        }

        private RemovePresenter removePresenter() {
            // New on each call, carrying the stored advert id and removal type along with the
            // parent's AdvertInteractor.
            return new RemovePresenter(adId, typeRemove, appComponent.advertInteractor());
        }

        public void inject(RemoveActivity aRemoveActivity) {
            injectRemoveActivity(aRemoveActivity);
        }

        public void inject(RemoveFlowFragment aRemoveFlowFragment) {
            injectRemoveFlowFragment(aRemoveFlowFragment);
        }

        private RemoveActivity injectRemoveActivity(RemoveActivity instance) {
            BaseActivity_MembersInjector.injectEventTracker(instance, appComponent.eventTracker());
            // RemoveActivity receives the global NavigatorHolder and Router from the Hilt
            // component.
            RemoveActivity_MembersInjector.injectMNavigatorHolder(instance, appComponent.provideNavigatorHolderProvider.get());
            RemoveActivity_MembersInjector.injectMRouter(instance, appComponent.provideRouterProvider.get());
            return instance;
        }

        private RemoveFlowFragment injectRemoveFlowFragment(RemoveFlowFragment instance) {
            // Uses the ui.common FlowFragment injector, which is why the name is fully qualified
            // beside the imported ui.global one. The fragment gets the parent's cached
            // LocalCiceroneHolder rather than the global NavigatorHolder.
            tj.somon.somontj.ui.common.FlowFragment_MembersInjector.injectMNavigatorHolder(instance, appComponent.provideLocalNavigationHolderProvider.get());
            RemoveFlowFragment_MembersInjector.injectMRemovePresenter(instance, removePresenter());
            return instance;
        }
    }

    // Takes the same two inputs, with the same checks, as RemoveComponentBuilder.
    private static final class RemoveActivityComponentBuilder implements RemoveActivityComponent.Builder {
        private final DaggerAppComponent appComponent;

        private Integer adId;

        private RemoveActivity.RemoveType typeRemove;

        private RemoveActivityComponentBuilder(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RemoveActivityComponentBuilder adId(int aAdId) {
            this.adId = Preconditions.checkNotNull(aAdId);
            return this;
        }

        @Override
        public RemoveActivityComponentBuilder typeRemove(RemoveActivity.RemoveType aTypeRemove) {
            this.typeRemove = Preconditions.checkNotNull(aTypeRemove);
            return this;
        }

        @Override
        public RemoveActivityComponent build() {
            Preconditions.checkBuilderRequirement(adId, Integer.class);
            Preconditions.checkBuilderRequirement(typeRemove, RemoveActivity.RemoveType.class);
            return new RemoveActivityComponentImpl(appComponent, adId, typeRemove);
        }
    }

    // Builds the same objects as RemoveComponentImpl from the same inputs and parent, so
    // RemoveActivity and RemoveFlowFragment are wired identically through either component.
    private static final class RemoveActivityComponentImpl implements RemoveActivityComponent {
        private final DaggerAppComponent appComponent;

        private final RemoveActivityComponentImpl removeActivityComponentImpl = this;

        private final Integer adId;

        private final RemoveActivity.RemoveType typeRemove;

        private RemoveActivityComponentImpl(DaggerAppComponent appComponent, Integer adIdParam, RemoveActivity.RemoveType typeRemoveParam) {
            this.appComponent = appComponent;

            this.adId = adIdParam;
            this.typeRemove = typeRemoveParam;

        }

        private RemovePresenter removePresenter() {
            return new RemovePresenter(adId, typeRemove, appComponent.advertInteractor());
        }

        public void inject(RemoveActivity aRemoveActivity) {
            injectRemoveActivity(aRemoveActivity);
        }

        public void inject(RemoveFlowFragment aRemoveFlowFragment) {
            injectRemoveFlowFragment(aRemoveFlowFragment);
        }

        private RemoveActivity injectRemoveActivity(RemoveActivity instance) {
            BaseActivity_MembersInjector.injectEventTracker(instance, appComponent.eventTracker());
            RemoveActivity_MembersInjector.injectMNavigatorHolder(instance, appComponent.provideNavigatorHolderProvider.get());
            RemoveActivity_MembersInjector.injectMRouter(instance, appComponent.provideRouterProvider.get());
            return instance;
        }

        private RemoveFlowFragment injectRemoveFlowFragment(RemoveFlowFragment instance) {
            // As in the other remove component, the fragment receives the LocalCiceroneHolder
            // cached on the parent. That holder is shared with any GeneralAdDetailFragment
            // injected from the same AppComponent.
            tj.somon.somontj.ui.common.FlowFragment_MembersInjector.injectMNavigatorHolder(instance, appComponent.provideLocalNavigationHolderProvider.get());
            RemoveFlowFragment_MembersInjector.injectMRemovePresenter(instance, removePresenter());
            return instance;
        }
    }
}
