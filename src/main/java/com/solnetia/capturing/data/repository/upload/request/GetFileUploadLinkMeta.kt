/*
 * Metadata for the uploaded item, written by Gson under short keys such as c_ver, pWidth and
 * pHeight. Only name is required. The c_ver and type fields default to fixed strings, and the
 * player settings, background color, creation info, cycle flag and preview dimensions stay null
 * unless set.
 */
package com.solnetia.capturing.data.repository.upload.request

import com.google.gson.annotations.SerializedName

data class GetFileUploadLinkMeta(
    @SerializedName(
        value = "c_ver"
    )
    val c_ver: String = "4.1.0",
    @SerializedName(
        value = "name"
    )
    val name: String,
    @SerializedName(
        value = "type"
    )
    val type: String = "object",
    @SerializedName(
        value = "playerSettings"
    )
    val playerSettings: PlayerSettings? = null,
    @SerializedName(
        value = "backgroundColor"
    )
    val backgroundColor: String? = null,
    @SerializedName(
        value = "creationInfo"
    )
    val creationInfo: ModelCreationInfo? = null,
    @SerializedName(
        value = "cycle"
    )
    val cycle: Boolean? = null,
    @SerializedName(
        value = "pWidth"
    )
    val previewWidth: Int? = null,
    @SerializedName(
        value = "pHeight"
    )
    val previewHeight: Int? = null,
)
