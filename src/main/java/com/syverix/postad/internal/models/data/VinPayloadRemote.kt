/*
 * Document payload linking front and back documents to a value key, with optional side labels and
 * UI texts.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class VinPayloadRemote {
  /**
   * These are lateinit, so reading documents or valueKey when Gson never set them throws.
   */
  @SerializedName("documents")
  lateinit var documents: VinDocumentsRemote
    private set

  @SerializedName("value_key")
  lateinit var valueKey: String
    private set

  @SerializedName("front_label")
  var frontLabel: String? = null
    private set

  @SerializedName("back_label")
  var backLabel: String? = null
    private set

  @SerializedName("ui_texts")
  var uiTexts: VinUiTextsRemote? = null
    private set
}
