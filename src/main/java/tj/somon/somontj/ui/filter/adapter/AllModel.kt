/*
 * Whole-area list entry placed at the area's latitude and longitude, with 0.0 as its third
 * coordinate.
 */
package tj.somon.somontj.ui.filter.adapter

import com.syverix.domain.common.Coordinates
import tj.somon.somontj.retrofit.response.LocationArea

class AllModel(
    name: String,
    val area: LocationArea
) : Place(name, Coordinates(area.latitude, area.longitude, 0.0), TYPE_ALL)
