// Stand-in for Google Maps' UiSettings (play-services-maps; see SupportMapFragment.kt): the switches the app sets,
// kept; no controls are drawn.
package com.google.android.gms.maps

class UiSettings internal constructor() {
    var isRotateGesturesEnabled: Boolean = true
    var isZoomControlsEnabled: Boolean = true
    var isCompassEnabled: Boolean = true
    var isMyLocationButtonEnabled: Boolean = true
}
