package com.syverix.data.newbuilding.developer

import com.google.gson.annotations.SerializedName
import com.syverix.data.newbuilding.NewBuildingContactRemote
import com.syverix.data.newbuilding.card.NewBuildingInfoRemote

/** One block of a developer's card. */
class DeveloperBlockRemote(
    @SerializedName("type") val type: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("preview") val preview: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("infos") val infos: List<NewBuildingInfoRemote>? = null,
    @SerializedName("contacts") val contacts: List<DeveloperCardContactRemote>? = null,
    @SerializedName("general_contact") val generalContact: NewBuildingContactRemote? = null,
)
