/*
 * Models a keyed hint block with a title and an optional list of bullet strings, read by Gson.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemHintBlockRemote : RemoteViewTypeItem {
    @SerializedName("view_type")
    override lateinit var viewType: String

    @SerializedName("key")
    lateinit var key: String

    @SerializedName("title")
    lateinit var title: String

    /**
     * This is null when bullet_texts is absent, so callers must handle null as well as an empty
     * list.
     */
    @SerializedName("bullet_texts")
    var bulletTexts: List<String>? = null
}
