// Stand-in for Google Maps' CircleOptions and Circle (play-services-maps; see ../SupportMapFragment.kt): a circle
// the map keeps (centre, radius in metres, colours); nothing draws it.
package com.google.android.gms.maps.model

class CircleOptions {
    internal var center: LatLng? = null
    internal var radius = 0.0
    internal var fillColor = 0
    internal var strokeColor = -0x1000000
    internal var strokeWidth = 10f

    fun center(center: LatLng): CircleOptions = apply { this.center = center }

    fun radius(radius: Double): CircleOptions = apply { this.radius = radius }

    fun fillColor(color: Int): CircleOptions = apply { fillColor = color }

    fun strokeColor(color: Int): CircleOptions = apply { strokeColor = color }

    fun strokeWidth(width: Float): CircleOptions = apply { strokeWidth = width }
}

class Circle internal constructor(internal val options: CircleOptions)
