/*
 * Declares the app-wide Dagger graph, built from eight modules and scoped @Singleton. It exposes
 * two kinds of entry points. The first are members-injection methods: each fills the @Inject
 * fields of an activity, fragment, presenter, service or worker that was created somewhere else.
 * The second are builder methods for child components, which reuse this graph's bindings and add
 * their own. Callers such as ReportActivity obtain this component through getAppComponent() and
 * call inject(this) before using any injected field.
 */
package tj.somon.somontj.di

import dagger.Component
import javax.inject.Singleton
import tj.somon.somontj.AppActivity
import tj.somon.somontj.EditAdActivity
import tj.somon.somontj.FreeRiseAdActivity
import tj.somon.somontj.PaidRiseAdvertActivity
import tj.somon.somontj.ReportActivity
import tj.somon.somontj.cloudMessaging.PushListenerService
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker
import tj.somon.somontj.di.advert.detail.AdComponent
import tj.somon.somontj.di.advert.detail.cv.CVComponent
import tj.somon.somontj.di.module.AnalyticsModule
import tj.somon.somontj.di.module.ApiServiceModule
import tj.somon.somontj.di.module.AppModule
import tj.somon.somontj.di.module.DatabaseModule
import tj.somon.somontj.di.module.NavigationModule
import tj.somon.somontj.di.module.NetworkModule
import tj.somon.somontj.di.module.RepositoryModule
import tj.somon.somontj.di.module.ViewModelModule
import tj.somon.somontj.di.my.advert.common.CommonAdComponent
import tj.somon.somontj.di.my.advert.detail.AdDetailComponent
import tj.somon.somontj.di.my.advert.history.HistoryAdComponent
import tj.somon.somontj.di.my.remove.RemoveActivityComponent
import tj.somon.somontj.di.my.remove.RemoveComponent
import tj.somon.somontj.di.payment.PaymentComponent
import tj.somon.somontj.favorite.FavoritesUploadWorker
import tj.somon.somontj.favorite.SavedSearchWorker
import tj.somon.somontj.presentation.categoies.CategoryPresenter
import tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter
import tj.somon.somontj.presentation.createadvert.panorama.AddPanoramaFragment
import tj.somon.somontj.presentation.favorites.list.FavoriteListPresenter
import tj.somon.somontj.presentation.favorites.search.SearchPresenter
import tj.somon.somontj.presentation.launch.LaunchPresenter
import tj.somon.somontj.presentation.listing.author.AuthorPresenter
import tj.somon.somontj.presentation.main.MainPresenter
import tj.somon.somontj.presentation.menu.MenuPresenter
import tj.somon.somontj.presentation.pay.PublishAdvertActivity
import tj.somon.somontj.ui.AdvertBaseActivity
import tj.somon.somontj.ui.BaseActivity
import tj.somon.somontj.ui.EditAdImagesActivity
import tj.somon.somontj.ui.MapActivity
import tj.somon.somontj.ui.categories.CategoriesFlowFragment
import tj.somon.somontj.ui.categories.CategoriesFragment
import tj.somon.somontj.ui.categories.MainSearchFragment
import tj.somon.somontj.ui.categories.select.SelectCategoryActivity
import tj.somon.somontj.ui.categories.select.SelectCategoryFlowFragment
import tj.somon.somontj.ui.chat.AdminMessagesActivity
import tj.somon.somontj.ui.chat.banned.BannedChatUsersActivity
import tj.somon.somontj.ui.chat.rooms.RoomFragment
import tj.somon.somontj.ui.chat.translate.TranslateBottomSheetFragment
import tj.somon.somontj.ui.chat.user.ChatMessagesActivity
import tj.somon.somontj.ui.city.ChoosePlaceActivity
import tj.somon.somontj.ui.city.ChoosePlaceFragment
import tj.somon.somontj.ui.detail.AdActivity
import tj.somon.somontj.ui.detail.VideoViewActivity
import tj.somon.somontj.ui.detail.cv.CvPresenter
import tj.somon.somontj.ui.favorites.FavoriteFlowFragment
import tj.somon.somontj.ui.favorites.FavoriteTabFragment
import tj.somon.somontj.ui.favorites.search.SavedSearchFragment
import tj.somon.somontj.ui.filter.FilterLocationActivity
import tj.somon.somontj.ui.filter.FiltersActivity
import tj.somon.somontj.ui.launch.DebugFragment
import tj.somon.somontj.ui.launch.SplashFragment
import tj.somon.somontj.ui.listing.LineListingFragment
import tj.somon.somontj.ui.listing.ListingFragment
import tj.somon.somontj.ui.listing.ListingPresenter
import tj.somon.somontj.ui.listing.author.AuthorActivity
import tj.somon.somontj.ui.listing.author.AuthorFlowFragment
import tj.somon.somontj.ui.login.ChangeNameDialogFragment
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.login.LogInFragment
import tj.somon.somontj.ui.login.LogInPinCodeFragment
import tj.somon.somontj.ui.login.LogInVerifyCallCodeFragment
import tj.somon.somontj.ui.login.LogInVerifyFragment
import tj.somon.somontj.ui.login.LogInVerifySmsCodeFragment
import tj.somon.somontj.ui.login.PinCodeCreateCommonFragment
import tj.somon.somontj.ui.login.PinCodeCreateFragment
import tj.somon.somontj.ui.login.PinCodeCreateReenterFragment
import tj.somon.somontj.ui.main.MainFlowFragment
import tj.somon.somontj.ui.menu.MenuFlowFragment
import tj.somon.somontj.ui.menu.MenuFragment
import tj.somon.somontj.ui.payment.NewPaymentActivity
import tj.somon.somontj.ui.personal.list.PersonalAdListFragment
import tj.somon.somontj.ui.personal.PersonalCabinetFragment
import tj.somon.somontj.ui.settings.ProfileEditFragment
import tj.somon.somontj.ui.settings.ProfileFragment
import tj.somon.somontj.ui.settings.RemoveAccountActivity
import tj.somon.somontj.ui.settings.RemoveAccountFragment
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneFragment
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneFragment
import tj.somon.somontj.ui.settings.presentation.notification.NotificationFragment
import tj.somon.somontj.ui.settings.presentation.settings.SettingsFragment
import tj.somon.somontj.workers.CategoriesWorker
import tj.somon.somontj.workers.DeviceInfoUploadWorker

