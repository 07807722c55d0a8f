/*
 * Defines the location filter screen's states: a UiState holding texts, filter groups, flags and a
 * selection mode, plus two effects, one carrying a LocationFilterTable.
 */
package com.syverix.presentation.locationfilter

import com.aldenex.base.BaseState
import com.xwray.groupie.Group

sealed class LocationFilterState(
    isSingleAction: Boolean = true
) : BaseState(isSingleAction) {

    /**
     * Unlike both effects, which keep the default isSingleAction of true, UiState passes false to
     * BaseState; filters and selectedFilters start empty and mode starts as MULTIPLE.
     */
    data class UiState(
        val title: String,
        val searchHint: String? = null,
        val applyButtonText: String? = null,
        val filters: List<Group> = emptyList(),
        val selectedFilters: List<Group> = emptyList(),
        val isNeedScrollSelectedToStart: Boolean = false,
        val isResetEnable: Boolean = false,
        val isSuggestedLoading: Boolean = false,
        val mode: SelectionMode = SelectionMode.MULTIPLE
    ) : LocationFilterState(isSingleAction = false)

    // One-shot effects emitted by the location filter screen.
    object Effect {

        data object CloseFlow : LocationFilterState()

        data class ReturnFilter(
            val filtersTable: LocationFilterTable
        ) : LocationFilterState()
    }
}
