/*
 * Gson reads the files array of the attributes object into a list of FileAttribute entries.
 */
package com.solnetia.capturing.data.repository.upload.response

import com.google.gson.annotations.SerializedName

internal data class GetFileUploadLinksResponseAttributes(
    @SerializedName("files")
    val files: List<FileAttribute>
)
