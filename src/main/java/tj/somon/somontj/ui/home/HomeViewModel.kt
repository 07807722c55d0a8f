/*
 * Runs the home screen: builds its list of blocks, tracks paging and loading or error flags, and
 * turns taps and impressions into analytics events and one-shot effects. Construction logs a page
 * load, starts a category download if the local tree is empty, subscribes to settings and starts a
 * fresh load. loadData collects the HomePageUseCase flow, flattens each HomeInfo with
 * buildComposeList, appends placeholders from buildLoadingCompose and publishes the result. Every
 * change replaces the shared uiState with a copy and sends it through sendStateToUi. Deduplication
 * state for impressions and recommendation logging is cleared only by a FRESH load.
 */
package tj.somon.somontj.ui.home

import android.content.Context
import android.content.res.Resources

import androidx.lifecycle.viewModelScope

import com.syverix.bazaraki.R
import com.syverix.core.network.providers.ServerTimeProvider
import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.featuretoggles.isExperimentEnabled
import com.syverix.usecase.DataRequest
import com.syverix.usecase.HomePageUseCase
import com.aldenex.base.BaseViewModel
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch

import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.extension.isDarkMode
import tj.somon.somontj.extension.resolveReviewsRender
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.toAdItemAndSave
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.repository.categories.CategoryRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.newproject.presentation.NewCategoriesStartType
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.statistic.search.RecommendationSessionHolder
import tj.somon.somontj.ui.home.compose.GridAdvertLoadingData
import tj.somon.somontj.ui.home.compose.GroupHeader
import tj.somon.somontj.ui.home.compose.LineAdvertLoadingData
import tj.somon.somontj.ui.home.compose.newyear.NewYearHelper
import tj.somon.somontj.ui.listing.ListingViewType
import tj.somon.somontj.ui.listing.NoReviewsBannerTracker
import tj.somon.somontj.ui.listing.SocialProofImpressionTracker
import tj.somon.somontj.ui.listing.isNoReviewsEligible
import tj.somon.somontj.ui.listing.socialProofParamsFor
import tj.somon.somontj.workers.CategoriesWorker

import com.aldenex.compose.TemporaryProblemItem

import javax.inject.Inject

/**
 * Gets screen events through processUIEvent and emits both full UiState snapshots and Effect
 * states through the same sendStateToUi channel.
 */
