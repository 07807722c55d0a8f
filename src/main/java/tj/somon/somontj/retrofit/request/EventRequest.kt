/*
 * Gson body for a named event; the params map serializes as a nested object.
 */
package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

data class EventRequest(
    @SerializedName("event_name") private val eventName: String,
    @SerializedName("params") private val params: Map<String, Any>
)
