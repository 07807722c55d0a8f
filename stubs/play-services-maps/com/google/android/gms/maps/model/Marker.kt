// Stand-in for Google Maps' Marker (play-services-maps; see ../SupportMapFragment.kt): a marker on the stand-in
// map, shown as a view of its icon at its point under the camera; a tap on it is reported to the map's listener.
package com.google.android.gms.maps.model

import android.view.View
import android.widget.ImageView

class Marker internal constructor(options: MarkerOptions, internal val view: ImageView, private val placed: (Marker) -> Unit) {
    internal val anchorU = options.anchorU
    internal val anchorV = options.anchorV

    var position: LatLng = requireNotNull(options.position) { "no position" }
        set(value) {
            field = value
            placed(this)
        }

    var tag: Any? = null

    var zIndex: Float = 0f
        set(value) {
            field = value
            view.translationZ = value
        }

    init {
        view.visibility = if (options.visible) View.VISIBLE else View.INVISIBLE
        setIcon(options.icon)
    }

    fun setIcon(iconDescriptor: BitmapDescriptor?) {
        view.setImageBitmap(iconDescriptor?.bitmap)
        placed(this)
    }
}
