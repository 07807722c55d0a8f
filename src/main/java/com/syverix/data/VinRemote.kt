/*
 * Maps a document's JSON big and small image fields onto largeImage and previewImage.
 */
package com.syverix.data

import com.google.gson.annotations.SerializedName

class VinRemote(
    @SerializedName("document_id") val documentId: Long,
    @SerializedName("big") val largeImage: String,
    @SerializedName("small") val previewImage: String,
)
