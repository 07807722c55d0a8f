/*
 * Access flag for an upload-link request; Gson writes isPublic under the key setPublic.
 */
package com.solnetia.capturing.data.repository.upload.request

import com.google.gson.annotations.SerializedName

data class GetFileUploadLinkAccess(
    @SerializedName(
        value = "setPublic"
    )
    val isPublic: Boolean,
)
