/*
 * Holds a video's id, format and duration from JSON; progress has no annotation, so its JSON key
 * is its own name.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

data class CloudinaryVideoRemote(
    @SerializedName("id") val id: String?,
    @SerializedName("format") val format: String?,
    @SerializedName("duration") val duration: Double?,
    val progress: Int = -1
)
