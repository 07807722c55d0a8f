/*
 * Gson reads the response's data object into this class: an id, a list of link strings, and nested
 * attributes holding the file entries.
 */
package com.solnetia.capturing.data.repository.upload.response

import com.google.gson.annotations.SerializedName

internal data class GetFileUploadLinkResponseData(
    @SerializedName("id")
    val id: String,
    @SerializedName("links")
    val links: List<String>,
    @SerializedName("attributes")
    val attributes: GetFileUploadLinksResponseAttributes
)
