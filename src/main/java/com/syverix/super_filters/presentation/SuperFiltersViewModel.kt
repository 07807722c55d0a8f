/*
 * Drives a screen that narrows ads for a parent category through three category levels and a set
 * of fast filters, then opens the filtered listing. The first two child categories of the parent
 * become tabs. The selected tab loads its first-level children and picks the one with the highest
 * count. That choice loads second-level children, fast filters and the ad count. Two mutable
 * fields are shared by every method: uiState, which is copied, reassigned and pushed with
 * sendStateToUi, and adFilter, which is rebuilt through AdFilter.Builder().withFilter(adFilter) so
 * earlier fields carry over. UI events enter through processUIEvent and either emit an effect that
 * opens a picker or apply a selection and then refresh the count. Location changes reach the
 * ViewModel only while a caller collects observeLocationChanges.
 */
package com.syverix.super_filters.presentation

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.google.common.collect.HashMultimap
import com.syverix.bazaraki.R
import com.syverix.models.domain.FastFilter
import com.syverix.models.domain.FilterType.INPUT
import com.syverix.models.domain.FilterType.MULTIPLE_CHOICE
import com.syverix.models.domain.FilterType.OPTIONS_RANGE
import com.syverix.models.domain.FilterType.RANGE
import com.syverix.models.domain.FilterType.SINGLE_CHOICE
import com.syverix.super_filters.data.SuperFiltersRepository
import com.syverix.super_filters.domain.SuperFiltersModel
import com.syverix.super_filters.presentation.model.SuperFilterCategoryModel
import com.syverix.super_filters.presentation.model.SuperFilterTabCategoryModel
import com.aldenex.base.BaseViewModel
import com.aldenex.core.extensions.orDefault
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.extension.parseToPrice
import tj.somon.somontj.model.ChildCategory
import tj.somon.somontj.model.interactor.location.LocationInteractor
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.ui.filter.AdFilter

/**
 * parentCategory comes from the assisted Factory at creation time; the other dependencies are
 * injected. It is the root of all category loading.
 */
