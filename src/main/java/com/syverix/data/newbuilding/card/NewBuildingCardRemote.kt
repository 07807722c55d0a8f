package com.syverix.data.newbuilding.card

import com.google.gson.annotations.SerializedName
import com.syverix.data.newbuilding.NewBuildingRemote

/** A new building's card: the project and its blocks. */
class NewBuildingCardRemote(
    @SerializedName("project") val project: NewBuildingRemote,
    @SerializedName("items") val items: List<NewBuildingBlockRemote>? = null,
)
