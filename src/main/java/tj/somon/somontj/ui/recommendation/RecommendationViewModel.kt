/*
 * Drives a recommendations screen in one of two modes: gallery mode when a source URL is given,
 * and personal recommendations otherwise. On creation it loads cities and then fetches the first
 * page of ads. UI events pass through processUIEvent to handlers that page, refresh, retry, change
 * favorites and emit navigation effects. Every state change goes into the private uiState
 * snapshot; updateUiState stores it and pushes it to the UI, and RecommendationReducer builds the
 * loading, idle and failure variants. Paging uses uiState.nextPage and isEndReached, which
 * checkEndReached sets after each fetch, and each mode logs its own analytics events.
 */
package tj.somon.somontj.ui.recommendation

import com.google.gson.Gson
import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.featuretoggles.isExperimentEnabled
import com.syverix.repository.recommendation.RecommendationRepository
import com.aldenex.base.BaseViewModel
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.statistic.search.RecommendationSessionHolder
import tj.somon.somontj.ui.home.HomeItem
import tj.somon.somontj.ui.listing.ListingViewType
import tj.somon.somontj.ui.listing.SocialProofImpressionTracker
import tj.somon.somontj.ui.listing.socialProofParamsFor
import tj.somon.somontj.ui.recommendation.util.nextPageQueryOrNull

/**
 * The screen supplies the three assisted values per instance; the rest are injected, and galleryId
 * appears only in gallery analytics events.
 */
