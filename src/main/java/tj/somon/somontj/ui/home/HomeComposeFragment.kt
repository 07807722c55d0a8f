/*
 * Hosts the home screen as a Compose view and turns the home view model's one-off effects and
 * story call-to-action links into navigation. UI state from HomeViewModel feeds HomeScreen, with
 * the stories carousel, promo stories and, when enabled, a fuel banner passed in as slots. Effects
 * collected while the view is started go to handleState, which opens screens through the
 * activity-scoped router, activity result launchers or dialogs. Story links from the carousel and
 * promo stories are sent to the view model as events, and handleStoriesDeepLink resolves a link
 * into a tab, screen or dialog, parking it in pendingStoriesDeepLink while the user signs in.
 * Returning from advert details or login, or receiving a local favourites broadcast, asks the view
 * model to refresh the screen.
 */
package tj.somon.somontj.ui.home

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.syverix.advert.review.domain.usecase.GetDealDialogUseCase
import com.syverix.advert.review.presentation.ReviewFlowFragment
import com.syverix.core.providers.SystemProvider
import com.syverix.fuelprices.ui.banner.FuelBannerContent
import com.syverix.fuelprices.ui.di.FuelPricesUiComponent
import com.syverix.fuelprices.ui.model.FuelMapAction
import com.syverix.inappwebview.ui.platform.InAppWebViewUtils
import com.syverix.presentation.emongolia.EmongoliaInfoSheetFragment
import com.syverix.stories.ui.carousel.StoriesCarouselContent
import com.syverix.stories.ui.carousel.StoriesCarouselViewModel
import com.syverix.stories.ui.di.StoriesUiComponent
import com.syverix.stories.ui.promo.PromoStoriesContent
import com.syverix.stories.ui.promo.PromoStoriesViewModel
import com.syverix.stories.ui.viewer.StoryViewerViewModel
import com.syverix.usecase.DataRequest
import com.posthog.PostHog
import com.aldenex.Dimens
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import timber.log.Timber
import tj.somon.somontj.AppActivity
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.Screens
import tj.somon.somontj.deeplink.registry.DeepLinkDestination
import tj.somon.somontj.deeplink.registry.StoriesDeepLinkResolver
import tj.somon.somontj.di.module.AdvertDetailsLauncher
import tj.somon.somontj.model.interactor.toAdItemAndSave
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.newproject.presentation.NewCategoriesStartType
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.presentation.pay.PublishAdvertActivity
import tj.somon.somontj.presentation.pay.PublishScreenOpenSource
import tj.somon.somontj.push.PushType
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.ui.global.BaseFragment
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel
import tj.somon.somontj.ui.home.compose.HomeScreen
import tj.somon.somontj.ui.home.compose.newyear.NewYearBottomSheetDialogFragment
import tj.somon.somontj.ui.home.compose.newyear.NewYearHelper
import tj.somon.somontj.ui.listing.author.AuthorNavigator
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.main.MainFlowFragment
import tj.somon.somontj.ui.recommendation.RecommendationDialogFragment
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageDialog

/**
 * Hilt fills the lateinit fields before onCreate runs, so onCreate and later callbacks can use
 * them; the stories view models are lazy and read storiesUiComponent only on first use.
 */
@AndroidEntryPoint
@Suppress("TooManyFunctions")
class HomeComposeFragment : Hilt_HomeComposeFragment() {

    /**
     * Called for a story review link; only a successful result opens the review dialog.
     */
    @Inject
    lateinit var dealDialogUseCase: GetDealDialogUseCase

    /**
     * Source of sign-in state, profile id and the once-only New Year dialog flag.
     */
    @Inject
    lateinit var prefManager: PrefManager

    /**
     * Decides whether the promo stories load should be attempted.
     */
    @Inject
    lateinit var promoStoriesSessionGate: PromoStoriesSessionGate
    /**
     * Shared with the host activity; its router performs screen navigation, and its args must be
     * set before navigating into the new buildings flow.
     */
    private val activityViewModel by activityViewModels<CategoriesViewModel>()
    /**
     * Scoped to this fragment; receives HomeEvent values and exposes state and effect streams.
     */
    val viewModel by viewModels<HomeViewModel>()

    /**
     * Supplies every stories view model below, which are resolved lazily from it.
     */
    @Inject
    lateinit var storiesUiComponent: StoriesUiComponent

