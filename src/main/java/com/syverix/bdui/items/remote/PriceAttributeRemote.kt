/*
 * A price attribute with a name, a key and a value key, all lateinit strings set by Gson.
 */
package com.syverix.bdui.items.remote

import com.google.gson.annotations.SerializedName

class PriceAttributeRemote {
    @SerializedName("name")
    lateinit var name: String
        private set

    /**
     * This defaults to false, so a missing "value" key reads as false.
     */
    @SerializedName("value")
    var value: Boolean = false
        private set

    @SerializedName("key")
    lateinit var key: String
        private set

    @SerializedName("value_key")
    lateinit var valueKey: String
        private set
}
