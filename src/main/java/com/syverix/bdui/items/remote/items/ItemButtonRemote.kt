/*
 * Models a keyed button for Gson; value is lateinit, so reading it throws if the JSON omits it or
 * sends null.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemButtonRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override lateinit var viewType: String

    @SerializedName("key")
    lateinit var key: String

    @SerializedName("value")
    lateinit var value: String
}
