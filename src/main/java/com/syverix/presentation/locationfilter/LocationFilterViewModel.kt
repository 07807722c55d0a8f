/*
 * Drives one level of a location picker. It loads the options under the current parent, renders
 * them as list items and keeps the user's choices in a LocationFilterTable. That table is handed
 * to the next level through a bundle and returned when the user applies. State changes go through
 * updateUiState, which stores the new UiState so later copies build on it. Loading and error lists
 * use sendStateToUi alone, so they never replace the stored state. Each query change cancels the
 * previous suggestion request; from three characters it starts a delayed suggestion load whose
 * items replace the selection and apply at once.
 */
package com.syverix.presentation.locationfilter

import android.os.Bundle
import com.syverix.bazaraki.R
import com.syverix.coreui.items.CommonFullScreenErrorItem
import com.syverix.coreui.items.locationfilter.LocationFilterItem
import com.syverix.coreui.items.locationfilter.LocationSuggestItem
import com.syverix.coreui.items.locationfilter.SelectedLocationFilterItem
import com.syverix.domain.LocationFilter
import com.syverix.postad.internal.flows.location.LocationFlowStrings
import com.syverix.presentation.locationfilter.LocationFilterState.UiState
import com.syverix.repository.locationfilter.LocationFilterRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import com.aldenex.core.extensions.orDefault
import com.aldenex.coreui.items.SingleLineWithIconsLoadingItem
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import com.xwray.groupie.Group
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext

/**
 * ViewModel for the multi-level location selection screen.
 *
 * Each step shows a list of [LocationFilter] options. Users can either select locations
 * or drill down deeper into the hierarchy. Search suggestions are shown as
 * [LocationSuggestItem] tiles.
 *
 * The model is responsible for:
 *  - Loading the list of [LocationFilter] elements for the current level.
 *  - Handling search input and loading suggestions for queries of at least 3 characters.
 *  - Tracking the selected locations and updating the UI state accordingly.
 *  - Navigating between levels and returning the current selection.
 */
