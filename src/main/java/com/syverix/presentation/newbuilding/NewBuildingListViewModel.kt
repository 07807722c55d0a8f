/*
 * Drives a paged listing of new buildings: each filter change (search, location, sorting or a
 * fast-filter chip) replaces `filter` and restarts loading from the first page, while
 * `FetchNewBuildings` appends the page at `nextPage`. Loads are RxJava Singles from the
 * repository; their results are folded into `uiState`, which is copied and pushed with
 * `sendStateToUi`, and one-off actions such as opening choice screens go out as `Effect`s. The
 * chip row is rebuilt from every successful page, with a sorting chip in front. Chip clicks reach
 * this class through one shared inner listener, and chip results come back through
 * `HandleFastFeatureResult`, which rewrites the filter query and reloads.
 */
package com.syverix.presentation.newbuilding

import android.util.Log
import com.syverix.bazaraki.R
import com.syverix.coreui.items.CommonFullScreenErrorItem
import com.syverix.coreui.items.CommonListErrorItem
import com.syverix.coreui.items.ListingEmptyScreenItem
import com.syverix.coreui.items.newbuilding.ListingNewBuildingItem
import com.syverix.coreui.items.newbuilding.ListingNewBuildingLoadingItem
import com.syverix.domain.ListingFilter
import com.syverix.domain.newbuilding.Developer
import com.syverix.domain.newbuilding.ListingSorting
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.domain.newbuilding.NewBuildingPage
import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.featuretoggles.isExperimentEnabled
import com.syverix.models.domain.FastFilter
import com.syverix.models.domain.FilterType
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.syverix.presentation.search.SearchInfo
import com.syverix.repository.NewBuildingRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.base.NavigationCommand
import com.xwray.groupie.Group
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import tj.somon.somontj.extension.parseToPrice
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.fastfilter.FastFilterClickListener
import tj.somon.somontj.model.fastfilter.FastFilterItem
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

