/*
 * Renders the location-filter map: a Mapbox map wrapped by AppMaxBoxScreen whose callbacks are
 * forwarded as FilterLocationEvent values, with an overlay chosen by state.locationMode. Freehand
 * drawing goes from raw touches reported to onTouchListener, to a screen-space path painted on a
 * Canvas above the map, to map effects that turn pixel points into coordinates and return them as
 * PolygonConvertion. A remembered DrawCircle is shared between FilterLocationScreen, which moves
 * its center with the camera, and CircleArea, which recomputes its pixel radius. The extensions at
 * the end swap between Mapbox Point and Google LatLng, because stored polygons are decoded by
 * PolyUtil into LatLng.
 */
package tj.somon.somontj.ui.filter

import android.view.MotionEvent

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.syverix.bazaraki.R
import com.syverix.palette.brandColor
import com.syverix.presentation.map.getDefaultCountryCameraBuilder
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxExperimental
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Projection
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.annotation.rememberIconImage
import com.mapbox.maps.extension.compose.annotation.generated.CircleAnnotation
import com.mapbox.maps.extension.compose.annotation.generated.PointAnnotation
import com.mapbox.maps.extension.compose.annotation.generated.PolygonAnnotation
import com.mapbox.maps.extension.compose.annotation.generated.PolylineAnnotation
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.animation.flyTo
import com.aldenex.Dimens
import com.aldenex.compose.mapbox.AppMaxBoxScreen

import tj.somon.somontj.retrofit.response.LocationArea
import tj.somon.somontj.ui.filter.viewmodel.LocationMode
import tj.somon.somontj.ui.listing.NestedScrollSupportMapFragment

@OptIn(MapboxExperimental::class, ExperimentalComposeUiApi::class)
@Composable
fun FilterLocationScreen(
    state: FilterLocationState,
    language: String? = null,
    onTouchListener: NestedScrollSupportMapFragment.OnTouchListener? = null,
    onEvent: (FilterLocationEvent) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Holds the circle center and its radius in pixels; remembered across recompositions and
        // given a new center on every camera change, so the circle follows the camera center.
        val mapState = remember { mutableStateOf<DrawCircle>(DrawCircle()) }
        // The map-type button toggles styles: streets goes to satellite, and any other current
        // style, satellite included, goes to streets.
        AppMaxBoxScreen(
            modifier = Modifier.fillMaxSize(),
            // Touches are consumed only while drawing is enabled
            mapModifier = Modifier.pointerInteropFilter {
                // Down, move and up are each reported to onTouchListener whatever drawEnabled is;
                // the returned drawEnabled decides whether this filter consumes the event, so the
                // map still pans when drawing is off.
                when (it.action) {
                    MotionEvent.ACTION_DOWN -> {
                        onTouchListener?.onTouch()
                        onTouchListener?.onDown(it.x, it.y)
                        return@pointerInteropFilter state.drawEnabled
                    }

                    MotionEvent.ACTION_MOVE -> {
                        onTouchListener?.onMove(it.x, it.y)
                        return@pointerInteropFilter state.drawEnabled
                    }

                    MotionEvent.ACTION_UP -> {
                        onTouchListener?.onTouch()
                        onTouchListener?.onUp(it.x, it.y)
                        return@pointerInteropFilter state.drawEnabled
                    }
                }
                // Any other action, such as cancel, is neither reported nor consumed.
                return@pointerInteropFilter false
            },
            mapControlModifier = Modifier.padding(top = Dimens.size20x),
            mapStyle = state.mapStyle,
            language = language,
            isNeedHandleBounds = true,
            cameraOptionsBuilder = getDefaultCountryCameraBuilder(),
            onMapLoaded = { onEvent(FilterLocationEvent.MapLoaded) },
            onMapIdle = { bounds, first, second ->
                onEvent(FilterLocationEvent.BoundingBoxChanged(bounds, first, second))
            },
            onCameraChanged = {
                mapState.value = mapState.value.copy(center = it.cameraState.center)
                onEvent(FilterLocationEvent.CameraChangedEvent(it))
            },
            onMapTypeClickAction = {
                onEvent(
                    FilterLocationEvent.MapTypeClicked(
                        if (state.mapStyle == "mapbox://styles/mapbox/streets-v12") {
                            "mapbox://styles/mapbox/standard-satellite"
                        } else {
                            "mapbox://styles/mapbox/streets-v12"
                        }
                    )
                )
            },
            onMyLocationClickAction = { onEvent(FilterLocationEvent.MyLocationClicked) },
        ) {
            // Runs only for a non-empty pixel path, and the effect is keyed on that path, so each
            // new path is converted once. Each point is read as a pixel of the map view, which
            // fills the same Box as the Canvas that drew it.
            state.drawPathToMap?.takeIf { it.isNotEmpty() }?.let {
                MapEffect(state.drawPathToMap) { mapView ->
                    val list = state.drawPathToMap!!.map {
                        mapView.mapboxMap.coordinateForPixel(ScreenCoordinate(it.x.toDouble(), it.y.toDouble()))
                    }

                    onEvent(FilterLocationEvent.PolygonConvertion(list))
                }
            }

            state.cameraPoints?.let {
                MapEffect(state.cameraPoints) { mapView ->
                    val mapboxMap: MapboxMap = mapView.mapboxMap
                    // Fits every camera point inside the view, using the number held by
                    // Dimens.size16x as the inset on all four sides; the two nulls leave bearing
                    // and pitch unset.
                    val camera = mapboxMap.cameraForCoordinates(
                        state.cameraPoints!!,
                        CameraOptions.Builder().build(),
                        EdgeInsets(
                            Dimens.size16x.value.toDouble(),
                            Dimens.size16x.value.toDouble(),
                            Dimens.size16x.value.toDouble(),
                            Dimens.size16x.value.toDouble()
                        ),
                        null,
                        null
                    )
                    // Animates to the fitted camera rather than jumping.
                    mapboxMap.flyTo(camera)
                }
            }

            // Keyed on the options value, so the fly-to repeats only when a different
            // CameraOptions arrives.
            state.cameraOptions?.let {
                MapEffect(state.cameraOptions) { mapView ->
                    mapView.mapboxMap.flyTo(state.cameraOptions!!)
                }
            }

            // Circle mode draws around the filter location, all-country mode around the default
            // position, and draw mode shows the stored polygon; any other mode adds no overlay.
            when (state.locationMode) {
                LocationMode.CIRCLE_AREA -> {
                    state.filter.location?.let { CircleArea(it, mapState) }
                }

                LocationMode.DRAW_AREA -> {
                    PolygonArea(state.filter, onEvent)
                }

                LocationMode.ALL_COUNTRY -> {
                    state.defaultPosition?.let { CircleArea(it, mapState) }
                }

                else -> {

                }
            }
        }
        // Painted over the map inside the same Box, so the stroke in progress is visible while the
        // map itself shows nothing; the border width is converted from dp to pixels.
        state.drawPath?.let { drawPath ->
            val color = colorResource(id = R.color.bubble_normal)
            Canvas(modifier = Modifier.fillMaxSize()) {
                drawPath(
                    drawPath,
                    color,
                    style = Stroke(width = Dimens.drawAreaBorder.toPx())
                )
            }
        }
    }
}

