/*
 * Front and back document entries, each null when its key is absent, exposed through read-only
 * getters.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class VinDocumentsRemote (
  @SerializedName("front") private val front: VinDocumentRemote? = null,
  @SerializedName("back") private val back: VinDocumentRemote? = null,
) {
  fun getFront(): VinDocumentRemote? = front

  fun getBack(): VinDocumentRemote? = back
}
