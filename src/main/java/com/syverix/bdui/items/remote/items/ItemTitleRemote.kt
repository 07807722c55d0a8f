/*
 * Gson target for a heading row that holds only the view type and the title, each empty when its
 * key is missing.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemTitleRemote : RemoteViewTypeItem {

    @SerializedName(
        value = "view_type",
    )
    override val viewType: String = ""

    @SerializedName(
        value = "title",
    )
    val title: String = ""
}