@Singleton
@Component(
    modules = [
        NetworkModule::class,
        NavigationModule::class,
        AppModule::class,
        ViewModelModule::class,
        RepositoryModule::class,
        DatabaseModule::class,
        ApiServiceModule::class,
        AnalyticsModule::class,
    ]
)
interface AppComponent {

    fun inject(activity: AppActivity)
    fun inject(freeRiseAdActivity: FreeRiseAdActivity)
    fun inject(editAdActivity: EditAdActivity)
    fun inject(paidRiseAdvertActivity: PaidRiseAdvertActivity)
    /**
     * Fills eventTracker, commonRepository and profileInteractor. ReportActivity calls this
     * overload before super.onCreate.
     */
    fun inject(reportActivity: ReportActivity)
    fun inject(pushListenerService: PushListenerService)
    /**
     * Workers and the push service are injected through the same graph as the UI. Each one has to
     * call its own inject overload, because Dagger does not create them here.
     */
    fun inject(pushTokenUploadWorker: PushTokenUploadWorker)
    fun inject(favoritesUploadWorker: FavoritesUploadWorker)
    fun inject(worker: SavedSearchWorker)
    fun inject(categoryPresenter: CategoryPresenter)
    fun inject(selectCategoryPresenter: SelectCategoryPresenter)
    fun inject(addPanoramaFragment: AddPanoramaFragment)
    fun inject(favoriteListPresenter: FavoriteListPresenter)
    fun inject(searchPresenter: SearchPresenter)
    fun inject(launchPresenter: LaunchPresenter)
    fun inject(authorPresenter: AuthorPresenter)
    fun inject(mainPresenter: MainPresenter)
    fun inject(menuPresenter: MenuPresenter)
    fun inject(activity: PublishAdvertActivity)
    /**
     * Dagger generates members injection for the exact declared type. An object passed through
     * this overload gets only the fields that AdvertBaseActivity and its superclasses declare.
     */
    fun inject(activity: AdvertBaseActivity)
    /**
     * Kotlin picks the overload by the argument's static type. A ReportActivity passed as `this`
     * resolves to inject(ReportActivity), which also fills BaseActivity's fields. A reference
     * typed as BaseActivity would fill only BaseActivity's own fields.
     */
    fun inject(activity: BaseActivity)
    fun inject(activity: EditAdImagesActivity)
    fun inject(activity: MapActivity)
    fun inject(fragment: CategoriesFlowFragment)
    fun inject(fragment: CategoriesFragment)
    fun inject(fragment: MainSearchFragment)
    fun inject(activity: SelectCategoryActivity)
    fun inject(fragment: SelectCategoryFlowFragment)
    fun inject(activity: AdminMessagesActivity)
    fun inject(activity: BannedChatUsersActivity)
    fun inject(fragment: RoomFragment)
    fun inject(bottomSheetFragment: TranslateBottomSheetFragment)
    fun inject(activity: ChatMessagesActivity)
    fun inject(activity: ChoosePlaceActivity)
    fun inject(fragment: ChoosePlaceFragment)
    fun inject(activity: AdActivity)
    fun inject(activity: VideoViewActivity)
    /**
     * A CvPresenter is injected from the root graph here, while CVComponent below also provides a
     * separate child graph.
     */
    fun inject(presenter: CvPresenter)
    fun inject(fragment: FavoriteFlowFragment)
    fun inject(fragment: FavoriteTabFragment)
    fun inject(fragment: SavedSearchFragment)
    fun inject(activity: FilterLocationActivity)
    fun inject(activity: FiltersActivity)
    fun inject(fragment: DebugFragment)
    fun inject(fragment: SplashFragment)
    fun inject(fragment: LineListingFragment)
    fun inject(fragment: ListingFragment)
    /**
     * Both ListingFragment and ListingPresenter have their own overload, so each one's fields are
     * filled only when it calls inject itself.
     */
    fun inject(listingPresenter: ListingPresenter)
    fun inject(activity: AuthorActivity)
    fun inject(fragment: AuthorFlowFragment)
    fun inject(fragment: ChangeNameDialogFragment)
    fun inject(activity: LogInActivity)
    fun inject(fragment: LogInFragment)
    fun inject(fragment: LogInPinCodeFragment)
    fun inject(fragment: LogInVerifyCallCodeFragment)
    fun inject(fragment: LogInVerifyFragment)
    fun inject(fragment: LogInVerifySmsCodeFragment)
    fun inject(fragment: PinCodeCreateCommonFragment)
    fun inject(fragment: PinCodeCreateFragment)
    fun inject(fragment: PinCodeCreateReenterFragment)
    fun inject(fragment: MainFlowFragment)
    fun inject(fragment: MenuFlowFragment)
    fun inject(fragment: MenuFragment)
    fun inject(activity: NewPaymentActivity)
    fun inject(fragment: PersonalAdListFragment)
    fun inject(fragment: PersonalCabinetFragment)
    fun inject(fragment: ProfileEditFragment)
    fun inject(fragment: ProfileFragment)
    fun inject(activity: RemoveAccountActivity)
    fun inject(fragment: RemoveAccountFragment)
    fun inject(fragment: AddNewPhoneFragment)
    fun inject(fragment: VerifyPhoneFragment)
    fun inject(fragment: NotificationFragment)
    fun inject(fragment: SettingsFragment)
    fun inject(categoriesWorker: CategoriesWorker)
    fun inject(deviceInfoUploadWorker: DeviceInfoUploadWorker)

    /**
     * Each builder call returns a new builder for a child component. The child can use every
     * binding of this component, plus the ones from its own modules.
     */
    fun adComponentBuilder(): AdComponent.Builder
    fun adDetailComponentBuilder(): AdDetailComponent.Builder
    fun commonAdComponentBuilder(): CommonAdComponent.Builder

    /**
     * CVComponent.Builder lives in the cv package, separate from AdComponent.
     */
    fun cvComponentBuilder(): CVComponent.Builder
    fun historyAdComponentBuilder(): HistoryAdComponent.Builder
    fun paymentComponentBuilder(): PaymentComponent.Builder
    fun removeActivityComponentBuilder(): RemoveActivityComponent.Builder
    /**
     * RemoveComponent and RemoveActivityComponent have separate builders, so each one is built and
     * held on its own.
     */
    fun removeComponentBuilder(): RemoveComponent.Builder
}
