/*
 * Models a subtitle line for Gson; subtitle is lateinit and throws on read if it is absent.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemSubtitleRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override lateinit var viewType: String

    @SerializedName("subtitle")
    lateinit var subtitle: String
}
