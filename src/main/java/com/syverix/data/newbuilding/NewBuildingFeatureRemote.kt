/*
 * Describes a feature with a required slug; name is read from either name or value, and
 * icon_mobile fills iconUrl.
 */
package com.syverix.data.newbuilding

import com.google.gson.annotations.SerializedName

class NewBuildingFeatureRemote(
    @SerializedName("slug") val slug: String,
    @SerializedName("icon_mobile") val iconUrl: String? = null,
    @SerializedName(value = "name", alternate = ["value"]) val name: String? = null,
    @SerializedName("title") val title: String? = null,
)
