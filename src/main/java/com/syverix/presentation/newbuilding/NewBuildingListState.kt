/*
 * Models what the new-building list screen receives as one sealed hierarchy: a lasting UiState
 * snapshot, plus one-shot effects nested in Effect. Each subtype hands an isSingleAction flag to
 * BaseState; UiState passes false, and every effect ends up with true.
 */
package com.syverix.presentation.newbuilding

import com.syverix.domain.newbuilding.ListingSorting
import com.syverix.models.domain.FastFilter
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.aldenex.base.BaseState
import com.xwray.groupie.Group
import tj.somon.somontj.model.fastfilter.FastFilterItem

/**
 * The default of true applies to any subtype that passes no flag.
 */
sealed class NewBuildingListState(
    isSingleAction: Boolean = true
) : BaseState(isSingleAction) {

    /**
     * placesTitle has no default, so every UiState construction must supply it; the other fields
     * fall back to empty, zero or null.
     */
    data class UiState(
        val items: List<Group> = listOf(),
        val counter: Int = 0,
        val title: String = "",
        val moreLocationsCount: String? = null,
        val searchTitle: String? = null,
        val placesTitle: String,
        val isShowClearPlaceIcon: Boolean = false,
        val fastFilterItems: List<FastFilterItem> = emptyList(),
        val sortingChoices: List<ListingSorting> = emptyList(),
        val sorting: ListingSorting? = null,
    ) : NewBuildingListState(isSingleAction = false)

    // One-shot effects for the screen
    object Effect {

        data class OpenLocationFilterScreen(
            val locationFilter: LocationFilterTable,
        ) : NewBuildingListState(isSingleAction = true)

        /**
         * These four effects all carry a FastFilter; which class is emitted decides the choice
         * screen shown.
         */
        data class ShowMultiFeatureChoiceScreen(
            val fastFilter: FastFilter
        ) : NewBuildingListState(isSingleAction = true)

        data class ShowOptionRangeChoiceScreen(
            val fastFilter: FastFilter
        ) : NewBuildingListState(isSingleAction = true)

        data class ShowRangeChoiceScreen(
            val fastFilter: FastFilter
        ) : NewBuildingListState(isSingleAction = true)

        data class ShowSingleFeatureChoiceScreen(
            val fastFilter: FastFilter
        ) : NewBuildingListState(isSingleAction = true)

        data class ShowSortingMenu(
            val sortingChoices: List<ListingSorting>
        ) : NewBuildingListState(isSingleAction = true)

        /**
         * Passes no flag, so it takes the constructor default of true.
         */
        data class UpdateLastPageState(val isLastPage: Boolean) : NewBuildingListState()

        data class UpdateLoadingState(
            val isPageLoading: Boolean
        ) : NewBuildingListState()
    }

}
