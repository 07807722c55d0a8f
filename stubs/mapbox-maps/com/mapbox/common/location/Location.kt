// Stand-in for Mapbox Common's location types (the Mapbox SDK is native and not served here).
package com.mapbox.common.location

data class Location(val latitude: Double, val longitude: Double) {
    class Builder {
        private var latitude = 0.0
        private var longitude = 0.0

        fun latitude(latitude: Double) = apply { this.latitude = latitude }
        fun longitude(longitude: Double) = apply { this.longitude = longitude }
        fun build() = Location(latitude, longitude)
    }
}

class LocationError(val message: String)

enum class AccuracyLevel { HIGHEST }

class IntervalSettings private constructor() {
    class Builder {
        /**
         * These builders drop every argument, unlike Mapbox's, whose built settings keep the given
         * intervals, displacement and accuracy.
         */
        fun interval(interval: Long) = this
        fun minimumInterval(minimumInterval: Long) = this
        fun maximumInterval(maximumInterval: Long) = this
        fun build() = IntervalSettings()
    }
}

class LocationProviderRequest private constructor() {
    class Builder {
        fun interval(interval: IntervalSettings) = this
        fun displacement(displacement: Float) = this
        fun accuracy(accuracy: AccuracyLevel) = this
        fun build() = LocationProviderRequest()
    }
}
