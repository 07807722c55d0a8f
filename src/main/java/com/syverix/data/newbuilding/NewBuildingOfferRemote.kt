/*
 * Describes an offer with an id, a required price string, optional images and a required features
 * list.
 */
package com.syverix.data.newbuilding

import com.google.gson.annotations.SerializedName

/**
 * squareMeterPrice is read from either square_meter_price or price_per_square, and Gson writes it
 * back under square_meter_price.
 */
class NewBuildingOfferRemote(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("price") val price: String,
    @SerializedName(value = "square_meter_price", alternate = ["price_per_square"]) val squareMeterPrice: String? = null,
    @SerializedName("images") val images: List<AppImageRemote>? = null,
    @SerializedName("features") val features: List<NewBuildingFeatureRemote>,
)
