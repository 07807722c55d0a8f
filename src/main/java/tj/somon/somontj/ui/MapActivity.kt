/*
 * Shows one location on a Google map, either as a marker or as a circle whose radius is in meters.
 * getStartIntent packs coordinates, a title, an optional place title and an optional radius into
 * extras. onCreate injects dependencies, shows the titles, requests the map asynchronously and
 * logs a map-view event. onMapReady then reads the same extras back: a radius extra selects the
 * circle-and-bounds view, and no radius selects the marker-and-zoom view. The chosen camera update
 * is posted to the map fragment's view and applied only while the activity is at least STARTED.
 */
package tj.somon.somontj.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions

import javax.inject.Inject

import kotlin.math.cos

import tj.somon.somontj.R
import tj.somon.somontj.databinding.ActivityMapBinding
import tj.somon.somontj.extension.appComponent
import tj.somon.somontj.extension.color
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

class MapActivity : BaseActivity(), OnMapReadyCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so eventTracker is already assigned when base-class
        // code and restored fragments run inside super.onCreate.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableToolbarWithHomeAsUp()

        val intent = intent
        title = intent.getStringExtra(EXTRA_ACTIVITY_TITLE)

        binding.tvDistrictTitle.run {
            // getStartIntent adds this extra only for a non-null placeTitle, so a null title hides
            // the view entirely.
            visibility = if (intent.hasExtra(EXTRA_PLACE_TITLE)) View.VISIBLE else View.GONE
            text = intent.getStringExtra(EXTRA_PLACE_TITLE)
        }

        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(
            this
        )
        // This is logged on every onCreate, so an activity recreated after a configuration change
        // logs the event again.
        eventTracker.logEvent(Event.AdScreenMapView)
    }

    @Inject
    lateinit var eventTracker: EventTracker
    private lateinit var binding: ActivityMapBinding

    /**
     * If the coordinates extra is missing, only the UI settings are applied and the camera stays
     * where the map started.
     */
    override fun onMapReady(map: GoogleMap): Unit = with(map) {
        uiSettings.apply {
            isRotateGesturesEnabled = false
            isZoomControlsEnabled = true
            isCompassEnabled = true
            isMyLocationButtonEnabled = true
        }

        intent.getParcelableExtra<LatLng>(EXTRA_COORDINATES)?.let { coordinates ->

            val update = if (intent.hasExtra(EXTRA_RADIUS)) {
                // The 0F default is never used here, because hasExtra has already confirmed the
                // radius exists.
                val radius = intent.getFloatExtra(EXTRA_RADIUS, 0F)
                addCircle(
                    CircleOptions()
                        .center(coordinates)
                        .radius(radius.toDouble())
                        .fillColor(color(R.color.map_area_highlighted))
                        .strokeColor(Color.RED)
                        .strokeWidth(resources.getDimension(R.dimen.size_1dp))
                )

                // This shifts the center radius meters east and north; southEast shifts it west
                // and south. For 1000 m the latitude offset is about 0.009 degrees, and at
                // latitude 38.5 the longitude offset is about 0.0115 degrees.
                val northWest = coordinates.move(
                    eastMeter = radius.toDouble(),
                    northMeter = radius.toDouble()
                )
                val southEast = coordinates.move(
                    eastMeter = -radius.toDouble(),
                    northMeter = -radius.toDouble()
                )

                // Including two opposite corners makes the bounds cover a square that encloses the
                // circle.
                val bounds = LatLngBounds.builder()
                    .include(coordinates)
                    .include(northWest)
                    .include(southEast)
                    .build()

                // The padding of 10 is in pixels. This overload needs the map view to have been
                // laid out already.
                CameraUpdateFactory.newLatLngBounds(bounds, 10)
            } else {
                addMarker(
                    MarkerOptions()
                        .position(coordinates)
                )

                CameraUpdateFactory.newLatLngZoom(
                    coordinates,
                    resources.getInteger(R.integer.default_zoom).toFloat()
                )
            }

            // Posting defers moveCamera until after layout, which newLatLngBounds requires. If the
            // fragment or its view is null, the camera never moves.
            supportFragmentManager.findFragmentById(R.id.map)?.view?.post {

                // The move is skipped if the activity dropped below STARTED before the posted
                // runnable ran.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    moveCamera(update)
                }
            }
        }
    }

    // Shifts the point by the given distances in meters
    private fun LatLng.move(eastMeter: Double, northMeter: Double): LatLng {
        val longitudeFactor = meterToLongitude(eastMeter, latitude)
        val latitudeFactor = meterToLatitude(northMeter)
        return LatLng(latitude + latitudeFactor, longitude + longitudeFactor)
    }

    private fun meterToLongitude(meterToEast: Double, latitude: Double): Double {
        // The east offset is scaled by the parallel's radius, cos(latitude) times EARTH_RADIUS.
        // Near ±90° latitude the cosine approaches zero and the offset grows without bound.
        return Math.toDegrees(meterToEast / (EARTH_RADIUS * cos(Math.toRadians(latitude))))
    }

    private fun meterToLatitude(meterToNorth: Double): Double {
        // The arc length divided by the radius gives radians, which are then converted to degrees.
        return Math.toDegrees(meterToNorth / EARTH_RADIUS)
    }

    companion object {

        private const val EXTRA_COORDINATES = "coordinates"
        private const val EXTRA_RADIUS = "radius"
        private const val EXTRA_ACTIVITY_TITLE = "activity_title"
        private const val EXTRA_PLACE_TITLE = "place_title"

        /**
         * This is the divisor that converts meters to radians in both helper functions.
         */
        private const val EARTH_RADIUS = 6366198.0

        fun getStartIntent(
            context: Context,
            coordinates: Coordinates,
            title: String,
            placeTitle: String?,
            radius: Float?
        ): Intent {
            // Coordinates is turned into a LatLng, which is Parcelable and can therefore be stored
            // as an intent extra.
            return Intent(context, MapActivity::class.java).apply {
                putExtra(
                    EXTRA_COORDINATES,
                    LatLng(coordinates.latitude, coordinates.longitude)
                )
                putExtra(EXTRA_ACTIVITY_TITLE, title)
                placeTitle?.let { putExtra(EXTRA_PLACE_TITLE, placeTitle) }
                // The radius is written only when non-null, and its absence is what makes
                // onMapReady draw a marker instead of a circle.
                radius?.let { putExtra(EXTRA_RADIUS, radius) }
            }
        }
    }
}
