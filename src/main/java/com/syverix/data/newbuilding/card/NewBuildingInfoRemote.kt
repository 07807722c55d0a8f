package com.syverix.data.newbuilding.card

import com.google.gson.annotations.SerializedName

class NewBuildingInfoRemote(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("slug") val slug: String? = null,
)
