/*
 * Immutable bundle of four Boolean flags, each true unless overridden.
 */
package com.aldenex.compose.mapbox

data class MapboxButtonsVisibility(
    val controlsIsVisible: Boolean = true,

    val stylesIsVisible: Boolean = true,

    val zoomIsVisible: Boolean = true,

    val locationIsVisible: Boolean = true
)
