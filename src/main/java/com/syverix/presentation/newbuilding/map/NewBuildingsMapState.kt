/*
 * Models a new-buildings map screen as one lasting UI snapshot plus several one-shot effects, all
 * sealed under one type. The flag passed to BaseState separates the two kinds.
 */
package com.syverix.presentation.newbuilding.map

import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.models.domain.FastFilter
import com.mapbox.common.location.Location
import com.aldenex.base.BaseState
import tj.somon.somontj.model.fastfilter.FastFilterItem

/**
 * isSingleAction defaults to true, so each Effect class, which omits it, is flagged single while
 * UiState passes false.
 */
sealed class NewBuildingsMapState(
    isSingleAction: Boolean = true
) : BaseState(
    isSingleAction
) {

    /**
     * Every field has a default, so UiState() means no buildings, no selection, not refreshing,
     * not loaded, with zooming requested.
     */
    data class UiState(
        val newBuildings: List<NewBuilding> = emptyList(),
        val selectedItemId: Long? = null,
        val isNeedZoom: Boolean = true,
        val isRefreshing: Boolean = false,
        val placesTitle: String? = null,
        val fastFilterItems: List<FastFilterItem> = emptyList(),
        val location: Location? = null,
        val mapStyle: String = "mapbox://styles/mapbox/streets-v12",
        val isNewBuildingsLoaded: Boolean = false
    ) : NewBuildingsMapState(isSingleAction = false)

    /**
     * Effect holds no state and only groups its nested classes, each of which directly extends
     * NewBuildingsMapState.
     */
    object Effect {
        data class ShowMultiFeatureChoiceScreen(
            val fastFilter: FastFilter
        ) : NewBuildingsMapState()

        /**
         * Unlike the four choice-screen effects, which each carry a FastFilter, this one carries
         * the NewBuilding to show.
         */
        data class ShowNewBuildingCard(
            val newBuilding: NewBuilding
        ) : NewBuildingsMapState()

        data class ShowOptionRangeChoiceScreen(
            val fastFilter: FastFilter
        ) : NewBuildingsMapState()

        data class ShowRangeChoiceScreen(
            val fastFilter: FastFilter
        ) : NewBuildingsMapState()

        data class ShowSingleFeatureChoiceScreen(
            val fastFilter: FastFilter
        ) : NewBuildingsMapState()
    }
}
