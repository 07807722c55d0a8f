/*
 * Backs a filter-editing screen by keeping the filter in three places: an AdFilter builder for the
 * geo, coordinate and cars parts, a Guava multimap for per-category attribute parameters, and a
 * UiState snapshot for category, price, order, exchange and search. buildFilter merges all three
 * into one AdFilter, and that AdFilter is used for the ads count, the picker effects and the final
 * result. Each UI event changes one of these stores, pushes the new UiState with sendStateToUi and
 * usually calls requestAdsCount, which waits 300 ms and then fetches a count. Picking a category
 * also starts background loads of the category name and its filter attributes. uiState must be
 * built from the initial filter before any of these coroutines read it.
 */
package tj.somon.somontj.ui.filter.filterredesign

import com.google.common.collect.HashMultimap
import com.syverix.bazaraki.R
import com.syverix.domain.LocationFilter
import com.syverix.models.domain.FilterType
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.extension.parseToPrice
import tj.somon.somontj.extension.toLatLng
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.ViewType
import tj.somon.somontj.model.interactor.ads.AdsInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.repository.categories.CategoryRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.ui.carsmultiselect.SelectedCarCategory
import tj.somon.somontj.ui.filter.AdFilter

/**
 * The initial filter and the two cars-multiselect values are passed in when the view model is
 * created; everything else is injected.
 */