class LocationFilterViewModel(
    private val rubricId: Int?,
    private val info: LocationFilterInfo?,
    private val mode: SelectionMode,
    private val meta: String?,
    private val strings: LocationFlowStrings?,
    private val locationFilterRepository: LocationFilterRepository,
    private val resources: ResourcesProvider,
    private val dispatchers: DispatcherProvider
): BaseViewModel<LocationFilterEvent, LocationFilterState>() {

    /**
     * create takes only the per-screen arguments; the repository, resources provider and
     * dispatchers must come from whatever implements this interface.
     */
    interface Factory {
        fun create(
            rubricId: Int?,
            filter: LocationFilterInfo?,
            mode: SelectionMode,
            meta: String?,
            strings: LocationFlowStrings?
        ): LocationFilterViewModel
    }

    /**
     * Starts from the table passed by the previous level, so choices made there stay selected
     * here. openNextScreen passes this same reference on in LocationFilterInfo.
     */
    private var filtersTable: LocationFilterTable = info?.filtersTable ?: LocationFilterTable()
    /**
     * Only the newest query's subscription is kept here, so handleQueryChanging can dispose it
     * before starting another.
     */
    private var suggestedDisposable: Disposable? = null
    /**
     * Last successfully loaded options for this level. Every selection change rebuilds items from
     * it so their checked state follows filtersTable. It stays empty until a load succeeds.
     */
    private var filters: List<LocationFilter> = emptyList()

    /**
     * Declared after filtersTable because getDefaultUiState reads filtersTable while this
     * initializer runs.
     */
    private var uiState: UiState = getDefaultUiState()

    init {
        // initial load of the current level filters using the filter passed from the parent screen
        loadLocationFilters(filterId = info?.locationFilter?.id, rubricId = rubricId)
    }

    /**
     * Before any update this is the default state built at construction, with loading rows in the
     * list.
     */
    override fun getDefaultScreenState(): LocationFilterState = uiState

    override fun processUIEvent(event: LocationFilterEvent) {
        when (event) {
            is LocationFilterEvent.QueryChanged -> handleQueryChanging(event.query)
            LocationFilterEvent.OnResetClick -> handleResetSelectedFilterClick()
            LocationFilterEvent.Back -> handleBackClick()
            // Returns the whole shared table, so selections made on earlier levels are included.
            LocationFilterEvent.ApplyClick -> {
                sendStateToUi(LocationFilterState.Effect.ReturnFilter(filtersTable))
            }
        }
    }

    private fun loadLocationFilters(
        filterId: Long?,
        rubricId: Int?
    ) {
        // The placeholders are sent without storing them, so uiState keeps its previous filters
        // until the load succeeds.
        sendStateToUi(uiState.copy(filters = getLoadingItems()))

        // The post-ad flow with a known rubric uses the suspending repository call. Every other
        // case uses the Rx Single below, and the return stops both from running.
        if (meta == "send_advert" && rubricId != null) {
            launch(
                context = dispatchers.main,
                onError = {
                    handleLoadingError(filterId, rubricId)
                }
            ) {
                // The request runs on the io dispatcher; the assignment and UI updates happen back
                // on main.
                filters = withContext(dispatchers.io) {
                    locationFilterRepository.locationFilters(
                        rubricId = rubricId,
                        parentId = filterId
                    )
                }
                // Results are stored in the table before the items are built.
                saveServerFilters(filters)
                updateUiState(uiState.copy(filters = buildFilters(filters)))
            }
            return
        }

        connect(
            locationFilterRepository.getLocationFilters(rubricId = rubricId, parentId = filterId)
                .subscribeBy(
                    onError = {
                        handleLoadingError(filterId, rubricId)
                    },
                    onSuccess = { loadedFilters ->
                        filters = loadedFilters
                        saveServerFilters(loadedFilters)
                        updateUiState(uiState.copy(filters = buildFilters(loadedFilters)))
                    }
                )
        )
    }

    /**
     * The error item's reload calls loadLocationFilters with the same ids, so it retries the same
     * request path.
     */
    private fun handleLoadingError(
        filterId: Long?,
        rubricId: Int?
    ) {
        sendStateToUi(
            uiState.copy(
                filters = listOf(
                    CommonFullScreenErrorItem(
                        description = resources.getString(R.string.common_error_description),
                        onReloadAction = {
                            loadLocationFilters(filterId, rubricId)
                        }
                    )
                )
            )
        )
    }

    /**
     * Children are stored one level below their parent. For example, a parent for which
     * isFirstLevel() is true has its list saved as second-level filters. A parent matching none of
     * the three checks saves nothing.
     */
    private fun saveServerFilters(filters: List<LocationFilter>) {
        when {
            info == null || info.locationFilter == null -> {
                // This is a first level
                filtersTable.saveFirstLevelServerFilters(filters)
            }
            info.locationFilter.isFirstLevel() -> {
                filtersTable.saveSecondLevelServerFilters(filters)
            }
            info.locationFilter.isSecondLevel() -> {
                filtersTable.saveThirdLevelServerFilters(filters)
            }
            info.locationFilter.isThirdLevel() -> {
                filtersTable.saveFourthLevelServerFilters(filters)
            }
        }
    }

    /**
     * A nested level pops back to its parent; the top level, opened without a parent filter,
     * closes the whole flow.
     */
    private fun handleBackClick() {
        if (info != null && info.locationFilter != null) {
            navigate(NavigationCommand.Back)
        } else {
            sendStateToUi(LocationFilterState.Effect.CloseFlow)
        }
    }

    /**
     * With no filter this builds the placeholder chip shown when nothing is selected. Clearing a
     * chip rebuilds the list and chips without scrolling.
     */
    private fun createSelectedFilterItem(filter: LocationFilter? = null) =
        SelectedLocationFilterItem(
            filter = filter,
            onClearFilterAction = { removed ->
                filtersTable.remove(removed)
                updateUiState(uiState.copy(
                    filters = buildFilters(filters),
                    selectedFilters = buildSelectedFilters(filtersTable),
                    isNeedScrollSelectedToStart = false,
                    isResetEnable = filtersTable.isNotEmpty()
                ))
            }
        )

    /**
     * The table is shared across levels, so reset also drops selections made on earlier levels,
     * and isResetEnable becomes false.
     */
    private fun handleResetSelectedFilterClick() {
        filtersTable.clear()
        updateUiState(uiState.copy(
            filters = buildFilters(filters),
            selectedFilters = buildSelectedFilters(filtersTable),
            isNeedScrollSelectedToStart = false,
            isResetEnable = filtersTable.isNotEmpty()
        ))
    }

    private fun handleQueryChanging(query: String?) {
        // Disposing first keeps results of an older query from arriving after a newer one.
        suggestedDisposable?.dispose()

        // An empty query restores this level's list and stores it.
        if (query.isNullOrEmpty()) {
            updateUiState(uiState.copy(filters = buildFilters(filters), isSuggestedLoading = false))
            return
        }

        // One or two characters start nothing, so the list shown before stays on screen.
        if (query.length.orDefault(0) >= 3) {
            loadLocationSuggested(query)
        }
    }

    private fun loadLocationSuggested(query: String) {
        // The post-ad flow asks for suggestions tied to the rubric; other flows search by query
        // only.
        val singleResult: Single<List<LocationFilter>> = when {
            meta == "send_advert" -> {
                locationFilterRepository.getLocationSuggestedForPostAd(query, rubricId)
            }
            else -> locationFilterRepository.getLocationSuggested(query)
        }

        // Only one item is emitted. The 300 ms delay works as a debounce because typing again
        // within that time disposes this chain before it emits.
        val observable = Observable.just(query)
            .delay(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .map {
                // The mapped value is Unit; this step only shows loading rows before the request
                // starts.
                sendStateToUi(uiState.copy(filters = getLoadingItems()))
            }
            .flatMapSingle {
                singleResult
            }

        // Setting isSuggestedLoading to true on both success and error marks the list as
        // suggestion content rather than the level's options.
        suggestedDisposable = observable
            .subscribeBy(
                onError = {
                    sendStateToUi(uiState.copy(
                        filters = listOf(
                            CommonFullScreenErrorItem(
                                description = resources.getString(R.string.common_error_description),
                                onReloadAction = {
                                    loadLocationSuggested(query)
                                }
                            )
                        ),
                        isSuggestedLoading = true
                    ))
                },
                onNext = { result ->
                    updateUiState(uiState.copy(filters = buildSuggested(result), isSuggestedLoading = true))
                }
            ).also {
                // Also registered with connect, in addition to being held in suggestedDisposable
                // for early disposal.
                connect(it)
            }
    }

    /**
     * Each item's checked state is read from filtersTable. In MULTIPLE mode the detail action
     * always opens the next level.
     */
    private fun buildFilters(filters: List<LocationFilter>): List<Group> = filters.map {
        LocationFilterItem(
            filter = it,
            isSelect = filtersTable.contains(it),
            mode = mode,
            onFilterSelectionAction = ::handleFilterSelection,
            onDetailAction = { filter ->
                if (mode == SelectionMode.MULTIPLE) {
                    openNextScreen(filter)
                    return@LocationFilterItem
                }

                if (filter.isFinal) {
                    // In single mode, picking a final filter returns a fresh table holding only
                    // that filter, leaving the shared table unchanged.
                    val table = LocationFilterTable()
                    table.add(filter)
                    sendStateToUi(LocationFilterState.Effect.ReturnFilter(table))
                } else {
                    openNextScreen(filter)
                }
            }
        )
    }

    /**
     * A tapped suggestion becomes the only entry in the table and is returned through ApplyClick
     * at once, so earlier selections are discarded.
     */
    private fun buildSuggested(suggested: List<LocationFilter>): List<Group> = suggested.map {
        LocationSuggestItem(
            filter = it,
            onClickAction = { filter ->
                // replace the current selection with this item
                filtersTable.clear()
                filtersTable.add(filter)

                // trigger the apply action immediately
                processUIEvent(LocationFilterEvent.ApplyClick)
            }
        )
    }

    /**
     * The chip row scrolls to its start only when a filter was added; removing one leaves the
     * scroll position alone.
     */
    private fun handleFilterSelection(checked: Boolean, locationFilter: LocationFilter) {
        if (checked) {
            filtersTable.add(locationFilter)
        } else {
            filtersTable.remove(locationFilter)
        }

        updateUiState(uiState.copy(
            filters = buildFilters(filters),
            selectedFilters = buildSelectedFilters(filtersTable),
            isNeedScrollSelectedToStart = checked,
            isResetEnable = filtersTable.isNotEmpty()
        ))
    }

    /**
     * Always returns at least one item: the placeholder chip when the table has no selections.
     */
    private fun buildSelectedFilters(filtersTable: LocationFilterTable): List<Group> {
        val items = filtersTable.selectedLocationFilters.map {
            createSelectedFilterItem(it)
        }

        return items.ifEmpty {
            listOf(createSelectedFilterItem())
        }
    }

    /**
     * The next level gets the same selection mode, and the rubric only when one is known.
     */
    private fun openNextScreen(locationFilter: LocationFilter) {
        val bundle = LocationFilterInfo(
            locationFilter = locationFilter,
            filtersTable = filtersTable
        ).toBundle()

        rubricId?.let { bundle.putInt(".rubricId", it) }
        bundle.putSerializable(".select_mode", mode)
        navigate(
            NavigationCommand.To(
                id = R.id.locationFilterFragment,
                bundle = bundle
            )
        )
    }

    /**
     * Storing before sending makes later uiState.copy calls build on this state.
     */
    private fun updateUiState(uiState: UiState) {
        this.uiState = uiState
        sendStateToUi(uiState)
    }

    /**
     * The title comes from the provided strings, then the parent filter's displayName, then the
     * default choose-city text.
     */
    private fun getDefaultUiState(): UiState = UiState(
        title = strings?.title ?: when {
            info != null && info.locationFilter != null -> info.locationFilter.displayName
            else -> resources.getString(R.string.choose_place_title_choose_city)
        },
        searchHint = strings?.searchPlaceholder,
        applyButtonText = strings?.confirmButtonTitle,
        filters = getLoadingItems(),
        selectedFilters = buildSelectedFilters(filtersTable),
        isResetEnable = filtersTable.isNotEmpty(),
        mode = mode
    )

    /**
     * The same loading item object is repeated seven times as skeleton rows.
     */
    private fun getLoadingItems(): List<Group> = (1..7).map { SingleLineWithIconsLoadingItem }
}
