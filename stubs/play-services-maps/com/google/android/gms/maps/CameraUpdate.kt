// Stand-in for Google Maps' CameraUpdate and CameraUpdateFactory (play-services-maps; see SupportMapFragment.kt):
// camera moves worked out against the stand-in map's camera and view size (Web Mercator, 256 dp tiles).
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.log2
import kotlin.math.min

class CameraUpdate internal constructor(internal val move: (GoogleMap) -> Pair<LatLng, Float>)

object CameraUpdateFactory {
    @JvmStatic
    fun zoomIn(): CameraUpdate = CameraUpdate { it.target to it.zoom + 1 }

    @JvmStatic
    fun zoomOut(): CameraUpdate = CameraUpdate { it.target to it.zoom - 1 }

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate = CameraUpdate { latLng to zoom }

    internal fun newLatLng(latLng: LatLng): CameraUpdate = CameraUpdate { latLng to it.zoom }

    /** Needs the map's view laid out: its size is the box the bounds are fitted into. */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate = CameraUpdate { map ->
        val (width, height) = map.size()
        check(width > 0 && height > 0) { "Map size can't be 0. Most likely, layout has not yet occured for the map view." }
        fit(map, bounds, width, height, padding)
    }

    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int): CameraUpdate =
        CameraUpdate { map -> fit(map, bounds, width, height, padding) }

    /** The centre of the bounds, at the highest zoom that shows them whole in the box less its padding on each side. */
    private fun fit(map: GoogleMap, bounds: LatLngBounds, width: Int, height: Int, padding: Int): Pair<LatLng, Float> {
        val (west, north) = map.project(LatLng(bounds.northeast.latitude, bounds.southwest.longitude), 0f)
        val (east, south) = map.project(LatLng(bounds.southwest.latitude, bounds.northeast.longitude), 0f)
        val center = map.unproject((west + east) / 2, (north + south) / 2, 0f)
        val spanX = east - west
        val spanY = south - north
        if (spanX <= 0.0 && spanY <= 0.0) return center to Float.MAX_VALUE
        val boxWidth = (width - 2 * padding).coerceAtLeast(1).toDouble()
        val boxHeight = (height - 2 * padding).coerceAtLeast(1).toDouble()
        return center to log2(min(boxWidth / spanX.coerceAtLeast(1e-12), boxHeight / spanY.coerceAtLeast(1e-12))).toFloat()
    }
}
