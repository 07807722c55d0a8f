// Stand-in for Google Maps' MarkerOptions (play-services-maps; see ../SupportMapFragment.kt): what a new marker is
// given; by default anchored at the middle of its image's bottom edge.
package com.google.android.gms.maps.model

class MarkerOptions {
    internal var position: LatLng? = null
    internal var anchorU = 0.5f
    internal var anchorV = 1f
    internal var icon: BitmapDescriptor? = null
    internal var visible = true

    fun position(latLng: LatLng): MarkerOptions = apply { position = latLng }

    fun anchor(u: Float, v: Float): MarkerOptions = apply { anchorU = u; anchorV = v }

    fun icon(iconDescriptor: BitmapDescriptor?): MarkerOptions = apply { icon = iconDescriptor }

    fun visible(visible: Boolean): MarkerOptions = apply { this.visible = visible }
}
