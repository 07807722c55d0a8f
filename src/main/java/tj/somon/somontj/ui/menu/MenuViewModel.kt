/*
 * Drives the account menu screen, keeping one MenuState.UiState that each handler copies with its
 * changes and sends back through sendStateToUi. One-off actions leave as MenuState.Effect values
 * or navigation commands. processUIEvent routes UI events to the handlers, and deep-link screen
 * codes and push types go through the same handlers, mostly only for a signed-in session. On
 * resume, loadInfo runs three independent refreshes: settings, the reviews badge counter, and the
 * profile together with ad counts. Logout first removes the push token and clears local data only
 * after that succeeds.
 */
package tj.somon.somontj.ui.menu

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.syverix.bazaraki.R
import com.syverix.core.providers.SystemProvider
import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.featuretoggles.isExperimentEnabled
import com.syverix.home_evaluation.analytics.HomeEvaluationEntryPointClick
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationFlowFragment
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import com.syverix.profilereviews.ui.ProfileReviewsFragment
import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository
import com.syverix.sellercabinet.domain.repository.AppPreferences
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import com.aldenex.base.SimpleViewModelFactory
import com.aldenex.core.FileProvider
import com.aldenex.core.extensions.orDefault
import com.aldenex.extensions.launchSafe
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import kotlinx.coroutines.Dispatchers
import tj.somon.somontj.Application
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.personal.PersonalRepository
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.extension.toMessage
import tj.somon.somontj.model.AppState
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.interactor.launch.DeviceInteractor
import tj.somon.somontj.model.interactor.menu.MenuInteractor
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.push.PushType
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.personal.list.util.AdvertStatus
import tj.somon.somontj.util.CustomFormats

