// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps; see SupportMapFragment.kt).
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
