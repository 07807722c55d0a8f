/*
 * Builds the country-wide default camera from resources. The center longitude and latitude come
 * from dimen resources read as raw floats, and the zoom comes from an integer resource.
 */
package com.syverix.presentation.map

import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.syverix.bazaraki.R
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions

@Composable
fun getDefaultCountryCameraBuilder(): CameraOptions.Builder = LocalContext.current.resources.run {
    // One TypedValue serves both reads, and each getValue overwrites it. Each float is therefore
    // taken inside the let that directly follows its own call.
    val typedValue = TypedValue()
    CameraOptions.Builder()
        .center(Point.fromLngLat(
            getValue(R.dimen.country_center_lng, typedValue, true)
                .let { typedValue.float.toDouble() },
            getValue(R.dimen.country_center_lat, typedValue,true)
                .let { typedValue.float.toDouble() },
        ))
        .zoom(getInteger(R.integer.default_zoom).toDouble())
}

/** Property form of [getDefaultCountryCameraBuilder] for the callers that read it as a value. */
val defaultCountryCameraBuilder: CameraOptions.Builder
    @JvmName("defaultCountryCameraBuilder") @Composable get() = getDefaultCountryCameraBuilder()
