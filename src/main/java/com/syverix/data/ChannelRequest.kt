/*
 * Gson request body for a channel setting; Gson omits the id field when topicId is null.
 */
package com.syverix.data

import com.google.gson.annotations.SerializedName

class ChannelRequest(
    @SerializedName("id") val topicId: String? = null,
    @SerializedName("channel_type") val channelType: String,
    @SerializedName("group") val group: String,
    @SerializedName("enabled") val enabled: Boolean
)
