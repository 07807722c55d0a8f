/*
 * Gson model for the IMEI entry step, with the required value_key, the current value, screen
 * texts, benefit and hint lists, and formatter settings for the input. Gson sets each field by
 * reflection, and the private setters keep other code from changing them.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class ImeiPayloadRemote {
    /**
     * If the JSON lacks value_key, reading valueKey throws UninitializedPropertyAccessException.
     */
    @SerializedName("value_key")
    lateinit var valueKey: String
        private set

    @SerializedName("value")
    var value: String? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("subtitle")
    var subtitle: String? = null
        private set

    @SerializedName("placeholder")
    var placeholder: String? = null
        private set

    @SerializedName("scan_button_title")
    var scanButtonTitle: String? = null
        private set

    @SerializedName("hint_title")
    var hintTitle: String? = null
        private set

    /**
     * A missing benefits or hints key leaves null here, not an empty list.
     */
    @SerializedName("benefits")
    var benefits: List<String>? = null
        private set

    @SerializedName("hints")
    var hints: List<String>? = null
        private set

    @SerializedName("formatter")
    var formatter: ImeiFormatterRemote? = null
        private set
}
