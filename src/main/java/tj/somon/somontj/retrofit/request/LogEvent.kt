/*
 * Gson body naming an event_type, with an optional advertId string.
 */
package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

data class LogEvent(
    @SerializedName("event_type")
    private val event: String,
    @SerializedName("advert_id")
    private val advertId: String?,
)
