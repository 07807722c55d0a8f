/*
 * Helpers for Mapbox maps: one rewrites the labels of the style's layers into a chosen language,
 * and the other measures the distance in meters between two points through Android's Location.
 */
package com.aldenex.compose.mapbox

import android.location.Location
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.coalesce
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.get
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.getLayer

fun Style.applyLanguage(
    language: String
) {
    for (styleLayer in styleLayers) {
        val layer: Layer? = getLayer(styleLayer.id)

        if (layer == null) continue

        // coalesce takes the first value that is not null, so for "de" a feature shows name_de and
        // falls back to name when name_de is missing.
        val textExpression = coalesce(get("name_$language"), get("name"))
        setStyleLayerProperty(styleLayer.id, "text-field", textExpression)
    }
}

fun Point.distanceTo(toPoint: Point): Float {
    val results = FloatArray(1)
    Location.distanceBetween(
        this.latitude(),
        this.longitude(),
        toPoint.latitude(),
        toPoint.longitude(),
        results
    )
    // distanceBetween writes the distance into index 0, so a one-element array is enough.
    return results[0]
}
