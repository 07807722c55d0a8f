package com.syverix.data.newbuilding.card

import com.google.gson.annotations.SerializedName
import com.syverix.data.newbuilding.NewBuildingFeatureRemote
import com.syverix.data.newbuilding.NewBuildingOfferRemote
import tj.somon.somontj.domain.remote.CoordinatesRemote

/** One block of a new building's card; which fields are filled depends on the type. */
class NewBuildingBlockRemote(
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("progress") val progress: List<NewBuildingProgressRemote>? = null,
    @SerializedName("features") val features: List<NewBuildingFeatureRemote>? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("images") val images: List<String>? = null,
    @SerializedName("offers") val offers: List<NewBuildingOfferRemote>? = null,
    @SerializedName("location_features") val locationFeatures: List<NewBuildingLocationFeatureRemote>? = null,
    @SerializedName("coordinates") val coordinates: CoordinatesRemote? = null,
    @SerializedName("gallery") val gallery: List<NewBuildingGalleryRemote>? = null,
    @SerializedName("video_url") val videoUrl: String? = null,
)
