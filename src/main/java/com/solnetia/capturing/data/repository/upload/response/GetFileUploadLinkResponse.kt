/*
 * Gson unwraps the top-level data object of the upload-link JSON response into this wrapper.
 */
package com.solnetia.capturing.data.repository.upload.response

import com.google.gson.annotations.SerializedName

internal data class GetFileUploadLinkResponse(
    @SerializedName("data")
    val data: GetFileUploadLinkResponseData
)
