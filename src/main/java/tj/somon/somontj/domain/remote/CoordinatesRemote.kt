/*
 * Decodes a point and an optional zoom; @field:SerializedName puts the names on the backing fields
 * Gson reads, lat and lng are accepted as alternate keys, and missing coordinates stay 0.0.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

data class CoordinatesRemote(@field:SerializedName(value = "latitude", alternate = ["lat"])
                             val latitude: Double = 0.0,
                             @field:SerializedName(value = "longitude", alternate = ["lng"])
                             val longitude: Double = 0.0,
                             @SerializedName("zoom")
                             val zoom: Double? = null)
