/*
 * Attributes block of an upload-link request, nesting the meta, access and per-file descriptions.
 * The defaults make each request use the simple upload type and be resumable. The unlisted and
 * directOnly flags stay null unless a caller sets them, while meta, access and files have no
 * defaults and must always be supplied.
 */
package com.solnetia.capturing.data.repository.upload.request

import com.google.gson.annotations.SerializedName

data class GetFileUploadLinkAttributes(
    @SerializedName(
        value = "uploadType"
    )
    val uploadType: String = "simple",
    @SerializedName(
        value = "unlisted"
    )
    val unlisted: Boolean? = null,
    @SerializedName(
        value = "resumable"
    )
    val resumable: Boolean = true,
    @SerializedName(
        value = "meta"
    )
    val meta: GetFileUploadLinkMeta,
    @SerializedName(
        value = "access"
    )
    val access: GetFileUploadLinkAccess,
    @SerializedName(
        value = "files"
    )
    val files: List<GetFileUploadLinkFileData>,
    @SerializedName(
        value = "directOnly"
    )
    val directOnly: Boolean? = null
)
