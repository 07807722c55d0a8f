package tj.somon.somontj.ui.listing

import android.content.Context
import android.content.res.Resources
import com.google.android.gms.maps.model.LatLngBounds
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.syverix.bazaraki.R
import com.syverix.domain.newbuilding.ListingSorting
import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.featuretoggles.isExperimentEnabled
import com.syverix.featuretoggles.isNewNavigationDesignInRealEstate
import com.syverix.featuretoggles.shouldShowSuperFilters
import com.syverix.home_evaluation.analytics.HomeEvaluationAnalyticsInfo
import com.syverix.home_evaluation.analytics.HomeEvaluationEntryPointClick
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import com.syverix.models.domain.FastFilter
import com.syverix.models.domain.FilterType
import com.syverix.presentation.locationfilter.LocationFilterTable
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import moxy.InjectViewState
import java.math.BigDecimal
import timber.log.Timber
import tj.somon.somontj.Screens
import tj.somon.somontj.domain.advert.repository.RemoteLiteAdsRepositoryImpl
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.extension.parseToPrice
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.ChildCategory
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.MultiselectRemote
import tj.somon.somontj.model.ViewType
import tj.somon.somontj.model.fastfilter.FastFilterClickListener
import tj.somon.somontj.model.fastfilter.FastFilterItem
import tj.somon.somontj.model.interactor.fetchWithLog
import tj.somon.somontj.model.interactor.ads.AdsInteractor
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.interactor.location.LocationInteractor
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.newproject.presentation.NewCategoriesStartType
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.global.BasePresenter
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.statistic.search.SearchSessionHolder
import tj.somon.somontj.ui.base.AdChanges
import tj.somon.somontj.ui.base.ModelState
import tj.somon.somontj.ui.carsmultiselect.SelectedCarCategory
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.filter.MapRegion

