/*
 * Models a keyed bullet list whose texts array Gson reads into strings; a missing or null texts
 * key leaves the list null.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemBulletListRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override lateinit var viewType: String

    @SerializedName("key")
    lateinit var key: String

    @SerializedName("texts")
    var texts: List<String>? = null
}
