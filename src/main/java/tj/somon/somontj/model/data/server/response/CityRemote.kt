/*
 * Describes a city as Gson maps it from server JSON, with optional districts and coordinates and
 * an optional nested city of the same type.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.domain.remote.CoordinatesRemote

data class CityRemote(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("city_districts")
    val districts: List<DistrictRemote>?,
    @SerializedName("coordinates")
    val coordinates: CoordinatesRemote?,
    var serverOrder: Int,
    @SerializedName("city")
    val city: CityRemote?,
) {
    /**
     * Builds a city without parsing: districts start as an empty list rather than null, and the
     * nested city is null.
     */
    constructor(id: Int, name: String, slug: String, coordinates: CoordinatesRemote?, serverOrder: Int) : this(
        id,
        name,
        slug,
        listOf(),
        coordinates,
        serverOrder,
        null
    )
}
