/*
 * Maps a district's id and name from server JSON through Gson.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

data class DefaultDistrictRemote(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
