/*
 * Holds one district parsed by Gson: post codes and coordinates are nullable, while cityId and
 * serverOrder are mutable so they can be set after parsing.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.domain.remote.CoordinatesRemote

data class DistrictRemote(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("post_codes") val codes: List<Int>?,
    @SerializedName("coordinates") val coordinates: CoordinatesRemote?,
    var cityId: Int,
    var serverOrder: Int
)
