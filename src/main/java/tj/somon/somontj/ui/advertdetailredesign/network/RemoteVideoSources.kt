/*
 * Gson model of one video's sources: the MP4 and MOV strings may be null, and duration defaults to
 * zero when absent.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName

data class RemoteVideoSources(
    val id: String? = null,
    @SerializedName("cloudinary_id")
    val cloudinaryId: String? = null,
    val duration: Int = 0,
    @SerializedName("video_mp4")
    val videoMp4: String? = null,
    @SerializedName("video_mov")
    val videoMov: String? = null,
)
