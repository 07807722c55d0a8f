/*
 * City list entry taking name and coordinates from its LocationFilter.
 */
package tj.somon.somontj.ui.filter.adapter

import com.syverix.domain.LocationFilter

class LocationModel(
    val locationModel: LocationFilter
) : Place(locationModel.name, locationModel.coordinates, TYPE_CITY)
