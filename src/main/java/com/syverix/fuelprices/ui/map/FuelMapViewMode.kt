package com.syverix.fuelprices.ui.map

/** The fuel map screen shows the stations either on the map or as a list. */
enum class FuelMapViewMode {
    MAP,
    LIST,
}
