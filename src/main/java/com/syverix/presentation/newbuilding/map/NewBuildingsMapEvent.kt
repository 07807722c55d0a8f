/*
 * Defines a closed set of event values, some as payload-free singletons and others carrying
 * coordinate bounds, a NewBuilding, a sorting, a style string or a FastFilter.
 */
package com.syverix.presentation.newbuilding.map

import com.syverix.domain.newbuilding.ListingSorting
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.models.domain.FastFilter
import com.mapbox.maps.CoordinateBounds

/**
 * Because the class is sealed, a when over these events can be exhaustive without an else branch,
 * so a new subclass makes every such when handle it.
 */
sealed class NewBuildingsMapEvent {
    /**
     * Data objects carry no payload and each is a single shared instance.
     */
    data object Back : NewBuildingsMapEvent()

    data class BoundingBoxChanged(val bounds: CoordinateBounds) : NewBuildingsMapEvent()

    data class OnNewBuildingClick(
        val newBuilding: NewBuilding,
    ) : NewBuildingsMapEvent()

    data class OpenNewBuildingCard(val newBuilding: NewBuilding) : NewBuildingsMapEvent()

    data class CloseNewBuildingCard(val newBuilding: NewBuilding) : NewBuildingsMapEvent()

    data object OnSwitchViewClick : NewBuildingsMapEvent()

    data class PhotoScrolled(
        val newBuilding: NewBuilding,
    ) : NewBuildingsMapEvent()

    data class SortingChanged(val sorting: ListingSorting) : NewBuildingsMapEvent()

    /**
     * The style is a plain String, so the type does not limit which values arrive.
     */
    data class MapTypeChanged(val mapStyle: String) : NewBuildingsMapEvent()

    data class HandleFastFeatureResult(val fastFilter: FastFilter) : NewBuildingsMapEvent()

    data object MyLocationPermissionGranted : NewBuildingsMapEvent()

    data object ZoomedChanged : NewBuildingsMapEvent()
}
