/*
 * Describes one file to upload by its MD5 hash, content type, type and content length. Because
 * contentLength is an Int, it cannot express lengths above Int.MAX_VALUE.
 */
package com.solnetia.capturing.data.repository.upload.request

import com.google.gson.annotations.SerializedName

data class GetFileUploadLinkFileData(
    @SerializedName(
        value = "md5Hash"
    )
    val md5Hash: String,
    @SerializedName(
        value = "contentType"
    )
    val contentType: String,
    @SerializedName(
        value = "type"
    )
    val type: String,
    @SerializedName(
        value = "contentLength"
    )
    val contentLength: Int,
)
