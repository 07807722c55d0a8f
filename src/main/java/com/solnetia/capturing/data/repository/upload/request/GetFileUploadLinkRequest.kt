/*
 * Outermost request body; the nesting runs data, then attributes, then meta, access and files.
 */
package com.solnetia.capturing.data.repository.upload.request

import com.google.gson.annotations.SerializedName

data class GetFileUploadLinkRequest(
    @SerializedName(
        value = "data"
    )
    val data: GetFileUploadLinkData
)
