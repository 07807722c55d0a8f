/*
 * Maps a country's name, flag URL, phone prefix and phone format from server JSON through Gson.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

data class CountryPrefixRemote(
    @SerializedName("name")
    val name: String,
    @SerializedName("flag_url")
    val flagUrl: String,
    @SerializedName("phone_prefix")
    val phonePrefix: String,
    @SerializedName("phone_format")
    val phoneFormat: String
)
