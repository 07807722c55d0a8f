/*
 * These are optional parts of a dialog payload; every constructor parameter defaults to null, so
 * each stays null when its key is absent.
 */
package com.syverix.bdui.items.remote

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.items.remote.formattes.InputFormatterRemote

/**
 * The JSON key "attributes" fills priceAttributes.
 */
class DialogPayloadRemote(
    @SerializedName("formatter") val formatter: InputFormatterRemote? = null,
    @SerializedName("options") val options: List<OptionRemote>? = null,
    @SerializedName("attributes") val priceAttributes: List<PriceAttributeRemote>? = null
)