    @Inject
    lateinit var systemProvider: SystemProvider

    @Inject
    lateinit var advertDetailsLauncher: AdvertDetailsLauncher

    @Inject
    lateinit var authorNavigator: AuthorNavigator

    /**
     * Only its banner view model is read, and only when the FUEL_PRICES_ENABLED build flag is set.
     */
    @Inject
    lateinit var fuelPricesUiComponent: FuelPricesUiComponent

    // Deep link waiting for the user to sign in; resumed from storiesLoginLauncher once signed in.
    private var pendingStoriesDeepLink: String? = null

    /**
     * Lazy, so storiesUiComponent is read only after injection; this and promoViewerViewModel both
     * read viewerViewModel, one serving the carousel and one serving promo stories.
     */
    internal val storiesViewerViewModel: StoryViewerViewModel by lazy {
        storiesUiComponent.viewerViewModel
    }
    private val storiesCarouselViewModel: StoriesCarouselViewModel by lazy {
        storiesUiComponent.carouselViewModel
    }
    private val promoStoriesViewModel: PromoStoriesViewModel by lazy {
        storiesUiComponent.promoStoriesViewModel
    }
    private val promoViewerViewModel: StoryViewerViewModel by lazy {
        storiesUiComponent.viewerViewModel
    }

    /**
     * Whatever result comes back from advert details, the screen is refreshed from memory.
     */
    private val adDetailLauncher = registerForActivityResult(StartActivityForResult()) {
        viewModel.processUIEvent(HomeEvent.UpdateScreen(DataRequest.MEMORY))
    }
    /**
     * The pending link is cleared before the check, so a cancelled or failed sign-in drops it and
     * a link is replayed at most once; it is replayed only if the user is now signed in, whatever
     * the result code.
     */
    private val storiesLoginLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        val pending = pendingStoriesDeepLink
        pendingStoriesDeepLink = null
        if (pending != null && prefManager.isSingIn) {
            handleStoriesDeepLink(pending)
        }
    }

    /**
     * Stays false until the first onPause, so onResume skips the resume that follows creation.
     */
    private var hasPausedOnce = false

    /**
     * With RESULT_OK and EXTRA_AD_ITEM_IDS 42, advert 42 is marked favourite; with RESULT_OK and
     * no extra the id falls back to -1 and a default refresh runs; any other result refreshes from
     * memory.
     */
    private val loginLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        val adId = result.data?.getIntExtra("EXTRA_AD_ITEM_IDS", -1) ?: -1
        if (result.resultCode == Activity.RESULT_OK) {
            if (adId != -1) {
                viewModel.handleFavoriteClick(state = true, adId)
            } else {
                viewModel.processUIEvent(HomeEvent.UpdateScreen())
            }
        } else {
            viewModel.processUIEvent(HomeEvent.UpdateScreen(DataRequest.MEMORY))
        }
    }

    /**
     * Registered in onCreate and removed in onDestroy, so it lives as long as the fragment rather
     * than its view; each broadcast triggers a memory refresh.
     */
    private val favoriteChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.processUIEvent(HomeEvent.UpdateScreen(DataRequest.MEMORY))
        }
    }

    private var lastFrameNs = 0L
    private val frameJankCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            if (lastFrameNs != 0L) {
                val deltaMs = (frameTimeNanos - lastFrameNs) / 1_000_000.0
                if (deltaMs > 17.0) {
                    Log.d(
                        "StoriesPerf",
                        "event=jank_frame|delta_ms=${"%.1f".format(deltaMs)}|t=$frameTimeNanos",
                    )
                }
            }
            lastFrameNs = frameTimeNanos
            Choreographer.getInstance().postFrameCallback(this)
        }
    }

    /**
     * Builds a fresh ComposeView each time the view is created; whether a fuel banner model exists
     * is decided once here from the build flag.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            val fuelBannerVm = if (BuildConfig.FUEL_PRICES_ENABLED) {
                fuelPricesUiComponent.fuelBannerViewModel
            } else {
                null
            }
            setContent {
                SyverixAppTheme {
                    // Values of provideState that are not UiState are skipped here; an empty
                    // UiState is shown until the first one arrives.
                    val state by viewModel.provideState().filterIsInstance<HomeState.UiState>()
                        .collectAsStateWithLifecycle(initialValue = HomeState.UiState())
                    // Remembered, so the feature flag is read once per composition of this content
                    // and a later flag change is not seen until the view is recreated.
                    val isFuelTreatment = remember {
                        PostHog.getFeatureFlag("ff_general_fuel_banner") == "treatment"
                    }
                    // The slot is null, and no banner is shown, unless both the build flag and the
                    // treatment flag hold; for example the build flag on with a flag value other
                    // than treatment gives null.
                    val fuelSlot: (@Composable () -> Unit)? = if (fuelBannerVm != null && isFuelTreatment) {
                        {
                            FuelBannerContent(
                                title = stringResource(com.syverix.bazaraki.R.string.fuel_prices_title),
                                seeAllText = stringResource(com.syverix.bazaraki.R.string.fuel_prices_see_all),
                                disclaimer = stringResource(com.syverix.bazaraki.R.string.fuel_prices_disclaimer),
                                modifier = Modifier.padding(bottom = Dimens.size4x),
                                model = fuelBannerVm,
                                onAction = { action ->
                                    when (action) {
                                        is FuelMapAction.NavigateToFuelMap -> activityViewModel.router.navigateTo(Screens.FuelMap)
                                        is FuelMapAction.TrackAnalytics -> PostHog.capture(action.eventName, properties = action.params)
                                        else -> {}
                                    }
                                },
                            )
                        }
                    } else {
                        null
                    }
                    // The callback is remembered, so recompositions keep the same instance bound
                    // to this fragment.
                    HomeScreen(
                        state = state,
                        callback = remember { HomeComposeScreenCallback(this@HomeComposeFragment) },
                        carouselOverlay = {
                            StoriesCarouselContent(
                                viewModel = storiesCarouselViewModel,
                                viewerViewModel = storiesViewerViewModel,
                                onAction = { deepLink ->
                                    viewModel.processUIEvent(HomeEvent.StoriesDeepLink(deepLink))
                                },
                            )
                        },
                        fuelBanner = fuelSlot,
                    )
                    // Composed after HomeScreen inside the same theme; its links reach the view
                    // model the same way as the carousel's.
                    PromoStoriesContent(
                        promoViewModel = promoStoriesViewModel,
                        viewerViewModel = promoViewerViewModel,
                        onNavigateByDeepLink = { deepLink ->
                            viewModel.processUIEvent(HomeEvent.StoriesDeepLink(deepLink))
                        },
                    )
                }
            }
        }
    }

    /**
     * The effect collection is tied to the view lifecycle and runs only while it is at least
     * STARTED, restarting each time the view is started again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.provideEffect().collect { handleState(it) }
            }
        }
        // Both calls run on every view creation; the preference flag and the session gate keep
        // them from repeating.
        showNewYearDialogIfNeeded()
        triggerPromoStoriesOnce()

        // Deep links picked in the story viewer are handled while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            // Launched without repeatOnLifecycle, so this collection keeps running while the view
            // is stopped.
            storiesViewerViewModel.pendingDeepLink.collect(StoriesDeepLinkCollector(this@HomeComposeFragment))
        }
    }

    /**
     * Routes the launch intent before the view exists, using push or deep-link data read by
     * helpers of the base fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the fragment's own ViewModelStore before viewModel is first read below, so
        // HomeViewModel is obtained fresh rather than taken from a retained store.
        viewModelStore.clear()

        // A category id carried by a push or deep link opens that rubric as if the user had tapped
        // it.
        peekCategoryIdFromPushOrDeeplink()?.let { categoryId ->
            viewModel.handleRubricClick(LiteCategory(id = categoryId))
        }
        // A NewBuilding push is routed as a rubric click with a fixed id.
        if (isContainPushType(PushType.NewBuilding())) {
            viewModel.handleRubricClick(LiteCategory(id = -999))
        }

        // The args are stored on the shared view model first so they are in place when the
        // NewCategories screen is opened.
        if (isNewBuildingDeeplink()) {
            activityViewModel.args = getNewBuildingArgs()
            activityViewModel.router.navigateTo(
                Screens.NewCategories(NewCategoriesStartType.NewBuilding),
            )
        }

        // Paired with the unregister call in onDestroy; only broadcasts with this exact action
        // reach the receiver.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(favoriteChangedReceiver, IntentFilter("favorite_changed_action"))
    }

    /**
     * Back closes this screen through the shared router.
     */
    override fun onBackPressed() {
        activityViewModel.router.exit()
    }

    /**
     * The first resume after creation does nothing; each later resume that follows a pause tells
     * the view model the user came back.
     */
    override fun onResume() {
        super.onResume()
        if (hasPausedOnce) {
            viewModel.onScreenReturned()
        }
    }

    override fun onPause() {
        // Set before the superclass call so the flag is already true when the next onResume runs.
        hasPausedOnce = true
        super.onPause()
    }

    override fun onDestroy() {
        // Matches the registration made in onCreate.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(favoriteChangedReceiver)
        super.onDestroy()
    }

    /**
     * The shown flag is saved before the dialog is displayed, so it is offered at most once even
     * if it is dismissed at once; outside the New Year period nothing happens.
     */
    private fun showNewYearDialogIfNeeded() {
        if (NewYearHelper.isNewYearPeriod() && !prefManager.isNewYearDialogShown()) {
            prefManager.setNewYearDialogShown()
            NewYearBottomSheetDialogFragment.newInstance()
                .show(childFragmentManager, "NewYearBottomSheetDialogFragment")
        }
    }

    /**
     * Loads promo stories when [promoStoriesSessionGate] allows it, passing the profile id
     * of a signed-in user.
     */
    private fun triggerPromoStoriesOnce() {
        // When the gate refuses, no load is attempted during this view creation.
        if (!promoStoriesSessionGate.shouldAttempt()) return
        // A signed-in user with profile id 57 sends 57; a profile id of 0 or less, or a signed-out
        // user, sends null.
        val profileId = if (prefManager.isSingIn) prefManager.getProfileId().takeIf { it > 0 } else null
        promoStoriesViewModel.load(userId = profileId, project = "bz")
    }

    /**
     * Resolves a stories CTA [deepLink]: external links open in the in-app web view, app
     * links go through [StoriesDeepLinkResolver] and are routed to the matching screen or tab.
     */
    internal fun handleStoriesDeepLink(deepLink: String) {
        // External links are resolved first; only links that are not external fall through to the
        // app deep link resolver.
        when (
            val resolution = resolveStoriesDeepLink(
                deepLink = deepLink,
                extractBlogUrl = InAppWebViewUtils::getLink,
                isValidUrl = InAppWebViewUtils::isValidUrl,
            )
        ) {
            is StoriesDeepLinkRoute.ExternalWebView -> openExternalWebView(resolution.url)
            // A rejected external link is only logged and nothing opens.
            StoriesDeepLinkRoute.RejectedExternal -> Timber.tag("StoriesDeepLink")
                .w("Rejected blog CTA link (empty/invalid https url): %s", deepLink)
            StoriesDeepLinkRoute.NotExternal -> {
                // A link the resolver does not recognise is dropped silently.
                val resolved = StoriesDeepLinkResolver.resolve(deepLink) ?: return
                // The original link, not its resolution, is parked, so it is resolved again after
                // sign-in.
                if (resolved.requiresAuth && !prefManager.isSingIn) {
                    // Ask the user to sign in first; the link is resumed from storiesLoginLauncher.
                    pendingStoriesDeepLink = deepLink
                    storiesLoginLauncher.launch(LogInActivity.getStartIntent(requireContext()))
                    return
                }
                // Numbers below are bottom navigation tab positions and profile menu screen codes.
                when (val destination = resolved.destination) {
                    DeepLinkDestination.Home -> selectStoriesTab(0)
                    DeepLinkDestination.PostAd -> selectStoriesTab(2)
                    DeepLinkDestination.Login -> selectStoriesTab(4)
                    DeepLinkDestination.ChatList -> selectStoriesTab(3)
                    DeepLinkDestination.Favorites -> selectStoriesTab(1)
                    // Saved searches live in the favourites tab, so this sets a flag before
                    // switching tabs.
                    DeepLinkDestination.SavedSearches -> openStoriesSavedSearches()
                    DeepLinkDestination.MyAds -> openStoriesMenuSection(666)
                    DeepLinkDestination.Profile -> openStoriesMenuSection(111)
                    DeepLinkDestination.Settings -> openStoriesMenuSection(999)
                    DeepLinkDestination.Payments -> openStoriesMenuSection(777)
                    DeepLinkDestination.Packages -> openStoriesMenuSection(333)
                    DeepLinkDestination.WalletTopUp -> openStoriesMenuSection(888)
                    DeepLinkDestination.ProfileReviews ->
                        openStoriesMenuSection(112)
                    // Opened with no gallery arguments on the parent fragment manager.
                    DeepLinkDestination.Recommendation ->
                        RecommendationDialogFragment.showRecommendationDialog(parentFragmentManager)
                    is DeepLinkDestination.Category ->
                        viewModel.handleRubricClick(LiteCategory(id = destination.categoryId))
                    is DeepLinkDestination.AdvertDetail -> adDetailLauncher.launch(
                        advertDetailsLauncher.advertDetailIntent(requireContext(), destination.advertId),
                    )
                    is DeepLinkDestination.AdvertReviews -> adDetailLauncher.launch(
                        advertDetailsLauncher.advertDetailIntent(
                            context = requireContext(),
                            advertId = destination.advertId,
                            openReviews = true,
                        ),
                    )
                    is DeepLinkDestination.AuthorAdverts -> startActivity(
                        authorNavigator.getStartIntent(requireContext(), destination.authorId, "", false),
                    )

                    is DeepLinkDestination.NewBuilding ->
                        activityViewModel.router.navigateTo(
                            Screens.NewCategories(NewCategoriesStartType.NewBuildingCard(destination.slug)),
                        )
                    // Fresh default args replace any earlier ones before the new buildings flow
                    // opens.
                    DeepLinkDestination.NewBuildings -> {
                        activityViewModel.args = NewBuildingsFlowArgs()
                        activityViewModel.router.navigateTo(
                            Screens.NewCategories(NewCategoriesStartType.NewBuilding),
                        )
                    }
                    is DeepLinkDestination.Publish -> startActivity(
                        PublishAdvertActivity.createIntent(
                            context = requireContext(),
                            adId = destination.advertId,
                            screenOpenSource = PublishScreenOpenSource.PUSH,
                            fromPushOrDeeplink = "",
                        ),
                    )
                    is DeepLinkDestination.ReviewDeal -> {
                        // The review dialog is shown only when the deal can still be reviewed.
                        viewLifecycleOwner.lifecycleScope.launch {
                            // The call runs in the view lifecycle scope, so it is cancelled if the
                            // view is destroyed before it returns.
                            val result = dealDialogUseCase(destination.leadId)
                            if (result.isSuccess) {
                                ReviewFlowFragment.showReviewDialog(
                                    parentFragmentManager,
                                    destination.leadId,
                                )
                            } else {
                                Timber.w(
                                    result.exceptionOrNull(),
                                    "Story dial-dialog CTA: lead %d unavailable",
                                    destination.leadId,
                                )
                            }
                        }
                    }

                    is DeepLinkDestination.Telegram -> {
                        // A null link means the target was not usable, and the CTA is only logged.
                        val tgUri = InAppWebViewUtils.getTelegramLink(destination.target)
                        if (tgUri != null) {
                            systemProvider.openTelegram(tgUri)
                        } else {
                            Timber.w("Story telegram CTA: invalid t.me target %s", destination.target)
                        }
                    }

                    // Destinations below are not opened from stories.
                    is DeepLinkDestination.Blog -> Unit
                    is DeepLinkDestination.MyAdStats -> Unit
                    is DeepLinkDestination.HistoryAd -> Unit
                    // These saved-search and search-result destinations are listed together and do
                    // nothing here.
                    DeepLinkDestination.SavedSearchList,
                    is DeepLinkDestination.SavedSearchResults,
                    is DeepLinkDestination.SavedSearchAd,
                    is DeepLinkDestination.SearchResultFallback,
                    -> Unit
                    DeepLinkDestination.Unknown -> Unit
                }.also { /* exhaustiveness anchor — adding a subtype breaks compilation */ }
            }
        }.also { /* exhaustiveness anchor */ }
    }

    /**
     * Opens [url] in the in-app web view of the host [AppActivity]; logs a warning when the
     * fragment is hosted by another activity.
     */
    private fun openExternalWebView(url: String) {
        // The in-app web view is reached only through AppActivity; any other host just logs a
        // warning.
        val appActivity = activity as? AppActivity
        if (appActivity == null) {
            Timber.tag("StoriesDeepLink").w("Cannot open external link: host activity is not AppActivity")
            return
        }
        appActivity.openInAppWebView(url)
    }

    /**
     * Walks up the fragment tree to the enclosing [MainFlowFragment] and selects the
     * bottom navigation [tab].
     */
    private fun selectStoriesTab(tab: Int) {
        // Starting from the parent, each step moves one level up; if HomeComposeFragment sits in a
        // container that sits in MainFlowFragment, the loop stops after one step.
        var current: Fragment? = parentFragment
        while (current != null && current !is MainFlowFragment) {
            current = current.parentFragment
        }
        // No MainFlowFragment in the chain means the tab request is ignored.
        val flowFragment = current as? MainFlowFragment ?: return
        // If the flow fragment has no view or no bottom bar, the assignment is skipped.
        val bottomNav = flowFragment.view?.findViewById<AHBottomNavigation>(com.syverix.bazaraki.R.id.bottomBar)
        bottomNav?.currentItem = tab
    }

    /**
     * Stores the profile menu [screenCode] and switches to the profile tab.
     */
    private fun openStoriesMenuSection(screenCode: Int) {
        // The screen code is stored before the tab switch; for example Settings stores 999 and
        // then selects tab 4.
        setMenuNavigateType(screenCode)
        selectStoriesTab(4)
    }

    /**
     * Switches to the favorites tab, flagging it to open the saved searches section.
     */
    private fun openStoriesSavedSearches() {
        // The saved-search flag is set before the favourites tab is selected.
        setPendingSavedSearchTab()
        selectStoriesTab(1)
    }

    /**
     * Receives each effect collected in onViewCreated; states not matched below are ignored.
     */
    fun handleState(state: HomeState) {
        when (state) {
            is HomeState.Effect.OpenPage -> {
                activityViewModel.router.navigateTo(
                    Screens.NewCategories(state.type, state.rubrics, state.isShowNewBuildingCategory),
                )
            }
            is HomeState.Effect.OpenAdvert -> {
                // The advert is converted and saved before its details screen is launched.
                state.item.toAdItemAndSave()
                adDetailLauncher.launch(
                    advertDetailsLauncher.advertDetailIntent(
                        context = requireContext(),
                        advertId = state.item.id,
                        recommbeSource = state.item.recombeeSource ?: "",
                        fromGalleryCard = state.fromGalleryCard,
                    ),
                )
            }
            is HomeState.Effect.OpenFilteredListing -> {
                activityViewModel.router.navigateTo(
                    Screens.FilteredListing(state.filter, screenTitle = state.screenTitle),
                )
            }
            is HomeState.Effect.OpenGalleryRecommendations -> {
                // Shown on the activity's fragment manager with the gallery's title, url and id,
                // unlike the story CTA, which uses the parent fragment manager.
                RecommendationDialogFragment.showRecommendationDialog(
                    requireActivity().supportFragmentManager,
                    state.gallery.title,
                    state.gallery.recommendationsUrl,
                    state.gallery.id,
                )
            }
            is HomeState.Effect.OpenSearch -> {
                activityViewModel.router.navigateTo(Screens.Search(state.hint, fromPage = Analytics.Page.MAIN))
            }
            is HomeState.Effect.LanguageDialog -> {
                val dialog = SelectLanguageDialog.newInstance(state.languages)
                // Not cancelable, so the dialog closes only through a language choice.
                dialog.isCancelable = false
                // The choice reloads the category tree, passing whether the language actually
                // changed.
                dialog.onSelectLanguage = { _, langChanged: Boolean ->
                    viewModel.processUIEvent(HomeEvent.LoadTreeV2(langChanged))
                }
                dialog.show(parentFragmentManager, "language")
            }
            is HomeState.Effect.OpenLogin -> {
                // The effect carries the id of the advert the user starred, and 0 selects the
                // intent without an extra.
                val intent = if (state.id != 0) {
                    LogInActivity.getStartIntent(requireContext(), state.id)
                } else {
                    LogInActivity.getStartIntent(requireContext())
                }
                // The login result returns to loginLauncher, which either favourites the advert or
                // refreshes the screen.
                loginLauncher.launch(intent)
            }
            is HomeState.Effect.OpenEmongolia -> {
                // Shown on the child fragment manager, so it is tied to this fragment.
                EmongoliaInfoSheetFragment.getInstance(state.info)
                    .show(childFragmentManager, "emongolia_info")
            }
            is HomeState.Effect.OpenStoriesDeepLink ->
                handleStoriesDeepLink(state.deepLink)
            else -> Unit
        }
    }
}