class FiltersViewModel @AssistedInject constructor(
    private val categoryInteractor: CategoryInteractor,
    private val adsInteractor: AdsInteractor,
    private val categoryRepository: CategoryRepository,
    private val cityInteractor: CityInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val resources: ResourcesProvider,
    private val dispatchers: DispatcherProvider,
    private val prefManager: PrefManager,
    @Assisted initialFilter: AdFilter,
    @Assisted("carsMultiselectEnabled") private val carsMultiselectEnabled: Boolean,
    @Assisted("carsMultiselectName") private val carsMultiselectName: String?,
) : BaseViewModel<FiltersEvent, FiltersState>() {

    @AssistedFactory
    interface Factory {
        fun create(
            adFilter: AdFilter,
            @Assisted("carsMultiselectEnabled") carsMultiselectEnabled: Boolean,
            @Assisted("carsMultiselectName") carsMultiselectName: String?,
        ): FiltersViewModel
    }

    /**
     * Only the location, polygon, cities, location filter, coordinate and cars selection are kept
     * current here. buildFilter overwrites category, search, prices, exchange, order and query
     * params from uiState and the multimap, so editing those fields on this builder has no effect.
     */
    private val filterBuilder = AdFilter.Builder().withFilter(initialFilter)
    /**
     * Keys are attribute names, or the min and max names of range attributes. A key can hold
     * several values, and adding the same key and value twice stores it once because HashMultimap
     * is set-based.
     */
    private val mQueryMultiMap = HashMultimap.create(initialFilter.queryParams)
    /**
     * Holds the latest count request so that the next request can cancel it. Only the newest
     * filter's count should reach the UI.
     */
    private var adsCountJob: Job? = null

    /**
     * Replaced as a whole through copy() on each change; every handler reads the latest snapshot
     * from here.
     */
    private var uiState: FiltersState.UiState

    /**
     * uiState has to be assigned first, because requestAdsCount and the loaders launch coroutines
     * that read it. A categoryId of -1 means no category, and then there are no category details
     * or attributes to load.
     */
    init {
        uiState = createUiStateFromFilter(initialFilter)
        requestAdsCount()
        if (uiState.categoryId != -1) {
            loadCategoryDataById()
            loadAttributes()
        }
        loadLocationDisplay(initialFilter)
    }

    override fun processUIEvent(event: FiltersEvent) {
        when (event) {
            // Attributes belong to the category, so clearing the category also drops the attribute
            // list, the selections and every query parameter. Location, price and search stay as
            // they are.
            FiltersEvent.CategoryClearClicked -> {
                uiState = uiState.copy(
                    categoryId = -1,
                    categoryName = null,
                    attributes = emptyList(),
                    attributeSelections = emptyMap(),
                )
                mQueryMultiMap.clear()
                sendStateToUi(uiState)
                requestAdsCount()
            }
            FiltersEvent.CategorySelectClicked -> {
                sendStateToUi(FiltersState.Effect.OpenCategoryPicker)
            }
            FiltersEvent.LocationSelectClicked -> {
                // If loading the settings fails, the result counts as having no radius settings,
                // so the plain location list opens instead of the map picker.
                launch(dispatchers.io) {
                    val settings = try {
                        settingsInteractor.settingsSuspend()
                    } catch (e: Exception) {
                        null
                    }
                    // Radius settings decide between the map picker and the plain location list
                    val radiuses = settings?.locationSettings?.radiuses
                    val currentBuilder = buildFilter()
                    if (radiuses != null) {
                        sendStateToUi(FiltersState.Effect.OpenLocationPicker(currentBuilder))
                    } else {
                        sendStateToUi(
                            FiltersState.Effect.OpenLocationList(
                                currentBuilder.locationFilter!!,
                                uiState.categoryId,
                            )
                        )
                    }
                }
            }
            is FiltersEvent.CategorySelected -> {
                // Resets everything tied to the category, the same way the clear event does. The
                // name and attributes then load asynchronously, while the count request starts
                // right away behind its 300 ms delay.
                uiState = uiState.copy(
                    categoryId = event.categoryId,
                    categoryName = null,
                    attributes = emptyList(),
                    attributeSelections = emptyMap(),
                )
                mQueryMultiMap.clear()
                sendStateToUi(uiState)
                loadCategoryDataById()
                loadAttributes()
                requestAdsCount()
            }
            FiltersEvent.LocationClearClicked -> {
                // Clears the geo parts only in the builder; the displayed location is cleared next
                // so the screen matches.
                filterBuilder.clearGeo()
                uiState = uiState.copy(locationDisplay = null)
                sendStateToUi(uiState)
                requestAdsCount()
            }
            is FiltersEvent.LocationUpdated -> {
                // Copies the four geo parts from the picker's filter; null cities become an empty
                // list. The display label is then rebuilt from that same filter.
                filterBuilder.withLocation(event.filter.location)
                filterBuilder.withMapPolygon(event.filter.mapPolygon)
                filterBuilder.withCities(event.filter.cities ?: emptyList())
                filterBuilder.withLocationFilter(event.filter.locationFilter)
                loadLocationDisplay(event.filter)
                requestAdsCount()
            }
            is FiltersEvent.LocationListUpdated -> {
                filterBuilder.withLocationFilter(event.locationFilter)
                val displayName = formatLocationDisplay(event.locationFilter.selectedLocationFilters)
                uiState = uiState.copy(locationDisplay = displayName)
                sendStateToUi(uiState)
                requestAdsCount()
            }
            is FiltersEvent.PriceFromChanged -> {
                uiState = uiState.copy(priceFrom = event.value)
                sendStateToUi(uiState)
                // Validation runs after the state is updated because it reads the new prices from
                // uiState.
                updateValidation()
                requestAdsCount()
            }
            is FiltersEvent.PriceToChanged -> {
                uiState = uiState.copy(priceTo = event.value)
                sendStateToUi(uiState)
                updateValidation()
                requestAdsCount()
            }
            is FiltersEvent.OrderChanged -> {
                uiState = uiState.copy(orderKey = event.orderKey)
                sendStateToUi(uiState)
                requestAdsCount()
            }
            is FiltersEvent.ExchangeChanged -> {
                uiState = uiState.copy(isExchange = event.isChecked)
                sendStateToUi(uiState)
                requestAdsCount()
            }
            is FiltersEvent.SearchChanged -> {
                uiState = uiState.copy(searchString = event.value)
                sendStateToUi(uiState)
                requestAdsCount()
            }
            is FiltersEvent.AttributeSingleChoice -> {
                // Any old value for the key is removed first, so a null valueKey simply deselects
                // the attribute.
                mQueryMultiMap.removeAll(event.attributeKey)
                event.valueKey?.let {
                    mQueryMultiMap.put(event.attributeKey, it)
                }
                uiState = uiState.copy(attributeSelections = multimapToSelections())
                sendStateToUi(uiState)
                requestAdsCount()
            }
            is FiltersEvent.AttributeMultiChoice -> {
                // Replaces the whole set of values; an empty valueKeys list clears the attribute.
                mQueryMultiMap.removeAll(event.attributeKey)
                event.valueKeys.forEach {
                    mQueryMultiMap.put(event.attributeKey, it)
                }
                uiState = uiState.copy(attributeSelections = multimapToSelections())
                sendStateToUi(uiState)
                requestAdsCount()
            }
            is FiltersEvent.AttributeRangeChanged -> {
                // The event key is matched against the attribute's name, but the values are stored
                // under its separate minName and maxName keys. An unknown key returns from
                // processUIEvent without changing anything.
                val attrKey = event.attributeKey
                val desc = uiState.attributes.find { it.name == attrKey } ?: return
                mQueryMultiMap.removeAll(desc.minName)
                mQueryMultiMap.removeAll(desc.maxName)
                event.minKey?.let { mQueryMultiMap.put(desc.minName, it) }
                event.maxKey?.let { mQueryMultiMap.put(desc.maxName, it) }
                uiState = uiState.copy(attributeSelections = multimapToSelections())
                sendStateToUi(uiState)
                updateValidation()
                requestAdsCount()
            }
            is FiltersEvent.AttributeInputChanged -> {
                // An empty string removes the parameter instead of sending an empty value.
                mQueryMultiMap.removeAll(event.attributeKey)
                if (event.value.isNotEmpty()) {
                    mQueryMultiMap.put(event.attributeKey, event.value)
                }
                uiState = uiState.copy(attributeSelections = multimapToSelections())
                sendStateToUi(uiState)
                updateValidation()
                requestAdsCount()
            }
            FiltersEvent.CarsAddClicked -> {
                // The limit comes from preferences, with 30 as the fallback. With 30 cars already
                // chosen and a limit of 30, only carsLimitError is set and the picker does not
                // open.
                val limit = prefManager.getCarsMultiselectAmountLimit(30)
                if (uiState.carsSelection.size >= limit) {
                    uiState = uiState.copy(carsLimitError = true)
                    sendStateToUi(uiState)
                } else {
                    sendStateToUi(FiltersState.Effect.OpenCarsMultiselect(buildFilter()))
                }
            }
            is FiltersEvent.CarsChipRemoved -> {
                // A chip matches on both id and isBrand, so a brand and a model that share an id
                // are removed independently.
                val newSelection = uiState.carsSelection.filterNot {
                    it.id == event.chip.id && it.isBrand == event.chip.isBrand
                }
                updateCarsSelection(newSelection)
            }
            is FiltersEvent.CarsSelectionUpdated -> {
                updateCarsSelection(event.selection)
            }
            FiltersEvent.ClearAllClicked -> resetFilter()
            FiltersEvent.ApplyClicked -> {
                // Apply does nothing while a range is invalid; the screen stays open.
                if (!uiState.hasValidationError) {
                    val builder = buildFilter()
                    sendStateToUi(FiltersState.Effect.CloseWithResult(builder))
                }
            }
        }
    }

    /**
     * Builds the first snapshot from the incoming filter. toPlainString avoids exponent notation,
     * so a price of 1E+3 shows as "1000". A price of 0 is shown as an empty field. The category
     * name and the location label start as null and are filled in by the loaders.
     */
    private fun createUiStateFromFilter(filter: AdFilter): FiltersState.UiState {
        return FiltersState.UiState(
            categoryId = filter.category,
            categoryName = null,
            locationDisplay = null,
            priceFrom = filter.minPrice?.toPlainString()?.takeIf { it != "0" } ?: "",
            priceTo = filter.maxPrice?.toPlainString()?.takeIf { it != "0" } ?: "",
            orderKey = filter.order,
            isExchange = filter.isOnlyExchange,
            searchString = filter.searchString ?: "",
            attributes = emptyList(),
            attributeSelections = filter.queryParams.keySet().associateWith { key ->
                filter.queryParams[key].toList()
            },
            adsCount = 0,
            isLoadingCount = false,
            carsMultiselectEnabled = carsMultiselectEnabled,
            carsMultiselectName = carsMultiselectName.orEmpty(),
            carsSelection = filter.carsMultiselect,
        )
    }

    /**
     * Any change to the selection clears carsLimitError, since the count may now be under the
     * limit again.
     */
    private fun updateCarsSelection(selection: List<SelectedCarCategory>) {
        filterBuilder.withCarsMultiselect(selection)
        uiState = uiState.copy(carsSelection = selection, carsLimitError = false)
        sendStateToUi(uiState)
        requestAdsCount()
    }

    /**
     * Turns the multimap into the map shape that uiState uses. The order of values inside each
     * list follows HashMultimap's iteration order, not the order they were added.
     */
    private fun multimapToSelections(): Map<String, List<String>> {
        return mQueryMultiMap.keySet().associateWith { key ->
            mQueryMultiMap[key].toList()
        }
    }

    /**
     * Values that are empty or cannot be parsed are ignored. For example, from "500" and to "100"
     * is an error, but from "500" and to "" is not. For range attributes only the first stored min
     * and max values are compared.
     */
    private fun hasRangeValidationError(): Boolean {
        val from = uiState.priceFrom.toBigDecimalOrNull()
        val to = uiState.priceTo.toBigDecimalOrNull()
        if (from != null && to != null && to < from) return true
        uiState.attributes.forEach { desc ->
            if (desc.filterType == FilterType.RANGE) {
                val minVal = uiState.attributeSelections[desc.minName]?.firstOrNull()?.toBigDecimalOrNull()
                val maxVal = uiState.attributeSelections[desc.maxName]?.firstOrNull()?.toBigDecimalOrNull()
                if (minVal != null && maxVal != null && maxVal < minVal) return true
            }
        }
        return false
    }

    /**
     * Sends state only when the error flag actually flips, to avoid pushing the same state twice.
     */
    private fun updateValidation() {
        val hasError = hasRangeValidationError()
        if (uiState.hasValidationError != hasError) {
            uiState = uiState.copy(hasValidationError = hasError)
            sendStateToUi(uiState)
        }
    }

    /**
     * Starts from the geo and cars builder and overlays the fields held in uiState. An empty
     * search becomes null. The multimap is copied, so later edits here do not change a filter that
     * has already been handed out.
     */
    private fun buildFilter(): AdFilter {
        return AdFilter.Builder()
            .withFilter(filterBuilder.build())
            .withCategory(uiState.categoryId)
            .withSearchString(uiState.searchString.ifEmpty { null })
            .withMinPrice(uiState.priceFrom.parseToPrice())
            .withMaxPrice(uiState.priceTo.parseToPrice())
            .withOnlyExchange(uiState.isExchange)
            .withOrder(uiState.orderKey)
            .withQueryParams(HashMultimap.create(mQueryMultiMap))
            .build()
    }

    /**
     * Each call cancels the pending one, so changes made less than 300 ms apart collapse into a
     * single request, and errors go to ErrorHandling.
     */
    private fun requestAdsCount() {
        adsCountJob?.cancel()
        adsCountJob = launch(context = dispatchers.io, onError = { ErrorHandling.handleHttpError(it) }) {
            // Debounce rapid filter changes
            delay(300)
            if (uiState.categoryId == -1) {
                doRequestAdsCount()
                return@launch
            }
            // When the category exists but offers no map view type, the coordinate is cleared in
            // filterBuilder itself. It therefore stays cleared for every later buildFilter call,
            // not just for this count.
            val category = categoryInteractor.categoryById(uiState.categoryId)
            // Categories without a map view don't filter by coordinate
            if (category != null && !category.availableViewTypes.contains(ViewType.MAP)) {
                filterBuilder.withCoordinate(null)
            }
            doRequestAdsCount()
        }
    }

    /**
     * isLoadingCount is set before the request and cleared on both success and failure. On failure
     * the previous adsCount is kept.
     */
    private suspend fun doRequestAdsCount() {
        uiState = uiState.copy(isLoadingCount = true)
        sendStateToUi(uiState)
        try {
            val adFilter = buildFilter()
            val total = adsInteractor.advCount(adFilter)
            uiState = uiState.copy(isLoadingCount = false, adsCount = total)
        } catch (e: Exception) {
            ErrorHandling.handleHttpError(e)
            uiState = uiState.copy(isLoadingCount = false)
        }
        sendStateToUi(uiState)
    }

    /**
     * If no category is found, the name stays null. The state is updated on the main dispatcher.
     */
    private fun loadCategoryDataById() {
        launch(dispatchers.io) {
            val category = categoryRepository.getCategoryById(uiState.categoryId)
            if (category != null) {
                withContext(dispatchers.main) {
                    uiState = uiState.copy(
                        categoryName = category.name,
                        isJobRubric = category.jobRubric,
                        isServiceRubric = category.serviceRubric,
                    )
                    sendStateToUi(uiState)
                }
            }
        }
    }

    /**
     * A failed attribute load becomes an empty list. Only attributes marked isUsedInFilter are
     * kept, and they are swapped in on the main dispatcher.
     */
    private fun loadAttributes() {
        if (uiState.categoryId == -1) return
        launch(dispatchers.io) {
            val rawAttributes = try {
                categoryInteractor.getAttributesSuspend(uiState.categoryId)
            } catch (e: Exception) {
                emptyList<AdAttributeDescription>()
            }
            withContext(dispatchers.main) {
                uiState = uiState.copy(attributes = rawAttributes.orEmpty().filter { it.isUsedInFilter })
                sendStateToUi(uiState)
            }
        }
    }

    /**
     * The label is picked in order: a drawn polygon first, then a point location, then a non-empty
     * location filter, and otherwise none. Only the point case resolves names in the background.
     */
    private fun loadLocationDisplay(filter: AdFilter) {
        if (filter.mapPolygon != null) {
            uiState = uiState.copy(
                locationDisplay = resources.getString(R.string.filter_location_drawn_area)
            )
            sendStateToUi(uiState)
        } else if (filter.location != null) {
            launch(dispatchers.io) {
                val area = filter.location!!
                val cities = cityInteractor.gPointName(area.toLatLng())
                // Joins the names of the cities found at the point. If none are found, the generic
                // custom-location text is used.
                var name = cities.orEmpty().joinToString { it.name }.ifEmpty {
                    resources.getString(R.string.custom_location)
                }
                // The radius is divided by 1000 and appended as kilometres, so a radius of 5000
                // adds "(+5 km)".
                if (area.radius > 0) {
                    name += " (+${area.radius / 1000} km)"
                }
                uiState = uiState.copy(locationDisplay = name)
                sendStateToUi(uiState)
            }
        } else if (filter.locationFilter != null &&
            filter.locationFilter!!.isNotEmpty()
        ) {
            val name = formatLocationDisplay(
                filter.locationFilter!!.selectedLocationFilters
            )
            // A location filter with no selected entries gives a null name, which is stored as an
            // empty label.
            uiState = uiState.copy(locationDisplay = name ?: "")
            sendStateToUi(uiState)
        } else {
            uiState = uiState.copy(locationDisplay = null)
            sendStateToUi(uiState)
        }
    }

    /**
     * Shows the first name plus how many more there are. Three selections starting with "A" give
     * "A +2"; an empty list gives null.
     */
    private fun formatLocationDisplay(selected: List<LocationFilter>): String? {
        val first = selected.firstOrNull() ?: return null
        return if (selected.size > 1) {
            "${first.name} +${selected.size - 1}"
        } else {
            first.name
        }
    }

    /**
     * Unlike clearing the category, this keeps the chosen category and its loaded attributes and
     * resets everything else. The order goes back to "newest", and the geo, coordinate and cars
     * parts are cleared in the builder as well as in the state.
     */
    private fun resetFilter() {
        filterBuilder.clearGeo()
        filterBuilder.withCoordinate(null)
        filterBuilder.withCarsMultiselect(emptyList())
        mQueryMultiMap.clear()
        uiState = uiState.copy(
            locationDisplay = null,
            priceFrom = "",
            priceTo = "",
            orderKey = "newest",
            isExchange = false,
            attributeSelections = emptyMap(),
            searchString = "",
            adsCount = 0,
            isLoadingCount = false,
            hasValidationError = false,
            carsSelection = emptyList(),
            carsLimitError = false,
        )
        sendStateToUi(uiState)
        requestAdsCount()
    }

    /**
     * The screen starts from the snapshot built in init.
     */
    override fun getDefaultScreenState(): FiltersState = uiState

    companion object
}
