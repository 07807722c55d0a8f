// Stand-in for the Mapbox Maps compose extension (not served here): the scope of the map's scalebar ornament slot.
package com.mapbox.maps.extension.compose.ornaments.scalebar

object MapScaleBarScope
