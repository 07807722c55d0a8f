package com.syverix.data.newbuilding.card

import com.google.gson.annotations.SerializedName

class NewBuildingGalleryRemote(
    @SerializedName("id") val id: Long,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName(value = "price_per_square", alternate = ["square_meter_price"]) val pricePerSquare: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image") val image: String? = null,
)
