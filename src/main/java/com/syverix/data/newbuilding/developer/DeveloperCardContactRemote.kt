package com.syverix.data.newbuilding.developer

import com.google.gson.annotations.SerializedName

class DeveloperCardContactRemote(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("url") val url: String? = null,
)
