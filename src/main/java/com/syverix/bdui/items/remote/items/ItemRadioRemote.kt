/*
 * Models one keyed, named radio option for Gson.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemRadioRemote  : RemoteViewTypeItem {

    @SerializedName("view_type")
    override lateinit var viewType: String

    @SerializedName("key")
    lateinit var key: String

    @SerializedName("name")
    lateinit var name: String

    /**
     * The value is nullable, while key, name and valueKey are lateinit and throw on read when the
     * JSON leaves them out.
     */
    @SerializedName("value")
    var value: String? = null

    @SerializedName("value_key")
    lateinit var valueKey: String
}
