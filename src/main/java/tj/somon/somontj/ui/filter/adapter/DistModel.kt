/*
 * Wraps a District as a Place the same way as CityModel, but passes 2 as the last argument.
 */
package tj.somon.somontj.ui.filter.adapter

import com.syverix.domain.common.Coordinates

import tj.somon.somontj.model.District

class DistModel(val distinct: District) :
    Place(distinct.name ?: "", distinct.coordinates?.let { Coordinates(it.latitude, it.longitude) }, 2)
