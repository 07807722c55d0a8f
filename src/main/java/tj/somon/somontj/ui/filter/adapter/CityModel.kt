/*
 * Wraps a City as a Place: a null name becomes empty, missing coordinates stay null, last argument
 * 1.
 */
package tj.somon.somontj.ui.filter.adapter

import com.syverix.domain.common.Coordinates

import tj.somon.somontj.model.City

class CityModel(val city: City) :
    Place(city.name.orEmpty(), city.coordinates?.let { Coordinates(it.latitude, it.longitude) }, 1)
