// Stand-in for the Mapbox Maps SDK v11 location component (not served here): the settings of the user-location puck.
// There is no device position here, so no puck is shown whatever the settings.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.PuckBearing

open class LocationPuck internal constructor()

class LocationPuck2D internal constructor(val withBearing: Boolean) : LocationPuck()

fun createDefault2DPuck(withBearing: Boolean = false): LocationPuck2D = LocationPuck2D(withBearing)

class LocationComponentSettings internal constructor() {
    var enabled = false
    var locationPuck: LocationPuck = LocationPuck2D(false)
    var puckBearing = PuckBearing.HEADING
    var puckBearingEnabled = false
}

class LocationComponentPlugin internal constructor() {
    val settings = LocationComponentSettings()

    fun updateSettings(block: LocationComponentSettings.() -> Unit) {
        settings.block()
    }
}

val MapView.location: LocationComponentPlugin get() = locationPlugin
