/*
 * Place entry tagged TYPE_MY_LOCATION, with name and coordinates from the caller.
 */
package tj.somon.somontj.ui.filter.adapter

import com.syverix.domain.common.Coordinates

class MyLocationModel(
    name: String,
    coordinates: Coordinates
) : Place(name, coordinates, TYPE_MY_LOCATION)