@InjectViewState
class ListingPresenter @AssistedInject constructor(
    private val savedSearchInteractor: SavedSearchInteractor,
    private var categoryInteractor: CategoryInteractor,
    private val adsInteractor: AdsInteractor,
    private val liteAdInteractor: LiteAdInteractor,
    private val cityInteractor: CityInteractor,
    private val locationInteractor: LocationInteractor,
    private val schedulers: SchedulersProvider,
    private val prefManager: PrefManager,
    private val eventTracker: EventTracker,
    private val searchSessionHolder: SearchSessionHolder,
    private val featureToggleProvider: FeatureToggleProvider,
    private val settingsInteractor: SettingsInteractor,
    @ApplicationContext private val aContext: Context,
    @Assisted
    var flowRouter: FlowRouter,
    @Assisted
    var filter: AdFilter,
    @Assisted
    private val screenTitle: String?,
    @Assisted
    private val isSavedSearch: Boolean,
    @Assisted
    private val savedSearchId: Int,
    @Assisted
    listingIdentifier: String,
    @Assisted
    private var viewType: ViewType,
    @Assisted
    private val newAds: ArrayList<Int>,
    @Assisted
    private val resources: Resources,
) : BasePresenter<ListingView>() {

    /**
     * The only source of ads, load states, categories, fast filters, ordering and saved-search
     * results. It is built once in init from the constructor arguments and receives every later
     * filter through setFilter.
     */
    private val mListingModel: ListingModel
    /**
     * Held so resubscribeCategoryChanges can dispose the previous category stream before it opens
     * a new one, which keeps a single category subscription live. It stays null for saved
     * searches, because that method returns early for them.
     */
    private var mCategoryChangesSubscription: Disposable? = null
    /**
     * Last saved-search model received from the savedSearch stream. A null value and
     * SavedSearchModel.EMPTY both mean "not subscribed" to isNotSubscribedOnSearch, and that check
     * decides between subscribing and unsubscribing.
     */
    private var mSubscribed: SavedSearchModel? = null
    /**
     * Replaced on every resubscribeOnSearch after the previous disposable is disposed, so only one
     * saved-search handler reacts to each emission.
     */
    private var savedSearchesDisposable: Disposable? = null
    /**
     * Makes CategoryViewEvent go out at most once per presenter, on the first
     * NETWORK_LOADING_ENDED state. Later loads and refreshes do not send it again.
     */
    private var isCategoryViewSent = false
    /**
     * Set by initializeViewType and by onFilterChanged from the category lookup, and set to null
     * when that lookup completes empty. It feeds screen titles, analytics category ids (with -1 or
     * 0 used when it is null) and isRootRealEstate.
     */
    private var currentCategory: Category? = null
    /**
     * Only initialize() writes this value. It is passed on to the FilteredListing screen when a
     * child category is chosen, and it stays UNDEFINED if initialize() is never called.
     */
    private var parentViewType: ViewType = ViewType.UNDEFINED
    /**
     * Chips currently shown. The default items (sorting, filter, location, cars) come first,
     * followed by the chips the model supplies. The handlers below find entries by slug and
     * replace them by index.
     */
    private var fastFilters: MutableList<FastFilterItem> = ArrayList()
    /**
     * Set by startNewSearchSession and cleared by logSearchExecutedIfNeeded, so at most one
     * SearchExecuted event is logged per session.
     */
    private var searchExecutedPending: Boolean = false
    private var searchStartTimeMs: Long = 0L
    /**
     * Last category list from categoryChanges. It is kept so publishCategories can run again when
     * the cars block changes or restoreCategories is called. It stays empty for saved searches.
     */
    private var cachedCategories: List<ChildCategory> = emptyList()
    /**
     * Latest block from multiselectBlock(). It is null until the first emission, and while it is
     * null the cars chip is not built and isCarsMultiselectActive returns false.
     */
    private var carsMultiselectBlock: MultiselectRemote? = null
    /**
     * Evaluated once on first access, and that value is reused for the life of the presenter even
     * if the toggle later changes.
     */
    val isCarsMultiselectExperiment by lazy {
        featureToggleProvider.isExperimentEnabled(FeatureToggle.PostHog.CarsMultiselect)
    }
    /**
     * Replaced by each filter that locationFlow delivers (see LocationFastFilterCollector).
     */
    internal var locationFastFilter: FastFilter = FastFilter(
        name = "",
        slug = "",
        itemType = FilterType.LOCATION,
        measureUnit = "",
    )

    /**
     * Main dispatcher so the location collector runs on the UI thread. SupervisorJob so a failing
     * child does not cancel the scope's other children. onDestroy cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Holds the default ApiSetting until settingsInteractor emits. handleCityClick reads
     * locationSettings.radiuses from it to pick the location screen.
     */
    private var settings: ApiSetting = ApiSetting()

    /**
     * One listener is shared by every FastFilterItem this presenter creates, so each chip click
     * and each clear comes back into the dispatcher at the end of the class.
     */
    private val fastFilterClickListener: ListingFastFilterClickListener = ListingFastFilterClickListener()

    /**
     * The order matters: the model exists and holds the initial filter before any subscription
     * reaches it. The session is opened last, while currentCategory is still null, so the
     * session's category name starts as null. logSearchExecutedIfNeeded later prefers the category
     * resolved by then.
     */
    init {
        Timber.v("%s: ctor", ListingPresenter::class.java.simpleName)
        // shouldShowSuperFilters is read once here and handed to the model as a fixed boolean, so
        // a later toggle change does not reach this model.
        mListingModel = ListingModel(
            filter,
            listingIdentifier,
            savedSearchInteractor,
            newAds,
            isSavedSearch,
            categoryInteractor,
            adsInteractor,
            schedulers,
            eventTracker,
            prefManager,
            featureToggleProvider.shouldShowSuperFilters(),
            viewType
        )
        mListingModel.initialize(filter)
        // Starts a Firebase Remote Config fetch; nothing in this constructor waits for its result.
        Firebase.remoteConfig.fetchWithLog()
        initializeApiSettings()
        initializeLocation()

        startNewSearchSession()
    }

    /**
     * Opens a new session in SearchSessionHolder from the current filter and marks SearchExecuted
     * as pending. It is called from init, from onRefresh, and from updateFilter when the filter
     * changed.
     */
    private fun startNewSearchSession() {
        viewState?.onNewSearchSession()

        // Any of the three location sources counts. An empty locationFilter counts the same as an
        // absent one, so a filter with only an empty table gives false.
        val hasLocationFilter = filter.location != null || filter.locationFilter?.isNotEmpty() == true ||
            filter.mapPolygon != null

        // Only price bounds, query params and exchange-only count here. Category and search text
        // travel as their own session fields, so a category-only filter gives hasFilters = false.
        val hasFilters = filter.minPrice != null ||
            filter.maxPrice != null ||
            !filter.queryParams.isEmpty() ||
            filter.isOnlyExchange

        val query = filter.searchString
        // Non-positive ids are sent as null: category 0 becomes null, and 12 stays 12.
        val categoryId = filter.category.takeIf { it > 0 }
        val categoryName = currentCategory?.name

        val session = searchSessionHolder.startNewSession(
            queryText = query,
            categoryId = categoryId,
            categoryName = categoryName,
            ordering = filter.order,
            hasLocationFilter = hasLocationFilter,
            hasFilters = hasFilters
        )

        // searchStartTimeMs holds the start time of the session opened last.
        searchStartTimeMs = session.startTimeMs
        searchExecutedPending = true
    }

    /**
     * Logs SearchExecuted once per session, with the ad count at that moment. When the flag is set
     * but the holder has no current session, it returns without clearing the flag, so a later
     * load-end can still log.
     */
    private fun logSearchExecutedIfNeeded() {
        if (!searchExecutedPending) return

        val session = searchSessionHolder.current ?: return
        searchExecutedPending = false

        // The category name is resolved at log time, because the session may have been opened
        // before the category lookup finished (see init). The session's own name is used only when
        // no category is known.
        val resolvedCategoryName = currentCategory?.name ?: session.categoryName

        eventTracker.logEvent(
            Event.SearchExecuted(
                searchId = session.searchId,
                totalResults = mListingModel.getAdsCount(),
                queryText = session.queryText,
                categoryId = session.categoryId,
                categoryName = resolvedCategoryName,
                ordering = session.ordering,
                hasLocationFilter = session.hasLocationFilter,
                hasFilters = session.hasFilters
            ),
            AnalyticsType.POST_HOG
        )
    }

    private fun initializeApiSettings() {
        settingsInteractor
            .settings()
            .subscribe { setting ->
                settings = setting
            }
    }

    /**
     * Collects locationFlow for as long as the scope lives. Each emission goes to
     * LocationFastFilterCollector, which, per the field's own doc, replaces locationFastFilter;
     * the next chip rebuild then picks it up.
     */
    private fun initializeLocation() {
        scope.launch {
            locationInteractor.locationFlow.collect(LocationFastFilterCollector(this@ListingPresenter))
        }
    }

    /**
     * The scope is cancelled before super.onDestroy, which stops the location collector.
     */
    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Moxy calls this once, when the first view attaches. It starts the category lookup that sets
     * up the whole screen, logs the listing-page view, and for a saved search resets its new-ad
     * counter.
     */
    override fun onFirstViewAttach() {
        onAttach()
        logViewCategory()
        if (isSavedSearch) {
            // For a saved search, the stored new-ad counter for savedSearchId is reset as soon as
            // the listing opens.
            connect(
                savedSearchInteractor.resetNewAdCount(savedSearchId).subscribe { }
            )
        }
    }

    /**
     * getCategory is consumed as a Maybe: onComplete (no category) and onSuccess both lead to
     * initializeViewType. The screen is therefore set up even when the filter's category is
     * unknown.
     */
    private fun onAttach() {
        val categoryId = filter.category
        connect(
            categoryInteractor.getCategory(categoryId)
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onComplete = { initializeViewType(null) },
                    onSuccess = { category -> initializeViewType(category) },
                )
        )
    }

    /**
     * Chooses the starting view: the category's default, or LINE when there is no category, with
     * CARD also mapped to LINE. For example, a default of CARD gives LINE and a default of MAP
     * stays MAP. The ad-change subscription is made before subscribeState, whose doOnSubscribe can
     * start a load.
     */
    private fun initializeViewType(category: Category?) {
        currentCategory = category
        viewType = category?.defaultViewType ?: ViewType.LINE
        if (viewType == ViewType.CARD) viewType = ViewType.LINE
        mListingModel.updateViewType(viewType)

        viewState?.initialize(currentCategory?.availableViewTypes, viewType)

        subscribeAdChanges()
        subscribeState()
        resubscribeCategoryChanges()
        applyScreenTitle(filter)
        viewState?.updateSwitchButton(viewType)
        subscribeFastFilters()
        subscribeCarsMultiselect()
        resubscribeOnSearch()
        inflateMenu(filter)
    }

    /**
     * The title is chosen in order of precedence. First comes the explicit screenTitle. Next is
     * the trimmed search text: alone under the new real-estate navigation, otherwise wrapped as
     * search_results + " «text»", so " sofa " becomes "… «sofa»". Then the category name, and
     * finally all_categories.
     */
    private fun buildScreenTitle(): String {
        return screenTitle ?: filter.searchString?.takeIf { it.isNotEmpty() }
            ?.let {
                if (featureToggleProvider.isNewNavigationDesignInRealEstate(mListingModel.isRealEstate())) {
                    it.trim()
                } else {
                    resources.getString(R.string.search_results) + " «" + it.trim() + "»"
                }
            }
            ?: currentCategory?.name
            ?: resources.getString(R.string.all_categories)
    }

    /**
     * Opens the location filter screen with the current location table and category.
     */
    fun onLocationFilterClicked() {
        viewState?.showLocationFilterScreen(filter.locationFilter, filter.category)
    }

    /**
     * Persists the three location fields in preferences. onCategorySelected reads the location
     * filters back from prefManager when it builds the child listing's filter.
     */
    private fun saveLocationSelection(adFilter: AdFilter) {
        prefManager.setLocationArea(adFilter.location)
        prefManager.setMapPolygon(adFilter.mapPolygon)
        prefManager.saveLocationFilters(adFilter.locationFilter)
    }

    /**
     * Rebuilds the default chips for the current view type, filter, location chip and cars block,
     * and keeps every other chip in its present order. Old defaults are dropped first so they are
     * not duplicated. For example, [Sorting, Filter, Rooms] in MAP view becomes [Filter, Rooms],
     * because map defaults have no sorting chip.
     */
    internal fun redrawFastFilters() {
        val items = mutableListOf<FastFilterItem>()

        val isMapFilter = viewType == ViewType.MAP
        items.addAll(getDefaultFilters(isMapFilter))

        fastFilters
            .filterNot {
                listOf(
                    FilterType.FILTER,
                    FilterType.SORTING,
                    FilterType.LOCATION,
                    FilterType.CARS_MULTISELECT
                ).contains(it.fastFilter.itemType)
            }
            .also(items::addAll)

        // A copy is stored, so the list passed to the view and later index writes are made on the
        // presenter's own list.
        fastFilters = items.toMutableList()

        viewState?.showFastFilters(fastFilters, isRootRealEstate(), viewType)
    }

    /**
     * The argument is the view being left, and the method toggles it: MAP switches to LINE and
     * logs ShowOnListClick; any other type switches to MAP and logs ShowOnMapClick. The category
     * id is -1 when none is known.
     */
    fun onSwitchViewClicked(viewType: ViewType) {
        redrawFastFilters()
        if (viewType == ViewType.MAP) {
            eventTracker.logEvent(
                Event.ShowOnListClick(adCategory = currentCategory?.id ?: -1),
                AnalyticsType.ANALYTICS3
            )
            switchView(ViewType.LINE)
        } else {
            eventTracker.logEvent(
                Event.ShowOnMapClick(adCategory = currentCategory?.id ?: -1),
                AnalyticsType.ANALYTICS3
            )
            switchView(ViewType.MAP)
        }
    }

    /**
     * The session is opened before the model refreshes, so the pending SearchExecuted describes
     * the refreshed results.
     */
    fun onRefresh() {
        viewState?.resetScrolling()
        startNewSearchSession()
        mListingModel.refresh()
    }

    /**
     * The click is logged before navigation. A new-building entry opens the NewCategories flow
     * with the id built as "<id>-<slug>", for example id 42 with slug "tower" gives "42-tower".
     * Any other ad opens its detail screen.
     */
    fun onAdItemClicked(aAd: LiteAd, fromGalleryCard: Boolean = false) {
        logSearchResultClick(aAd)
        // -999 marks a new building entry in the listing
        if (aAd.category == -999) {
            val id = "${aAd.id}-${aAd.slug}"
            flowRouter.navigateTo(Screens.NewCategories(NewCategoriesStartType.NewBuildingCard(id)))
        } else {
            viewState?.showAdDetails(aAd, false, fromGalleryCard)
        }
    }

    /**
     * Nothing is recorded or logged unless there is a current session and the holder knows the
     * ad's position. Time to click is measured from session start and sent as null if it comes out
     * negative. A blank title is sent as null, and promoted means top or premium.
     */
    private fun logSearchResultClick(ad: LiteAd) {
        val session = searchSessionHolder.current ?: return
        val position = searchSessionHolder.positionOf(ad.id) ?: return

        searchSessionHolder.recordClick(ad.id, position)

        val viewingTime = System.currentTimeMillis() - session.startTimeMs

        eventTracker.logEvent(
            Event.SearchResultClick(
                searchId = session.searchId,
                advertId = ad.id,
                position = position,
                timeToClickMs = viewingTime.takeIf { it >= 0 },
                queryText = session.queryText,
                resultTitle = ad.title?.takeIf { it.isNotBlank() },
                resultPrice = ad.price?.toPlainString(),
                isPromoted = ad.isInTop || ad.isInPremium,
                categoryId = session.categoryId
            ),
            AnalyticsType.POST_HOG
        )
    }

    /**
     * This id-only variant changes no local state and logs no analytics. Only an
     * IllegalAccessException leads to the login prompt for that id; other errors show nothing.
     */
    fun onFavoriteClicked(id: Int, isFavorite: Boolean) {
        connect(
            liteAdInteractor.updateFavoriteState(isFavorite, id).subscribeBy(
                onError = {
                    if (it is IllegalAccessException) {
                        viewState?.showLoginWithFavorite(id)
                    }
                }
            )
        )
    }

    /**
     * Optimistic update: ad.isFavorite is flipped before the request and flipped back on any
     * error. An IllegalAccessException additionally opens the login prompt. Add and remove are
     * logged before the request, whatever its outcome.
     */
    fun onFavoriteClicked(ad: LiteAd, isFavorite: Boolean) {
        if (isFavorite) {
            eventTracker.logEvent(
                Event.AddFavoriteAdvert(Analytics.Page.LISTING, ad.id, ad.category),
                AnalyticsType.ANALYTICS2
            )
            logSearchFavoriteAdded(ad)
        } else {
            eventTracker.logEvent(
                Event.DeleteFavoriteAdvert(Analytics.Page.LISTING, ad.id, ad.category),
                AnalyticsType.ANALYTICS2
            )
        }
        ad.isFavorite = isFavorite
        connect(
            liteAdInteractor.updateFavoriteState(isFavorite, ad).subscribeBy(
                onError = {
                    ad.isFavorite = !isFavorite
                    if (it is IllegalAccessException) {
                        viewState?.showLoginWithFavorite(ad.id)
                    }
                }
            )
        )
    }

    /**
     * Logged even when no session exists. The second argument is whether a session exists, the
     * third is whether the user is signed out, and position is null when the ad's position is
     * unknown.
     */
    private fun logSearchFavoriteAdded(ad: LiteAd) {
        val session = searchSessionHolder.current
        val position = searchSessionHolder.positionOf(ad.id)

        eventTracker.logEvent(
            Event.SearchFavoriteAdded(
                ad.id,
                session != null,
                !prefManager.isSingIn,
                session?.searchId,
                position,
                session?.queryText,
                session?.categoryId
            ),
            AnalyticsType.POST_HOG
        )
    }

    /**
     * Logging and loading happen only when the model reports more ads, so scroll-end events after
     * everything is loaded do nothing.
     */
    fun onScrolledToEnd() {
        if (mListingModel.canLoadMoreAds()) {
            eventTracker.logEvent(
                Event.ScrollingDown(Analytics.Page.LISTING, filter.category),
                AnalyticsType.ANALYTICS3
            )
            mListingModel.loadMoreAds()
        }
    }

    /**
     * Builds the child listing's filter from this screen's values plus the chosen category and
     * opens it as a new FilteredListing screen. The presenter's own filter is left unchanged.
     */
    fun onCategorySelected(aCategoryId: Int) {
        val filter = AdFilter.Builder()
            .withCategory(aCategoryId)
            .withMaxPrice(filter.maxPrice).withMinPrice(filter.minPrice)
            .withLocationFilter(prefManager.getLocationFilters())
            .withOnlyExchange(filter.isOnlyExchange)
            .withSearchString(filter.searchString).withQueryParams(filter.queryParams)
            .withCoordinate(filter.mapRegion).withLocation(filter.location)
            .withOrder(filter.order)
            .withLocationFilter(filter.locationFilter)
            .withMapPolygon(filter.mapPolygon)
            .build()
        flowRouter.navigateTo(Screens.FilteredListing(filter, parentViewType))
    }

    /**
     * The entry-point event is requested only when a category is known. Navigation happens right
     * away and does not wait for that event.
     */
    fun newBuildingCategorySelected() {
        currentCategory?.let { category ->
            categoryInteractor.getNewBuildingEntryPointClickedAnalyticsEvent(category).subscribeBy {
                eventTracker.logEvent(it, AnalyticsType.ANALYTICS3)
            }
        }

        flowRouter.navigateTo(Screens.NewCategories(NewCategoriesStartType.NewBuilding, emptyList()))
    }

    /**
     * The category id falls back to 0. A signed-in user gets the selection bottom sheet; anyone
     * else goes straight to the first question of the home evaluation flow.
     */
    fun homeEvaluationClicked(postalCode: String) {
        val categoryId = currentCategory?.id ?: 0

        val event = HomeEvaluationEntryPointClick(adCategory = categoryId)
        eventTracker.logEvent(event, AnalyticsType.ANALYTICS3)

        if (prefManager.isSingIn) {
            viewState?.showHomeEvaluationSelectScreenBottomSheet(postalCode, categoryId)
        } else {
            val analyticsInfo = HomeEvaluationAnalyticsInfo(categoryId)
            flowRouter.navigateTo(getHomeEvaluationScreen(postalCode, analyticsInfo))
        }
    }

    /**
     * Builds the flow's first question screen with no preset question.
     */
    private fun getHomeEvaluationScreen(
        postalCode: String,
        analyticsInfo: HomeEvaluationAnalyticsInfo
    ): Screens.HomeEvaluationFlow {
        return Screens.HomeEvaluationFlow(
            HomeEvaluationScreenArgs.Question(
                postalCode = postalCode,
                question = null,
                analyticsInfo = analyticsInfo
            )
        )
    }

    fun onSortingClicked() {
        viewState?.showSortingChoices(getSortingChoices())
    }

    /**
     * The selected ordering is the model's when it has one, else the filter's. Server-supplied
     * choices are used when the model has any; otherwise the four built-in orderings are offered.
     * Each choice's isSelected is computed by isSelectedOrdering.
     */
    private fun getSortingChoices(): List<ListingSorting> {
        val ordering = mListingModel.ordering ?: filter.order
        val orderingChoices = mListingModel.orderingChoices
        return if (orderingChoices.isNotEmpty()) {
            orderingChoices.map { remote ->
                ListingSorting(
                    label = remote.label,
                    value = remote.value,
                    isSelected = isSelectedOrdering(remote.value, ordering)
                )
            }
        } else {
            listOf(
                ListingSorting(
                    label = resources.getString(R.string.listing_order_newest),
                    value = "newest",
                    isSelected = isSelectedOrdering("newest", ordering)
                ),
                ListingSorting(
                    label = resources.getString(R.string.listing_order_cheapest),
                    value = "cheapest",
                    isSelected = isSelectedOrdering("cheapest", ordering)
                ),
                ListingSorting(
                    label = resources.getString(R.string.listing_order_expensive),
                    value = "expensive",
                    isSelected = isSelectedOrdering("expensive", ordering)
                ),
                ListingSorting(
                    label = resources.getString(R.string.listing_order_relevant),
                    value = "relevant",
                    isSelected = isSelectedOrdering("relevant", ordering)
                )
            )
        }
    }

    /**
     * Selected on an exact match, or when both values are spellings of relevance. For example,
     * candidate "relevant" with selected "relevance" gives true, while "newest" with "cheapest"
     * gives false.
     */
    private fun isSelectedOrdering(candidate: String, selectedOrdering: String): Boolean {
        if (candidate == selectedOrdering) return true
        return candidate in RELEVANCE_ORDERING_VALUES && selectedOrdering in RELEVANCE_ORDERING_VALUES
    }

    companion object {
        /**
         * Both spellings are treated as the same ordering, so either one marks the built-in
         * "relevant" choice as selected.
         */
        private val RELEVANCE_ORDERING_VALUES = setOf("relevant", "relevance")
    }

    /**
     * Logs with category 0 when none is known, then opens the full filter screen, telling it
     * whether the new real-estate navigation applies.
     */
    fun onFilterClicked() {
        eventTracker.logEvent(
            Event.SearchFiltersClick(adCategory = currentCategory?.id ?: 0),
            AnalyticsType.ANALYTICS3
        )
        viewState?.showFilterActivity(
            filter,
            featureToggleProvider.isNewNavigationDesignInRealEstate(
                mListingModel.isRealEstate()
            )
        )
    }

    /**
     * The central point where a filter is applied. When it differs (by AdFilter equality), the
     * chips are rebuilt from the incoming filter first, with the filter passed explicitly because
     * `filter` still holds the old value at that moment. Then the filter is assigned, a session is
     * opened and the model gets it. An equal filter only reloads ads, with no new session. Both
     * paths reset scrolling and re-subscribe categories, saved search and menu.
     */
    private fun updateFilter(aAdFilter: AdFilter) {
        if (filter != aAdFilter) {
            bindFastFilterByFilter(aAdFilter)
            filter = aAdFilter
            startNewSearchSession()
            mListingModel.setFilter(aAdFilter)
        } else {
            mListingModel.loadAds()
        }
        viewState?.resetScrolling()
        resubscribeCategoryChanges()
        resubscribeOnSearch()
        inflateMenu(aAdFilter)
    }

    /**
     * Copies the filter's fields and replaces the map region with the visible bounds, in the order
     * SW lat, SW lng, NE lat, NE lng. It calls updateFilter directly, so no SearchEvent is logged
     * and no category lookup is made.
     */
    fun onMapAdRequest(aBounds: LatLngBounds) {
        viewState?.showLoadingProgress()
        val newFilter = AdFilter.Builder()
            .withCategory(filter.category)
            .withMaxPrice(filter.maxPrice).withMinPrice(filter.minPrice)
            .withOnlyExchange(filter.isOnlyExchange)
            .withSearchString(filter.searchString).withQueryParams(filter.queryParams)
            .withOrder(filter.order)
            .withMapPolygon(filter.mapPolygon)
            .withLocation(filter.location)
            .withLocationFilter(filter.locationFilter)
            .withCoordinate(
                MapRegion(
                    aBounds.southwest.latitude,
                    aBounds.southwest.longitude,
                    aBounds.northeast.latitude,
                    aBounds.northeast.longitude
                )
            )
            .withCities(filter.cities)
            .withCarsMultiselect(filter.carsMultiselect)
            .build()
        updateFilter(newFilter)
    }

    /**
     * Skipped when super filters are shown at the real-estate root in a non-map view, unless this
     * is a full filter change. Otherwise the location fields are taken from adFilter (missing
     * cities become an empty list), saved to preferences, passed to the location interactor, and
     * applied through onFilterChanged.
     */
    fun onFilterLocationChanged(
        adFilter: AdFilter,
        shouldShowSuperFilters: Boolean,
        isFullFilterChange: Boolean
    ) {
        if (shouldShowSuperFilters && isRootRealEstate() && ViewType.MAP != viewType && !isFullFilterChange) {
            return
        }

        val newFilter = AdFilter.Builder()
            .withFilter(adFilter)
            .withLocation(adFilter.location)
            .withCities(adFilter.cities ?: emptyList())
            .withMapPolygon(adFilter.mapPolygon)
            .withLocationFilter(adFilter.locationFilter)
            .build()
        saveLocationSelection(newFilter)
        applyScreenTitle(adFilter)
        onFilterChanged(newFilter)
    }

    /**
     * Only hands the filter to locationInteractor.updateLocation; the title text itself is
     * produced by buildScreenTitle.
     */
    private fun applyScreenTitle(adFilter: AdFilter) {
        locationInteractor.updateLocation(adFilter)
    }

    /**
     * Resolves the new filter's category on the UI scheduler before applying anything, so the
     * filter change takes effect asynchronously. Both outcomes of the lookup log a SearchEvent and
     * go through handleSuccess.
     */
    fun onFilterChanged(adFilter: AdFilter) {
        // The event carries the search text ("" when absent), category id 0 when there is no
        // category, and the request query map keyed by entry key.
        fun handleSuccess(category: Category?) {
            val query = adFilter.searchString ?: ""
            val categoryId = category?.id ?: 0
            val queryParams = RemoteLiteAdsRepositoryImpl.createQueryMap(adFilter)
                .entries
                .associateBy { it.key }
            eventTracker.logEvent(
                Event.SearchEvent(
                    Analytics.Page.LISTING, query, categoryId, 0, queryParams
                ),
                AnalyticsType.ANALYTICS3
            )
            // With a known category, the current view type is kept only if the category offers it;
            // otherwise switchView moves to the category's default view. Without a category, the
            // filter is applied in the current view.
            if (category != null) {
                currentCategory = category
                if (category.availableViewTypes.contains(viewType)) {
                    updateFilter(adFilter)
                    viewState?.updateSwitchButton(viewType)
                } else {
                    switchView(category.defaultViewType)
                }
            } else {
                currentCategory = null
                updateFilter(adFilter)
                viewState?.updateSwitchButton(viewType)
            }
        }
        connect(
            categoryInteractor.getCategory(adFilter.category)
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onComplete = { handleSuccess(null) },
                    onSuccess = { category -> handleSuccess(category) }
                )
        )
    }

    /**
     * Shows progress; the saved-search handler in resubscribeOnSearch hides it when the
     * savedSearch stream emits or fails.
     */
    fun verifySavedSearch() {
        viewState?.showProgress(true)
        mListingModel.verifySavedSearch()
    }

    /**
     * Asks the model to store the search; the outcome arrives on mListingModel.savedSearch() and
     * is handled in resubscribeOnSearch.
     */
    private fun subscribeOnSavedSearch() {
        mListingModel.storeSearch()
    }

    /**
     * Each batch of ad changes triggers a fresh lookup of the current filter's category. An empty
     * lookup shows the batch with a null category. A found category shows the batch only if it
     * holds ads, so an empty batch with a known category is not shown.
     */
    private fun subscribeAdChanges() {
        connect(
            mListingModel.adChanges()
                .subscribeOn(schedulers.ui())
                .observeOn(schedulers.ui())
                .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = { changes ->
                    connect(
                        categoryInteractor.getCategory(filter.category)
                            .observeOn(schedulers.ui())
                            .subscribeBy(
                                onComplete = { showList(changes, null) },
                                onSuccess = { category ->
                                    if (changes.mAds.isNotEmpty()) {
                                        showList(changes, category)
                                    }
                                }
                            )
                    )
                }
            )
        )
    }

    /**
     * The survey is offered only when a search text is present.
     */
    fun tryToShowSurvey() {
        if (filter.searchString.isNullOrEmpty().not()) viewState?.showSurveyDialog()
    }

    /**
     * Shown once: after showing, the preference flag is set, so later calls skip it. It also
     * requires the filter to have something set beyond the category, judged for LINE view.
     */
    fun checkForShowSearchNotification() {
        if (!prefManager.firstSearchNotificationShown() &&
            filter.isSetExceptCategory(ViewType.LINE)
        ) {
            eventTracker.logEvent(Event.BeforeShowFirstSavedSearchNotification, AnalyticsType.ANALYTICS4)
            viewState?.showSearchNotification()
            prefManager.setFirstSearchNotificationShown()
        }
    }

    /**
     * Checks only for short result sets: 5 ads triggers the check, while 6 or more skips it.
     */
    private fun checkForShowSearchNotificationOnFullLoad() {
        if (mListingModel.getAdsCount() < 6) {
            checkForShowSearchNotification()
        }
    }

    /**
     * The switch button and list are updated together. The chips are then redrawn and the
     * saved-search stream re-subscribed, so both reflect the list now shown. The last argument
     * tells the view whether a search text is active.
     */
    private fun showList(changes: AdChanges, category: Category?) {
        viewState?.updateSwitchButton(viewType)
        viewState?.showList(
            changes,
            category,
            viewType,
            isRootRealEstate(),
            !filter.searchString.isNullOrEmpty()
        )
        redrawFastFilters()
        resubscribeOnSearch()
    }

    /**
     * True only when a category is known, the model reports real estate, the category has no
     * parent and there is no search text. A real-estate child category, or a root category with
     * "flat" typed in, gives false.
     */
    private fun isRootRealEstate(): Boolean {
        val category = currentCategory ?: return false
        return mListingModel.isRealEstate() &&
            category.parent == null &&
            filter.searchString.isNullOrEmpty()
    }

    /**
     * doOnSubscribe starts a load as soon as the stream is subscribed, if more ads can be loaded.
     * Every state other than NETWORK_LOADING_STARTED hides progress, passing whether this is not a
     * saved search and whether the state is NETWORK_ERROR.
     */
    private fun subscribeState() {
        connect(
            mListingModel.states()
                .subscribeOn(schedulers.ui())
                .observeOn(schedulers.ui())
                .doOnSubscribe {
                    if (mListingModel.canLoadMoreAds()) {
                        mListingModel.loadMoreAds()
                    }
                }
                .subscribe(
                    { state ->
                        Timber.v("ListingModel: %s", state)
                        when (state) {
                            ModelState.NETWORK_LOADING_STARTED -> viewState?.showLoadingProgress()
                            else -> {
                                viewState?.hideLoadingProgress(
                                    isSavedSearch.not(),
                                    state == ModelState.NETWORK_ERROR,
                                )
                                when (state) {
                                    // After the main set is fully loaded, the next page is
                                    // requested if one exists, the pending SearchExecuted is
                                    // logged, and a small result set may trigger the search
                                    // notification.
                                    ModelState.ALL_LOADED_MAIN -> {
                                        if (mListingModel.canLoadMoreAds()) {
                                            mListingModel.loadMoreAds()
                                        }
                                        logSearchExecutedIfNeeded()
                                        checkForShowSearchNotificationOnFullLoad()
                                    }

                                    // The first load end logs SearchExecuted if pending.
                                    // categoryViewSent is true while the category view has not
                                    // been logged yet.
                                    ModelState.NETWORK_LOADING_ENDED -> {
                                        logSearchExecutedIfNeeded()
                                        val categoryViewSent = isCategoryViewSent.not()
                                        if (categoryViewSent) {
                                            // The event carries the ad count now loaded, the
                                            // filter's category and the cached profile id, or -1
                                            // when there is no profile.
                                            eventTracker.logEvent(
                                                Event.CategoryViewEvent(
                                                    mListingModel.getAdsCount(),
                                                    filter.category,
                                                    ProfileCache.getInstance().profile?.id ?: -1
                                                ), AnalyticsType.DEFAULT
                                            )
                                            isCategoryViewSent = true
                                        }
                                    }

                                    else -> {}
                                }
                            }
                        }
                    },
                    { Timber.e(it) }
                )
        )
    }

    /**
     * Starts from a copy of the current filter, with price bounds cleared when the chip is the
     * price chip. For each chip with the same slug, the values are emptied and the matching query
     * params removed by type. A location chip instead gets a filter with all location fields
     * reset, which is also sent to the view. The chips are then shown and the result applied
     * through onFilterChanged.
     */
    private fun handleClearChoiceResult(fastFilter: FastFilter) {
        var newFilterBuilder: AdFilter.Builder = AdFilter.Builder().withFilter(filter)
        var newFilter: AdFilter
        if (fastFilter.isPriceFilterItem) {
            newFilterBuilder = newFilterBuilder.withMaxPrice(null).withMinPrice(null)
        }
        newFilter = newFilterBuilder.build()
        fastFilters.forEachIndexed { i, value ->
            if (value.fastFilter.slug == fastFilter.slug) {
                clearFastFiltersValues(i, fastFilter)
                when (fastFilter.itemType) {
                    FilterType.SINGLE_CHOICE, FilterType.MULTIPLE_CHOICE ->
                        newFilter.queryParams.removeAll(fastFilter.slug)

                    // Range chips store two params, so both the min and the max name are removed,
                    // for example both bounds of a 2–4 range.
                    FilterType.RANGE, FilterType.OPTIONS_RANGE -> {
                        newFilter.queryParams.removeAll(fastFilter.minName)
                        newFilter.queryParams.removeAll(fastFilter.maxName)
                    }

                    FilterType.LOCATION -> {
                        newFilter = AdFilter.Builder()
                            .withFilter(filter)
                            .withLocationFilter(LocationFilterTable())
                            .withLocation(null)
                            .withMapPolygon(null)
                            .build()
                        viewState?.changeLocationFilter(newFilter)
                    }

                    else -> {
                    }
                }
            }
        }
        viewState?.showFastFilters(fastFilters, isRootRealEstate(), viewType)
        onFilterChanged(newFilter)
    }

    /**
     * Keeps the chip's other FastFilter fields and empties only its values and labels. Replacing
     * by index does not change the list's size, so the surrounding forEachIndexed carries on.
     */
    private fun clearFastFiltersValues(position: Int, newFilter: FastFilter) {
        fastFilters[position] = FastFilterItem(
            newFilter.copy(
                values = emptyList(),
                verboseValues = emptyList()
            ),
            fastFilterClickListener
        )
    }

    /**
     * Each of these four handlers opens the view's picker that matches the chip's FilterType,
     * passing the chip as it is.
     */
    private fun handleSingleFeatureChoiceClick(fastFilter: FastFilter) {
        viewState?.showSingleChoiceFragment(fastFilter)
    }

    private fun handleMultiFeatureChoiceClick(fastFilter: FastFilter) {
        viewState?.showMultiChoiceFragment(fastFilter)
    }

    private fun handleRangeFeatureChoiceClick(fastFilter: FastFilter) {
        viewState?.showRangeChoiceFragment(fastFilter)
    }

    private fun handleOptionRangeFeatureChoiceClick(fastFilter: FastFilter) {
        viewState?.showOptionRangeChoiceFragment(fastFilter)
    }

    /**
     * Only the ordering changes. The change goes through onFilterChanged, so it logs a SearchEvent
     * and, when the order differs, opens a new search session.
     */
    fun handleSortBySelection(choice: ListingSorting) {
        val newFilter = AdFilter.Builder()
            .withFilter(filter).withOrder(choice.value).build()
        onFilterChanged(newFilter)
    }

    /**
     * When the API settings carry location radiuses, the separate location activity opens;
     * otherwise the regular location filter screen opens.
     */
    fun handleCityClick() {
        eventTracker.logEvent(
            Event.MapFilterClick(adCategory = currentCategory?.id ?: 0),
            AnalyticsType.ANALYTICS3
        )
        if (settings.locationSettings?.radiuses != null) {
            viewState?.showFilterLocationActivity()
        } else {
            onLocationFilterClicked()
        }
    }

    /**
     * INPUT chips from the model are dropped and the defaults are put in front. For example, in
     * list view a model list of [Rooms, Keyword(INPUT)] becomes [Sorting?, Filter, Location?,
     * Cars?, Rooms], where items marked ? may be absent.
     */
    private fun subscribeFastFilters() {
        connect(
            mListingModel.fastFilters()
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onError = {
                        Timber.e(it.localizedMessage)
                    },
                    onNext = { filters ->
                        val fastFilterItems = filters
                            .filter { it.itemType != FilterType.INPUT }
                            .map { FastFilterItem(it, fastFilterClickListener) }
                            .toMutableList()

                        val isMapFilter = viewType == ViewType.MAP
                        val defaultFilters = getDefaultFilters(isMapFilter)
                        fastFilterItems.addAll(0, defaultFilters)

                        fastFilters = fastFilterItems.toMutableList()
                        viewState?.showFastFilters(fastFilterItems, isRootRealEstate(), viewType)
                    }
                )
        )
    }

    /**
     * Map view leaves out the sorting chip. listOfNotNull removes the chips whose builders return
     * null. The currentFilter parameter lets bindFastFilterByFilter build defaults from a filter
     * not yet assigned.
     */
    private fun getDefaultFilters(
        isMapFilter: Boolean = false,
        currentFilter: AdFilter = filter
    ): List<FastFilterItem> {
        if (isMapFilter) {
            return listOfNotNull(
                filterItem(currentFilter),
                locationFastFilterItem(),
                carsMultiselectItem(currentFilter)
            )
        } else {
            return listOfNotNull(
                sortingItem(),
                filterItem(currentFilter),
                locationFastFilterItem(),
                carsMultiselectItem(currentFilter)
            )
        }
    }

    /**
     * No sorting chip is built under the new real-estate navigation design. Its name is the
     * literal "sorting" and its slug is empty.
     */
    private fun sortingItem(): FastFilterItem? {
        if (featureToggleProvider.isNewNavigationDesignInRealEstate(mListingModel.isRealEstate())) return null

        return FastFilterItem(
            fastFilter = FastFilter(
                name = "sorting",
                slug = "",
                itemType = FilterType.SORTING,
                measureUnit = "",
            ),
            clickListener = fastFilterClickListener
        )
    }

    /**
     * The filter chip is marked selected when the filter has anything besides the category set for
     * the current view type, or has an area, as reported by the filter itself.
     */
    private fun filterItem(currentFilter: AdFilter): FastFilterItem {
        return FastFilterItem(
            fastFilter = FastFilter(
                name = resources.getString(R.string.filters),
                slug = "filter",
                itemType = FilterType.FILTER,
                measureUnit = "",
                isSelected = currentFilter.isSetExceptCategory(
                    viewType
                ) || currentFilter.hasArea()
            ),
            clickListener = fastFilterClickListener
        )
    }

    /**
     * Present only under the new real-estate navigation design; it wraps the latest
     * locationFastFilter delivered by the location collector.
     */
    private fun locationFastFilterItem(): FastFilterItem? {
        if (featureToggleProvider.isNewNavigationDesignInRealEstate(mListingModel.isRealEstate()).not()
        ) return null

        return FastFilterItem(
            fastFilter = locationFastFilter,
            clickListener = fastFilterClickListener
        )
    }

    /**
     * False while no block has arrived, even with the experiment on.
     */
    fun isCarsMultiselectActive(): Boolean = isCarsMultiselectExperiment && carsMultiselectBlock?.enabled == true

    /**
     * Null when there is no block or its name is blank.
     */
    fun carsMultiselectName(): String? = carsMultiselectBlock?.name?.takeIf { it.isNotBlank() }

    /**
     * The chip exists only when multiselect is active and a block is present. Its title falls back
     * to a string resource when the block's name is null or empty. With 3 selections it shows
     * ["3"] and is selected; with 0 it shows nothing and is not selected.
     */
    private fun carsMultiselectItem(currentFilter: AdFilter): FastFilterItem? {
        if (isCarsMultiselectActive() != true) return null
        val block = carsMultiselectBlock ?: return null
        val selectedCount = currentFilter.carsMultiselect.size
        val title = block.name.orEmpty().ifEmpty {
            resources.getString(R.string.cars_multiselect_entry)
        }
        return FastFilterItem(
            fastFilter = FastFilter(
                name = title,
                slug = "cars_multiselect",
                itemType = FilterType.CARS_MULTISELECT,
                measureUnit = "",
                verboseValues = if (selectedCount > 0) listOf(selectedCount.toString()) else emptyList(),
                isSelected = selectedCount > 0
            ),
            clickListener = fastFilterClickListener
        )
    }

    /**
     * A new block can change both the cars chip and whether categories are hidden, so both the
     * chips and the cached category list are redrawn.
     */
    private fun subscribeCarsMultiselect() {
        connect(
            mListingModel.multiselectBlock()
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onError = {
                        Timber.e(it.localizedMessage)
                    },
                    onNext = { block ->
                        carsMultiselectBlock = block
                        redrawFastFilters()
                        publishCategories(cachedCategories)
                    }
                )
        )
    }

    /**
     * Opens the multiselect screen with the current filter and the block's count label, or null
     * when there is no block.
     */
    private fun onCarsMultiselectClicked() {
        viewState?.openCarsMultiselectScreen(filter, carsMultiselectBlock?.countLabel)
    }

    /**
     * Applied through updateFilter directly, so no SearchEvent or category lookup happens. The
     * chips are redrawn afterwards so the cars chip shows the new count.
     */
    fun onCarsMultiselectApplied(selection: List<SelectedCarCategory>) {
        val newFilter = AdFilter.Builder()
            .withFilter(filter)
            .withCarsMultiselect(selection)
            .build()
        updateFilter(newFilter)
        redrawFastFilters()
    }

    /**
     * Only hands the cleared location filter to the view; this method does not apply it to the
     * listing itself.
     */
    fun onLocationFilterCleared() {
        val newFilter = AdFilter.Builder()
            .withFilter(filter)
            .withLocationFilter(LocationFilterTable())
            .withLocation(null)
            .withMapPolygon(null)
            .build()
        viewState?.changeLocationFilter(newFilter)
    }

    /**
     * For each chip whose slug matches, the chip's value is written into a new AdFilter (applied
     * asynchronously through onFilterChanged), the chip is replaced and the list re-shown. When no
     * chip matches, nothing happens.
     */
    fun handleFastFilterResultSelection(newFilter: FastFilter) {
        fastFilters.forEachIndexed { i, value ->
            if (value.fastFilter.slug == newFilter.slug) {
                bindFilterByFastFilters(newFilter)
                fastFilters[i] = FastFilterItem(newFilter, fastFilterClickListener)
                viewState?.showFastFilters(fastFilters, isRootRealEstate(), viewType)
            }
        }
    }

    /**
     * Rebuilds the model-provided chips from an AdFilter's values. Default and INPUT chips are
     * dropped here (fresh defaults are added below). Labels are kept where the values did not
     * change.
     */
    private fun bindFastFilterByFilter(aAdFilter: AdFilter) {
        val newFilters = fastFilters
            .mapNotNull { filterItem ->
                val filter = filterItem.fastFilter
                when (filter.itemType) {
                    FilterType.FILTER, FilterType.LOCATION, FilterType.SORTING, FilterType.INPUT, FilterType.CARS_MULTISELECT -> null
                    FilterType.MULTIPLE_CHOICE -> {
                        // Set equality keeps the old labels when only the order differs: new
                        // ["2","3"] against old ["3","2"] keeps them. Otherwise each value's label
                        // is looked up in choices.
                        val values = aAdFilter.queryParams.get(filter.slug).toList()
                        filter.copy(
                            values = values,
                            verboseValues = if (values.toSet() == filter.values.toSet()) {
                                filter.verboseValues
                            } else {
                                values.map { filter.choices[it] }
                            },
                        )
                    }

                    FilterType.SINGLE_CHOICE -> {
                        // An empty or missing first value gives an empty list rather than [""].
                        val selectedValue = aAdFilter.queryParams.get(filter.slug).firstOrNull().orEmpty()
                        val values = listOfNotNull(selectedValue.takeIf { it.isNotEmpty() })
                        filter.copy(
                            values = values,
                            verboseValues = if (values == filter.values) {
                                filter.verboseValues
                            } else {
                                values.map { filter.choices[it] }
                            },
                        )
                    }

                    FilterType.RANGE -> {
                        // Non-positive bounds count as unset: minPrice 0 becomes null, 1500
                        // becomes "1500". toPlainString avoids exponent notation, so 1E+3 becomes
                        // "1000".
                        if (filter.isPriceFilterItem) {
                            val minValue = aAdFilter.minPrice?.takeIf { it > BigDecimal.ZERO }?.toPlainString()
                            val maxValue = aAdFilter.maxPrice?.takeIf { it > BigDecimal.ZERO }?.toPlainString()
                            filter.copy(
                                values = listOf(minValue, maxValue),
                                verboseValues = filter.getVerboseValues(listOf(minValue, maxValue))
                            )
                        } else {
                            // Non-price ranges read the first value stored under each bound's
                            // param name; a missing bound gives null.
                            val queryValues = listOf(
                                aAdFilter.queryParams.get(filter.minName).firstOrNull(),
                                aAdFilter.queryParams.get(filter.maxName).firstOrNull()
                            )

                            filter.copy(
                                values = queryValues,
                                verboseValues = filter.getVerboseValues(queryValues),
                            )
                        }
                    }

                    FilterType.OPTIONS_RANGE -> {
                        // Option ranges store choice keys, so their labels are looked up in
                        // choices (isChoice = true).
                        val minValue = aAdFilter.queryParams.get(filter.minName).firstOrNull()
                        val maxValue = aAdFilter.queryParams.get(filter.maxName).firstOrNull()
                        filter.copy(
                            values = listOf(minValue, maxValue),
                            verboseValues = filter.getVerboseValues(
                                values = listOf(
                                    minValue,
                                    maxValue
                                ),
                                isChoice = true
                            )
                        )
                    }

                    else -> null
                }
            }
            .map {
                FastFilterItem(it, fastFilterClickListener)
            }
            .toMutableList()

        // Defaults are built from the incoming filter. The view is updated before the field is
        // replaced.
        val isMapFilter = viewType == ViewType.MAP
        val defaultFilters = getDefaultFilters(isMapFilter, aAdFilter)
        newFilters.addAll(0, defaultFilters)

        viewState?.showFastFilters(newFilters, isRootRealEstate(), viewType)
        fastFilters = newFilters
    }

    /**
     * Keeps the existing labels when the values are unchanged. For choice-based chips each value
     * is looked up in choices; otherwise the raw values serve as labels, so [null, "100"] shows as
     * is.
     */
    private fun FastFilter.getVerboseValues(values: List<String?>, isChoice: Boolean = false): List<String?> {
        return when {
            values == this.values -> this.verboseValues
            isChoice -> values.map { choices[it] }
            else -> values
        }
    }

    /**
     * Copies the current filter and writes the chip's value into it: price into minPrice and
     * maxPrice via parseToPrice, other types into queryParams. The result is then applied through
     * onFilterChanged.
     */
    private fun bindFilterByFastFilters(newFilter: FastFilter) {
        var newFilterBuilder: AdFilter.Builder = AdFilter.Builder().withFilter(filter)
        if (newFilter.isPriceFilterItem) {
            newFilterBuilder.withMinPrice(newFilter.firstValue.parseToPrice())
            newFilterBuilder.withMaxPrice(newFilter.secondValue.parseToPrice())
        }
        val adFilter = newFilterBuilder.build()

        val queryParams = adFilter.queryParams
        when (newFilter.itemType) {
            FilterType.SINGLE_CHOICE -> {
                // Each write removes the slug's existing entries first, so earlier selections are
                // replaced rather than appended. Nothing chosen drops the filter: the query map
                // takes no null value.
                queryParams.removeAll(newFilter.slug)
                newFilter.values.firstOrNull()?.let { queryParams.put(newFilter.slug, it) }
            }

            FilterType.MULTIPLE_CHOICE -> {
                queryParams.removeAll(newFilter.slug)
                // Each selected value is a separate entry under the slug, so ["2","3"] become two
                // params with the same key.
                newFilter.values.forEach { queryParams.put(newFilter.slug, it) }
            }

            FilterType.RANGE -> {
                // A price range is carried by minPrice and maxPrice set above, so only non-price
                // ranges are written into queryParams. An unset bound is dropped: the query map
                // takes no null value.
                if (!newFilter.isPriceFilterItem) {
                    queryParams.removeAll(newFilter.minName)
                    newFilter.firstValue?.let { queryParams.put(newFilter.minName, it) }
                    queryParams.removeAll(newFilter.maxName)
                    newFilter.secondValue?.let { queryParams.put(newFilter.maxName, it) }
                }
            }

            // Written the same way as a non-price range, without the price exception.
            FilterType.OPTIONS_RANGE -> {
                queryParams.removeAll(newFilter.minName)
                newFilter.firstValue?.let { queryParams.put(newFilter.minName, it) }
                queryParams.removeAll(newFilter.maxName)
                newFilter.secondValue?.let { queryParams.put(newFilter.maxName, it) }
            }

            else -> {
            }
        }
        onFilterChanged(adFilter)
    }

    fun onViewVisibleToUser() {
        mListingModel.refreshOnVisibleToUser()
    }

    /**
     * Toggles on the current subscription state, logging before each action. An EMPTY model counts
     * as unsubscribed, so the subscribe branch runs. The result of either action arrives through
     * the savedSearch stream.
     */
    fun onSavedSearchSubscribeClick() {
        if (isNotSubscribedOnSearch()) {
            eventTracker.logEvent(
                Event.AddFavoriteSearch(Analytics.Page.LISTING, filter.category),
                AnalyticsType.ANALYTICS2
            )
            subscribeOnSavedSearch()
        } else {
            eventTracker.logEvent(
                Event.DeleteFavoriteSearch(Analytics.Page.LISTING, filter.category),
                AnalyticsType.ANALYTICS2
            )
            mSubscribed?.let { unsubscribeFromSearch(it) }
        }
    }

    /**
     * The banner only ever subscribes; when already subscribed it does nothing.
     */
    fun onBannerSubscribeClick() {
        if (isNotSubscribedOnSearch()) {
            onSavedSearchSubscribeClick()
        }
    }

    /**
     * EMPTY is compared by identity, which matches the instance assigned in resubscribeOnSearch.
     */
    private fun isNotSubscribedOnSearch(): Boolean {
        return mSubscribed == null || mSubscribed === SavedSearchModel.EMPTY
    }

    fun onCancelSavedSearch() {
        mListingModel.cancelSavedSearch()
    }

    private fun unsubscribeFromSearch(aSubscribe: SavedSearchModel) {
        mListingModel.unSubscribeSavedSearch(aSubscribe)
    }

    /**
     * Stores the parent view type that onCategorySelected passes on to the next listing.
     */
    fun initialize(aParentViewType: ViewType) {
        Timber.v("%s initialize", ListingPresenter::class.java.simpleName)
        parentViewType = aParentViewType
    }

    fun onBackPressed() {
        flowRouter.exit()
    }

    /**
     * Logs the listing-page view with the category's parent chain. Only the set values go in the
     * params: search text, and prices as Float, so 1234.50 becomes 1234.5. The event is logged on
     * an IO thread.
     */
    private fun logViewCategory() {
        connect(
            categoryInteractor.getParents(filter.category)
                .observeOn(Schedulers.io())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onSuccess = { parents ->
                        val params = mutableMapOf<String, Any>()
                        filter.searchString?.let { params["search_text"] = it }
                        filter.minPrice?.let {
                            params["min_price"] = it.toFloat()
                        }
                        filter.maxPrice?.let {
                            params["max_price"] = it.toFloat()
                        }
                        eventTracker.logEvent(
                            Event.ListingPage(params, parents),
                            AnalyticsType.DEFAULT
                        )
                    }
                )
        )
    }

    /**
     * Whether the menu offers subscribing depends only on the given filter, as judged by
     * ListingModel.canSubscribeOnSearch.
     */
    private fun inflateMenu(filter: AdFilter) {
        viewState?.inflateMenu(ListingModel.canSubscribeOnSearch(filter))
    }

    /**
     * A breadcrumb opens a new listing for that category, the same as a category choice.
     */
    fun onBreadcrumbClicked(categoryId: Int) {
        onCategorySelected(categoryId)
    }

    /**
     * The previous handler is disposed first, so one emission is never handled twice. Every
     * emission or error hides progress. A model with id -666 resets the subscription to EMPTY and
     * shows its rawQuery as error text.
     */
    private fun resubscribeOnSearch() {
        savedSearchesDisposable?.dispose()
        savedSearchesDisposable = mListingModel.savedSearch()
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = { e: Throwable ->
                    viewState?.showProgress(false)
                    viewState?.showSavedSearchError(e.message)
                    ErrorHandling.handleWarningException(e)
                },
                onNext = { aSubscribe: SavedSearchModel ->
                    viewState?.showProgress(false)
                    val isMap = ViewType.MAP == viewType
                    if (aSubscribe.id == -666) {
                        viewState?.setSubscriberForSavedSearch(SavedSearchModel.EMPTY, isMap, isRootRealEstate())
                        mSubscribed = SavedSearchModel.EMPTY
                        viewState?.showSavedSearchError(aSubscribe.rawQuery)
                    } else {
                        viewState?.setSubscriberForSavedSearch(aSubscribe, isMap, isRootRealEstate())
                        mSubscribed = aSubscribe
                    }
                }
            )
        savedSearchesDisposable?.let { connect(it) }
    }

    /**
     * Logs the mode change, stores and announces the new type, and rebuilds the filter from the
     * current one. The map region is copied only for MAP, so switching to a list drops the bounds.
     * When that makes the filter differ, updateFilter opens a new session and passes it to the
     * model.
     */
    private fun switchView(aViewType: ViewType) {
        eventTracker.logEvent(Event.ChangeViewMode, AnalyticsType.DEFAULT)
        viewType = aViewType
        mListingModel.updateViewType(viewType)

        viewState?.initialize(currentCategory?.availableViewTypes, viewType)

        val isMapFilter = viewType == ViewType.MAP
        val newFilterBuilder: AdFilter.Builder = AdFilter.Builder()
            .withCategory(filter.category).withMaxPrice(filter.maxPrice).withMinPrice(filter.minPrice)
            .withOnlyExchange(filter.isOnlyExchange).withSearchString(filter.searchString)
            .withQueryParams(filter.queryParams).withOrder(filter.order)
            .withLocation(filter.location)
            .withMapPolygon(filter.mapPolygon)
            .withLocationFilter(filter.locationFilter)
            .withCities(filter.cities)
            .withCarsMultiselect(filter.carsMultiselect)
        if (isMapFilter) {
            newFilterBuilder.withCoordinate(filter.mapRegion)
        }
        val newFilter = newFilterBuilder.build()

        updateFilter(newFilter)
        viewState?.updateSwitchButton(viewType)
    }

    /**
     * Saved searches get no category stream. Each list is cached before it is published, so
     * restoreCategories and the cars block handler can publish it again.
     */
    private fun resubscribeCategoryChanges() {
        if (isSavedSearch) return
        if (mCategoryChangesSubscription != null && !mCategoryChangesSubscription!!.isDisposed) {
            mCategoryChangesSubscription!!.dispose()
        }

        mCategoryChangesSubscription = mListingModel.categoryChanges()
            .map { it.mCategories }
            .doOnNext {
                cachedCategories = it
            }
            .subscribeOn(schedulers.ui())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = { categories ->
                    publishCategories(categories)
                }
            )
        mCategoryChangesSubscription?.let { connect(it) }
    }

    /**
     * The category list is hidden in map view and while cars multiselect is active. Title, ad
     * count, real-estate flags and rubric type are still sent.
     */
    private fun publishCategories(categories: List<ChildCategory>) {
        val visibleCategories = if (viewType == ViewType.MAP || isCarsMultiselectActive()) {
            emptyList()
        } else {
            categories
        }
        viewState?.showCategories(
            CategoriesInfo(
                title = buildScreenTitle(),
                adsCount = mListingModel.getAdsCount(),
                isRealEstate = mListingModel.isRealEstate(),
                showSuperFilters = isRootRealEstate(),
                rubricType = mListingModel.getListingPageRubricType(),
                categories = visibleCategories
            )
        )
    }

    /**
     * Re-publishes the last cached category list, if any.
     */
    fun restoreCategories() {
        // The cache stays empty until a category list arrives, and it always stays empty for saved
        // searches, so nothing is re-sent then.
        if (cachedCategories.isNotEmpty()) {
            publishCategories(cachedCategories)
        }
    }

    /**
     * Logs the search window opening, then opens search with the current text and filter.
     */
    fun searchClicked(hint: String) {
        eventTracker.logEvent(
            Event.SearchWindow(Analytics.Page.LISTING, filter.category),
            AnalyticsType.ANALYTICS3
        )
        flowRouter.navigateTo(
            Screens.Search(
                hint = hint,
                input = filter.searchString,
                filter = filter,
                fromPage = Analytics.Page.LISTING
            )
        )
    }

    /**
     * Later navigation goes through the given router.
     */
    fun bindRouter(router: FlowRouter) {
        flowRouter = router
    }

    @AssistedFactory
    interface Factory {
        fun create(
            flowRouter: FlowRouter,
            filter: AdFilter,
            screenTitle: String?,
            isSavedSearch: Boolean,
            savedSearchId: Int,
            listingIdentifier: String,
            viewType: ViewType,
            newAds: ArrayList<Int>,
            resources: Resources,
        ): ListingPresenter
    }

    /**
     * Routes each chip type to its handler: pickers for value chips, screens for filter, sorting,
     * location and cars chips, and nothing for INPUT. A clear goes to handleClearChoiceResult.
     */
    private inner class ListingFastFilterClickListener : FastFilterClickListener {
        override fun fastFilterClicked(fastFilter: FastFilter) {
            when (fastFilter.itemType) {
                FilterType.SINGLE_CHOICE -> handleSingleFeatureChoiceClick(fastFilter)
                FilterType.MULTIPLE_CHOICE -> handleMultiFeatureChoiceClick(fastFilter)
                FilterType.RANGE -> handleRangeFeatureChoiceClick(fastFilter)
                FilterType.OPTIONS_RANGE -> handleOptionRangeFeatureChoiceClick(fastFilter)
                FilterType.FILTER -> onFilterClicked()
                FilterType.SORTING -> onSortingClicked()
                FilterType.INPUT -> { }
                FilterType.LOCATION -> handleCityClick()
                FilterType.CARS_MULTISELECT -> onCarsMultiselectClicked()
            }
        }

        override fun clearChoiceResult(fastFilter: FastFilter) {
            handleClearChoiceResult(fastFilter)
        }
    }
}