internal class SuperFiltersViewModel @AssistedInject constructor(
    @Assisted val parentCategory: Category,
    private val locationInteractor: LocationInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val superFiltersRepository: SuperFiltersRepository,
    private val prefManager: PrefManager,
    private val resources: Resources
) : BaseViewModel<SuperFilterEvent, SuperFiltersState>() {

    /**
     * Starts as a default ApiSetting and is replaced on each emission from settingsInteractor.
     * locationClicked reads it, so a click before the first emission sees the default's
     * locationSettings.
     */
    private var settings: ApiSetting = ApiSetting()

    @AssistedFactory
    interface Factory {
        fun create(category: Category): SuperFiltersViewModel
    }

    /**
     * Single source of screen state. Every change copies it, reassigns it and then sends it.
     * getDefaultScreenState also returns it.
     */
    var uiState: SuperFiltersState.UiState = SuperFiltersState.DEFAULT

    /**
     * Accumulated search query. It is passed to every count request and to the listing and
     * all-filters effects, so it must reflect every applied selection before those calls.
     */
    var adFilter: AdFilter = AdFilter.Builder().build()

    /**
     * Order matters: initializeLocation must replace adFilter before loadTopLevelCategories merges
     * the category into it, or the persisted location would be lost.
     */
    init {
        initializeApiSettings()
        initializeLocation()
        loadTopLevelCategories()
    }

    /**
     * Loads the tab categories, sets the tab's category on adFilter, then starts the first-level
     * load only on success.
     */
    private fun loadTopLevelCategories() {
        viewModelScope.launch {
            // Snapshot taken before the request so a failure can restore exactly this state.
            val previousUiState = uiState
            val result = superFiltersRepository.getSuperFilters(parentCategory.id.toString())
            // Tab titles strip the parent's name as a prefix and capitalise the rest, e.g. parent
            // "Cars" and child "Cars for sale" give "for sale" and then "For sale"; fullTitle
            // keeps the untouched name for the first-level picker's heading.
            result.onSuccess { superFiltersModel ->
                // Only the first two child categories are shown as tabs
                val categories = superFiltersModel.childCategories.take(2).map { child ->
                    val title = child.name.orEmpty().removePrefix(parentCategory.name).trim()
                        .replaceFirstChar { it.uppercaseChar() }
                    SuperFilterCategoryModel(
                        title = title,
                        categoryId = child.id.toString(),
                        fullTitle = child.name.orEmpty()
                    )
                }
                // The new tab model must be in uiState before the next statement, because
                // getSelectedTopLevelCategory reads it to choose the category id.
                uiState = uiState.copy(
                    tabCategoryModel = SuperFilterTabCategoryModel(categories),
                )
                // A missing selection or a non-numeric id falls back to whatever orDefault returns
                // for a null Int.
                adFilter = AdFilter.Builder()
                    .withFilter(adFilter)
                    .withCategory(getSelectedTopLevelCategory()?.categoryId?.toIntOrNull().orDefault())
                    .build()
                sendStateToUi(uiState)
                // The chain continues only here; a failed tab load never reaches the lower levels.
                loadFirstLevelChildCategories()
            }
            result.onFailure {
                handleLoadFailure(previousUiState)
            }
        }
    }

    /**
     * Returns null when there is no tab model, no selected index, or the index is outside the
     * list, since getOrNull does not throw.
     */
    private fun getSelectedTopLevelCategory(): SuperFilterCategoryModel? {
        val selectedIndex = uiState.tabCategoryModel?.selectedIndex ?: return null
        return uiState.tabCategoryModel?.categories?.getOrNull(selectedIndex)
    }

    /**
     * previousUiState lets tabCategoryClicked pass the state from before it cleared the category
     * fields, so a failure restores the old tab as well. Called without it, the current uiState is
     * the rollback point.
     */
    private fun loadFirstLevelChildCategories(
        previousUiState: SuperFiltersState.UiState? = null,
    ) {
        viewModelScope.launch {
            // Without a selected tab or id the coroutine ends quietly: no state is sent and no
            // lower level is loaded.
            val selectedTopLevelCategory = getSelectedTopLevelCategory() ?: return@launch
            val selectedCategoryId = selectedTopLevelCategory.categoryId ?: return@launch
            val stateBeforeLoad = previousUiState ?: uiState
            val result = superFiltersRepository.getSuperFilters(selectedCategoryId)
            // An empty child list makes selectMostPopularCategory return null, which leaves this
            // success branch with no state change and no second-level load.
            result.onSuccess { superFiltersModel ->
                val mostPopularCategory =
                    selectMostPopularCategory(superFiltersModel.childCategories) ?: return@onSuccess
                uiState = uiState.copy(
                    firstLevelChildCategoryModel = SuperFilterCategoryModel(
                        title = mostPopularCategory.name.orEmpty(),
                        categoryId = mostPopularCategory.id.toString(),
                    ),
                    firstLevelChildCategories = getChildCategories(superFiltersModel),
                )
                sendStateToUi(uiState)
                // Query params are reset to an empty multimap because fast-filter values from the
                // previous category do not apply to the newly chosen one.
                adFilter = AdFilter.Builder()
                    .withFilter(adFilter)
                    .withCategory(mostPopularCategory.id)
                    .withQueryParams(HashMultimap.create())
                    .build()
                // Started after adFilter is rebuilt, so the count request below sees the new
                // category and the cleared params.
                loadSecondLevelChildCategories()
            }
            result.onFailure {
                handleLoadFailure(stateBeforeLoad)
            }
        }
    }

    /**
     * Fetches, for the current first-level category, its children, its fast filters and the
     * matching ad count in one request built from adFilter.
     */
    private fun loadSecondLevelChildCategories(
    ) {
        viewModelScope.launch {
            val firstLevelChildCategoryId =
                uiState.firstLevelChildCategoryModel?.categoryId ?: return@launch
            val stateBeforeLoad = uiState
            val result =
                superFiltersRepository.getSuperFiltersCount(
                    adFilter = adFilter, rubricId = firstLevelChildCategoryId
                )
            // The price filter is pulled out of the list and kept in its own price field. Only its
            // measureUnit is taken from the server, so any price bounds already chosen stay in
            // place.
            result.onSuccess { superFiltersModel ->
                val priceFilter =
                    superFiltersModel.fastFilters.firstOrNull { it.isPriceFilterItem() }
                val price =
                    uiState.price.copy(measureUnit = priceFilter?.measureUnit ?: uiState.price.measureUnit)
                // Fast filters are replaced with the server's list for the new category. The price
                // unit comes from the server's price filter when one exists, otherwise the current
                // one is kept.
                uiState = uiState.copy(
                    secondLevelChildCategories = getChildCategories(superFiltersModel),
                    filters = superFiltersModel.fastFilters.filterNot { it.isPriceFilterItem() },
                    price = price,
                    priceDisplay = buildPriceDisplay(price),
                    searchButtonModel = uiState.searchButtonModel.copy(
                        resources.getQuantityString(
                            R.plurals.adsCount,
                            superFiltersModel.count,
                            superFiltersModel.count
                        )
                    ),
                )
                sendStateToUi(uiState)
            }
            result.onFailure {
                handleLoadFailure(stateBeforeLoad)
            }
        }
    }

    /**
     * Counts ads for the most specific category chosen so far: second level, else first level,
     * else the tab. With no second level picked, the first-level id is used.
     */
    private fun refreshAdsCount() {
        viewModelScope.launch {
            // All three are null only before the tabs load; the coroutine then ends without a
            // request.
            val categoryModel = uiState.secondLevelChildCategoryModel
                ?: uiState.firstLevelChildCategoryModel
                ?: getSelectedTopLevelCategory()
                ?: return@launch
            val categoryId = categoryModel.categoryId
            val stateBeforeLoad = uiState
            val result =
                superFiltersRepository.getSuperFiltersCount(
                    adFilter = adFilter, rubricId = categoryId
                )
            result.onSuccess { superFiltersModel ->
                uiState = uiState.copy(
                    searchButtonModel = uiState.searchButtonModel.copy(
                        resources.getQuantityString(
                            R.plurals.adsCount,
                            superFiltersModel.count,
                            superFiltersModel.count
                        )
                    ),
                )
                sendStateToUi(uiState)
            }
            result.onFailure {
                handleLoadFailure(stateBeforeLoad)
            }
        }
    }

    /**
     * Only uiState is rolled back and re-sent. adFilter keeps whatever was built before the
     * request.
     */
    private fun handleLoadFailure(previousUiState: SuperFiltersState.UiState) {
        uiState = previousUiState
        sendStateToUi(previousUiState)
    }

    /**
     * maxByOrNull returns the first of equal counts and null for an empty list.
     */
    private fun selectMostPopularCategory(
        categories: List<ChildCategory>
    ): ChildCategory? = categories.maxByOrNull { it.count }

    private fun initializeApiSettings() {
        settingsInteractor.settings().subscribe { apiSettings ->
            settings = apiSettings
        }
    }

    /**
     * Replaces adFilter with a fresh one built from persisted location data, so no earlier field
     * survives. The interactor is told so its flow and observers start from the same location.
     */
    private fun initializeLocation() {
        adFilter = AdFilter.Builder()
            .withCities(prefManager.cities())
            .withLocation(prefManager.locationArea)
            .withLocationFilter(prefManager.locationFilters)
            .withMapPolygon(prefManager.mapPolygon)
            .build()
        locationInteractor.updateLocation(adFilter)
    }

    /**
     * Suspends for as long as the flow runs, so the caller must collect it in a scope tied to the
     * screen. Each emission updates the displayed location, and only emissions that carry an
     * AdFilter change the query.
     */
    suspend fun observeLocationChanges() {
        locationInteractor.locationFlow.collect { locationModel ->
            uiState = uiState.copy(location = locationModel.filter)
            sendStateToUi(uiState)

            val extractedAdFilter = locationModel.adFilter
            if (extractedAdFilter != null) {
                applyExternalLocation(extractedAdFilter)
            }
        }
    }

    /**
     * Nothing here touches adFilter; the new location reaches it only through locationFlow in
     * observeLocationChanges.
     */
    fun onLocationSelected(filter: AdFilter) {
        locationInteractor.updateLocation(filter)
    }

    private fun applyExternalLocation(
        locationFilterState: AdFilter,
    ) {
        // Reference equality skips an emission that is the very instance already held, such as the
        // one passed to updateLocation by clearLocation, if it is emitted back. This avoids a
        // redundant rebuild and count request.
        if (locationFilterState === adFilter) return
        // Only geographic fields are taken from the emitted filter; category, prices and params
        // come from the current adFilter. Null cities become an empty list.
        adFilter = AdFilter.Builder()
            .withFilter(adFilter)
            .withLocation(locationFilterState.location)
            .withCities(locationFilterState.cities ?: emptyList())
            .withMapPolygon(locationFilterState.mapPolygon)
            .withLocationFilter(locationFilterState.locationFilter)
            .build()
        refreshAdsCount()
    }

    /**
     * Removes all geographic fields, tells the interactor so the location display resets, and
     * recounts.
     */
    private fun clearLocation() {
        adFilter = AdFilter.Builder()
            .withFilter(adFilter)
            .clearGeo()
            .build()
        locationInteractor.updateLocation(adFilter)
        refreshAdsCount()
    }

    /**
     * Selecting a tab clears both lower levels so stale choices from the previous tab cannot be
     * shown or counted.
     */
    private fun tabCategoryClicked(event: SuperFilterEvent.TabCategoryClicked) {
        val stateBeforeTabSelection = uiState
        uiState = uiState.copy(
            tabCategoryModel = uiState.tabCategoryModel?.copy(selectedIndex = event.selectedIndex),
            firstLevelChildCategoryModel = null,
            firstLevelChildCategories = emptyList(),
            secondLevelChildCategoryModel = null,
            secondLevelChildCategories = emptyList(),
        )
        adFilter = AdFilter.Builder()
            .withFilter(adFilter)
            .withCategory(getSelectedTopLevelCategory()?.categoryId?.toIntOrNull().orDefault())
            .build()
        sendStateToUi(uiState)
        loadFirstLevelChildCategories(
            previousUiState = stateBeforeTabSelection
        )
    }

    /**
     * When the settings define radiuses, the area screen gets the whole filter. Otherwise the
     * plain location screen gets the location filter and category.
     */
    private fun locationClicked(event: SuperFilterEvent.LocationClicked) {
        if (settings.locationSettings?.radiuses != null) {
            sendStateToUi(
                SuperFiltersState.Effect.ShowLocationAreaScreen(
                    filter = adFilter,
                )
            )
        } else {
            sendStateToUi(
                SuperFiltersState.Effect.ShowLocationScreen(
                    adFilter.locationFilter!!,
                    adFilter.category
                )
            )
        }
    }

    /**
     * Builds a synthetic single-choice filter from the loaded first-level list, mapping id to
     * title, with the current choice preselected. Its private slug lets singleChoiceFilterSelected
     * recognise the answer.
     */
    private fun superFilterFirstLevelCategoryClicked(event: SuperFilterEvent.FirstLevelCategoryClicked) {
        val title = getSelectedTopLevelCategory()?.fullTitle.orEmpty()
        val filter = FastFilter(
            name = title,
            slug = SUPER_FILTER_FIRST_LEVEL_CHILD_CATEGORY_ID_PARAM,
            itemType = SINGLE_CHOICE,
            choices = uiState.firstLevelChildCategories.associate { childCategory ->
                childCategory.categoryId to childCategory.title
            },
            values = listOfNotNull(uiState.firstLevelChildCategoryModel?.categoryId),
            measureUnit = ""
        )
        sendStateToUi(
            SuperFiltersState.Effect.ShowSingleChoiceFilter(
                filter = filter
            )
        )
    }

    /**
     * Same as the first-level picker, but over second-level children, headed by the chosen
     * first-level title.
     */
    private fun superFilterSecondLevelCategoryClicked(event: SuperFilterEvent.SecondLevelCategoryClicked) {
        val title = uiState.firstLevelChildCategoryModel?.title.orEmpty()
        val filter = FastFilter(
            name = title,
            slug = SUPER_FILTER_SECOND_LEVEL_CHILD_CATEGORY_ID_PARAM,
            itemType = SINGLE_CHOICE,
            choices = uiState.secondLevelChildCategories.associate { childCategory ->
                childCategory.categoryId to childCategory.title
            },
            values = listOfNotNull(uiState.secondLevelChildCategoryModel?.categoryId),
            measureUnit = ""
        )
        sendStateToUi(
            SuperFiltersState.Effect.ShowSingleChoiceFilter(
                filter = filter
            )
        )
    }

    /**
     * Location is persisted before navigating so the listing and later launches start from the
     * same area.
     */
    private fun searchClicked(event: SuperFilterEvent.SearchButtonClicked) {
        saveLocationSelection(adFilter)
        sendStateToUi(SuperFiltersState.Effect.ShowFilteredListing(adFilter))
    }

    private fun saveLocationSelection(locationFilterState: AdFilter) {
        prefManager.apply {
            setLocationArea(locationFilterState.location)
            setMapPolygon(locationFilterState.mapPolygon)
            saveLocationFilters(locationFilterState.locationFilter!!)
        }
    }

    private fun allFiltersClicked(event: SuperFilterEvent.AllFiltersClicked) {
        sendStateToUi(
            SuperFiltersState.Effect.ShowAllFiltersScreen(
                adFilter = adFilter,
                shouldShowLocationFilter = true
            )
        )
    }

    /**
     * Picks the picker screen from itemType. Types outside the five handled ones open nothing.
     */
    private fun fastFilterClicked(event: SuperFilterEvent.FilterClicked) {
        when (event.filter.itemType) {
            SINGLE_CHOICE -> {
                sendStateToUi(
                    SuperFiltersState.Effect.ShowSingleChoiceFilter(event.filter)
                )
            }

            MULTIPLE_CHOICE -> {
                sendStateToUi(
                    SuperFiltersState.Effect.ShowMultipleChoiceFilter(event.filter)
                )
            }

            RANGE -> {
                sendStateToUi(
                    SuperFiltersState.Effect.ShowRangeFilter(event.filter)
                )
            }

            OPTIONS_RANGE -> {
                sendStateToUi(
                    SuperFiltersState.Effect.ShowOptionsRangeFilter(event.filter)
                )
            }

            INPUT -> {
                sendStateToUi(
                    SuperFiltersState.Effect.ShowInputFilter(event.filter)
                )
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * The two private slugs mark the synthetic category pickers. Any other slug is a real fast
     * filter.
     */
    private fun singleChoiceFilterSelected(filter: FastFilter) {
        when (filter.slug) {
            SUPER_FILTER_FIRST_LEVEL_CHILD_CATEGORY_ID_PARAM -> {
                // A null or empty first value means the selection was cleared. The category then
                // falls back to the tab, and only the count is refreshed because there is no
                // first-level id to load children for.
                val firstLevelCategoryId = filter.firstValue
                uiState = uiState.copy(
                    firstLevelChildCategoryModel = firstLevelCategoryId?.let {
                        SuperFilterCategoryModel(
                            title = filter.firstVerboseValue.orEmpty(),
                            categoryId = it,
                        )
                    },
                    secondLevelChildCategoryModel = null,
                    secondLevelChildCategories = emptyList(),
                )
                adFilter = AdFilter.Builder()
                    .withFilter(adFilter)
                    .withCategory(
                        firstLevelCategoryId?.toIntOrNull()
                            ?: getSelectedTopLevelCategory()?.categoryId?.toIntOrNull().orDefault()
                    )
                    .withQueryParams(HashMultimap.create())
                    .build()
                sendStateToUi(uiState)
                if (firstLevelCategoryId.isNullOrEmpty()) {
                    refreshAdsCount()
                } else {
                    loadSecondLevelChildCategories()
                }
            }

            SUPER_FILTER_SECOND_LEVEL_CHILD_CATEGORY_ID_PARAM -> {
                // The category id falls back upward: the picked second level, else the first
                // level, else the tab.
                val selectedCategoryId = filter.firstValue
                val categoryId =
                    selectedCategoryId
                        ?: uiState.firstLevelChildCategoryModel?.categoryId
                        ?: getSelectedTopLevelCategory()?.categoryId
                uiState = uiState.copy(
                    secondLevelChildCategoryModel = selectedCategoryId?.let {
                        SuperFilterCategoryModel(
                            title = filter.firstVerboseValue.orEmpty(),
                            categoryId = it,
                        )
                    },
                )
                // Params are cleared again because the fast filters were loaded for the
                // first-level category.
                adFilter = AdFilter.Builder()
                    .withFilter(adFilter)
                    .withCategory(categoryId?.toIntOrNull().orDefault())
                    .withQueryParams(HashMultimap.create())
                    .build()
                sendStateToUi(uiState)
                refreshAdsCount()
            }

            else -> {
                updateOtherFilters(filter)
            }
        }
    }

    private fun multiChoiceFilterSelected(filter: FastFilter) {
        updateOtherFilters(filter)
    }

    /**
     * The price range is held in its own price field rather than in filters, and reaches adFilter
     * as min and max price instead of query params.
     */
    private fun rangeFilterSelected(filter: FastFilter) {
        if (filter.isPriceFilterItem()) {
            uiState = uiState.copy(
                price = filter,
                priceDisplay = buildPriceDisplay(filter),
            )
            applyFastFilterToAdFilter(filter)
            sendStateToUi(uiState)
            refreshAdsCount()
            return
        }
        updateOtherFilters(filter)
    }

    /**
     * Replaces the filter with the same slug. An unknown slug leaves the list unchanged, but
     * adFilter is still updated and recounted.
     */
    private fun updateOtherFilters(filter: FastFilter) {
        uiState = uiState.copy(
            filters = uiState.filters.map { prevFilter ->
                if (filter.slug == prevFilter.slug) {
                    filter
                } else {
                    prevFilter
                }
            }
        )
        applyFastFilterToAdFilter(filter)
        sendStateToUi(uiState)
        refreshAdsCount()
    }

    /**
     * Price goes through the builder. All other values are written into the built filter's
     * queryParams multimap after build, in place. Each branch removes the old values before
     * putting new ones, so repeated selections replace rather than add.
     */
    private fun applyFastFilterToAdFilter(filter: FastFilter) {
        adFilter = AdFilter.Builder()
            .withFilter(adFilter)
            .apply {
                if (filter.isPriceFilterItem()) {
                    withMinPrice(filter.firstValue.parseToPrice())
                    withMaxPrice(filter.secondValue.parseToPrice())
                }
            }
            .build()
            .also { builtFilter ->
                builtFilter.queryParams.apply {
                    when (filter.itemType) {
                        SINGLE_CHOICE,
                        INPUT -> {
                            // An empty or null value only removes the key, which is how a choice
                            // is cleared.
                            removeAll(filter.slug)
                            filter.firstValue
                                ?.takeIf(String::isNotEmpty)
                                ?.let { put(filter.slug, it) }
                        }

                        MULTIPLE_CHOICE -> {
                            removeAll(filter.slug)
                            // Values [a, null, b] leave two entries under the slug: a and b.
                            filter.values
                                .filterNotNull()
                                .forEach { value -> put(filter.slug, value) }
                        }

                        // Ranges use separate minName and maxName keys, and either bound may be
                        // absent. Price is skipped here because the builder branch above already
                        // applied it.
                        RANGE, OPTIONS_RANGE -> {
                            if (!filter.isPriceFilterItem()) {
                                removeAll(filter.minName)
                                filter.firstValue?.let {
                                    put(filter.minName, it)
                                }

                                removeAll(filter.maxName)
                                filter.secondValue?.let {
                                    put(filter.maxName, it)
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }
    }

    private fun fastFilterSelected(event: SuperFilterEvent.FilterSelected) {
        when (event.filter.itemType) {
            SINGLE_CHOICE -> singleChoiceFilterSelected(event.filter)
            MULTIPLE_CHOICE -> multiChoiceFilterSelected(event.filter)
            RANGE -> rangeFilterSelected(event.filter)
            // OPTIONS_RANGE and INPUT skip the price check and go straight to the generic update.
            OPTIONS_RANGE, INPUT -> updateOtherFilters(event.filter)
            else -> Unit
        }
    }

    override fun processUIEvent(event: SuperFilterEvent) {
        when (event) {
            is SuperFilterEvent.LocationClicked -> locationClicked(event)
            is SuperFilterEvent.LocationCleared -> clearLocation()
            is SuperFilterEvent.FirstLevelCategoryClicked -> superFilterFirstLevelCategoryClicked(event)
            is SuperFilterEvent.SecondLevelCategoryClicked -> superFilterSecondLevelCategoryClicked(event)
            is SuperFilterEvent.SearchButtonClicked -> searchClicked(event)
            is SuperFilterEvent.AllFiltersClicked -> allFiltersClicked(event)
            is SuperFilterEvent.TabCategoryClicked -> tabCategoryClicked(event)
            is SuperFilterEvent.FilterClicked -> fastFilterClicked(event)
            is SuperFilterEvent.FilterSelected -> fastFilterSelected(event)
        }
    }

    /**
     * With currency "€" after the amount, 1500000 to 2500000 gives "1.5M € - 2.5M €". A lone upper
     * bound gives the lowercased "to" string followed by the amount.
     */
    private fun buildPriceDisplay(price: FastFilter): String {
        val formattedFrom = price.firstValue.compactPriceValue(
            currency = price.measureUnit,
            currencyFirst = price.currencyFirst
        )
        val formattedTo = price.secondValue.compactPriceValue(
            currency = price.measureUnit,
            currencyFirst = price.currencyFirst
        )

        return when {
            formattedFrom == null && formattedTo == null -> ""
            formattedFrom != null && formattedTo != null -> "$formattedFrom - $formattedTo"
            formattedTo != null -> "${resources.getString(R.string.to).lowercase()} $formattedTo"
            else -> "${resources.getString(R.string.from).lowercase()} $formattedFrom"
        }
    }

    // Shortens positive amounts to K/M notation with at most one decimal and attaches the currency
    private fun String?.compactPriceValue(currency: String, currencyFirst: Boolean): String? {
        // Null, non-numeric, zero or negative values all count as unset, so the display can drop
        // that side.
        val parsedValue = this?.toLongOrNull() ?: return null
        if (parsedValue <= 0L) return null

        val compactValue = when {
            // Digits are truncated rather than rounded: 1999999 gives 1.9M and 999999 gives
            // 999.9K.
            parsedValue >= 1_000_000L -> "${parsedValue.toDouble().div(1_000_000.0).formatOneDecimal()}M"
            parsedValue >= 1_000L -> "${parsedValue.toDouble().div(1_000.0).formatOneDecimal()}K"
            else -> parsedValue.toString()
        }

        return when {
            currency.isEmpty() -> compactValue
            currencyFirst -> "$currency$compactValue"
            else -> "$compactValue $currency"
        }
    }

    /**
     * The value is scaled by ten and truncated, so 2.04 gives "2" with no trailing ".0", and 2.56
     * gives "2.5".
     */
    private fun Double.formatOneDecimal(): String {
        val scaledValue = times(10.0).toLong()
        val integerPart = scaledValue / 10L
        val fractionalPart = scaledValue % 10L
        return if (fractionalPart == 0L) integerPart.toString() else "$integerPart.$fractionalPart"
    }

    /**
     * Unlike the tabs, these titles keep the full name with no prefix removed.
     */
    private fun getChildCategories(superFiltersModel: SuperFiltersModel) =
        superFiltersModel.childCategories.map { childCategory ->
            SuperFilterCategoryModel(
                title = childCategory.name.orEmpty(),
                categoryId = childCategory.id.toString(),
            )
        }

    override fun getDefaultScreenState(): SuperFiltersState = uiState

    /**
     * These slugs never reach queryParams, because singleChoiceFilterSelected handles them before
     * updateOtherFilters would apply them.
     */
    companion object {
        private const val SUPER_FILTER_FIRST_LEVEL_CHILD_CATEGORY_ID_PARAM =
            "super_filter_first_level_child_categories_slug"
        private const val SUPER_FILTER_SECOND_LEVEL_CHILD_CATEGORY_ID_PARAM =
            "super_filter_second_level_child_categories_slug"
    }
}
