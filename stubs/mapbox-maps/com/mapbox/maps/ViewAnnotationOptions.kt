// Stand-in for the Mapbox Maps SDK v11 (not served here): where and how a view annotation is shown.
package com.mapbox.maps

import com.mapbox.geojson.Geometry

class ViewAnnotationOptions private constructor(val geometry: Geometry?, val allowOverlap: Boolean, val visible: Boolean) {
    class Builder {
        internal var geometry: Geometry? = null
        private var allowOverlap = false
        private var visible = true

        fun allowOverlap(allowOverlap: Boolean) = apply { this.allowOverlap = allowOverlap }
        fun visible(visible: Boolean) = apply { this.visible = visible }
        fun build() = ViewAnnotationOptions(geometry, allowOverlap, visible)
    }
}
