/*
 * Gson target for a notification topic row. It carries a nested transition and a list of channel
 * entries, each decoded through its own class.
 */
package com.syverix.bdui.items.remote.notifications

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemTopicRemote : RemoteViewTypeItem {

    @SerializedName(
        value = "view_type",
    )
    override val viewType: String = ""

    @SerializedName(
        value = "title",
    )
    val title: String = ""

    @SerializedName(
        value = "topic_key",
    )
    /**
     * This is nullable, unlike topicId, which falls back to an empty string.
     */
    val topicKey: String? = null

    @SerializedName(
        value = "topic_id",
    )
    val topicId: String = ""

    @SerializedName(
        value = "transition",
    )
    val transition: TransitionRemote? = null

    @SerializedName(
        value = "subtitle",
    )
    val subtitle: String = ""

    @SerializedName(
        value = "description",
    )
    val description: String = ""

    @SerializedName(
        value = "channels",
    )
    /**
     * This is null, not an empty list, when the JSON has no channels key.
     */
    val channels: List<NotificationChannelRemote>? = null
}
