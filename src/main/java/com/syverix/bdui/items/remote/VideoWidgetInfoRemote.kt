/*
 * Text for a video widget, including labels for adding and uploading video; all four fields are
 * lateinit, so reading one missing from the JSON throws.
 */
package com.syverix.bdui.items.remote

import com.google.gson.annotations.SerializedName

class VideoWidgetInfoRemote {
    @SerializedName("title")
    lateinit var title: String
        private set

    @SerializedName("description")
    lateinit var description: String
        private set

    @SerializedName("add_video_label")
    lateinit var addVideoLabel: String
        private set

    @SerializedName("uploading_video_label")
    lateinit var uploadingVideoLabel: String
        private set
}
