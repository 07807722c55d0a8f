/*
 * One document image entry with a numeric id and image strings mapped from the keys small and big.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class VinDocumentRemote {
  @SerializedName("document_id")
  var documentId: Long = 0L
    private set

  @SerializedName("small")
  lateinit var previewImage: String
    private set

  @SerializedName("big")
  lateinit var largeImage: String
    private set
}
