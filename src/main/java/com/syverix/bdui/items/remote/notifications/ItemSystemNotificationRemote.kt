package com.syverix.bdui.items.remote.notifications

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

/**
 * Notice about the system notification setting, with a button that leads to it. Keys missing from the JSON keep these initializers.
 */
class ItemSystemNotificationRemote : RemoteViewTypeItem {

    @SerializedName(
        value = "view_type",
    )
    override val viewType: String = ""

    @SerializedName(
        value = "title",
    )
    val title: String = ""

    @SerializedName(
        value = "description",
    )
    val description: String = ""

    @SerializedName(
        value = "button_text",
    )
    val buttonText: String = ""
}
