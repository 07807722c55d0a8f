/*
 * Receives geo-point events: a cleared point, or a geocoder click carrying cities mapped to
 * districts.
 */
package tj.somon.somontj.view

import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.ui.geopoint.GeoPoint

interface OnGeoFeatureListener {
    fun geoPointCleared()
    fun geoCoderClicked(geoPoint: GeoPoint, citiesMap: Map<City, List<District>>)
}
