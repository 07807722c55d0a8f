/*
 * Gson model for the image-batch step, matching the floor-plan payload field for field except for
 * its UI texts type; Gson sets the fields by reflection.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class ImageBatchPayloadRemote {
    /**
     * If value_key is absent, reading valueKey throws UninitializedPropertyAccessException.
     */
    @SerializedName("value_key")
    lateinit var valueKey: String
        private set

    @SerializedName("min_count")
    var minCount: Int? = null
        private set

    @SerializedName("max_count")
    var maxCount: Int = 0
        private set

    @SerializedName("hint")
    var hint: String? = null
        private set

    @SerializedName("existing")
    var existing: List<PhotoItemRemote>? = null
        private set

    @SerializedName("ui_texts")
    var uiTexts: ImageBatchUiTextsRemote? = null
        private set
}
