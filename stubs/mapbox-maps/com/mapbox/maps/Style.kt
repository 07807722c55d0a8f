// Stand-in for the Mapbox Maps SDK v11 (native renderer, not served here): a loaded style. With no renderer it holds
// no layers; it knows its URI.
package com.mapbox.maps

import com.mapbox.bindgen.Expected

class StyleObjectInfo(val id: String, val type: String)

class Style internal constructor(val styleURI: String) {
    val styleLayers: List<StyleObjectInfo> get() = emptyList()

    private fun styleLayerExists(layerId: String): Boolean = styleLayers.any { it.id == layerId }

    fun setStyleLayerProperty(layerId: String, property: String, value: Any): Expected<String, Unit> =
        if (styleLayerExists(layerId)) Expected.value(Unit) else Expected.error("Layer $layerId is not in the style")

    companion object {
        const val MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v12"
        const val STANDARD = "mapbox://styles/mapbox/standard"
    }
}
