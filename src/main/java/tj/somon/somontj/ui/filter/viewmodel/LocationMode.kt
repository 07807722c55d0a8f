package tj.somon.somontj.ui.filter.viewmodel

/**
 * What the location filter screen searches in: chosen cities, a circle on the map, a drawn area
 * or the whole country.
 */
enum class LocationMode {
    CITY,
    CIRCLE_AREA,
    DRAW_AREA,
    ALL_COUNTRY,
}
