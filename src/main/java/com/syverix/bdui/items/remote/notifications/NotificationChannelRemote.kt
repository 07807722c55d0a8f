package com.syverix.bdui.items.remote.notifications

import com.google.gson.annotations.SerializedName

/**
 * One delivery channel of a topic and whether it is on.
 */
class NotificationChannelRemote {

    @SerializedName(
        value = "notification_type",
    )
    val notificationType: String = ""

    @SerializedName(
        value = "name",
    )
    val name: String = ""

    @SerializedName(
        value = "enable",
    )
    val enable: Boolean = false
}
