/*
 * Models a keyed row of nested view items, read from JSON by Gson.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

@Deprecated("")
class ItemActionRowRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override lateinit var viewType: String

    @SerializedName("key")
    lateinit var key: String

    /**
     * The elements are typed by the interface, so Gson needs a registered adapter to build them.
     */
    @SerializedName("actions")
    var actions: List<RemoteViewTypeItem>? = null
}
