/*
 * Drives a map screen of new buildings by turning UI events into state updates, navigation,
 * one-off effects, analytics events and repository loads. State changes are copied from the held
 * uiState and stored back before being sent, so each handler builds on the latest state. Fast
 * filters, clearing and sorting rebuild the shared ListingFilter and pass it to loadNewBuildings.
 * That method fetches on the io dispatcher and uses a generation counter to drop results from
 * loads that a newer one has replaced. Every fast filter item shares one inner click listener,
 * which either asks the UI to open a choice screen or clears that filter.
 */
package com.syverix.presentation.newbuilding.map

import androidx.fragment.app.FragmentManager
import com.syverix.bazaraki.R
import com.syverix.domain.ListingFilter
import com.syverix.domain.newbuilding.ListingSorting
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.models.domain.FastFilter
import com.syverix.models.domain.FilterType
import com.syverix.presentation.newbuilding.map.NewBuildingsMapState.UiState
import com.syverix.repository.NewBuildingRepository
import com.mapbox.common.location.AccuracyLevel
import com.mapbox.common.location.DeviceLocationProvider
import com.mapbox.common.location.IntervalSettings
import com.mapbox.common.location.LocationProviderRequest
import com.mapbox.common.location.LocationServiceFactory
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.base.NavigationCommand
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import timber.log.Timber
import tj.somon.somontj.extension.parseToPrice
import tj.somon.somontj.extension.toMapRegion
import tj.somon.somontj.model.fastfilter.FastFilterClickListener
import tj.somon.somontj.model.fastfilter.FastFilterItem
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.filter.MapRegion

