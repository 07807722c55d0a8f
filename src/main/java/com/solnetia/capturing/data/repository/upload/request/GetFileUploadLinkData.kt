/*
 * Request data element pairing the attributes with a type field that defaults to the string
 * upload.
 */
package com.solnetia.capturing.data.repository.upload.request

import com.google.gson.annotations.SerializedName

data class GetFileUploadLinkData(
    @SerializedName(
        value = "type"
    )
    val type: String = "upload",
    @SerializedName(
        value = "attributes"
    )
    val attributes: GetFileUploadLinkAttributes,
)
