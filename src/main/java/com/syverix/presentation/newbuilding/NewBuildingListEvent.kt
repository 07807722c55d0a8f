/*
 * A sealed hierarchy of list events: singleton objects mark actions that carry no data, while data
 * classes carry a slug, building, search result, fast filter, location table or sorting.
 */
package com.syverix.presentation.newbuilding

import com.syverix.domain.SearchResult
import com.syverix.domain.newbuilding.ListingSorting
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.models.domain.FastFilter
import com.syverix.presentation.locationfilter.LocationFilterTable

/**
 * Because the class is sealed, a when over these cases can be exhaustive without an else branch.
 */
sealed class NewBuildingListEvent {
    /**
     * Unlike OpenedFromDeeplink, this case carries only a slug string, not a full NewBuilding.
     */
    data class OpenDetailFromPush(val slug: String): NewBuildingListEvent()
    data object FetchNewBuildings: NewBuildingListEvent()
    data object OnMapView : NewBuildingListEvent()
    data class OpenedFromDeeplink(val newBuilding: NewBuilding): NewBuildingListEvent()
    data object Back: NewBuildingListEvent()
    data object OnSearchClicked : NewBuildingListEvent()
    data class HandleSearchResult(val result: SearchResult) : NewBuildingListEvent()
    data class HandleFastFeatureResult(val fastFilter: FastFilter) : NewBuildingListEvent()

    data object LocationFilterClick : NewBuildingListEvent()
    data object LocationFilterClearClick : NewBuildingListEvent()
    data class LocationFilterChanged(val table: LocationFilterTable) : NewBuildingListEvent()

    data class SortingChanged(val sorting: ListingSorting): NewBuildingListEvent()
}
