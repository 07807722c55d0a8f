/*
 * Forwards each camera-idle event, with its visible bounds, to the listing fragment's
 * onCameraIdle.
 */
package tj.somon.somontj.ui.listing

import com.google.android.gms.maps.model.LatLngBounds

class CameraIdleHandler(private val fragment: ListingFragment) : (LatLngBounds) -> Unit {

    override fun invoke(bounds: LatLngBounds) { fragment.onCameraIdle(bounds) }

}
