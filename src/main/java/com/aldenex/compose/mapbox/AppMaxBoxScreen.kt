/*
 * Holds four composable lambdas with empty bodies, one per Mapbox map ornament scope, so a caller
 * can pass ornament content that draws nothing.
 */
package com.aldenex.compose.mapbox

import androidx.compose.runtime.Composable
import com.mapbox.maps.extension.compose.ornaments.attribution.MapAttributionScope
import com.mapbox.maps.extension.compose.ornaments.compass.MapCompassScope
import com.mapbox.maps.extension.compose.ornaments.logo.MapLogoScope
import com.mapbox.maps.extension.compose.ornaments.scalebar.MapScaleBarScope

/**
 * The empty body emits no UI when invoked.
 */
val compassLambda: @Composable MapCompassScope.() -> Unit = {}

val scaleBarLambda: @Composable MapScaleBarScope.() -> Unit = {}

val  logoLambda: @Composable MapLogoScope.() -> Unit = {}

val  attributionLambda: @Composable MapAttributionScope.() -> Unit = {}