class HomeViewModel @Inject constructor(
    private val context: Context,
    private val homeUseCase: HomePageUseCase,
    private val savedSearchInteractor: SavedSearchInteractor,
    private val resources: Resources,
    private val eventTracker: EventTracker,
    private val settingsInteractor: SettingsInteractor,
    private val liteAdInteractor: LiteAdInteractor,
    private val categoryRepository: CategoryRepository,
    private val prefManager: PrefManager,
    private val schedulers: SchedulersProvider,
    private val serverTimeProvider: ServerTimeProvider,
    private val recommendationSessionHolder: RecommendationSessionHolder,
    private val featureToggleProvider: FeatureToggleProvider,
    private val dispatchers: DispatcherProvider,
) : BaseViewModel<HomeEvent, HomeState>() {

    /**
     * Working copy of the screen state. The social-proof experiment flag is read once here and not
     * re-read on later loads.
     */
    private var uiState = HomeState.UiState().copy(
        socialProofInTest = featureToggleProvider.isExperimentEnabled(FeatureToggle.PostHog.SocialProofBadges),
    )

    /** Impression tracking for social-proof badges, reset on fresh loads. */
    private val socialProofTracker = SocialProofImpressionTracker(
        tracker = eventTracker,
        captureExposure = { featureToggleProvider.isExperimentEnabled(FeatureToggle.PostHog.SocialProofBadges) },
    )

    /**
     * Advert ids whose gallery impression has already been logged; HashSet.add returning false is
     * the duplicate check, and a FRESH load clears it.
     */
    private val galleryImpressionSeen = hashSetOf<Int>()

    /**
     * Only a GRID view type gives "grid"; any other or unrecognised value gives "list".
     */
    fun socialProofLayoutFor(liteAd: LiteAd): String =
        if (ListingViewType.from(liteAd.viewType) == ListingViewType.GRID) "grid" else "list"

    /**
     * Exposure is passed as a lambda, so the experiment flag is read when the tracker asks, not
     * when it is built.
     */
    private val noReviewsBannerTracker = NoReviewsBannerTracker(
        tracker = eventTracker,
        captureExposure = { featureToggleProvider.isExperimentEnabled(FeatureToggle.PostHog.NoReviewsListingBanner) },
    )

    /** Cached arm of [FeatureToggle.PostHog.NoReviewsListingBanner]; cleared on fresh loads. */
    private var noReviewsArm: Boolean? = null

    /**
     * The settings subscription and the first load both write uiState, and either may finish
     * first; each copies the current state, so neither overwrites the other's fields.
     */
    init {
        eventTracker.logEvent(Event.PageLoad(Analytics.Page.MAIN), AnalyticsType.ANALYTICS3)
        loadTreeV2IfNeed()
        connect(
            settingsInteractor.settings().subscribeBy {
                uiState = uiState.copy(
                    isShowNewBuildingCategory = it.isNewBuildingsEnable,
                    isEmongoliaEnabled = prefManager.isEmongoliaEnabled()
                )
                sendStateToUi(uiState)
                // Runs on every settings emission, so each one starts a new languages lookup.
                languageDialog()
            }
        )
        loadData(DataRequest.FRESH)
    }

    @Deprecated("Used only with TreeV2")
    fun loadTreeV2IfNeed() {
        // Reads the stored categories on the io scheduler and starts CategoriesWorker only when
        // the list is empty; the Completable finishes at once either way.
        categoryRepository.getAllCategories()
            .subscribeOn(schedulers.io())
            .flatMapCompletable {
                if (it.isEmpty()) {
                    CategoriesWorker.startNow()
                }
                Completable.complete()
            }
            .run {
                // The empty onError drops failures, so a failed read starts no download and shows
                // nothing to the user.
                connect(subscribeBy(onError = {}))
            }
    }

    override fun getDefaultScreenState(): HomeState = HomeState.UiState()

    override fun processUIEvent(event: HomeEvent) {
        when (event) {
            HomeEvent.OpenSearch -> {
                eventTracker.logEvent(Event.SearchWindow(Analytics.Page.MAIN), AnalyticsType.ANALYTICS3)
                sendStateToUi(HomeState.Effect.OpenSearch(uiState.searchHint))
            }

            is HomeEvent.UpdateScreen -> loadData(event.request)
            HomeEvent.FetchMoreItems -> {
                eventTracker.logEvent(Event.ScrollingDown(Analytics.Page.MAIN), AnalyticsType.ANALYTICS3)
                // Blocks a second page request while one is running and after an error; a later
                // loadData clears isError, which allows paging again.
                if (uiState.isError.not() && uiState.isLoad.not()) {
                    loadData(DataRequest.MORE)
                }
            }

            is HomeEvent.LoadTreeV2 -> {
                // Clearing the stored tree time before starting the worker makes the download
                // start from an empty timestamp rather than the saved one.
                if (event.isNeedRecreate) {
                    serverTimeProvider.clearTreeTime()
                    CategoriesWorker.startNow()
                }
            }

            is HomeEvent.StoriesDeepLink -> {
                sendStateToUi(HomeState.Effect.OpenStoriesDeepLink(event.deepLink))
            }
        }
    }

    /**
     * FRESH resets every per-session flag and tracker before loading; MORE and MEMORY keep them,
     * so impressions are not counted twice while paging or after a favourite change.
     */
    fun loadData(dataRequest: DataRequest) {
        if (dataRequest == DataRequest.FRESH) {
            recommendationsShownLogged = false
            socialProofTracker.reset()
            galleryImpressionSeen.clear()
            noReviewsBannerTracker.reset()
            noReviewsArm = null
        }
        // The state is copied on the main thread, where the settings' answer sets its flags too; the use case runs on
        // the default dispatcher.
        viewModelScope.launch(dispatchers.main) {
            // isLoad is set before the flow starts, and FetchMoreItems reads it directly from
            // uiState to avoid overlapping requests.
            uiState = uiState.copy(isLoad = true, isError = false)
            sendStateToUi(uiState)

            // onCompletion clears isLoad without sending state, so the UI sees the cleared flag
            // only on the next send, such as the error send in catch.
            homeUseCase(dataRequest)
                .flowOn(dispatchers.default)
                .onCompletion {
                    uiState = uiState.copy(isLoad = false)
                }
                .catch {
                    // Keeps the blocks built from the last good HomeInfo and adds a
                    // TemporaryProblemItem at the end; before any success the list is only that
                    // item.
                    uiState = uiState.copy(
                        isError = true,
                        composeItems = uiState.homeInfo?.let { buildComposeList(it) }.orEmpty() +
                            TemporaryProblemItem()
                    )
                    sendStateToUi(uiState)
                }.collect {
                    // A missing next page link counts as "more available"; only an empty one ends paging.
                    val hasMore = (it.items.lastOrNull() as? HomeItem.RecommendationAds)
                        ?.nextPage
                        ?.isNotEmpty() ?: true

                    uiState = uiState.copy(
                        homeInfo = it,
                        composeItems = buildComposeList(it) + buildLoadingCompose(it, hasMore),
                        hasMore = hasMore,
                    )
                    // Logging runs before positions are updated and before updateState sends the
                    // new list to the UI.
                    logRecommendationShownIfNeeded(it)
                    updateRecommendationPositions(it)
                    updateState(it)
                }
        }
    }

    /** Logs recommendations shown again when the user returns to the screen (e.g. back from ad page). */
    fun onScreenReturned() {
        // Does nothing before the first successful load; otherwise it clears the flag so the shown
        // event is logged again for the current list.
        val homeInfo = uiState.homeInfo ?: return
        recommendationsShownLogged = false
        logRecommendationShownIfNeeded(homeInfo)
        updateRecommendationPositions(homeInfo)
    }

    /**
     * Set once a shown event has been logged; loadData (FRESH) and onScreenReturned reset it.
     */
    private var recommendationsShownLogged = false

    /**
     * Adverts from every RecommendationAds block are joined in order; an empty result leaves the
     * flag false, so a later load that has recommendations can still log.
     */
    fun logRecommendationShownIfNeeded(homeInfo: HomeInfo) {
        val adverts = homeInfo.items
            .filterIsInstance<HomeItem.RecommendationAds>()
            .flatMap { it.adverts }
        if (recommendationsShownLogged || adverts.isEmpty()) return
        recommendationsShownLogged = true

        val source = resolveRecommendationSource(adverts)
        // The homepage scenario is started with sourceAdvertId 0 and the source of the first
        // advert, or an earlier matching session is reused.
        val session = recommendationSessionHolder.startOrReuse(
            scenario = "homepage",
            sourceAdvertId = 0,
            source = source,
        )
        eventTracker.logEvent(
            Event.RecommendationShown(
                recommendationId = session.recommendationId,
                source = session.source,
                scenario = session.scenario,
                totalItems = adverts.size,
            ),
            type = AnalyticsType.POST_HOG,
        )
    }

    /**
     * Positions are indexes in the joined list of all recommendation blocks. Example: blocks of 3
     * and 2 adverts give positions 0 to 4. If an id repeats, toMap keeps its last index.
     */
    fun updateRecommendationPositions(homeInfo: HomeInfo) {
        val adverts = homeInfo.items
            .filterIsInstance<HomeItem.RecommendationAds>()
            .flatMap { it.adverts }
        if (adverts.isEmpty()) return

        recommendationSessionHolder.updatePositions(
            positions = adverts.mapIndexed { index, ad -> ad.id to index }.toMap(),
            promotedIds = adverts.filter { it.isInTop || it.isInPremium }.map { it.id }.toSet(),
        )
    }

    /**
     * Clicks are recorded only when the current session is the homepage one and the advert has a
     * stored position; other clicks leave the session unchanged.
     */
    private fun logRecommendationClicked(ad: LiteAd) {
        val session = recommendationSessionHolder.current
        if (session == null || session.scenario != "homepage") return

        val position = recommendationSessionHolder.positionOf(ad.id) ?: return
        recommendationSessionHolder.recordClick(ad.id, position)
        eventTracker.logEvent(
            Event.RecommendationClicked(
                recommendationId = session.recommendationId,
                source = session.source,
                scenario = session.scenario,
                advertId = ad.id,
                position = position,
                timeToClickMs = (System.currentTimeMillis() - session.startTimeMs).takeIf { it >= 0 },
                resultTitle = ad.title?.takeUnless { it.isBlank() },
                resultPrice = ad.price?.toPlainString(),
                isPromoted = ad.isInTop || ad.isInPremium,
            ),
            type = AnalyticsType.POST_HOG,
        )
    }

    /**
     * Falls back to "default" when there are no adverts or the first advert's source is null or
     * blank.
     */
    private fun resolveRecommendationSource(adverts: List<LiteAd>): String {
        val first = adverts.firstOrNull()
        return first?.recombeeSource?.takeIf { it.isNotBlank() } ?: "default"
    }

    /**
     * Placeholders appear only when more pages remain and the data is not empty. Example: a grid
     * block ending with 5 adverts gives 2 + 1 = 3 grid placeholders, 4 adverts give 2, and a
     * list-style ending gives one line placeholder.
     */
    fun buildLoadingCompose(homeInfo: HomeInfo, hasMore: Boolean): List<Any> {
        return if (hasMore && !homeInfo.isEmpty) {
            val lastItem = homeInfo.items.last()
            if (lastItem is HomeItem.RecommendationAds && lastItem.adverts.lastOrNull()?.viewType == ListingViewType.GRID.value) {
                buildList {
                    val size = 2 + lastItem.adverts.size % 2

                    for (i in 0 until size) {
                        add(GridAdvertLoadingData())
                    }
                }
            } else {
                listOf(LineAdvertLoadingData())
            }
        } else {
            listOf()
        }
    }

    /**
     * Looks for a bundled asset with the same file name under the dark or light folder; opening
     * and closing it is the existence check, and any exception keeps the remote URL.
     */
    fun getImageUrl(imageUrl: String): String {
        val isDarkMode = context.isDarkMode()
        val path = "new-year/${if (isDarkMode) "dark" else "light"}/media/${imageUrl.substringAfterLast("/")}"
        return try {
            context.assets.open(path).close()
            "file:///android_asset/$path"
        } catch (e: Exception) {
            imageUrl
        }
    }

    /**
     * Flattens HomeInfo into the heterogeneous list the UI renders: headers, block objects and
     * single adverts in the same sequence.
     */
    fun buildComposeList(homeInfo: HomeInfo): List<Any> {
        return buildList<Any> {
            homeInfo.items.forEachIndexed { index, item ->
                when (item) {
                    is HomeItem.RubricView -> {
                        // During the new-year period each rubric image is swapped for its bundled
                        // themed copy where one exists.
                        if (NewYearHelper.isNewYearPeriod()) {
                            add(
                                item.copy(
                                    rubrics = item.rubrics.map { rubric ->
                                        rubric.copy(imageUrl = rubric.imageUrl?.let { getImageUrl(it) })
                                    }
                                )
                            )
                        } else {
                            add(item)
                        }
                    }
                    is HomeItem.Gallery -> {
                        // A gallery without adverts is dropped together with its header.
                        if (item.content.adverts.isNotEmpty()) {
                            add(GroupHeader(item.title, true, item.content))
                            add(item)
                        }
                    }

                    is HomeItem.RecommendationAds -> {
                        // Neighbouring recommendation blocks with the same title share one header,
                        // so a paged block does not repeat its title.
                        if (!item.checkHasTitle(index, homeInfo.items)) {
                            add(GroupHeader(item.title, false))
                        }
                        addAll(item.adverts)
                    }

                    else -> {
                        add(item)
                    }
                }
            }
        }
    }

    /**
     * True only when the item just before is also a RecommendationAds with an equal title; at
     * index 0 getOrNull gives null, so the result is false.
     */
    fun HomeItem.RecommendationAds.checkHasTitle(index: Int, items: List<HomeItem>): Boolean {
        return (items.getOrNull((index - 1)) as? HomeItem.RecommendationAds)?.let { it.title == title } ?: false
    }

    /**
     * The search hint uses the count label and falls back to the raw count when the label is
     * empty.
     */
    fun updateState(homeInfo: HomeInfo) {
        uiState = uiState.copy(
            searchHint = homeInfo.advertsCountLabel
                .ifEmpty { homeInfo.advertsCount },
            homeInfo = homeInfo
        )
        sendStateToUi(uiState)
    }

    /** -1 opens all categories, -999 opens new buildings, -99999 is ignored. */
    fun handleRubricClick(item: LiteCategory) {
        // Both special cases pass the rubrics of the first RubricView block; only -1 also passes
        // the new-buildings flag from settings.
        when (item.id) {
            -1 -> {
                eventTracker.logEvent(Event.AllCategories(Analytics.Page.MAIN), AnalyticsType.ANALYTICS3)
                sendStateToUi(
                    HomeState.Effect.OpenPage(
                        type = NewCategoriesStartType.AllCategories,
                        rubrics = uiState.homeInfo?.items
                            ?.filterIsInstance<HomeItem.RubricView>()
                            ?.first()?.rubrics.orEmpty(),
                        isShowNewBuildingCategory = uiState.isShowNewBuildingCategory
                    )
                )
            }
            -999 -> {
                sendStateToUi(
                    HomeState.Effect.OpenPage(
                        type = NewCategoriesStartType.NewBuilding,
                        rubrics = uiState.homeInfo?.items
                            ?.filterIsInstance<HomeItem.RubricView>()
                            ?.first()?.rubrics.orEmpty()
                    )
                )
            }
            -99999 -> Unit
            else -> {
                // Any other id is a real category, converted by the use case into a listing
                // filter.
                eventTracker.logEvent(Event.CategoryClickMain(Analytics.Page.MAIN, item.id), AnalyticsType.ANALYTICS3)
                sendStateToUi(
                    HomeState.Effect.OpenFilteredListing(
                        homeUseCase.filter(item)
                    )
                )
            }
        }
    }

    /**
     * Logs the first image scroll of each advert once. The map is never cleared, so a FRESH load
     * does not allow a second event.
     */
    fun onImageScrolled(liteAd: LiteAd) {
        if (firstImageScrolled[liteAd.id] != true) {
            viewModelScope.launch(dispatchers.default) {
                eventTracker.logEvent(Event.GalleryListingEvent(liteAd.id), AnalyticsType.INNER)
            }
            firstImageScrolled[liteAd.id] = true
        }
    }

    private var firstImageScrolled = mutableMapOf<Int, Boolean>()

    /**
     * Logged on every call; the name suggests callers invoke it once per gallery, but nothing here
     * deduplicates it.
     */
    fun onGalleryScrollOnce(gallery: CustomGallery) {
        eventTracker.logEvent(
            Event.ScrollingRight(Analytics.Page.MAIN, 0, gallery.categoryId, gallery.title),
            AnalyticsType.ANALYTICS3
        )
    }

    /**
     * Runs on the default dispatcher. The advert is saved by toAdItemAndSave before the OpenAdvert
     * effect is sent, after all click events are logged.
     */
    fun handleItemClick(liteAd: LiteAd, fromGalleryCard: Boolean = false) {
        viewModelScope.launch(dispatchers.default) {
            eventTracker.logEvent(Event.AdvertClick(Analytics.Page.MAIN, liteAd.id, liteAd.category), AnalyticsType.ANALYTICS3)

            eventTracker.logEvent(
                Event.RecombeeDetailView(
                    liteAd.id,
                    recombeeSource = liteAd.recombeeSource.orEmpty()
                ),
                AnalyticsType.FIREBASE
            )

            logRecommendationClicked(liteAd)

            // Social-proof clicks are only reported for cards that carry a payload.
            if (liteAd.socialProof != null) {
                // The click parameters use the test flag read at construction, not a fresh toggle
                // read.
                socialProofTracker.onCardClick(
                    socialProofParamsFor(liteAd, socialProofLayoutFor(liteAd), uiState.socialProofInTest, "home")
                )
            }

            liteAd.toAdItemAndSave()
            sendStateToUi(HomeState.Effect.OpenAdvert(liteAd, fromGalleryCard))
        }
    }

    /**
     * Reports a social-proof card impression. Cards without a social-proof payload are skipped.
     */
    fun onSocialProofCardShown(liteAd: LiteAd) {
        if (liteAd.socialProof == null) return
        // Deduplicating impressions, if any, happens inside SocialProofImpressionTracker; this
        // method only filters out cards without a payload.
        socialProofTracker.onCardShown(
            socialProofParamsFor(liteAd, socialProofLayoutFor(liteAd), uiState.socialProofInTest, "home"),
            advertId = liteAd.id,
            inTest = uiState.socialProofInTest,
        )
    }

    /**
     * Reports a no-reviews banner impression for eligible cards. The experiment arm is resolved
     * once and cached until the next fresh load.
     */
    fun onNoReviewsCardShown(liteAd: LiteAd) {
        if (!liteAd.isNoReviewsEligible()) return

        // The first eligible card reads the toggle and stores the arm; later cards reuse it until
        // loadData (FRESH) sets it back to null.
        val noReviewsInTest = noReviewsArm ?: featureToggleProvider
            .isExperimentEnabled(FeatureToggle.PostHog.NoReviewsListingBanner)
            .also { noReviewsArm = it }
        // The flag only ever changes from false to true here, and state is sent only on that
        // change, so later cards cause no further sends.
        if (noReviewsInTest && !uiState.noReviewsInTest) {
            uiState = uiState.copy(noReviewsInTest = true)
            sendStateToUi(uiState)
        }

        // The tracker gets whether the banner is actually drawn for this card, which depends on
        // both the review summary and the arm.
        val render = resolveReviewsRender(liteAd.reviewsSummary, noReviewsInTest)
        noReviewsBannerTracker.onCardShown(
            advertId = liteAd.id,
            adCategoryId = liteAd.category,
            page = Analytics.Page.MAIN,
            bannerDrawn = render.isNoReviewsBanner,
        )
    }

    /**
     * Logs a gallery card impression once per advert per session (reset on fresh loads).
     * If the same advert appears in several blocks, only the first impression is counted.
     */
    fun onGalleryCardShown(gallery: CustomGallery, liteAd: LiteAd, position: Int) {
        // A repeated advert id returns here before any coroutine is launched, so only the first
        // block it appears in is counted.
        if (!galleryImpressionSeen.add(liteAd.id)) return
        viewModelScope.launch(dispatchers.default) {
            eventTracker.logEvent(
                Event.GalleryCardImpression(
                    galleryId = gallery.id,
                    advertId = liteAd.id,
                    position = position,
                    rating = liteAd.reviewsSummary?.averageRating?.takeIf { it > 0f },
                    page = Analytics.Page.MAIN,
                ),
                AnalyticsType.ANALYTICS3
            )
        }
    }

    /**
     * Fires when the user taps a card within a gallery block.
     */
    fun handleGalleryAdvertClick(gallery: CustomGallery, liteAd: LiteAd) {
        viewModelScope.launch(dispatchers.default) {
            eventTracker.logEvent(
                Event.GalleryCardTap(
                    galleryId = gallery.id,
                    advertId = liteAd.id,
                    position = gallery.adverts.indexOfFirst { it.id == liteAd.id }.coerceAtLeast(0),
                    rating = liteAd.reviewsSummary?.averageRating?.takeIf { it > 0f },
                    page = Analytics.Page.MAIN,
                ),
                AnalyticsType.ANALYTICS3
            )
        }
        // Called outside the launched block, so the tap event and the advert opening run in
        // separate coroutines with no fixed order between them.
        handleItemClick(liteAd, fromGalleryCard = true)
    }

    fun handleGallery(gallery: CustomGallery) {
        viewModelScope.launch(dispatchers.default) {
            eventTracker.logEvent(
                Event.BlockNameClick(Analytics.Page.MAIN, gallery.categoryId, gallery.title),
                AnalyticsType.ANALYTICS3
            )
            // A missing profile is reported as id -1.
            eventTracker.logEvent(Event.CustomListingBlock(ProfileCache.getInstance().profile?.id ?: -1, -1))

            // Recommendation galleries open their own screen and skip building a filter from the
            // gallery URL.
            if (gallery.opensRecommendations) {
                sendStateToUi(HomeState.Effect.OpenGalleryRecommendations(gallery))
                return@launch
            }

            sendStateToUi(
                HomeState.Effect.OpenFilteredListing(
                    filter = savedSearchInteractor.getFilterByRawQuery(gallery.galleryUrl),
                    screenTitle = if (gallery.title.isEmpty()) {
                        // An untitled gallery gets a fallback title from resources; a titled one
                        // passes null, leaving the title to the next screen.
                        resources.getString(R.string.empty_recommendation_title)
                    } else {
                        null
                    }
                )
            )
        }
    }

    /**
     * Overload taking only the id. An IllegalAccessException opens login for that advert; other
     * errors are ignored. Success reloads with MEMORY, which keeps impression and recommendation
     * state.
     */
    fun handleFavoriteClick(state: Boolean, id: Int) {
        connect(
            liteAdInteractor.updateFavoriteState(state, id).subscribeBy(
                onError = {
                    if (it is IllegalAccessException) {
                        sendStateToUi(HomeState.Effect.OpenLogin(id))
                    }
                },
                onComplete = {
                    loadData(DataRequest.MEMORY)
                }
            )
        )
    }

    /**
     * Same flow as the id overload, but passes the whole advert to the interactor.
     */
    fun handleFavoriteClick(state: Boolean, ad: LiteAd) {
        connect(
            liteAdInteractor.updateFavoriteState(state, ad).subscribeBy(
                onError = {
                    if (it is IllegalAccessException) {
                        sendStateToUi(HomeState.Effect.OpenLogin(ad.id))
                    }
                },
                onComplete = {
                    loadData(DataRequest.MEMORY)
                }
            )
        )
    }

    fun languageDialog() {
        // The languages are fetched on the io dispatcher, and the dialog is offered only when more
        // than one language comes back.
        launch(dispatchers.io) {
            val list = homeUseCase.languages()
            if (list.size > 1) {
                sendStateToUi(HomeState.Effect.LanguageDialog(list))
            }
        }
    }

    fun onEmongoliaClick(info: EmongoliaInfo) {
        // Forwards the info to the UI unchanged as a one-shot effect; no analytics event is
        // logged.
        sendStateToUi(HomeState.Effect.OpenEmongolia(info))
    }
}
