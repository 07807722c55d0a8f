/*
 * Pairs one CityRemote with its list of DistrictRemote values, and equality compares both.
 */
package tj.somon.somontj.model.data.room

import tj.somon.somontj.model.data.server.response.CityRemote
import tj.somon.somontj.model.data.server.response.DistrictRemote

data class CityEntity(
    val city: CityRemote,
    val districts: List<DistrictRemote>
)
