package com.syverix.data.newbuilding.card

import com.google.gson.annotations.SerializedName

class NewBuildingLocationFeatureRemote(
    @SerializedName("slug") val slug: String,
    @SerializedName(value = "icon_url", alternate = ["icon"]) val iconUrl: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
)
