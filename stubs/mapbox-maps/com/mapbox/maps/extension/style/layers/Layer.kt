// Stand-in for the Mapbox Maps SDK v11 style extension (not served here): a style layer, looked up by id.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style

abstract class Layer

/** The layer with this id, or null: the stand-in's styles hold no layers. */
fun Style.getLayer(layerId: String): Layer? = null
