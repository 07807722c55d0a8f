// Stand-in for Google Maps' MapStyleOptions (play-services-maps; see ../SupportMapFragment.kt): the style's JSON,
// read from a raw resource; nothing draws it.
package com.google.android.gms.maps.model

import android.content.Context

class MapStyleOptions(val json: String) {
    companion object {
        @JvmStatic
        fun loadRawResourceStyle(context: Context, resourceId: Int): MapStyleOptions =
            MapStyleOptions(context.resources.openRawResource(resourceId).bufferedReader().use { it.readText() })
    }
}
