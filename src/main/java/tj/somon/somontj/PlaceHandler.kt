/*
 * Callbacks for a host that collects a place, either as a geo point or as a LocationFilter, or is
 * told that the user cancelled. registerForActivityResult has the same signature as the AndroidX
 * method, so an activity or fragment already satisfies that part.
 */
package tj.somon.somontj

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

import com.google.android.gms.maps.model.LatLng
import com.syverix.domain.LocationFilter

interface PlaceHandler {

    fun hasGeoPointFeature(): Boolean

    fun nextStepAfterGeoData(title: String?, lngLat: LatLng?)

    fun saveLocation(locationFilter: LocationFilter)

    fun geoCanceled()

    fun <I : Any?, O : Any?> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I>
}