class NewBuildingsMapViewModel(
    val fragmentManager: FragmentManager,
    val newBuildingRepository: NewBuildingRepository,
    val eventTracker: EventTracker,
    val prefManager: PrefManager,
    val dispatchers: DispatcherProvider,
) : BaseViewModel<NewBuildingsMapEvent, NewBuildingsMapState>() {

    /**
     * Holds the latest emitted state; init assigns it before the first load, and later changes
     * replace it through updateUiState or, in handleFastFeatureResult, by direct assignment
     * followed by sendStateToUi.
     */
    lateinit var uiState: UiState
    /**
     * Filter reused for every reload, including map-bounds reloads; it is replaced with a copy
     * whenever a fast filter is applied or cleared or sorting changes.
     */
    lateinit var filter: ListingFilter
    /**
     * Rebuilt from each completed load's fast filters and edited by index when a filter is applied
     * or cleared; this same list object is what UiState receives as fastFilterItems.
     */
    var fastFilters: MutableList<FastFilterItem> = mutableListOf()
    /**
     * Only the keys are read, through containsKey during loads, and every stored value is true, so
     * this acts as a set of clicked ids that survives reloads.
     */
    val viewedNewBuildings: HashMap<Long, Boolean> = HashMap()
    /**
     * One instance is shared by every FastFilterItem that createFastFilterItem builds.
     */
    val fastFilterListener = NewBuildingMapFastFilterClickListener()
    /**
     * Provider from the last successful handleMyLocationClick; it is not replaced when the factory
     * returns an error.
     */
    var locationProvider: DeviceLocationProvider? = null

    /**
     * Each load increments this and captures the new value; when the io coroutine finishes it
     * compares the captured value with the current one, so a result is applied only when no newer
     * load has started. For example, if loads 1 and 2 start and load 1 returns last, it sees 1 !=
     * 2 and returns without touching state.
     */
    @Volatile
    private var loadGeneration = 0

    /**
     * Created lazily, so the location service is first obtained when the user asks for their
     * location.
     */
    val locationService by lazy {
        LocationServiceFactory.getOrCreate()
    }

    /**
     * Request with zero intervals, zero displacement and highest accuracy; its only use is in
     * handleMyLocationClick.
     */
    val request =
        LocationProviderRequest.Builder()
            .interval(
                IntervalSettings.Builder()
                    .interval(0L)
                    .minimumInterval(0L)
                    .maximumInterval(0L)
                    .build(),
            ).displacement(0.0f)
            .accuracy(AccuracyLevel.HIGHEST)
            .build()

    /**
     * Starts a load with the default filter and no map region as soon as the view model is built,
     * before any bounds event arrives.
     */
    init {
        filter = ListingFilter()
        uiState = UiState()
        loadNewBuildings(filter = filter)
    }


    override fun getDefaultScreenState(): NewBuildingsMapState = uiState

    override fun processUIEvent(event: NewBuildingsMapEvent) {
        when (event) {
            is NewBuildingsMapEvent.OnNewBuildingClick -> {
                onNewBuildingClickAction(event.newBuilding)
            }

            is NewBuildingsMapEvent.HandleFastFeatureResult -> {
                handleFastFeatureResult(event.fastFilter)
            }

            is NewBuildingsMapEvent.SortingChanged -> {
                handleSortingChanging(event.sorting)
            }

            is NewBuildingsMapEvent.Back -> {
                navigate(NavigationCommand.Back)
            }

            is NewBuildingsMapEvent.OnSwitchViewClick -> {
                onListViewClicked()
            }

            is NewBuildingsMapEvent.MapTypeChanged -> {
                // Only this field changes; building data and filters are left as they are.
                updateUiState(uiState.copy(mapStyle = event.mapStyle))
            }

            is NewBuildingsMapEvent.ZoomedChanged -> {
                // Resets the flag that handleMyLocationClick sets, so a repeated identical
                // location fix is not emitted again.
                updateUiState(uiState.copy(isNeedZoom = false))
            }

            is NewBuildingsMapEvent.MyLocationPermissionGranted -> {
                handleMyLocationClick()
            }

            is NewBuildingsMapEvent.BoundingBoxChanged -> {
                // Map movement reloads with the current filter limited to the visible region;
                // reloads from filters or sorting pass no region.
                loadNewBuildings(filter = filter, mapRegion = event.bounds.toMapRegion())
            }

            is NewBuildingsMapEvent.OpenNewBuildingCard -> {
                openNewBuildingCard(event.newBuilding)
            }

            is NewBuildingsMapEvent.CloseNewBuildingCard -> {
                updateUiState(uiState.copy(selectedItemId = null))
            }

            is NewBuildingsMapEvent.PhotoScrolled -> {
                handlePhotoScrolled(event.newBuilding)
            }
        }
    }

    /**
     * Logs the second-click event, opens the card screen with the building packed into a bundle
     * and resets selectedItemId the same way CloseNewBuildingCard does.
     */
    fun openNewBuildingCard(newBuilding: NewBuilding) {
        eventTracker.logEvent(
            Event.AdvertSecondClick(
                page = Analytics.Page.LISTING,
                advertId = newBuilding.id.toInt(),
                adCategory = -999,
            ),
            type = AnalyticsType.ANALYTICS3,
        )
        val bundle = NewBuildingsFlowArgs(newBuilding = newBuilding).toBundle()
        navigate(NavigationCommand.To(R.id.newBuildingCard, bundle))
        updateUiState(uiState.copy(selectedItemId = null))
    }

    /**
     * Only logs an analytics event; no state changes.
     */
    fun handlePhotoScrolled(newBuilding: NewBuilding) {
        eventTracker.logEvent(
            Event.PhotoSlideClick(
                page = Analytics.Page.LISTING,
                advertId = newBuilding.id.toInt(),
                adCategory = -999,
            ),
            type = AnalyticsType.ANALYTICS3,
        )
    }

    /**
     * Logs the switch and navigates to the list screen through its action id.
     */
    fun onListViewClicked() {
        eventTracker.logEvent(
            Event.ShowOnListClick(adCategory = -999),
            type = AnalyticsType.ANALYTICS3,
        )
        navigate(NavigationCommand.To(R.id.actionNewBuildingList))
    }

    fun handleMyLocationClick() {
        val result = locationService.getDeviceLocationProvider(request)
        // When the factory returns an error instead of a provider, the request is ignored and no
        // state is sent.
        if (result.isValue) {
            locationProvider = result.value
            locationProvider?.getLastLocation {
                // A location equal to the one already held is emitted only when zoom was cleared,
                // so repeated last-location callbacks with the same fix do not push duplicate states.
                if (it != uiState.location || !uiState.isNeedZoom) {
                    updateUiState(uiState.copy(location = it, isNeedZoom = true))
                }
            }
        }
    }

    /**
     * Sets isRefreshing before launching so the UI shows loading at once. On the io dispatcher it
     * fetches items, marks those whose ids are in viewedNewBuildings as viewed, then applies items
     * and fast filters only if this is still the newest load. On error only the newest load clears
     * isRefreshing, so an older failure cannot end the refresh of a newer request.
     */
    fun loadNewBuildings(filter: ListingFilter, mapRegion: MapRegion? = null) {
        val generation = ++loadGeneration
        updateUiState(uiState.copy(isRefreshing = true))
        launch(
            context =
                dispatchers.io,
            onError = { ex ->
                handleError(ex)
                if (generation == loadGeneration) updateUiState(uiState.copy(isRefreshing = false))
            },
        ) {
            val result =
                newBuildingRepository.getMapNewBuildings(
                    filter = filter,
                    mapRegion = mapRegion,
                )
            val newBuildings =
                result.items.map { newBuilding ->
                    newBuilding.copy(
                        isViewed =
                            viewedNewBuildings.containsKey(newBuilding.id),
                    )
                }
            // Stale results are discarded before fastFilters is overwritten, so an older response
            // cannot replace filters or items from a newer one.
            if (generation != loadGeneration) return@launch
            fastFilters =
                result.fastFilters.map { createFastFilterItem(it) }.toMutableList()
            updateUiState(
                uiState =
                    uiState.copy(
                        newBuildings = newBuildings,
                        fastFilterItems = fastFilters,
                        isNewBuildingsLoaded = true,
                        isRefreshing = false,
                    ),
            )
        }
    }

    /**
     * Logs the first click, marks the building viewed and selected, then emits a one-off effect
     * asking the UI to show its card.
     */
    fun onNewBuildingClickAction(newBuilding: NewBuilding) {
        eventTracker.logEvent(
            Event.AdvertFirstClick(
                page = Analytics.Page.LISTING,
                advertId = newBuilding.id.toInt(),
                adCategory = -999,
            ),
            type = AnalyticsType.ANALYTICS3,
        )
        updateNewBuildingItem(newBuilding)
        sendStateToUi(NewBuildingsMapState.Effect.ShowNewBuildingCard(newBuilding = newBuilding))
    }

    /**
     * The id is recorded even when the building is not in the current list, so a later load still
     * marks it viewed; in that case the method returns without emitting state. Otherwise the
     * matching item is replaced; for example with items A(1) and B(2), clicking 2 yields A(1) and
     * B(2) with isViewed true, plus selectedItemId 2.
     */
    fun updateNewBuildingItem(newBuilding: NewBuilding) {
        viewedNewBuildings[newBuilding.id] = true
        val updateNewBuildingItem =
            uiState.newBuildings.firstOrNull { it.id == newBuilding.id }?.copy(
                isViewed = true,
            ) ?: return
        val newBuildings =
            uiState.newBuildings.map {
                if (it.id == newBuilding.id) updateNewBuildingItem else it
            }
        updateUiState(
            uiState = uiState.copy(
                newBuildings = newBuildings,
                selectedItemId = newBuilding.id,
            )
        )
    }


    fun handleError(ex: Throwable) {
        Timber.e(ex)
    }

    /**
     * Finds the item whose slug matches the returned filter, swaps in a new item holding the
     * chosen values, emits state, then rebinds the filter and reloads. With no match nothing
     * happens; duplicate slugs rebind and reload once per match, and loadGeneration keeps only the
     * last result.
     */
    private fun handleFastFeatureResult(fastFilter: FastFilter) {
        fastFilters.forEachIndexed { index, fastFilterItem ->
            if (fastFilterItem.fastFilter.slug == fastFilter.slug) {
                fastFilters[index] = createFastFilterItem(fastFilter)
                uiState = uiState.copy(fastFilterItems = fastFilters)
                sendStateToUi(uiState)
                bindFilterByFastFilters(fastFilter)
            }
        }
    }

    /**
     * Wraps a filter with the shared listener so clicks and clears reach this view model.
     */
    private fun createFastFilterItem(filter: FastFilter): FastFilterItem {
        return FastFilterItem(
            fastFilter = filter,
            clickListener = fastFilterListener,
        )
    }

    /**
     * Price items set minPrice and maxPrice from the two parsed values; every type then writes its
     * chosen values into the query under its own keys. SINGLE_CHOICE stores the first value, which
     * is null when nothing is chosen; MULTIPLE_CHOICE stores one entry per value, so an empty
     * choice leaves the slug absent; range types store firstValue under minName and secondValue
     * under maxName. The new filter is then loaded without a map region and logged with the
     * profile id.
     */
    private fun bindFilterByFastFilters(fastFilter: FastFilter) {
        if (fastFilter.isPriceFilterItem) {
            filter = filter.copy(
                minPrice = fastFilter.firstValue.parseToPrice(),
                maxPrice = fastFilter.secondValue.parseToPrice(),
            )
        }

        // Each branch removes a key before putting, so a new choice replaces the old entries
        // rather than sitting beside them; for example a slug holding values 1 and 2 ends up
        // holding only 3 after choosing 3.
        val newMultimap = filter.query

        when (fastFilter.itemType) {
            FilterType.SINGLE_CHOICE -> {
                newMultimap.removeAll(fastFilter.slug)
                newMultimap.put(fastFilter.slug, fastFilter.values.firstOrNull())
            }

            FilterType.MULTIPLE_CHOICE -> {
                newMultimap.removeAll(fastFilter.slug)
                fastFilter.values.forEach { value ->
                    newMultimap.put(fastFilter.slug, value)
                }
            }

            FilterType.OPTIONS_RANGE -> {
                newMultimap.removeAll(fastFilter.minName)
                newMultimap.put(
                    fastFilter.minName,
                    fastFilter.firstValue
                )
                newMultimap.removeAll(fastFilter.maxName)
                newMultimap.put(
                    fastFilter.maxName,
                    fastFilter.secondValue
                )
            }

            FilterType.RANGE -> {
                // Price ranges are already bound to the filter's price fields above
                if (!fastFilter.isPriceFilterItem) {
                    newMultimap.removeAll(fastFilter.minName)
                    newMultimap.put(
                        fastFilter.minName,
                        fastFilter.firstValue
                    )
                    newMultimap.removeAll(fastFilter.maxName)
                    newMultimap.put(
                        fastFilter.maxName,
                        fastFilter.secondValue
                    )
                }
            }

            else -> Unit
        }
        filter = filter.copy(query = newMultimap)
        loadNewBuildings(filter)
        eventTracker.logEvent(
            event = Event.NewBuildingFilterEvent(
                prefManager.profileId,
                filter = filter
            )
        )
    }

    /**
     * Each of these four handlers only emits a one-off effect naming the choice screen for its
     * filter type; the filter itself is not changed here.
     */
    private fun handleOptionRangeFeatureChoiceClick(fastFilter: FastFilter) {
        sendStateToUi(
            NewBuildingsMapState.Effect.ShowOptionRangeChoiceScreen(
                fastFilter = fastFilter
            )
        )
    }

    private fun handleRangeFeatureChoiceClick(fastFilter: FastFilter) {
        sendStateToUi(
            NewBuildingsMapState.Effect.ShowRangeChoiceScreen(
                fastFilter = fastFilter
            )
        )
    }

    private fun handleMultiFeatureChoiceClick(fastFilter: FastFilter) {
        sendStateToUi(
            NewBuildingsMapState.Effect.ShowMultiFeatureChoiceScreen(
                fastFilter = fastFilter
            )
        )
    }

    private fun handleSingleFeatureChoiceClick(fastFilter: FastFilter) {
        sendStateToUi(
            NewBuildingsMapState.Effect.ShowSingleFeatureChoiceScreen(
                fastFilter = fastFilter
            )
        )
    }

    /**
     * For a price item only minPrice and maxPrice are reset before reloading. For other types the
     * matching item loses its values and its query keys are removed, by slug for choice types or
     * by minName and maxName for range types. In both cases the current fastFilters list is then
     * emitted.
     */
    private fun handleFilterClearing(fastFilter: FastFilter) {
        if (fastFilter.isPriceFilterItem) {
            filter = filter.copy(minPrice = null, maxPrice = null)
            loadNewBuildings(filter)
        } else {
            fastFilters.forEachIndexed { index, fastFilterItem ->
                if (fastFilterItem.fastFilter.slug == fastFilter.slug) {
                    clearFastFiltersValues(index, fastFilter)
                    when (fastFilter.itemType) {
                        FilterType.SINGLE_CHOICE, FilterType.MULTIPLE_CHOICE -> {
                            val newMultimap = filter.query
                            newMultimap.removeAll(fastFilter.slug)
                            filter = filter.copy(query = newMultimap)
                            loadNewBuildings(filter)
                        }

                        FilterType.OPTIONS_RANGE, FilterType.RANGE -> {
                            val newMultimap = filter.query
                            newMultimap.removeAll(fastFilter.minName)
                            newMultimap.removeAll(fastFilter.maxName)
                            filter = filter.copy(query = newMultimap)
                            loadNewBuildings(filter)
                        }

                        else -> Unit
                    }
                }
            }
        }
        updateUiState(uiState.copy(fastFilterItems = fastFilters))
    }

    /**
     * Keeps every field except values and verboseValues, so the slug still matches later results
     * and clears.
     */
    private fun clearFastFiltersValues(index: Int, fastFilter: FastFilter) {
        fastFilters[index] = createFastFilterItem(
            fastFilter.copy(
                values = emptyList(),
                verboseValues = emptyList()
            )
        )
    }

    /**
     * Only the sorting value is stored in the filter; the reload has no map region.
     */
    private fun handleSortingChanging(sorting: ListingSorting) {
        filter = filter.copy(sorting = sorting.value)
        loadNewBuildings(filter)
    }

    /**
     * Storing before sending matters because handlers build the next state with uiState.copy;
     * sending alone would lose this change on the next update.
     */
    fun updateUiState(uiState: UiState) {
        this.uiState = uiState
        sendStateToUi(uiState)
    }

    /**
     * Declared inner so it can call the view model's private handlers. Clicks are routed by
     * itemType, and other types are ignored.
     */
    inner class NewBuildingMapFastFilterClickListener : FastFilterClickListener {
        override fun fastFilterClicked(fastFilter: FastFilter) {
            when (fastFilter.itemType) {
                FilterType.SINGLE_CHOICE -> handleSingleFeatureChoiceClick(fastFilter)

                FilterType.MULTIPLE_CHOICE -> handleMultiFeatureChoiceClick(fastFilter)

                FilterType.RANGE -> handleRangeFeatureChoiceClick(fastFilter)

                FilterType.OPTIONS_RANGE -> handleOptionRangeFeatureChoiceClick(fastFilter)

                else -> Unit
            }
        }

        override fun clearChoiceResult(fastFilter: FastFilter) {
            handleFilterClearing(fastFilter)
        }
    }

    interface Factory : BaseViewModelFactory<FragmentManager, NewBuildingsMapViewModel>
}