class RecommendationViewModel @AssistedInject constructor(
    private val recommendationRepository: RecommendationRepository,
    private val liteAdInteractor: LiteAdInteractor,
    private val eventTracker: EventTracker,
    private val cityInteractor: CityInteractor,
    private val recommendationSessionHolder: RecommendationSessionHolder,
    private val featureToggleProvider: FeatureToggleProvider,
    private val dispatchers: DispatcherProvider,
    @Assisted private val sourceUrl: String?,
    @Assisted private val seedTitle: String?,
    @Assisted private val galleryId: Int,
) : BaseViewModel<RecommendationEvent, RecommendationState>() {

    @AssistedFactory
    interface Factory {
        /**
         * Lets the screen pass sourceUrl, seedTitle and galleryId while Dagger provides the
         * remaining constructor arguments.
         */
        fun create(
            sourceUrl: String?,
            seedTitle: String?,
            galleryId: Int,
        ): RecommendationViewModel
    }

    /**
     * Id of the last tapped ad, used when OnViewed arrives; it starts at -1 before any tap.
     */
    private var lastOpenedAdvertId = -1
    // A source URL means the screen shows a gallery instead of user recommendations
    private val isGalleryMode: Boolean = sourceUrl != null
    /**
     * Keeps the RecommendationShown event to one per first-page load; refreshScreen clears it.
     */
    private var recommendationsShownLogged = false
    /**
     * Keeps the gallery screen-view event to one per first-page load; refreshScreen clears it.
     */
    private var galleryScreenViewLogged = false
    /**
     * The lambda given to the tracker reads the SocialProofBadges experiment flag from the toggle
     * provider.
     */
    private val socialProofTracker = SocialProofImpressionTracker(eventTracker) {
        featureToggleProvider.isExperimentEnabled(FeatureToggle.PostHog.SocialProofBadges)
    }

    /**
     * Working copy of the screen state that every handler reads; change it through updateUiState
     * so the UI gets the same value.
     */
    private var uiState = RecommendationState.UiState()
    /**
     * Maps an ad id to whether its first image scroll was logged; refreshScreen does not clear it,
     * so each ad is logged at most once per view model.
     */
    private val firstImageScrolled = mutableMapOf<Int, Boolean>()

    /**
     * Used only by copyAd.
     */
    private val gson = Gson()

    init {
        // A null seedTitle becomes an empty title until a loaded page brings a non-blank one.
        uiState = uiState.copy(
            title = seedTitle.orEmpty(),
            socialProofInTest = featureToggleProvider
                .isExperimentEnabled(FeatureToggle.PostHog.SocialProofBadges),
        )
        // Loading starts in the constructor, so the first state is sent before the screen sends
        // any event.
        initialLoading()
    }

    override fun processUIEvent(event: RecommendationEvent) {
        when (event) {
            is RecommendationEvent.OnAdvertClick -> handleOnAdvertClick(event.ad)
            // Gallery mode closes the screen; recommendation mode goes to the home screen instead.
            RecommendationEvent.OnBackClick -> {
                if (isGalleryMode) {
                    sendStateToUi(RecommendationState.Effect.Dismiss)
                } else {
                    sendStateToUi(RecommendationState.Effect.OpenHomeScreen)
                }
            }
            // LoadMore appends a page, while OnRetryClick reloads from the current nextPage as a
            // first-page load.
            RecommendationEvent.LoadMore -> loadAds(true)
            RecommendationEvent.RefreshScreen -> refreshScreen()
            RecommendationEvent.OnRetryClick -> loadAds()
            // OnViewed refreshes the ad the user opened last, not an id sent with the event.
            RecommendationEvent.OnViewed -> changeViewedStateOnItem(lastOpenedAdvertId)
            is RecommendationEvent.OnFavoriteChanged -> handleOnFavoriteChangedClick(
                event.state,
                event.id
            )

            is RecommendationEvent.OnAuthorClick -> handleOnAuthorClick(event.id, event.name)
            is RecommendationEvent.AdImageScrolled -> onImageScrolled(event.ad)
            is RecommendationEvent.EmongiliaClick ->
                sendStateToUi(RecommendationState.Effect.OpenEmongoliaInfo(event.info))
            is RecommendationEvent.OnSocialProofCardShown -> onSocialProofCardShown(event.ad)
        }
    }

    private fun handleOnAdvertClick(ad: LiteAd) {
        // The id is stored before the effect is sent so a later OnViewed can find this ad.
        lastOpenedAdvertId = ad.id
        if (isGalleryMode) {
            logGalleryAdvertTap(ad)
        } else {
            logRecommendationClicked(ad)
            // Social proof clicks are tracked only outside gallery mode and only for ads that
            // carry social proof data.
            if (ad.socialProof != null) {
                socialProofTracker.onCardClick(
                    socialProofParamsFor(ad, socialProofLayoutFor(ad), uiState.socialProofInTest, "recommendations")
                )
            }
        }
        sendStateToUi(RecommendationState.Effect.OpenAd(ad))
    }

    private fun onSocialProofCardShown(ad: LiteAd) {
        // Same guard as the click path: no impressions in gallery mode or for ads without social
        // proof.
        if (isGalleryMode || ad.socialProof == null) return
        socialProofTracker.onCardShown(
            socialProofParamsFor(ad, socialProofLayoutFor(ad), uiState.socialProofInTest, "recommendations"),
            advertId = ad.id,
            inTest = uiState.socialProofInTest,
        )
    }

    /**
     * Any view type that does not map to GRID is reported as "list".
     */
    private fun socialProofLayoutFor(ad: LiteAd): String =
        if (ListingViewType.from(ad.viewType) == ListingViewType.GRID) {
            "grid"
        } else {
            "list"
        }

    override fun getDefaultScreenState(): RecommendationState = RecommendationState.UiState()

    private fun initialLoading() {
        // doOnSubscribe shows the loading state before the request runs; ads load only after
        // cities complete, and a city failure ends in the failure state with no ad request.
        cityInteractor.loadCities()
            .doOnSubscribe {
                updateUiState(with(RecommendationReducer) { uiState.loadingContent() })
            }
            .subscribeBy(
                onError = { throwable ->
                    updateUiState(with(RecommendationReducer) { uiState.loadingContentFail() })
                    Timber.e(throwable)
                },
                onComplete = {
                    loadAds()
                }
            )
            .connect()
    }

    private fun refreshScreen() {
        // Starts from a fresh UiState, so paging and list fields go back to their defaults before
        // loadAds runs as a first-page load.
        uiState =
            RecommendationState.UiState(
                title = seedTitle.orEmpty(),
                socialProofInTest = featureToggleProvider
                    .isExperimentEnabled(FeatureToggle.PostHog.SocialProofBadges),
            )
        recommendationsShownLogged = false
        galleryScreenViewLogged = false
        // Clearing the logged flags and tracker lets the refreshed page log its shown and
        // impression events again.
        socialProofTracker.reset()
        loadAds()
    }

    private fun loadAds(isLoadMore: Boolean = false) {
        val nextPage = uiState.nextPage
        // When the end is reached or there is no next page, nothing happens, and no loading state
        // is sent either.
        if (!uiState.isEndReached && nextPage != null) {
            if (isLoadMore) {
                with(RecommendationReducer) { uiState.loadingMore() }.let(::updateUiState)
            } else {
                with(RecommendationReducer) { uiState.loadingContent() }.let(::updateUiState)
            }
            // The request runs on the IO dispatcher; any exception goes to handleLoadFailure with
            // the same isLoadMore flag.
            launch(
                context = dispatchers.io,
                onError = { throwable ->
                    handleLoadFailure(throwable, isLoadMore)
                }
            ) {
                val recommendations = if (sourceUrl != null) {
                    recommendationRepository.getGalleryRecommendations(sourceUrl, nextPage)
                } else {
                    recommendationRepository.getUserRecommendations(nextPage)
                }
                // This writes uiState directly without sending it; the reducer update below
                // publishes the new paging fields together with the ads.
                checkEndReached(recommendations.nextPage)
                // For load more, the new page is appended without items already in the list (by
                // equality); with current [A, B] and page [B, C] the result is [A, B, C].
                val newAdverts = if (isLoadMore) {
                    uiState.recommendations +
                        recommendations.adverts.filterNot { it in uiState.recommendations }
                } else {
                    recommendations.adverts
                }
                // Shown and screen-view events are logged only for first-page loads, never for
                // appended pages.
                if (!isLoadMore) {
                    if (isGalleryMode) {
                        logGalleryScreenViewIfNeeded(recommendations)
                    } else {
                        logRecommendationShownIfNeeded(recommendations.adverts)
                    }
                }
                if (!isGalleryMode) {
                    // Positions are indexed over the whole merged list, so a second page continues
                    // the numbering of the first.
                    updateRecommendationPositions(newAdverts)
                }
                if (isLoadMore) {
                    with(RecommendationReducer) { uiState.idleMore(recommendations.adverts) }
                        .let(::updateUiState)
                } else {
                    with(RecommendationReducer) {
                        uiState.idle(
                            recommendations.title.takeIf { it.isNotBlank() } ?: uiState.title,
                            recommendations.adverts.toPersistentList()
                        )
                    }
                        .let(::updateUiState)
                }
            }
        }
    }

    private fun logGalleryScreenViewIfNeeded(recommendations: HomeItem.RecommendationAds) {
        // Logs nothing while the list is empty, so an empty first page can still be logged after a
        // later load.
        if (galleryScreenViewLogged || recommendations.adverts.isEmpty()) return
        galleryScreenViewLogged = true
        // Prefers the server total; with count 0 and 12 adverts the event reports 12.
        val count = if (recommendations.count > 0) {
            recommendations.count
        } else {
            recommendations.adverts.size
        }
        eventTracker.logEvent(
            Event.RecommendationsScreenView(galleryId = galleryId, advertCount = count),
            AnalyticsType.ANALYTICS3
        )
    }

    private fun logGalleryAdvertTap(ad: LiteAd) {
        // An ad no longer in the list is reported at position 0.
        val position = uiState.recommendations.indexOfFirst { it.id == ad.id }.coerceAtLeast(0)
        // A rating of zero is sent as missing rather than as 0.
        val rating = ad.reviewsSummary?.averageRating?.takeIf { it > 0f }
        val commentCount = ad.reviewsSummary?.reviewsCount
        eventTracker.logEvent(
            Event.RecommendationsScreenAdvertTap(
                galleryId = galleryId,
                advertId = ad.id,
                position = position,
                rating = rating,
                reviewsCount = commentCount
            ),
            AnalyticsType.ANALYTICS3
        )
    }

    private fun logRecommendationShownIfNeeded(adverts: List<LiteAd>) {
        if (recommendationsShownLogged || adverts.isEmpty()) return
        recommendationsShownLogged = true
        // The source comes from the first advert, so it is resolved only once per logged load.
        val source = resolveRecommendationSource(adverts)
        // The session is started or reused under the "recom_page" scenario, which
        // logRecommendationClicked checks before logging any click.
        val session = recommendationSessionHolder.startOrReuse(
            scenario = "recom_page",
            sourceAdvertId = -1,
            source = source
        )
        eventTracker.logEvent(
            Event.RecommendationShown(
                recommendationId = session.recommendationId,
                source = session.source,
                scenario = session.scenario,
                totalItems = adverts.size
            ),
            AnalyticsType.POST_HOG
        )
    }

    private fun updateRecommendationPositions(adverts: List<LiteAd>) {
        if (adverts.isEmpty()) return
        // Maps ad id to list index; if an id repeats, toMap keeps the later index, so [5, 7, 5]
        // maps 5 to 2.
        val positions = adverts.mapIndexed { index, ad -> ad.id to index }.toMap()
        // Ads in top or premium placement are passed as boosted.
        val boostedIds = adverts.filter { it.isInTop || it.isInPremium }.map { it.id }.toSet()
        recommendationSessionHolder.updatePositions(positions, boostedIds)
    }

    private fun logRecommendationClicked(ad: LiteAd) {
        // Clicks are logged only when the current session belongs to this page and the ad has a
        // recorded position.
        val session = recommendationSessionHolder.current ?: return
        if (session.scenario != "recom_page") return
        val position = recommendationSessionHolder.positionOf(ad.id) ?: return
        recommendationSessionHolder.recordClick(ad.id, position)
        // The value is in milliseconds and is sent as timeToClickMs; a negative difference, such
        // as after a clock change, is sent as missing.
        val secondsToClick = (System.currentTimeMillis() - session.startTimeMs)
            .takeIf { it >= 0L }
        eventTracker.logEvent(
            Event.RecommendationClicked(
                recommendationId = session.recommendationId,
                source = session.source,
                scenario = session.scenario,
                advertId = ad.id,
                position = position,
                timeToClickMs = secondsToClick,
                resultTitle = ad.title?.takeIf { it.isNotBlank() },
                resultPrice = ad.price?.toPlainString(),
                isPromoted = ad.isInTop || ad.isInPremium
            ),
            AnalyticsType.POST_HOG
        )
    }

    private fun changeFavoriteStateOnItem(state: Boolean, ad: LiteAd) {
        // The index is found on the calling thread and read again inside the coroutine, so the
        // list is assumed not to change in between.
        val index = uiState.recommendations.indexOfFirst { it.id == ad.id }
        if (index == -1) return
        launch(
            context = dispatchers.io
        ) {
            val oldAd = uiState.recommendations[index]
            // The favorite flag is set on a copy, so the ad object held by the previous list is
            // not changed.
            val updatedItem = oldAd.copyAd().apply { favorite = state }
            val newAds = uiState.recommendations.toMutableList().apply {
                this[index] = updatedItem
            }
            // The state is published on the main thread, matching the other state updates.
            withContext(Dispatchers.Main) {
                updateUiState(uiState.copy(recommendations = newAds.toPersistentList()))
            }
        }
    }

    private fun changeViewedStateOnItem(adId: Int) {
        val index = uiState.recommendations.indexOfFirst { it.id == adId }
        if (index == -1) return
        launch(dispatchers.io) {
            // The copy is made off the main thread; updateLocalData then runs on the main thread,
            // and the copy replaces the item in a new list.
            val updatedAd = uiState.recommendations[index].copyAd()
            withContext(Dispatchers.Main) {
                with(liteAdInteractor) { updatedAd.updateLocalData() }
                val updatedRecommendations = uiState.recommendations.toMutableList().apply {
                    this[index] = updatedAd
                }
                updateUiState(uiState.copy(recommendations = updatedRecommendations.toPersistentList()))
            }
        }
    }

    private fun resolveRecommendationSource(adverts: List<LiteAd>): String {
        // A missing or blank recombeeSource on the first advert gives "default".
        return adverts.firstOrNull()?.recombeeSource?.takeIf { it.isNotBlank() }
            ?: "default"
    }

    private fun handleLoadFailure(throwable: Throwable, isLoadMore: Boolean) {
        Timber.e(throwable)
        // A load-more failure keeps the list already shown and uses the load-more failure state
        // instead of the full-screen one.
        if (isLoadMore) {
            with(RecommendationReducer) { uiState.loadingMoreFail() }.let(::updateUiState)
        } else {
            with(RecommendationReducer) { uiState.loadingContentFail() }.let(::updateUiState)
        }
    }

    private fun handleOnFavoriteChangedClick(
        state: Boolean,
        adId: Int,
        isUpdateRecommendation: Boolean = false
    ) {
        // The ad must be in the current list; an unknown id is ignored without calling the
        // interactor.
        val targetAd = uiState.recommendations.firstOrNull { it.id == adId } ?: return
        // An IllegalAccessException is treated as a need to log in and opens the login screen; any
        // other error is only logged.
        liteAdInteractor.updateFavoriteState(state, *arrayOf(targetAd))
            .subscribeBy(
                onError = { throwable ->
                    Timber.e(throwable)
                    if (throwable is IllegalAccessException) {
                        sendStateToUi(RecommendationState.Effect.OpenLogin(targetAd))
                    }
                },
                onComplete = {
                    if (isUpdateRecommendation) {
                        // With isUpdateRecommendation the whole screen reloads; otherwise only the
                        // one item's favorite flag is updated.
                        refreshScreen()
                    } else {
                        changeFavoriteStateOnItem(state, targetAd)
                    }
                }
            ).connect()
    }

    // Deep copy through a JSON round trip
    private fun LiteAd.copyAd(): LiteAd {
        // The JSON round trip gives the copy no shared object references with the original, so
        // changes to the copy leave the source ad as it was.
        val json = gson.toJson(this)
        return gson.fromJson(json, LiteAd::class.java)
    }

    private fun checkEndReached(nextPage: String?) {
        // A null query from nextPageQueryOrNull marks the end, and later LoadMore events then do
        // nothing.
        val nextQuery = nextPageQueryOrNull(nextPage)
        uiState = uiState.copy(
            isEndReached = nextQuery == null,
            nextPage = nextQuery,
        )
    }

    private fun handleOnAuthorClick(id: Int, name: String) {
        sendStateToUi(RecommendationState.Effect.OpenAuthorScreen(id,name))
    }

    private fun onImageScrolled(liteAd: LiteAd) {
        if (firstImageScrolled[liteAd.id] != true) {
            // The log call runs on the IO dispatcher, while the flag is set at once on the calling
            // thread so quick repeated scrolls of the same ad log only once.
            launch(context = dispatchers.io) {
                eventTracker.logEvent(
                    Event.GalleryListingEvent(
                        liteAd.id
                    ),
                    AnalyticsType.INNER
                )
            }
            firstImageScrolled[liteAd.id] = true
        }
    }

    private fun updateUiState(uiState: RecommendationState.UiState) {
        // The field is stored before sending so handlers running after this see the same state the
        // UI got.
        this.uiState = uiState
        sendStateToUi(uiState)
    }
}
