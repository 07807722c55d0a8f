/*
 * Models what the super filters screen can show, as one persistent screen snapshot and a set of
 * one-shot navigation requests. Every variant passes its single-action flag up to BaseState.
 * UiState sets it to false, while each navigation state keeps the default of true. DEFAULT
 * provides the starting UiState.
 */
package com.syverix.super_filters.presentation

import com.syverix.models.domain.FastFilter
import com.syverix.models.domain.FilterType
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.syverix.super_filters.presentation.model.SuperFilterCategoryModel
import com.syverix.super_filters.presentation.model.SuperFilterSearchButtonModel
import com.syverix.super_filters.presentation.model.SuperFilterTabCategoryModel
import com.aldenex.base.BaseState
import tj.somon.somontj.ui.filter.AdFilter

/**
 * The flag defaults to true, so a subclass that passes nothing is created as a single-action
 * state.
 */
sealed class SuperFiltersState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    /**
     * Each category level is held twice, as the chosen model, which may be null, and the list of
     * choices for that level. This allows a two-level drill-down below the selected tab.
     */
    data class UiState(
        val location: FastFilter,
        val tabCategoryModel: SuperFilterTabCategoryModel?,
        val firstLevelChildCategoryModel: SuperFilterCategoryModel?,
        val firstLevelChildCategories: List<SuperFilterCategoryModel>,
        val secondLevelChildCategoryModel: SuperFilterCategoryModel?,
        val secondLevelChildCategories: List<SuperFilterCategoryModel>,
        val filters: List<FastFilter>,
        val price: FastFilter,
        val priceDisplay: String,
        val searchButtonModel: SuperFilterSearchButtonModel,
    ) : SuperFiltersState(false)

    // One-shot states; they keep the default single-action flag.
    interface Effect {

        /**
         * These classes sit inside Effect only as a namespace. Each one extends SuperFiltersState
         * directly and does not implement Effect.
         */
        data class ShowAllFiltersScreen(
            val adFilter: AdFilter,
            val shouldShowLocationFilter: Boolean,
        ) : SuperFiltersState()

        data class ShowFilteredListing(val adFilter: AdFilter) : SuperFiltersState()

        data class ShowInputFilter(val filter: FastFilter) : SuperFiltersState()

        data class ShowLocationAreaScreen(val filter: AdFilter) : SuperFiltersState()

        /**
         * Unlike the other effects, this one carries the location table and a category id rather
         * than an AdFilter or FastFilter.
         */
        data class ShowLocationScreen(
            val filterTable: LocationFilterTable,
            val adCategory: Int,
        ) : SuperFiltersState()

        data class ShowMultipleChoiceFilter(val filter: FastFilter) : SuperFiltersState()

        data class ShowOptionsRangeFilter(val filter: FastFilter) : SuperFiltersState()

        data class ShowRangeFilter(val filter: FastFilter) : SuperFiltersState()

        data class ShowSingleChoiceFilter(val filter: FastFilter) : SuperFiltersState()
    }

    companion object {
        /**
         * Starts with no tab or categories chosen, an empty list of filters and blank text. Price
         * is already present as a RANGE filter.
         */
        val DEFAULT = UiState(
            location = FastFilter("", "", FilterType.LOCATION),
            tabCategoryModel = null,
            firstLevelChildCategoryModel = null,
            firstLevelChildCategories = emptyList(),
            secondLevelChildCategoryModel = null,
            secondLevelChildCategories = emptyList(),
            filters = emptyList(), price = FastFilter(
                name = "Price",
                slug = "price",
                itemType = FilterType.RANGE
            ), priceDisplay = "",
            searchButtonModel = SuperFilterSearchButtonModel("")
        )
    }
}
