package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

/** A page of top (or premium) adverts. */
data class TopAdsPage(
    @SerializedName("count") val count: Int = 0,
    @SerializedName("results") val results: List<LiteAd> = emptyList()
)
