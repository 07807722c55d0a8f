package com.syverix.bdui.items.remote.notifications

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

/**
 * Switch for a whole kind of notifications. Keys missing from the JSON keep these initializers.
 */
class ItemGlobalNotificationRemote : RemoteViewTypeItem {

    @SerializedName(
        value = "view_type",
    )
    override val viewType: String = ""

    @SerializedName(
        value = "notification_type",
    )
    val notificationType: String = ""

    @SerializedName(
        value = "title",
    )
    val title: String = ""

    @SerializedName(
        value = "enable",
    )
    val enable: Boolean = false
}
