/*
 * Models a separator that carries only its view type, read by Gson.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemSeparatorRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override lateinit var viewType: String

}