@OptIn(MapboxExperimental::class)
@Composable
fun CircleArea(
    area: LocationArea,
    state: MutableState<DrawCircle>
) {
    // Keyed on the area and the current center only, so writing the new radius below does not
    // restart this effect. Metres per pixel depends on latitude and zoom: a 1000 m radius at 2 m
    // per pixel becomes 500 pixels.
    MapEffect(area, state.value.center) {
        // Latitude is taken from the camera center, where the circle is drawn, not from the area
        // itself.
        val latitude = it.mapboxMap.cameraState.center.latitude()
        val zoom = it.mapboxMap.cameraState.zoom
        val metersPerPixel = Projection.getMetersPerPixelAtLatitude(latitude, zoom)
        state.value = state.value.copy(
            radius = area.radius / metersPerPixel
        )
    }

    // The circle sits at the camera center held in the shared state, so panning the map keeps it
    // centered on screen.
    CircleAnnotation(state.value.center) {
        circleColor = Color(0x55555555)
        circleRadius = state.value.radius
        circleStrokeWidth = Dimens.size1dp.value.toDouble()
        circleStrokeColor = Color(0xFFF44336)
    }

    // The pin is anchored at its bottom so its tip marks the circle center.
    val point = state.value.center
    val icon = rememberIconImage(
        key = R.drawable.ic_pin,
        painter = painterResource(R.drawable.ic_pin)
    )

    PointAnnotation(
        point = point,
    ) {
        iconImage = icon
        iconAnchor = IconAnchor.BOTTOM
    }
}

@OptIn(MapboxExperimental::class)
@Composable
fun PolygonArea(filter: AdFilter, onEvent: (FilterLocationEvent) -> Unit) {
    // The polygon is stored as an encoded polyline; if the filter has no polygon string, nothing
    // is drawn. Decoded LatLng points are converted to Mapbox Points.
    filter.mapPolygon?.polygon?.let { PolyUtil.decode(it) }?.map { it.toMapBox() }?.let { points ->
        val fill = brandColor(MaterialTheme.colorScheme)
        // A polygon takes a list of rings; here the decoded points form the single outer ring, and
        // the border is drawn separately as a polyline.
        PolygonAnnotation(listOf(points)) {
            fillColor = fill
            fillOpacity = 0.4
        }
        val borderColor = colorResource(id = R.color.bubble_normal)
        PolylineAnnotation(points) {
            lineColor = borderColor
            lineWidth = Dimens.drawAreaBorder.value.toDouble()
        }
        val icon = rememberIconImage(
            key = R.drawable.ic_draw_area_close,
            painter = painterResource(R.drawable.ic_draw_area_close)
        )

        // The close icon sits on the first vertex; tapping it sends ResetPolygon, and returning
        // true marks the click as handled.
        PointAnnotation(
            point = points.first(),
        ) {
            iconImage = icon
            interactionsState.onClicked {
                onEvent(FilterLocationEvent.ResetPolygon)
                true
            }
        }
    }
}

/**
 * Mapbox Points store longitude first while LatLng takes latitude first, so the order is swapped
 * here.
 */
fun Point.toLatLng(): LatLng {
    return LatLng(this.latitude(), this.longitude())
}

/**
 * Point.fromLngLat expects longitude before latitude.
 */
fun LatLng.toMapBox(): Point {
    return Point.fromLngLat(this.longitude, this.latitude)
}
