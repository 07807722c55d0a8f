/*
 * Gson maps each JSON file entry's md5Hash and location keys onto this immutable pair.
 */
package com.solnetia.capturing.data.repository.upload.response

import com.google.gson.annotations.SerializedName

internal data class FileAttribute(
    @SerializedName("md5Hash")
    val md5Hash: String,
    @SerializedName("location")
    val location: String
)
