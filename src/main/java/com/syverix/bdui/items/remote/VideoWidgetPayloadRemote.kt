/*
 * Identifies a video and its preview; each field stays null when its key is absent.
 */
package com.syverix.bdui.items.remote

import com.google.gson.annotations.SerializedName

data class VideoWidgetPayloadRemote(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("video_full_path")
    val videoUrl: String? = null,
    @SerializedName("preview_url")
    val previewUrl: String? = null
)
