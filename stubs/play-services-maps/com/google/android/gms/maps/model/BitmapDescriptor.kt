// Stand-in for Google Maps' BitmapDescriptor and BitmapDescriptorFactory (play-services-maps; see
// ../SupportMapFragment.kt): the image a marker shows; the default marker has none, as no map is drawn.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor internal constructor(internal val bitmap: Bitmap?)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap): BitmapDescriptor = BitmapDescriptor(image)

    @JvmStatic
    fun defaultMarker(): BitmapDescriptor = BitmapDescriptor(null)
}
