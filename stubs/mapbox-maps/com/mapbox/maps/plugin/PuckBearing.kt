// Stand-in for the Mapbox Maps SDK v11 (not served here): what turns the location puck.
package com.mapbox.maps.plugin

enum class PuckBearing { HEADING, COURSE }