class MenuViewModel(
    private val schedulers: SchedulersProvider,
    private val profileInteractor: ProfileInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val liteAdInteractor: LiteAdInteractor,
    private val menuInteractor: MenuInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val personalRepository: PersonalRepository,
    private val prefManager: PrefManager,
    private val systemProvider: SystemProvider,
    private val resources: ResourcesProvider,
    private val eventTracker: EventTracker,
    private val fileProvider: FileProvider,
    private val featureToggleProvider: FeatureToggleProvider,
    private val appPreferences: AppPreferences,
    private val profileReviewsRepository: dagger.Lazy<ProfileReviewsRepository>,
) : BaseViewModel<MenuEvent, MenuState>() {

    /**
     * Current screen state; every update replaces it with a modified copy before sending it, and
     * getDefaultScreenState returns whatever was assigned last.
     */
    private var uiState: MenuState.UiState

    init {
        // For a guest menuAuthenticatedBannerSelectionReady starts true, because loadInfo only
        // loads a profile when signed in; for a signed-in user it stays false until that profile
        // chain ends in success or error.
        uiState =
            MenuState.UiState(
                menu = getMenuItems(),
                paidServiceEnabled = menuInteractor.paidServiceEnabled(),
                isAuthenticated = menuInteractor.signInToSession(),
                showRecommendationBanner = prefManager.isMenuRecommendationBannerEnabled(),
                menuAuthenticatedBannerSelectionReady = !menuInteractor.signInToSession(),
            )
    }

    override fun processUIEvent(uiEvent: MenuEvent) {
        when (uiEvent) {
            // The Boolean taken from ProfileCache becomes isSkipCache, deciding whether loadInfo
            // fetches the profile past its cache.
            MenuEvent.OnResumeCalled -> loadInfo(ProfileCache.getInstance().consumeStale())

            is MenuEvent.OnMenuItemClick -> handleMenuClick(uiEvent.menuItem)

            MenuEvent.OnMyAdsClick -> openMyAdsScreen()

            MenuEvent.OnHomeEvaluationClick -> openHomeEvaluationScreen()

            MenuEvent.OnWalletClick -> openWalletScreen()

            MenuEvent.OnRecommendationBannerDismiss -> hideRecommendationBanner()

            // Sharing is done by the UI, so only an effect is emitted and the banner state is left
            // unchanged.
            MenuEvent.OnRecommendationBannerClick -> sendStateToUi(MenuState.Effect.ShareApp)

            MenuEvent.OnBusinessBannerDismiss -> hideBusinessBanner()

            MenuEvent.OnBusinessBannerClick -> openBusinessBannerUrl()

            // Starts the logout chain in clearPrefAndLogout; the UI only learns of success through
            // the PerformLogOut effect.
            MenuEvent.ClearCredentials -> clearPrefAndLogout()

            is MenuEvent.OpenScreenFromDeepLink -> openScreenFromDeepLinkOrPush(uiEvent.screenCode)

            is MenuEvent.OpenScreenFromPush -> openScreenFromPush(uiEvent.pushType)

            MenuEvent.DeleteLogo -> deleteLogo()

            is MenuEvent.PickAvatarImage -> handleAvatarChanging(uiEvent.uri)

            MenuEvent.UpdateBalance -> updateBalance()
        }
    }

    /**
     * If the Uri cannot be turned into a file, nothing is uploaded and no loader is shown; after a
     * successful upload the profile is reloaded past the cache so the new logo is displayed.
     */
    fun handleAvatarChanging(uri: Uri) {
        val file = fileProvider.getFileFromUri(uri)
        if (file != null) {
            connect(
                settingsInteractor
                    .updateLogo(file)
                    .doOnSubscribe { showLoading(true) }
                    .doFinally { showLoading(false) }
                    .subscribeBy(
                        onError = {},
                        onSuccess = { loadInfo(true) },
                    ),
            )
        }
    }

    fun hideRecommendationBanner() {
        prefManager.hideMenuRecommendationBanner()
        // The flag is read back from prefManager instead of being set to false, so the state
        // always mirrors what is stored.
        uiState = uiState.copy(showRecommendationBanner = prefManager.isMenuRecommendationBannerEnabled())
        sendStateToUi(uiState)
    }

    fun hideBusinessBanner() {
        prefManager.hideMenuBusinessBanner()
        // Hiding the business banner also re-reads the recommendation flag, so both banner fields
        // match storage after this call.
        uiState =
            uiState.copy(
                showRecommendationBanner = prefManager.isMenuRecommendationBannerEnabled(),
                showBusinessBanner = false,
            )
        sendStateToUi(uiState)
    }

    fun openBusinessBannerUrl() {
        val url = "https://business.marketplace.example/"
        if (url.isNotBlank()) {
            systemProvider.openUrl(url)
        }
    }

    /**
     * Same loader-and-reload pattern as the avatar upload: a successful delete triggers
     * loadInfo(true).
     */
    fun deleteLogo() {
        connect(
            settingsInteractor
                .deleteLogo()
                .doOnSubscribe { showLoading(true) }
                .doFinally { showLoading(false) }
                .subscribeBy(
                    onError = {},
                    onSuccess = { loadInfo(true) },
                ),
        )
    }

    fun openWalletScreen() {
        sendStateToUi(MenuState.Effect.StartTopUpScreen)
    }

    fun openMyAdsScreen() {
        navigate(NavigationCommand.To(R.id.kmpSellerCabinetFragment))
    }

    fun openHomeEvaluationScreen() {
        // The entry-point click is logged under ANALYTICS4 with page MY_ADS and no ad category
        // before navigation starts.
        eventTracker.logEvent(HomeEvaluationEntryPointClick(page = Analytics.Page.MY_ADS, adCategory = null), AnalyticsType.ANALYTICS4)
        navigate(
            NavigationCommand.Next(
                MenuFragmentDirections.actionHomeEvaluationReport(
                    HomeEvaluationFlowFragment.ScreenInfo(
                        args = HomeEvaluationScreenArgs.Report(uuid = ""),
                    ),
                ),
            ),
        )
    }

    /**
     * SettingScreen opens for anyone; the other handled push types act only in a signed-in
     * session, and any other push type is ignored.
     */
    fun openScreenFromPush(pushType: PushType) {
        when (pushType) {
            is PushType.SettingScreen -> handleMenuClick(MenuItem.SETTINGS)

            is PushType.PackagesScreen -> if (menuInteractor.signInToSession()) handleMenuClick(MenuItem.PACKAGES)

            is PushType.PaymentsScreen -> if (menuInteractor.signInToSession()) handleMenuClick(MenuItem.MY_PAYMENTS)

            is PushType.Profile -> if (menuInteractor.signInToSession()) handleMenuClick(MenuItem.MY_PROFILE)

            is PushType.Wallet -> if (menuInteractor.signInToSession()) openWalletScreen()

            is PushType.MyAdsScreen -> if (menuInteractor.signInToSession()) openMyAdsScreen()

            else -> Unit
        }
    }

    // Screen codes passed in by deep links and pushes.
    fun openScreenFromDeepLinkOrPush(screenCode: Int) {
        // Routes a numeric screen code to the same handlers as menu clicks; only 999 skips the
        // session check, 112 also needs the reviews toggle, and codes not listed fall through
        // without effect. For example, 888 with a signed-in user emits the top-up effect, while a
        // guest gets nothing.
        when (screenCode) {
            111 -> if (menuInteractor.signInToSession()) handleMenuClick(MenuItem.MY_PROFILE)

            112 ->
                if (
                    menuInteractor.signInToSession() &&
                    featureToggleProvider.isEnabled(FeatureToggle.PostHog.ServicesProfileReviews)
                ) {
                    // Passes "deeplink" instead of the default "profile" as the source stored in
                    // the reviews screen arguments.
                    openProfileReviewsScreen(source = "deeplink")
                }

            333 -> if (menuInteractor.signInToSession()) handleMenuClick(MenuItem.PACKAGES)

            666 -> if (menuInteractor.signInToSession()) openMyAdsScreen()

            777 -> if (menuInteractor.signInToSession()) handleMenuClick(MenuItem.MY_PAYMENTS)

            888 -> if (menuInteractor.signInToSession()) openWalletScreen()

            999 -> handleMenuClick(MenuItem.SETTINGS)
        }
    }

    fun handleMenuClick(menuItem: MenuItem) {
        when (menuItem) {
            // Each item maps to one navigation action, except FAQ, which asks the UI to open the
            // help_link string in an in-app web view.
            MenuItem.MY_PROFILE -> navigate(NavigationCommand.Next(MenuFragmentDirections.actionProfile()))
            MenuItem.REVIEWS -> openProfileReviewsScreen()
            MenuItem.DESIGN_SYSTEM -> navigate(NavigationCommand.Next(MenuFragmentDirections.actionDesignSystem()))
            MenuItem.MY_PAYMENTS -> navigate(NavigationCommand.Next(MenuFragmentDirections.actionPayments()))
            MenuItem.PACKAGES -> navigate(NavigationCommand.Next(MenuFragmentDirections.actionMyPackages()))
            MenuItem.SETTINGS -> navigate(NavigationCommand.Next(MenuFragmentDirections.actionSettings()))
            MenuItem.FAQ -> sendStateToUi(MenuState.Effect.OpenInAppWebView(resources.getString(R.string.help_link)))
            MenuItem.ABOUT_APP -> navigate(NavigationCommand.Next(MenuFragmentDirections.actionAbout()))
            MenuItem.LOG_OUT -> Unit
        }
    }

    /**
     * The logged pendingCount is the value last stored by loadProfileReviewsCounter, so it may lag
     * behind the server.
     */
    fun openProfileReviewsScreen(source: String = "profile") {
        eventTracker.logEvent(
            Event.ProfileReviewsMenuClick(pendingCount = uiState.pendingReviewsCount),
            AnalyticsType.ANALYTICS3,
        )
        navigate(
            NavigationCommand.To(
                id = R.id.profileReviewsFragment,
                bundle = ProfileReviewsFragment.argsBundle(source),
            ),
        )
    }

    /** Loads the pending reviews counter shown as a badge in the menu. */
    fun loadProfileReviewsCounter() {
        // Guests and a disabled reviews toggle both return early, leaving the badge count as it
        // was.
        if (!menuInteractor.signInToSession()) return
        if (!featureToggleProvider.isEnabled(FeatureToggle.PostHog.ServicesProfileReviews)) return
        viewModelScope.launchSafe(Dispatchers.Main) {
            // dagger.Lazy creates the repository on the first get(); a failed counter result
            // becomes null and leaves the state untouched.
            val counter = profileReviewsRepository.get().getCounter().getOrNull() ?: return@launchSafe
            // State is sent only when the count actually changed, avoiding a redundant UI update.
            if (counter.pendingCount != uiState.pendingReviewsCount) {
                uiState = uiState.copy(pendingReviewsCount = counter.pendingCount)
                sendStateToUi(uiState)
            }
        }
    }

    fun updateBalance() {
        viewModelScope.launchSafe(Dispatchers.Main) {
            // The session check runs inside the coroutine, so a guest call just ends the job.
            if (!menuInteractor.signInToSession()) return@launchSafe

            // Always bypasses the profile cache so the displayed balance reflects the server after
            // a top-up.
            val profile = profileInteractor.getProfileAsync(skipCache = true)
            uiState =
                uiState.copy(
                    profile = profile,
                    balance = CustomFormats.formatPriceExact(Application.instance, profile.balance),
                )
            sendStateToUi(uiState)
        }
    }

    fun loadInfo(isSkipCache: Boolean) {
        viewModelScope.launchSafe(Dispatchers.Main) {
            // Suspends on the settings load on the main dispatcher; the profile chain below starts
            // without waiting for it.
            val settings = settingsInteractor.settingsSuspend()
            // The property valuation entry shows only when settings enable it and prefManager
            // reports a signed-in user; a missing homeValuation counts as false.
            uiState = uiState.copy(
                showPropertyValuation = settings.homeValuation?.showEntryPoint.orDefault(false) && prefManager.isSingIn
            )
            sendStateToUi(uiState)
        }
        // Runs its own sign-in and toggle checks, so it is called unconditionally here.
        loadProfileReviewsCounter()
        // The profile and ad counts are zipped, so both must succeed; any failure only marks
        // banner selection ready. activeAdsCount comes from the ACTIVE_TAB key (orDefault when
        // absent) and totalAdsCount sums every status except BLOCKED_TAB, so counts of active 3,
        // blocked 2 and another status 1 give 3 and 4. The menu and the session-related flags are
        // recomputed in the same copy.
        if (menuInteractor.signInToSession()) {
            // The settings coroutine above and this Rx chain run independently and may finish in
            // either order. Both write on the main thread and each copies the latest uiState, so
            // neither overwrites the fields the other set.
            connect(
                profileInteractor
                    .getProfile(skipCache = isSkipCache)
                    .zipWith(personalRepository.countsByStatusRx())
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribeBy(
                        onError = {
                            uiState = uiState.copy(menuAuthenticatedBannerSelectionReady = true)
                            sendStateToUi(uiState)
                        },
                        onSuccess = { (profile, counts) ->
                            val adsLimit = counts[AdvertStatus.ACTIVE_TAB.status.toString()].orDefault()
                            val adsSum =
                                counts.filterKeys { it != AdvertStatus.BLOCKED_TAB.status.toString() }
                                    .values
                                    .sum()
                            val showCategories = prefManager.isMenuRecommendationBannerEnabled()
                            val businessBannerImage =
                                resources.getDrawableIdOrZero("business_banner_image")
                            uiState =
                                uiState.copy(
                                    menu = getMenuItems(),
                                    profile = profile,
                                    activeAdsCount = adsLimit,
                                    totalAdsCount = adsSum,
                                    balance =
                                        CustomFormats.formatPriceExact(
                                            Application.instance,
                                            profile.balance,
                                        ),
                                    showRecommendationBanner = showCategories,
                                    showBusinessBanner =
                                        isBusinessBannerVisible(
                                            profile = profile,
                                            businessBannerImage = businessBannerImage,
                                        ),
                                    menuAuthenticatedBannerSelectionReady = true,
                                    businessBannerImage = businessBannerImage,
                                    isAuthenticated = menuInteractor.signInToSession(),
                                    paidServiceEnabled = menuInteractor.paidServiceEnabled(),
                                )
                            sendStateToUi(uiState)
                        }
                    )
            )
        }
    }

    /**
     * Every condition must hold: the banner preference is enabled, the drawable resolved to a
     * nonzero id, the profile allows the banner and the NewBusinessBanner experiment is on.
     */
    fun isBusinessBannerVisible(
        profile: Profile,
        businessBannerImage: Int,
    ): Boolean =
        prefManager.isMenuBusinessBannerEnabled() &&
            businessBannerImage != 0 &&
            "https://business.marketplace.example/".isNotBlank() &&
            profile.isShowBusinessBannerProfile &&
            featureToggleProvider.isExperimentEnabled(FeatureToggle.PostHog.NewBusinessBanner)

    /**
     * Clearing starts only after the push token is removed; if removal or any clearing step fails,
     * the error is turned into a message dialog and neither the Logout event nor PerformLogOut is
     * sent.
     */
    fun clearPrefAndLogout() {
        connect(
            deviceInteractor
                .removePushToken()
                .doOnSubscribe { showLoading(true) }
                .doFinally { showLoading(false) }
                .flatMapCompletable { clearPrefCompletable() }
                .subscribeBy(
                    onError = { sendStateToUi(MenuState.Effect.ShowClearCredentialsErrorDialog(it.toMessage(resources))) },
                    onComplete = {
                        eventTracker.logEvent(Event.Logout, AnalyticsType.DEFAULT)
                        sendStateToUi(MenuState.Effect.PerformLogOut)
                    },
                ),
        )
    }

    /**
     * mergeArray subscribes to all four sources at once, so they finish in no fixed order and the
     * first error fails the whole Completable.
     */
    fun clearPrefCompletable(): Completable =
        Completable.mergeArray(
            liteAdInteractor.clearCategory(),
            liteAdInteractor.clearAds(),
            Completable.fromAction { AppState.logout() },
            Completable.fromAction {
                // Resets process-wide skip flags so surveys and feedback can be offered again to
                // the next user.
                Application.isSurveyAlreadySkipped = false
                Application.isFeedbackAlreadySkipped = false
                prefManager.clearAllSurveysCompleteFlags()
                prefManager.clearFeedbackEvent()
                prefManager.clearCredentials()
                prefManager.clearUserKeys()
                // Banners dismissed by the previous user are turned back on, and the info banner
                // is marked not dismissed.
                prefManager.showMenuRecommendationBanner()
                prefManager.showMenuBusinessBanner()
                prefManager.showPackagesBusinessBanner()
                appPreferences.setInfoBannerDismissed(false)
            },
        )

    /**
     * Signed-in users get every MenuItem entry in declared order minus DESIGN_SYSTEM and, with the
     * toggle off, REVIEWS; guests get only settings, FAQ and about.
     */
    fun getMenuItems(): List<MenuItem> =
        if (menuInteractor.signInToSession()) {
            val isReviewsEnabled = featureToggleProvider.isEnabled(FeatureToggle.PostHog.ServicesProfileReviews)
            MenuItem.entries.mapNotNull { item ->
                when {
                    item == MenuItem.REVIEWS && !isReviewsEnabled -> {
                        // The reviews item is hidden while its feature toggle is off.
                        null
                    }

                    // DESIGN_SYSTEM is dropped on every path, so handleMenuClick can reach that
                    // branch only if something else passes the item in.
                    item == MenuItem.DESIGN_SYSTEM -> {
                        null
                    }

                    else -> {
                        item
                    }
                }
            }
        } else {
            listOf(MenuItem.SETTINGS, MenuItem.FAQ, MenuItem.ABOUT_APP)
        }

    /**
     * The loader is a one-off effect, not part of UiState, so it is not kept in the default screen
     * state.
     */
    private fun showLoading(isShow: Boolean) {
        sendStateToUi(MenuState.Effect.ShowCommonLoader(isShow = isShow))
    }

    override fun getDefaultScreenState(): MenuState = uiState

    interface Factory : SimpleViewModelFactory<MenuViewModel>
}
