package tj.somon.somontj.ui.geopoint

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import com.mapbox.geojson.Point
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tj.somon.somontj.AppStartTest
import tj.somon.somontj.ui.geopoint.util.GeoPointArgs
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.BackendStandInTest

/**
 * The map point picker as the advert form opens it (GeoPointMapActivity.getStartIntent with the ad's place): the map
 * (Mapbox stand-in) opens on the place, and the point the map rests on is handed back with the place's name.
 */
@RunWith(RobolectricTestRunner::class)
class GeoPointMapTest : BackendStandInTest() {

    @Test
    fun mapOpensOnThePlaceAndHandsBackThePointItRestsOn() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        AppScreens.startSdks(context)
        val place = LatLng(38.56, 68.78)
        val args = GeoPointArgs(defaultCoordinates = place, activityTitle = "Location", placeTitle = "Northfield", location = place)
        val activity = Robolectric.buildActivity(GeoPointMapActivity::class.java, GeoPointMapActivity.getStartIntent(context, args))
            .setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        AppStartTest.screenTexts(activity.window.decorView)

        val marker = (activity.viewModel.provideState().value as GeoPointState.UiState).markerLocation!!
        assertEquals(place.latitude, marker.latitude(), 1e-9)
        assertEquals(place.longitude, marker.longitude(), 1e-9)

        // where the user leaves the map: its camera-idle listener reports the centre
        activity.viewModel.processUIEvent(GeoPointEvent.UpdateIdleLocation(Point.fromLngLat(68.8, 38.6)))
        activity.viewModel.processUIEvent(GeoPointEvent.OnSaveClickAction)
        AppScreens.idleUntil("the result") { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals(LatLng(38.6, 68.8), result.getParcelableExtra("EXTRA_LAT_LNG", LatLng::class.java))
        assertEquals("Northfield", result.getStringExtra("place_title"))
        assertTrue(activity.isFinishing)
    }
}
