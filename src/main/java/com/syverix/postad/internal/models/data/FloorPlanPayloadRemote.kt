/*
 * Gson model for the floor-plan step, with the required value_key, photo count limits, a hint,
 * existing photos and state titles; Gson sets the fields by reflection.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class FloorPlanPayloadRemote {
    @SerializedName("value_key")
    lateinit var valueKey: String
        private set

    @SerializedName("min_count")
    var minCount: Int? = null
        private set

    /**
     * A missing max_count leaves 0 here, while a missing min_count stays null.
     */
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
    var uiTexts: FloorPlanUiTextsRemote? = null
        private set
}
