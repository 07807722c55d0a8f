/*
 * Models a block of help text for Gson; text is lateinit and throws on read when the JSON lacks
 * it.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemHelpTextRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override lateinit var viewType: String

    @SerializedName("text")
    lateinit var text: String

}
