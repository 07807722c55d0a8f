/*
 * Gson target for a video upload row. It combines the form fields valueKey, value, required and
 * key with nested payload and info objects, which Gson decodes through their own classes.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.bdui.items.remote.VideoWidgetInfoRemote
import com.syverix.bdui.items.remote.VideoWidgetPayloadRemote

class ItemVideoWidgetRemote : RemoteViewTypeItem {

    @SerializedName(
        value = "view_type",
    )
    override val viewType: String = ""

    @SerializedName(
        value = "value_key",
    )
    val valueKey: String = ""

    @SerializedName(
        value = "value",
    )
    val value: String? = null

    @SerializedName(
        value = "required",
    )
    val required: Boolean = false

    @SerializedName(
        value = "key",
    )
    val key: String = ""

    @SerializedName(
        value = "payload",
    )
    val payload: VideoWidgetPayloadRemote? = null

    @SerializedName(
        value = "profile_id",
    )
    /**
     * The nullable wrapper type means a missing profile_id stays null instead of becoming zero.
     */
    val profileId: Long? = null

    @SerializedName(
        value = "cloudinary_api_key",
    )
    val cloudinaryApiKey: String? = null

    @SerializedName(
        value = "video_widget_info",
    )
    /**
     * This is assigned only during deserialization. Reading it throws
     * UninitializedPropertyAccessException if video_widget_info was missing.
     */
    lateinit var info: VideoWidgetInfoRemote
        private set
}
