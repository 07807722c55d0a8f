/*
 * Gson fills these fields by reflection, since the private setters block other writes; payload
 * nests DialogPayloadRemote.
 */
package com.syverix.bdui.items.remote

import com.google.gson.annotations.SerializedName

class DialogInfoRemote {

    @SerializedName("currency_id")
    var currencyId: Int? = null
        private set

    @SerializedName("currency_key")
    var currencyKey: String? = null
        private set

    /**
     * This is lateinit, so reading it when the JSON lacked the key throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("type")
    lateinit var type: String
        private set

    @SerializedName("title")
    lateinit var title: String
        private set

    @SerializedName("payload")
    lateinit var payload: DialogPayloadRemote
        private set

}
