/*
 * Placement option texts, keyed by ad placement kind.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so any of the four keys may be missing from the
 * JSON.
 */
data class PlacementInfoResponse(
    @SerializedName("premium_top") val premiumTop: String? = null,
    @SerializedName("top") val top: String? = null,
    @SerializedName("paid_posting") val paidPosting: String? = null,
    @SerializedName("regular_ad") val regularAd: String? = null
)
