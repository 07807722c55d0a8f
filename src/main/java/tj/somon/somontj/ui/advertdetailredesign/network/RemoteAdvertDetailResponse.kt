/*
 * Models the top-level advert detail payload: ad and rubric identifiers, share link, nested
 * permission and bar objects, and three flags that default to false.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName

data class RemoteAdvertDetailResponse(
    @SerializedName("ad_id") val adId: String? = null,
    @SerializedName("rubric_id") val rubricId: String? = null,
    @SerializedName("share_url") val shareUrl: String? = null,
    @SerializedName("permissions") val permissions: RemotePermissions? = null,
    @SerializedName("bottom_bar") val bottomBar: RemoteBottomBar? = null,
    @SerializedName("action_bar") val actionBar: RemoteActionBar? = null,
    @SerializedName("driving_license_enabled") val drivingLicenseEnabled: Boolean = false,
    @SerializedName("in_top") val inTop: Boolean = false,
    @SerializedName("in_premium") val inPremium: Boolean = false,
    val blocks: List<RemoteAdvertDetailViewTypeItem> = listOf()
)
