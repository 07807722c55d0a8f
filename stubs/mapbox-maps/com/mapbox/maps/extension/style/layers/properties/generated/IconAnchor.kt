// Stand-in for the Mapbox Maps SDK v11 style extension (not served here): where an icon sits on its point.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class IconAnchor { CENTER, LEFT, RIGHT, TOP, BOTTOM }
