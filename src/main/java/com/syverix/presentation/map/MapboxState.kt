/*
 * Models the map screen's state as a sealed type whose one variant, UiState, is passed to
 * BaseState with isSingleAction false.
 */
package com.syverix.presentation.map

import com.google.android.gms.maps.model.LatLng
import com.mapbox.common.location.Location
import com.aldenex.base.BaseState

sealed class MapboxState(isSingleAction: Boolean) : BaseState(isSingleAction) {
    /**
     * Every field has a default, so UiState() means no point, the streets style and no zoom
     * request.
     */
    data class UiState(
        val latLng: LatLng? = null,
        val radius: Float? = null,
        val isApproximate: Boolean = false,
        val title: String = "",
        val placeTitle: String? = null,
        val mapStyle: String = "mapbox://styles/mapbox/streets-v12",
        val location: Location? = null,
        val needZoom: Boolean = false,
    ) : MapboxState(false)
}
