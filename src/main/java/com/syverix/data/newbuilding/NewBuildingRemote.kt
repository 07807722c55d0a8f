package com.syverix.data.newbuilding

import com.google.gson.annotations.SerializedName
import com.syverix.data.LabelRemote
import com.syverix.data.SyverixFileRemote
import com.syverix.data.newbuilding.card.NewBuildingAgentRemote
import com.syverix.data.newbuilding.card.NewBuildingInfoRemote
import tj.somon.somontj.domain.remote.CoordinatesRemote

class NewBuildingRemote(
    @SerializedName("id") val id: Long,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName(value = "price_per_square", alternate = ["square_meter_price"]) val pricePerSquare: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("images") val images: List<String>? = null,
    @SerializedName("agents") val agents: List<NewBuildingAgentRemote>? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("publish_date") val publishDate: String? = null,
    @SerializedName("developer") val developer: DeveloperRemote,
    @SerializedName("offers") val offers: List<NewBuildingOfferRemote>? = null,
    @SerializedName("info") val info: List<NewBuildingInfoRemote>? = null,
    @SerializedName("contacts") val contacts: NewBuildingContactRemote? = null,
    @SerializedName("files") val files: List<SyverixFileRemote>? = null,
    @SerializedName("offers_extra_count") val offersExtraCount: Int? = null,
    @SerializedName("labels") val labels: List<LabelRemote>? = null,
    @SerializedName("coordinates") val coordinates: CoordinatesRemote? = null,
)