class NewBuildingListViewModel @AssistedInject constructor(
    @Assisted private val glide: GlideSyverix,
    private val repository: NewBuildingRepository,
    private val resources: ResourcesProvider,
    private val eventTracker: EventTracker,
    private val prefManager: PrefManager,
    private val featureToggleProvider: FeatureToggleProvider
) : BaseViewModel<NewBuildingListEvent, NewBuildingListState>() {

    /**
     * Returns the `lateinit` field, so it only works once `init` has assigned `uiState`.
     */
    override fun getDefaultScreenState(): NewBuildingListState = uiState

    /**
     * Read once at construction, so every card built by this instance uses the same value; either
     * experiment check being true turns it on.
     */
    private val isRedesignEnabled: Boolean =
        featureToggleProvider.isExperimentEnabled(FeatureToggle.PostHog.NewDevelopmentsOffersRedesign) ||
            featureToggleProvider.isExperimentSecondIncrementEnabled(FeatureToggle.PostHog.NewDevelopmentsOffersRedesign)

    /**
     * Holds the last state that was committed. Skeleton and error lists are sent as temporary
     * copies and are not stored here, so `items` keeps only real cards or the empty-screen item.
     */
    private lateinit var uiState: NewBuildingListState.UiState

    /**
     * Rebuilt from resources on each read. `handleFilterLocationChanging` compares against it to
     * decide whether the clear icon shows.
     */
    val defaultPlaceTitle: String
        get() {
            val defaultCountryValue = resources.getString(R.string.country)
            return resources.getString(R.string.all_country, defaultCountryValue)
        }

    /**
     * Null or empty makes the next load query by `filter`. Otherwise it holds the URL of the
     * following page and is replaced after each successful load.
     */
    private var nextPage: String? = null
    private var filter: ListingFilter = ListingFilter()
    private var fastFilters = mutableListOf<FastFilterItem>()
    /**
     * Lets the `PageLoad` analytics event fire only after the first successful load of this
     * instance.
     */
    private var isFirstPageLoadEvent = true

    private val fastFilterListener: NewBuildingFastFilterClickListener =
        NewBuildingFastFilterClickListener()

    init {
        // Must run before `loadNewBuildingList`, which copies `uiState`. The properties declared
        // above this block, such as `filter` and the listener, are already set, because Kotlin
        // runs initializers in textual order.
        uiState = NewBuildingListState.UiState(
            placesTitle = defaultPlaceTitle,
        )

        loadNewBuildingList(filter, true)
        Log.e("NewBuildingListViewModel", "init")
        eventTracker.logEvent(
            Event.NewBuildingListingPage(prefManager.profileId),
            AnalyticsType.ANALYTICS
        )
    }

    override fun processUIEvent(event: NewBuildingListEvent) {
        return when (event) {
            NewBuildingListEvent.FetchNewBuildings -> onFetchNewBuildingList()
            NewBuildingListEvent.Back -> navigate(NavigationCommand.Back)
            is NewBuildingListEvent.HandleFastFeatureResult -> handleFastFeatureResult(event.fastFilter)
            is NewBuildingListEvent.SortingChanged -> handleSortingChanging(event.sorting)
            is NewBuildingListEvent.OnSearchClicked -> onSearchClick()
            is NewBuildingListEvent.HandleSearchResult -> {
                // The query is put into the filter before the filter event is logged, so the log
                // carries the new search string; `handleSearchResult` then stores the same filter
                // again and reloads.
                this.filter = this.filter.copy(searchString = event.result.query)
                eventTracker.logEvent(Event.NewBuildingFilterEvent(prefManager.profileId, filter))
                handleSearchResult(filter)
            }

            // Passes the live table object from the filter, not a copy.
            NewBuildingListEvent.LocationFilterClick -> sendStateToUi(
                NewBuildingListState.Effect.OpenLocationFilterScreen(
                    filter.locationFilter
                )
            )

            is NewBuildingListEvent.LocationFilterChanged -> handleFilterLocationChanging(event.table)
            NewBuildingListEvent.LocationFilterClearClick -> {
                // Resets the title and count before the table is cleared;
                // `handleFilterLocationChanging` then recomputes them from the cleared table.
                uiState = uiState.copy(
                    moreLocationsCount = null,
                    placesTitle = defaultPlaceTitle
                )
                // `clear()` empties the current table in place, so `filter.locationFilter` is
                // already empty before the same object is passed on.
                val emptyLocationFilter = filter.locationFilter.apply { clear() }
                handleFilterLocationChanging(emptyLocationFilter)
            }

            is NewBuildingListEvent.OpenDetailFromPush -> {
                // Only the slug is known here; the card screen loads the rest.
                openedFromDeeplink(
                    NewBuilding(
                        -1,
                        event.slug,
                        "",
                        "",
                        "",
                        "",
                        emptyList(),
                        emptyList(),
                        "",
                        "",
                        "",
                        Developer(
                            -1,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            emptyList(),
                            "",
                            "",
                        ),
                        offersExtraCount = 0,
                    )
                )
            }

            is NewBuildingListEvent.OpenedFromDeeplink -> openedFromDeeplink(event.newBuilding)

            NewBuildingListEvent.OnMapView -> onMapClick()
        }
    }

    fun onSearchClick() {
        // Analytics only; the search screen gets the current search string as its starting input.
        eventTracker.logEvent(Event.SearchWindow(Analytics.Page.LISTING, -999), AnalyticsType.ANALYTICS3)
            navigate(NavigationCommand.To(R.id.search, SearchInfo(
                hint = resources.getString(R.string.location_filter_hint),
                input = filter.searchString
            ).toBundle()))
    }

    fun onFetchNewBuildingList() {
        eventTracker.logEvent(
            Event.ScrollingDown(
                page = Analytics.Page.LISTING,
                adCategory = -999
            ),
            AnalyticsType.ANALYTICS3
        )
        // Passes the stored `nextPage`. Unlike other loads it is not a fresh start, so new cards
        // are appended to the current ones.
        loadNewBuildingList(filter, nextPage = nextPage)
    }

    fun onMapClick() {
        eventTracker.logEvent(
            event = Event.ShowOnMapClick(adCategory = -999),
            type = AnalyticsType.ANALYTICS3
        )
            navigate(NavigationCommand.To(R.id.actionMapView))
    }

    fun handleFilterLocationChanging(table: LocationFilterTable) {
        // Example: a table whose `displayName` is empty gets the default title, so
        // `isShowClearPlaceIcon` becomes false; any other name shows the icon.
        val selectedValueTitle = table.displayName.ifEmpty { defaultPlaceTitle }

        filter = filter.copy(locationFilter = table)
        uiState = uiState.copy(
            moreLocationsCount = table.moreDisplayCountText,
            placesTitle = selectedValueTitle,
            isShowClearPlaceIcon = selectedValueTitle != defaultPlaceTitle
        )

        // The state assigned above is not sent here; it reaches the UI through the state copies
        // that the load sends.
        loadNewBuildingList(filter, true)
    }

    fun handleSearchResult(filter: ListingFilter) {
        this.filter = filter

        // Example: searchString " sea view " gives the search-results string followed by « sea
        // view » trimmed to «sea view»; a null or empty string clears `searchTitle`.
        uiState = uiState.copy(
            searchTitle = if (!filter.searchString.isNullOrEmpty()) {
                resources.getString(
                    R.string.search_results
                ) + " «${filter.searchString.trim()}»"
            } else null
        )

        loadNewBuildingList(filter, true)
    }

    fun handleSortingChanging(sorting: ListingSorting) {
        // Only the sorting's `value` is kept in the filter; the selected choice is matched back
        // from the server's choices after the load.
        this.filter = filter.copy(sorting = sorting.value)
        loadNewBuildingList(filter, true)
    }

    private fun loadNewBuildingList(
        filter: ListingFilter,
        isStartLoading: Boolean = false,
        nextPage: String? = null
    ) {
        // A fresh load replaces the list with two skeletons. A page load appends them after the
        // current cards, for example 20 cards plus 2 skeletons.
        val oldItems = if (isStartLoading) {
            buildLoadingItems()
        } else {
            (uiState.items + buildLoadingItems())
        }
        // Sent, not assigned: `uiState.items` stays free of skeletons, so the append on success
        // starts from the real cards.
        sendStateToUi(uiState.copy(items = oldItems))
        sendStateToUi(NewBuildingListState.Effect.UpdateLoadingState(true))

        // `doFinally` turns the loading flag off after success or error alike.
        val newBuildingSingle = getNewBuildingsSingle(filter, nextPage)
            .doFinally { sendStateToUi(NewBuildingListState.Effect.UpdateLoadingState(false)) }

        // The subscription is handed to `connect`; success and error both write to shared fields
        // (`nextPage`, `uiState`, `fastFilters`).
        val disposable = newBuildingSingle.subscribeBy(onError = {
            handleError(isStartLoading)
        }, onSuccess = { newBuildingPage ->
            if (isFirstPageLoadEvent) {
                eventTracker.logEvent(
                    Event.PageLoad(page = Analytics.Page.LISTING, adCategory = -999),
                    AnalyticsType.ANALYTICS4
                )
                isFirstPageLoadEvent = false
            }
            this.nextPage = newBuildingPage.next
            sendStateToUi(NewBuildingListState.Effect.UpdateLastPageState(newBuildingPage.next.isEmpty()))

            val newBuildingItems = if (isStartLoading) {
                // A fresh load drops the previous cards; a page load appends the new cards to the
                // stored ones.
                buildNewBuildingItems(newBuildingPage.items)
            } else {
                uiState.items + buildNewBuildingItems(newBuildingPage.items)
            }

            // The sorting chip always comes first, before the server's fast filters.
            fastFilters = newBuildingPage.fastFilters.map {
                // The chips are rebuilt from the server on every success, so local chip edits last
                // only until the next page arrives.
                createFastFilterItem(it)
            }.toMutableList().apply { add(0, sortingFilter) }

            uiState = uiState.copy(
                items = if (newBuildingItems.isEmpty()) {
                    // Zero cards, which only a fresh load with an empty page can produce when
                    // earlier cards exist, shows one empty-screen item.
                    listOf(ListingEmptyScreenItem())
                } else {
                    newBuildingItems
                },
                counter = newBuildingPage.count,
                title = newBuildingPage.pageTitle,
                fastFilterItems = fastFilters,
                sortingChoices = newBuildingPage.sortingChoices,
                sorting = newBuildingPage.sortingChoices.find { item -> item.value == newBuildingPage.sorting }
            )
            sendStateToUi(uiState)
        })
        // Registers the subscription with the base class.
        connect(disposable)
    }

    private fun getNewBuildingsSingle(
        filter: ListingFilter,
        nextPage: String?
    ): Single<NewBuildingPage> {
        // Example: null or "" queries with the whole filter; a non-empty URL fetches that page
        // directly and ignores `filter`.
        return if (nextPage.isNullOrEmpty()) {
            repository.getNewBuildings(filter)
        } else {
            repository.getNewBuildingsByUrl(nextPage)
        }
    }

    /**
     * Both entries are the same `ListingNewBuildingLoadingItem` object, added twice.
     */
    fun buildLoadingItems(): List<Group> {
        return mutableListOf<Group>().apply {
            repeat(2) {
                add(ListingNewBuildingLoadingItem)
            }
        }
    }

    /**
     * Each card calls back into this view model for taps and for image swipes to the right.
     */
    private fun buildNewBuildingItems(items: List<NewBuilding>): List<Group> {
        val newBuildingItems = mutableListOf<Group>()
        items.map {
            newBuildingItems.add(
                ListingNewBuildingItem(
                    glide = glide,
                    newBuilding = it,
                    isRedesignEnabled = isRedesignEnabled,
                    onClickAction = { newBuilding -> handleNewBuildingClick(newBuilding) },
                    onImageScrollRightAction = { newBuilding -> handleNewBuildingImagesScrollRight(newBuilding) }
                )
            )
        }
        return newBuildingItems
    }

    /**
     * A getter, so each read builds a new chip. It has the SORTING type, which the listener maps
     * to the sorting menu.
     */
    val sortingFilter: FastFilterItem
        get() = FastFilterItem(
            fastFilter = FastFilter(
                name = "",
                slug = "",
                itemType = FilterType.SORTING,
            ),
            clickListener = fastFilterListener
        )

    /**
     * All chips share `fastFilterListener`, so every chip event reaches this instance.
     */
    fun createFastFilterItem(filter: FastFilter) = FastFilterItem(
        fastFilter = filter,
        clickListener = fastFilterListener
    )

    /**
     * Analytics only; it sends the building id converted to Int and the title as the block name.
     */
    fun handleNewBuildingImagesScrollRight(newBuilding: NewBuilding) {
        eventTracker.logEvent(
            event = Event.ScrollingRight(
                Analytics.Page.LISTING,
                newBuilding.id.toInt(),
                -999,
                blockName = newBuilding.title
            ),
            type = AnalyticsType.ANALYTICS3
        )
    }

    /**
     * The choices come from the last successful load, since `uiState.sortingChoices` is only set
     * there.
     */
    fun onSortingClicked() {
        sendStateToUi(
            NewBuildingListState.Effect.ShowSortingMenu(sortingChoices = uiState.sortingChoices)
        )
    }

    private fun handleFilterClearing(fastFilter: FastFilter) {
        // The price chip clears only `minPrice` and `maxPrice`; its query keys and chip values are
        // left alone.
        if (fastFilter.isPriceFilterItem) {
            filter = filter.copy(minPrice = null, maxPrice = null)
            loadNewBuildingList(filter, true)
        } else {
            // Each chip whose slug matches is cleared and reloaded.
            fastFilters.mapIndexed { index, fastFilterItem ->
                if (fastFilterItem.fastFilter.slug == fastFilter.slug) {
                    clearFastFiltersValues(index, fastFilter)

                    when (fastFilter.itemType) {
                        FilterType.SINGLE_CHOICE,
                        FilterType.MULTIPLE_CHOICE -> {
                            // `apply` changes the existing query object in place before the filter
                            // is copied with it.
                            val query = filter.query.apply {
                                removeAll(fastFilter.slug)
                            }
                            filter = filter.copy(query = query)
                            loadNewBuildingList(filter, true)
                        }

                        // Range chips store two keys, `minName` and `maxName`, so both are
                        // removed.
                        FilterType.RANGE, FilterType.OPTIONS_RANGE -> {
                            val query = filter.query.apply {
                                removeAll(fastFilter.minName)
                                removeAll(fastFilter.maxName)
                            }
                            filter = filter.copy(query = query)
                            loadNewBuildingList(filter, true)
                        }

                        else -> Unit
                    }
                }
            }
        }

        // This runs after the reload was started in every branch and stores skeleton items plus
        // the current chips.
        uiState = uiState.copy(
            items = buildLoadingItems(),
            fastFilterItems = fastFilters
        )
        sendStateToUi(uiState)
    }

    private fun clearFastFiltersValues(index: Int, fastFilter: FastFilter) {
        // Keeps the chip's other fields and the shared listener; only the selected and displayed
        // values are emptied.
        fastFilters[index] = createFastFilterItem(fastFilter.copy(
                values = emptyList(),
                verboseValues = emptyList()
            ))
    }

    private fun handleOptionRangeFeatureChoiceClick(fastFilter: FastFilter) {
        // The four choice handlers send the chip unchanged inside an effect that opens its choice
        // screen.
        sendStateToUi(NewBuildingListState.Effect.ShowOptionRangeChoiceScreen(fastFilter))
    }

    private fun handleRangeFeatureChoiceClick(fastFilter: FastFilter) {
        sendStateToUi(NewBuildingListState.Effect.ShowRangeChoiceScreen(fastFilter))
    }

    private fun handleMultiFeatureChoiceClick(fastFilter: FastFilter) {
        sendStateToUi(NewBuildingListState.Effect.ShowMultiFeatureChoiceScreen(fastFilter))
    }

    private fun handleSingleFeatureChoiceClick(fastFilter: FastFilter) {
        sendStateToUi(NewBuildingListState.Effect.ShowSingleFeatureChoiceScreen(fastFilter))
    }

    private fun handleFastFeatureResult(fastFilter: FastFilter) {
        // Each chip with the same slug is replaced, and each match sends the state and reloads.
        // With no match, nothing happens.
        fastFilters.mapIndexed { index, fastFilterItem ->
            if (fastFilterItem.fastFilter.slug == fastFilter.slug) {
                fastFilters[index] = createFastFilterItem(fastFilter)
                uiState = uiState.copy(fastFilterItems = fastFilters)
                sendStateToUi(uiState)
                bindFilterByFastFilters(fastFilter)
            }
        }
    }

    private fun handleNewBuildingClick(newBuilding: NewBuilding) {
        val newBuildingsFlowArgs = NewBuildingsFlowArgs(
            isOpenedFromDeeplink = false,
            newBuilding = newBuilding
        )
        // Navigation happens before the click is logged, and `isOpenedFromDeeplink` is false.
        navigate(NavigationCommand.To(R.id.newBuildingCard, newBuildingsFlowArgs.toBundle()))
        eventTracker.logEvent(
            event = Event.AdvertClick(
                page = Analytics.Page.LISTING,
                advertId = newBuilding.id.toInt(),
                -999
            ),
            type = AnalyticsType.ANALYTICS3
        )
    }

    /**
     * The error is sent but not stored in uiState, so uiState.items keeps the last loaded list. A
     * retry repeats the same kind of load with the current filter; only a list retry uses nextPage.
     */
    private fun handleError(isStartLoading: Boolean) {
        // The sent list holds a single error item either way. On a page failure the loaded cards
        // disappear from the screen; a retry appends skeletons to the stored cards, so they come
        // back.
        sendStateToUi(
            uiState.copy(
                items = listOf(
                    if (isStartLoading) {
                        CommonFullScreenErrorItem(
                            description = resources.getString(R.string.common_error_description),
                            onReloadAction = { loadNewBuildingList(filter, true) }
                        )
                    } else {
                        CommonListErrorItem(
                            titleRes = R.string.new_building_list_error_title,
                            description = resources.getString(R.string.common_error_description),
                            onReloadAction = { loadNewBuildingList(filter, false, nextPage) }
                        )
                    }
                )
            )
        )
    }

    private fun bindFilterByFastFilters(fastFilter: FastFilter) {
        // Price values come from the chip's first and second values and are parsed to prices.
        if (fastFilter.isPriceFilterItem) {
            filter = filter.copy(
                minPrice = fastFilter.firstValue.parseToPrice(),
                maxPrice = fastFilter.secondValue.parseToPrice()
            )
        }

        // The filter's own query object is changed in place and then copied back into a new
        // filter.
        val query = filter.query
        when (fastFilter.itemType) {
            FilterType.SINGLE_CHOICE -> {
                query.removeAll(fastFilter.slug)
                // Only the first value is stored, or null when `values` is empty.
                query.put(fastFilter.slug, fastFilter.values.firstOrNull())
            }

            FilterType.MULTIPLE_CHOICE -> {
                query.removeAll(fastFilter.slug)
                // Example: values ["2", "3"] under slug s replace any old entries with two
                // entries, s=2 and s=3.
                fastFilter.values.forEach {
                    query.put(fastFilter.slug, it)
                }
            }

            FilterType.RANGE -> {
                // Price range is carried by priceFrom/priceTo, not by the query.
                if (!fastFilter.isPriceFilterItem) {
                    query.removeAll(fastFilter.minName)
                    query.put(fastFilter.minName, fastFilter.firstValue)
                    query.removeAll(fastFilter.maxName)
                    query.put(fastFilter.maxName, fastFilter.secondValue)
                }
            }

            FilterType.OPTIONS_RANGE -> {
                // Unlike RANGE this has no price exception, so both keys are always rewritten.
                query.removeAll(fastFilter.minName)
                query.put(fastFilter.minName, fastFilter.firstValue)
                query.removeAll(fastFilter.maxName)
                query.put(fastFilter.maxName, fastFilter.secondValue)
            }

            else -> Unit
        }

        filter = filter.copy(query = query)
        // Reloads from the first page, then logs the filter event with the updated filter.
        loadNewBuildingList(filter, true)
        eventTracker.logEvent(Event.NewBuildingFilterEvent(prefManager.profileId, filter))
    }

    fun openedFromDeeplink(newBuilding: NewBuilding) {
        // Goes to the card screen with the flag set to true; unlike a list tap, no click event is
        // logged.
        val newBuildingsFlowArgs = NewBuildingsFlowArgs(isOpenedFromDeeplink = true, newBuilding = newBuilding)
            navigate(
                NavigationCommand.To(R.id.newBuildingCard, newBuildingsFlowArgs.toBundle())
            )
    }

    /**
     * An inner class, so it reaches the private handlers of the view model that created it.
     */
    inner class NewBuildingFastFilterClickListener : FastFilterClickListener {

        override fun fastFilterClicked(fastFilter: FastFilter) {
            when (fastFilter.itemType) {
                FilterType.MULTIPLE_CHOICE -> handleMultiFeatureChoiceClick(fastFilter)
                FilterType.SINGLE_CHOICE -> handleSingleFeatureChoiceClick(fastFilter)
                FilterType.RANGE -> handleRangeFeatureChoiceClick(fastFilter)
                FilterType.OPTIONS_RANGE -> handleOptionRangeFeatureChoiceClick(fastFilter)
                // Sorting opens the menu from the choices kept from the last successful load; a
                // chip with no type (or another type) is ignored.
                FilterType.SORTING -> onSortingClicked()
                else -> Unit
            }
        }

        /**
         * The chip's clear action is handled without opening any screen.
         */
        override fun clearChoiceResult(fastFilter: FastFilter) {
            handleFilterClearing(fastFilter)
        }
    }

    /**
     * Glide is passed in when the view model is created; the other constructor arguments are
     * injected.
     */
    @AssistedFactory
    interface Factory : BaseViewModelFactory<GlideSyverix, NewBuildingListViewModel>

}
