/*
 * Holds composable lambdas as fields of one object, so each lambda is created once and shared
 * wherever it is used. The style lambda derives a Mapbox style from the current Material color
 * scheme and the streets style URI. The scale bar, logo, attribution and compass lambdas have
 * empty bodies.
 */
package com.syverix.presentation.map.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.mapbox.maps.extension.compose.ornaments.attribution.MapAttributionScope
import com.mapbox.maps.extension.compose.ornaments.compass.MapCompassScope
import com.mapbox.maps.extension.compose.ornaments.logo.MapLogoScope
import com.mapbox.maps.extension.compose.ornaments.scalebar.MapScaleBarScope
import com.mapbox.maps.extension.compose.style.MapStyle
import com.aldenex.compose.mapbox.mapBoxStyle

@Suppress("all")
internal object ComposableSingletonsAdDetailMapViewKt {
  /**
   * The lambda reads MaterialTheme when it runs, so the style follows theme changes on
   * recomposition.
   */
  @JvmField
  val mapStyleLambda: @Composable () -> Unit = {
      MapStyle(style = MaterialTheme.colorScheme.mapBoxStyle("mapbox://styles/mapbox/streets-v12"))
  }

  @JvmField
  val scaleBarLambda: @Composable MapScaleBarScope.() -> Unit = {
  }

  @JvmField
  val logoLambda: @Composable MapLogoScope.() -> Unit = {
  }

  @JvmField
  val attributionLambda: @Composable MapAttributionScope.() -> Unit = {
  }

  @JvmField
  val compassLambda: @Composable MapCompassScope.() -> Unit = {
  }
}
